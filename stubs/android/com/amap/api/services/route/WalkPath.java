/*
 * Stand-in for AMap's WalkPath (com.amap.api.services.route): a path walked at 4.5 km/h.
 */
package com.amap.api.services.route;

import java.util.List;

public class WalkPath extends Path<WalkStep> {
    WalkPath(List<WalkStep> steps) {
        super(steps, 4.5 / 3.6);
    }
}
