/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity
 * (com.chad.library.adapter.base.entity), which is not served for the support-library
 * generation: an item that says its type to a BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
