/*
 * Builds the wheel as child views of a vertical LinearLayout. A change of adapter, row count,
 * cyclic mode or current item rebuilds every row through showItems, which takes the texts from the
 * WheelTextAdapter. Touch handling turns vertical movement into steps of currentItem and a lift
 * into an item index, both measured in rows of view height divided by visibleItems. wrap keeps
 * each index that the wheel stores or reports within its items. The setters can be called in any
 * order, and there are no rows until an adapter with items is set.
 */
package com.solrevo.aladdin.widget.wheelpick;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: the current item in the middle row, its neighbours above and below.
 * A drag turns it an item per row height (the scrolling listeners hear the start and the end),
 * a tap on a row tells the clicking listeners that row's item. A cyclic wheel wraps its indices
 * around, any other keeps them within its items.
 */
public class AbstractWheel extends LinearLayout {
    private WheelTextAdapter adapter;
    /**
     * The middle row is visibleItems / 2, so an odd count gives a true centre: 5 rows put the
     * current item in row 2.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    /**
     * Always passed through wrap, which leaves it unchanged while there are no items.
     */
    private int currentItem;
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * The y at which the last step was taken. Each step moves it by one row, so any leftover
     * distance carries into the next move event.
     */
    private float lastY;
    /**
     * Set on the first step of a drag, so the start is reported once and the lift is not taken as
     * a tap.
     */
    private boolean scrolling;

    public AbstractWheel(Context context) {
        this(context, null);
    }

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        this.adapter = adapter;
        showItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        showItems();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Every set rebuilds all rows, and that includes each single step of a drag.
        currentItem = wrap(index);
        showItems();
    }

    /** Animated, the move is a turn of the wheel that the scrolling listeners hear. */
    public void setCurrentItem(int index, boolean animated) {
        // Both callbacks run at once around a plain set; nothing moves on screen between them.
        if (animated) {
            notifyScrolling(true);
            setCurrentItem(index);
            notifyScrolling(false);
        } else {
            setCurrentItem(index);
        }
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int count() {
        // Without an adapter the wheel counts no items.
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int wrap(int index) {
        int count = count();
        // With no items there is nothing to wrap into, so the index is kept as given.
        if (count == 0) {
            return index;
        }
        // In a cyclic wheel the double modulo also maps negatives into range: -1 with 10 items
        // gives (-1 + 10) % 10 = 9. Otherwise the index is clamped: 12 gives 9 and -3 gives 0.
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    private void showItems() {
        // Rows are rebuilt rather than reused; getItem receives null, so it makes a new TextView
        // each time.
        removeAllViews();
        // The count check leaves the wheel empty when there is no adapter or no item.
        for (int row = 0; row < visibleItems && count() > 0; row++) {
            // With current item 7 and 5 rows, the rows show indices 5 to 9, and 7 lands in the
            // middle row.
            int index = currentItem + row - visibleItems / 2;
            // Past the ends of a non-cyclic wheel, an empty View fills the row so the current item
            // stays in the middle. A cyclic wheel shows wrapped items instead, so row index -1
            // shows the last item.
            View item = cyclic || (index >= 0 && index < count())
                    ? adapter.getItem(wrap(index), null, this) : new View(getContext());
            if (item instanceof TextView) {
                ((TextView) item).setTextColor(row == visibleItems / 2 ? Color.BLACK : Color.GRAY);
            }
            // Height 0 with weight 1 splits the height equally between rows, which is the row
            // height onTouchEvent divides by.
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    private void notifyScrolling(boolean started) {
        for (OnWheelScrollListener listener : scrollingListeners) {
            if (started) {
                listener.onScrollingStarted(this);
            } else {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At least 1 pixel: before layout the height is 0, and a row height of 0 would keep the
        // move loop below stepping forever.
        float rowHeight = Math.max(1f, (float) getHeight() / visibleItems);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Every new touch starts out as a possible tap.
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // One step for each full row of movement. With lastY at 100, y at 350 and 100px
                // rows, it steps twice and keeps the remaining 50px for the next event.
                while (Math.abs(event.getY() - lastY) >= rowHeight) {
                    if (!scrolling) {
                        scrolling = true;
                        notifyScrolling(true);
                    }
                    // Dragging down brings the items above into the middle.
                    int step = event.getY() > lastY ? -1 : 1;
                    // Moves lastY one row towards the finger: a downward drag (step -1) raises
                    // lastY by a row.
                    lastY -= step * rowHeight;
                    // At the ends of a non-cyclic wheel the set is clamped, so further dragging
                    // keeps the item but still rebuilds the rows.
                    setCurrentItem(currentItem + step);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrolling) {
                    // A lift after a drag only reports the end; no settling follows.
                    notifyScrolling(false);
                } else {
                    // The row under the finger relative to the middle: with 5 rows of 100px, y =
                    // 350 is row 3, so current item 7 gives 8.
                    int index = currentItem + (int) (event.getY() / rowHeight) - visibleItems / 2;
                    // The empty rows beyond the ends of a non-cyclic wheel report nothing.
                    if (cyclic || (index >= 0 && index < count())) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, wrap(index));
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Consumes every event, so the moves and the lift after a down arrive here.
        return true;
    }
}
