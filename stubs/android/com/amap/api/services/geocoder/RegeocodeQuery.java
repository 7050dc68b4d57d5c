/*
 * Stand-in for AMap's RegeocodeQuery (com.amap.api.services.geocoder): the point to name, the
 * radius in metres around it and the frame of its coordinates (GeocodeSearch.AMAP).
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    /**
     * Radius and latLonType are ignored here, unlike AMap.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
