/*
 * Stand-in for AMap's AMap (com.amap.api.maps), the map that a MapView holds. It draws nothing:
 * it keeps what the code puts on it, so that a run can read it: the markers
 * (getMapScreenMarkers), the lines (getPolylines), the camera (getCameraPosition) and the marker
 * whose info window shows (getInfoWindowMarker; the window's view is a child of the MapView).
 * Its my-location layer reports the fix of the location stand-in (AMapLocationClient) right away
 * and then at the style's interval, while enabled and the view is not paused. tap(Marker) does
 * what a user's tap on a marker does.
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
    private int centerX = -1;
    private int centerY = -1;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Marker infoWindowMarker;
    private View infoWindowView;
    private OnMyLocationChangeListener myLocationListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (myLocationListener != null) {
                myLocationListener.onMyLocationChange(AMapLocationClient.locate(view.getContext()));
            }
            handler.postDelayed(this, myLocationStyle.getInterval());
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    /** Starts or stops the my-location layer's fixes; MapView calls it as it resumes and pauses. */
    void locating(boolean on) {
        handler.removeCallbacks(locate);
        if (on && myLocationEnabled) {
            handler.post(locate);
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locating(enabled);
    }

    /** Nothing is drawn, so the traffic layer has nothing to change. */
    public void setTrafficEnabled(boolean enabled) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight());
        final CameraPosition position = camera;
        final OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            });
        }
    }

    /** No frames are drawn, so the camera gets where it goes at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public Projection getProjection() {
        return new Projection(camera, centerX >= 0 ? centerX : view.getWidth() / 2.0,
                centerY >= 0 ? centerY : view.getHeight() / 2.0);
    }

    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Marker.remove and Polyline.remove take themselves off the map here. */
    public void remove(Object overlay) {
        if (overlay == infoWindowMarker) {
            showInfoWindow(null);
        }
        markers.remove(overlay);
        polylines.remove(overlay);
    }

    public void clear() {
        showInfoWindow(null);
        markers.clear();
        polylines.clear();
    }

    /**
     * Gives every marker that was added and not removed, wherever the camera is; AMap's method
     * gives only the markers on screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The map is ready once the view has been laid out: the listener hears so after that. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        view.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /**
     * Shows the info window of the marker (null hides it): the adapter's window, else its contents,
     * else the marker's title and snippet; a marker without any of these shows none.
     */
    public void showInfoWindow(final Marker marker) {
        if (infoWindowView != null) {
            ((ViewGroup) infoWindowView.getParent()).removeView(infoWindowView);
        }
        infoWindowMarker = null;
        infoWindowView = null;
        if (marker == null || !marker.isInfoWindowEnable()) {
            return;
        }
        View content = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (content == null && infoWindowAdapter != null) {
            content = infoWindowAdapter.getInfoContents(marker);
        }
        if (content == null && marker.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            content = text;
        }
        if (content == null) {
            return;
        }
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        FrameLayout window = new FrameLayout(view.getContext());
        window.addView(content);
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        // The window sits at the map view's top-left corner, not above its marker as on AMap's
        // map.
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        infoWindowMarker = marker;
        infoWindowView = window;
    }

    /**
     * A user's tap on a marker: the click listener has it first; unless it takes the tap, the
     * marker's info window shows. A tap on an unclickable marker lands on the map beneath.
     */
    public void tap(Marker marker) {
        if (!marker.isClickable()) {
            showInfoWindow(null);
            if (mapClickListener != null) {
                mapClickListener.onMapClick(marker.getPosition());
            }
        } else if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            showInfoWindow(marker);
        }
    }
}
