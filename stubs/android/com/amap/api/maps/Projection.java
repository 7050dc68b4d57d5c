/*
 * Stand-in for AMap's Projection (com.amap.api.maps): map points to pixels of the map view and
 * back, on the web Mercator plane (256 pixels for the world at zoom 0), the camera target at the
 * view's centre (or at the point given to AMap.setPointToCenter).
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final double centerX;
    private final double centerY;

    Projection(CameraPosition camera, double centerX, double centerY) {
        this.camera = camera;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    static double worldX(double lng) {
        return (lng + 180) / 360 * 256;
    }

    static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256;
    }

    /**
     * No bearing or tilt is modelled, so the map is always north-up and flat.
     */
    public Point toScreenLocation(LatLng p) {
        double scale = Math.pow(2, camera.zoom);
        return new Point((int) Math.round(centerX + (worldX(p.longitude) - worldX(camera.target.longitude)) * scale),
                (int) Math.round(centerY + (worldY(p.latitude) - worldY(camera.target.latitude)) * scale));
    }

    public LatLng fromScreenLocation(Point p) {
        double scale = Math.pow(2, camera.zoom);
        double x = worldX(camera.target.longitude) + (p.x - centerX) / scale;
        double y = worldY(camera.target.latitude) + (p.y - centerY) / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / 256))));
        return new LatLng(lat, x / 256 * 360 - 180);
    }
}
