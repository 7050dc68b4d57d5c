/*
 * Stand-in for AMap's WalkStep (com.amap.api.services.route): one step of a walk path.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep extends Step {
    WalkStep(List<LatLonPoint> polyline) {
        super(polyline);
    }
}
