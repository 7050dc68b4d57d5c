/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiTypeDelegate
 * (com.chad.library.adapter.base.util), which is not served for the support-library generation:
 * tells a BaseQuickAdapter the type of each item and the layout of each type.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T item);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public final int getLayoutId(int viewType) {
        // An unregistered type gives 0 here; the library returns its TYPE_NOT_FOUND value.
        return layouts.get(viewType);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
