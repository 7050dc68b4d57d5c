/*
 * Stand-in for AMap's CameraUpdateFactory (com.amap.api.maps): camera changes to a point and
 * zoom, to a zoom, or to the largest zoom that shows a box inside the view less its padding.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, zoom);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, zoom);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double west = Projection.worldX(bounds.southwest.longitude), east = Projection.worldX(bounds.northeast.longitude);
                double north = Projection.worldY(bounds.northeast.latitude), south = Projection.worldY(bounds.southwest.latitude);
                // A view not laid out yet counts as a phone screen.
                double w = Math.max((width > 0 ? width : 1080) - 2 * padding, 64);
                double h = Math.max((height > 0 ? height : 1920) - 2 * padding, 64);
                double zoom = Math.log(Math.min(w / Math.max(east - west, 1e-9), h / Math.max(south - north, 1e-9))) / Math.log(2);
                LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                return new CameraPosition(center, (float) zoom);
            }
        };
    }
}
