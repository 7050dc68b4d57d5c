package com.solrevo.aladdin.bean.bus;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A station row (type 1) under an expanded line row. */
public class StationItem implements MultiItemEntity {
    private final String station;

    public StationItem(String station) {
        this.station = station;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public String getStation() {
        return station;
    }
}
