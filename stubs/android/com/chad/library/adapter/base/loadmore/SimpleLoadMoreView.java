/*
 * Stand-in for BaseRecyclerViewAdapterHelper's SimpleLoadMoreView
 * (com.chad.library.adapter.base.loadmore), which is not served for the support-library
 * generation: the load-more row that an adapter uses when none is set
 * (res/layout/quick_view_load_more.xml).
 */
package com.chad.library.adapter.base.loadmore;

import com.solrevo.aladdin.R;

public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
