/*
 * Stand-in for AMap's BusStationResult (com.amap.api.services.busline): the stations found, and
 * how many pages of 20 they fill.
 */
package com.amap.api.services.busline;

import java.util.List;

public class BusStationResult {
    private final List<BusStationItem> stations;

    BusStationResult(List<BusStationItem> stations) {
        this.stations = stations;
    }

    public int getPageCount() {
        return (stations.size() + BusLineSearch.PAGE_SIZE - 1) / BusLineSearch.PAGE_SIZE;
    }

    /**
     * All matching stations come back at once, unlike AMap's paged result.
     */
    public List<BusStationItem> getBusStations() {
        return stations;
    }
}
