/*
 * A header row whose StationItem children are held by AbstractExpandableItem and shown when the
 * row opens.
 */
package com.solrevo.aladdin.bean.bus;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrevo.aladdin.bean.subway.SubwayChangeBean;

/**
 * A line ridden in a plan (type 0): a row that opens into its stations (StationItem). A bus line
 * has its name and info; a subway segment is the segment itself.
 */
public class RoadDetailItem extends AbstractExpandableItem<StationItem> implements MultiItemEntity {
    public String road;
    public String info;
    public SubwayChangeBean.ListBean.SegmentListBean segmentListBean;

    /**
     * Bus line: segmentListBean stays null.
     */
    public RoadDetailItem(String road, String info) {
        this.road = road;
        this.info = info;
    }

    /**
     * Subway segment: road and info stay null, so a non-null segmentListBean marks a subway row.
     */
    public RoadDetailItem(SubwayChangeBean.ListBean.SegmentListBean segmentListBean) {
        this.segmentListBean = segmentListBean;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
