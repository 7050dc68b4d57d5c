/*
 * Part of the AMap route stand-in (com.amap.api.services.route): one step of a path, as the
 * points of its line.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class Step {
    private final List<LatLonPoint> polyline;

    Step(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
