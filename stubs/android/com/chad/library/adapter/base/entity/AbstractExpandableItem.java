/*
 * Stand-in for BaseRecyclerViewAdapterHelper's AbstractExpandableItem
 * (com.chad.library.adapter.base.entity), which is not served for the support-library
 * generation: an item with sub-items that BaseMultiItemQuickAdapter.expand/collapse show under
 * it or take away. Only the members that the app and the adapter call.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {
    private boolean expanded;
    /**
     * Never null here; the library's list is null until a first sub-item is added.
     */
    private final List<T> subItems = new ArrayList<>();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<T> getSubItems() {
        return subItems;
    }

    public void addSubItem(T subItem) {
        subItems.add(subItem);
    }
}
