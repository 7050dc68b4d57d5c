/*
 * Stand-in for AMap's MapView (com.amap.api.maps): a plain view that draws no map. It holds the
 * AMap that keeps what the code puts on the map, shows the open info window as its child, and
 * passes its life cycle on to the my-location layer.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The map works here whether or not this is called; AMap's MapView needs it to create its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.locating(true);
    }

    public void onPause() {
        map.locating(false);
    }

    public void onDestroy() {
        map.locating(false);
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
