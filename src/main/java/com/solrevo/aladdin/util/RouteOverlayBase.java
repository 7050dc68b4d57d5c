/*
 * Shared state and helpers for route overlays on an AMap: subclasses set the map and the start and
 * end points, then add lines and markers through addPolyline and addMarker, which record them for
 * clear(). zoomToFit moves the camera to the start and end points, setMarkersVisible shows or
 * hides the recorded markers, and getLineWidth and getLineColor give the line style.
 */
package com.solrevo.aladdin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.solrevo.aladdin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for map overlays. It keeps every marker and polyline it adds so that clear() can take them
 * off the map again.
 */
public class RouteOverlayBase {
    protected AMap aMap;
    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * Both points must be set before zoomToFit, since buildBounds reads them.
     */
    protected LatLng startPoint;
    protected LatLng endPoint;
    /**
     * Only markers added through addMarker; the start and end markers are kept apart in their own
     * fields.
     */
    protected List<Marker> markers = new ArrayList<Marker>();
    protected List<Polyline> polylines = new ArrayList<Polyline>();
    /**
     * Last value given to setMarkersVisible, kept so subclasses can apply it to markers added
     * later.
     */
    protected boolean visible = true ;
    private Bitmap bitmapOne;
    private Bitmap bitmapTwo ;
    private Bitmap bitmapThree ;
    private Bitmap bitmapFour ;
    private Bitmap bitmapFive ;
    private Context context;

    public RouteOverlayBase(Context context){
          this.context = context;
    }
    /**
     * Removes the start and end markers, every tracked marker and polyline, then the icon bitmaps.
     */
    public void clear() {
        // Each removal is guarded or looped, so clear() works on an overlay that never built
        // anything.
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : polylines) {
            line.remove();
        }
        recycleBitmaps();
    }

    /**
     * 回收图标位图
     * */
    private void recycleBitmaps() {
        if (bitmapOne != null) {
            bitmapOne.recycle();
            bitmapOne = null;
        }
        if (bitmapTwo != null) {
            bitmapTwo.recycle();
            bitmapTwo = null;
        }
        if (bitmapThree != null) {
            bitmapThree.recycle();
            bitmapThree = null;
        }
        if (bitmapFour != null) {
            bitmapFour.recycle();
            bitmapFour = null;
        }
        if (bitmapFive != null) {
            bitmapFive.recycle();
            bitmapFive = null;
        }
    }
    /**
     * 移动镜头到当前的视角。
     */
    public void zoomToFit() {
        // Both checks return early so calling this before the overlay has a map or start point
        // does nothing; a missing end point throws in buildBounds and is caught below, leaving the
        // camera unchanged.
        if (startPoint == null) {
            return;
        }
        if (aMap == null) {
            return;
        }
        try {
            LatLngBounds bounds = buildBounds();
            // The 50 is the padding kept between the bounds and the map edge.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,50));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    protected BitmapDescriptor getCarIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_car);
    }
    protected LatLngBounds buildBounds() {
        // The bounds cover only the start and end points, not the line between them.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        return b.build();
    }
    /**
     * Only the markers list is affected; startMarker and endMarker keep their visibility.
     */
    public void setMarkersVisible(boolean visible){
        try {
            // The flag is stored even when there are no markers yet.
            this.visible = visible;
            if(markers != null && markers.size() > 0){
                for(int i = 0 ; i < markers.size() ; i++){
                    markers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * The map must be set before this is called. Null options are ignored, and only markers the
     * map actually returns are tracked for clear().
     */
    protected void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = aMap.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    /**
     * Same rules as addMarker. Only polylines the map returns are tracked.
     */
    protected void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = aMap.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }


    /**
     * Subclasses read these when building their line options and may override them.
     */
    protected float getLineWidth() {
        return 18f;
    }
    protected int getLineColor() {
        // Parsed from the hex string on every call.
        return  Color.parseColor("#3A5FCD");
    }
}
