/*
 * Stand-in for AMap's DrivePath (com.amap.api.services.route): a path driven at 30 km/h.
 */
package com.amap.api.services.route;

import java.util.List;

public class DrivePath extends Path<DriveStep> {
    DrivePath(List<DriveStep> steps) {
        super(steps, 30 / 3.6);
    }
}
