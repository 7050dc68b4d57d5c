/*
 * Stand-in for AMap's CameraUpdate (com.amap.api.maps): a change of the camera, made by
 * CameraUpdateFactory and applied by AMap.moveCamera / animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
