/*
 * Stand-in for AMap's RouteResult (com.amap.api.services.route): the start and the end of a
 * planned route.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class RouteResult {
    private final RouteSearch.FromAndTo fromAndTo;

    RouteResult(RouteSearch.FromAndTo fromAndTo) {
        this.fromAndTo = fromAndTo;
    }

    public LatLonPoint getStartPos() {
        return fromAndTo.getFrom();
    }

    public LatLonPoint getTargetPos() {
        return fromAndTo.getTo();
    }
}
