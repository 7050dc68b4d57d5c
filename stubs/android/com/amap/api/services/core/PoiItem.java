/*
 * Stand-in for AMap's PoiItem (com.amap.api.services.core): a place found by the search
 * stand-ins, with its distance in metres from the search's centre (-1 without one).
 */
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint point;
    private final int distance;

    public PoiItem(String title, String snippet, LatLonPoint point, int distance) {
        this.title = title;
        this.snippet = snippet;
        this.point = point;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public int getDistance() {
        return distance;
    }
}
