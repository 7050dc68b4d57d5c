/*
 * Stand-in for AMap's UiSettings (com.amap.api.maps): the map's own controls and gestures, which a
 * map that draws nothing does not have; the settings change nothing.
 */
package com.amap.api.maps;

public final class UiSettings {
    public void setLogoBottomMargin(int margin) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
    }
}
