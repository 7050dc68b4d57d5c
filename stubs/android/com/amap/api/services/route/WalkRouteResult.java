/*
 * Stand-in for AMap's WalkRouteResult (com.amap.api.services.route): the walk path (the
 * RouteSearch stand-in plans one).
 */
package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

public class WalkRouteResult extends RouteResult {
    private final List<WalkPath> paths;

    WalkRouteResult(RouteSearch.FromAndTo fromAndTo, WalkPath path) {
        super(fromAndTo);
        this.paths = Collections.singletonList(path);
    }

    public List<WalkPath> getPaths() {
        return paths;
    }
}
