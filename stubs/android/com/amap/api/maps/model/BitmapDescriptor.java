/*
 * Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model): the image of a marker, kept as
 * the resource id that it was made from (0 for a bitmap).
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
