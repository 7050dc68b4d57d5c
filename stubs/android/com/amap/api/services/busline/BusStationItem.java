/*
 * Stand-in for AMap's BusStationItem (com.amap.api.services.busline): a bus station, one row of
 * core/<city>_busstations.csv (id, name, latitude, longitude).
 */
package com.amap.api.services.busline;

public class BusStationItem {
    private final String[] row;

    BusStationItem(String[] row) {
        this.row = row;
    }

    public String getBusStationName() {
        return row[1];
    }
}
