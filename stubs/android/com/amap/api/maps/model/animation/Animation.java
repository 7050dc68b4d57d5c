/*
 * Stand-in for AMap's marker Animation (com.amap.api.maps.model.animation): nothing is drawn, so
 * it changes nothing.
 */
package com.amap.api.maps.model.animation;

public abstract class Animation {
    public void setDuration(long duration) {
    }
}
