/*
 * Stand-in for AMap's DriveRouteResult (com.amap.api.services.route): the drive query and its
 * path (the RouteSearch stand-in plans one).
 */
package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

public class DriveRouteResult extends RouteResult {
    private final RouteSearch.DriveRouteQuery query;
    private final List<DrivePath> paths;

    DriveRouteResult(RouteSearch.DriveRouteQuery query, DrivePath path) {
        super(query.getFromAndTo());
        this.query = query;
        // Always exactly one path here; AMap may return several.
        this.paths = Collections.singletonList(path);
    }

    public RouteSearch.DriveRouteQuery getDriveQuery() {
        return query;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
