/*
 * Lets a RecyclerView's vertical scrolling be turned off at runtime so that an enclosing scroll
 * view handles the gesture instead.
 */
package com.solrevo.aladdin.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager whose scrolling can be switched off, for a list inside a
 * scrolling page.
 */
public class MyLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public MyLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both the flag and a vertical orientation from the base class.
        return scrollEnabled && super.canScrollVertically();
    }
}
