/*
 * Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreView
 * (com.chad.library.adapter.base.loadmore), which is not served for the support-library
 * generation: the last row of a paged BaseQuickAdapter, one layout with a view for each state
 * (loading, failed, no more). A subclass names the layout and the three views.
 */
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadEndGone;

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public boolean isLoadEndGone() {
        return loadEndGone;
    }

    public void setLoadMoreEndGone(boolean loadEndGone) {
        this.loadEndGone = loadEndGone;
    }

    /** Shows the view of the current state. */
    public void convert(BaseViewHolder holder) {
        // Here the loading view also shows in STATUS_DEFAULT; the library hides all three views in
        // that state.
        boolean loading = loadMoreStatus == STATUS_DEFAULT || loadMoreStatus == STATUS_LOADING;
        holder.setGone(getLoadingViewId(), loading);
        holder.setGone(getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        holder.setGone(getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
