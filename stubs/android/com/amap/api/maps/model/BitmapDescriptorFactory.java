/*
 * Stand-in for AMap's BitmapDescriptorFactory (com.amap.api.maps.model): makes marker images from
 * a resource or a bitmap.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    /**
     * The bitmap is dropped; AMap keeps it as the image.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0);
    }
}
