package com.solrevo.aladdin.bean.bus;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrevo.aladdin.bean.subway.SubwayChangeBean;

/** The line row of a trip's segment (type 0), which expands into its stations. */
public class RoadDetailItem extends AbstractExpandableItem<StationItem> implements MultiItemEntity {
    public SubwayChangeBean.ListBean.SegmentListBean segmentListBean;

    public RoadDetailItem(SubwayChangeBean.ListBean.SegmentListBean segmentListBean) {
        this.segmentListBean = segmentListBean;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
