/*
 * Each row carries either a place text or a subway segment, chosen by the constructor, and the
 * other one stays null.
 */
package com.solrevo.aladdin.bean.bus;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrevo.aladdin.bean.subway.SubwayChangeBean;

/**
 * A row of a plan's detail list: its type (the adapter's layout), how many columns it spans and
 * the place it shows, or the subway segment it shows.
 */
public class MultipleItem implements MultiItemEntity {
    private final int itemType;
    private final int spanSize;
    private String content;
    private SubwayChangeBean.ListBean.SegmentListBean segmentListBean;

    /**
     * Text row: segmentListBean stays null, so getSegmentListBean() returns null for it.
     */
    public MultipleItem(int itemType, int spanSize, String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    /**
     * Segment row: content stays null, and itemType tells the adapter which of the two kinds a row
     * is.
     */
    public MultipleItem(int itemType, int spanSize, SubwayChangeBean.ListBean.SegmentListBean segmentListBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.segmentListBean = segmentListBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public SubwayChangeBean.ListBean.SegmentListBean getSegmentListBean() {
        return segmentListBean;
    }
}
