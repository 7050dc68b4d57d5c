/*
 * Stand-in for AMap's CameraPosition (com.amap.api.maps.model): where the map looks (target) and
 * how close (zoom, 3 to 20).
 */
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(3f, Math.min(20f, zoom));
    }
}
