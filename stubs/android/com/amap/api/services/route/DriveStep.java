/*
 * Stand-in for AMap's DriveStep (com.amap.api.services.route): one step of a drive path.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep extends Step {
    DriveStep(List<LatLonPoint> polyline) {
        super(polyline);
    }
}
