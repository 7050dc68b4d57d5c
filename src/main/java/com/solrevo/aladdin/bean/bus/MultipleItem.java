package com.solrevo.aladdin.bean.bus;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrevo.aladdin.bean.subway.SubwayChangeBean;

/**
 * A row of a trip's detail list, of the given type: a segment of the trip. spanSize is the
 * columns that the row spans.
 */
public class MultipleItem implements MultiItemEntity {
    private final int itemType;
    private final int spanSize;
    private SubwayChangeBean.ListBean.SegmentListBean segmentListBean;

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
