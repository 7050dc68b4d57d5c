/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter
 * (com.chad.library.adapter.base), which is not served for the support-library generation: an
 * adapter whose items say their own type (MultiItemEntity), a layout a type, and rows that
 * expand into their sub-items (AbstractExpandableItem). Only the members that the app calls.
 */
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T item) {
                return item.getItemType();
            }
        });
    }

    protected void addItemType(int type, int layoutResId) {
        getMultiTypeDelegate().registerItemType(type, layoutResId);
    }

    /** Shows the sub-items of the expandable row at this adapter position under it; returns how many. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        if (!(mData.get(index) instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem<?> item = (AbstractExpandableItem<?>) mData.get(index);
        if (item.isExpanded()) {
            return 0;
        }
        item.setExpanded(true);
        List<T> subItems = (List<T>) item.getSubItems();
        mData.addAll(index + 1, subItems);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subItems.size());
        return subItems.size();
    }

    /** Takes the sub-items of the expanded row at this adapter position away; returns how many. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        if (!(mData.get(index) instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem<?> item = (AbstractExpandableItem<?>) mData.get(index);
        if (!item.isExpanded()) {
            return 0;
        }
        item.setExpanded(false);
        int count = item.getSubItems().size();
        // Only the direct sub-items are removed here, so sub-items that are themselves expanded
        // keep their rows; the library's collapse collapses those first.
        mData.subList(index + 1, index + 1 + count).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }
}
