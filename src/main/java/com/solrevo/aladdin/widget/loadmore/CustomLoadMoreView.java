/*
 * Tells the adapter library's load-more footer which layout to inflate and which view in it stands
 * for each state. The library then shows one of the three according to the current load state.
 */
package com.solrevo.aladdin.widget.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.solrevo.aladdin.R;

/**
 * The last row of the app's paged lists: loading, a failure to tap for another try, or the end
 * (res/layout/view_load_more.xml).
 */
public class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
