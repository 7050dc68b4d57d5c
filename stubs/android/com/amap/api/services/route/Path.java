/*
 * Stand-in for AMap's Path (com.amap.api.services.route): a planned path's steps, its length in
 * metres (the steps' lengths) and its time in seconds (that length at the given speed).
 */
package com.amap.api.services.route;

import com.amap.api.services.core.CityData;

import java.util.List;

public class Path<S extends Step> {
    private final List<S> steps;
    private float distance;
    private final long duration;

    Path(List<S> steps, double metresPerSecond) {
        this.steps = steps;
        for (S step : steps) {
            // Each step counts as the straight line between its ends, unlike AMap's road distance.
            distance += CityData.distance(step.getPolyline().get(0), step.getPolyline().get(step.getPolyline().size() - 1));
        }
        duration = Math.round(distance / metresPerSecond);
    }

    public List<S> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
