/*
 * A leaf row holding one station name, added as a child of a RoadDetailItem.
 */
package com.solrevo.aladdin.bean.bus;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A station passed on a line (type 1), under its RoadDetailItem.
 */
public class StationItem implements MultiItemEntity {
    private final String station;

    public StationItem(String station) {
        this.station = station;
    }

    public String getStation() {
        return station;
    }

    @Override
    public int getItemType() {
        // Type 1, against RoadDetailItem's 0, lets the adapter pick the station layout.
        return 1;
    }
}
