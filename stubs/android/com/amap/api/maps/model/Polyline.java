/*
 * Stand-in for AMap's Polyline (com.amap.api.maps.model): a line that the map keeps (read them
 * with AMap.getPolylines()); nothing is drawn.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public final class Polyline {
    private final AMap map;
    private final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void remove() {
        map.remove(this);
    }
}
