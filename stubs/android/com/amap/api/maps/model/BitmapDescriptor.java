/*
 * Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model): the image of a marker, kept as
 * the resource id or the bitmap that it was made from.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final int resourceId;
    public final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
