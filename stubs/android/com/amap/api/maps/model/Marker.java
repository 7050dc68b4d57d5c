/*
 * Stand-in for AMap's Marker (com.amap.api.maps.model): a marker that the map keeps (read them
 * with AMap.getMapScreenMarkers()); nothing is drawn. Its info window is shown by the map.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Object object;
    private boolean clickable = true;
    private boolean infoWindowEnable = true;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    /** Pins the marker to a point of the view: it takes the place under that pixel. */
    public void setPositionByPixels(int x, int y) {
        // The pixel is turned into a point once, through the current camera, so the marker moves
        // with the map afterwards; on AMap it stays at that pixel.
        options.position = map.getProjection().fromScreenLocation(new android.graphics.Point(x, y));
    }

    public String getTitle() {
        return options.title;
    }

    public void setTitle(String title) {
        options.title = title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void setSnippet(String snippet) {
        options.snippet = snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Nothing is drawn, so hiding a marker has nothing to change. */
    public void setVisible(boolean visible) {
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (isInfoWindowShown()) {
            map.showInfoWindow(null);
        }
    }

    public boolean isInfoWindowShown() {
        return map.getInfoWindowMarker() == this;
    }

    /** Nothing is drawn, so an animation has nothing to change. */
    public void setAnimation(Animation animation) {
    }

    public boolean startAnimation() {
        return true;
    }

    public void remove() {
        map.remove(this);
    }
}
