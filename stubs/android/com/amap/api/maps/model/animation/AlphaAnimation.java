/*
 * Stand-in for AMap's AlphaAnimation (com.amap.api.maps.model.animation): a marker fading in or
 * out, which the stand-in does not draw.
 */
package com.amap.api.maps.model.animation;

public class AlphaAnimation extends Animation {
    public AlphaAnimation(float fromAlpha, float toAlpha) {
    }
}
