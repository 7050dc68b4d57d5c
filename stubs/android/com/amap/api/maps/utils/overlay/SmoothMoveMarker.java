/*
 * Stand-in for AMap's SmoothMoveMarker (com.amap.api.maps.utils.overlay): a marker that moves
 * along a list of points in a total time, each leg taking its share of the time by its length;
 * after each leg the move listener hears the distance left, in metres.
 */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AMap's marker, which glides between points, this one jumps to each next point after a
 * delay of totalMillis times that leg's share of the whole path, then reports the path length
 * left; startSmoothMove cancels pending steps and restarts from index 0.
 */
public class SmoothMoveMarker {
    public interface MoveListener {
        void move(double distance);
    }

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private long totalMillis = 10000;
    private MoveListener moveListener;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** Puts the marker on the first point. */
    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().icon(descriptor).position(points.get(0)));
        }
        marker.setPosition(points.get(0));
    }

    public void setTotalDuration(int seconds) {
        totalMillis = seconds * 1000L;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public void startSmoothMove() {
        handler.removeCallbacksAndMessages(null);
        moveFrom(0);
    }

    private double length(int from) {
        double sum = 0;
        for (int i = from; i + 1 < points.size(); i++) {
            sum += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
        }
        return sum;
    }

    private void moveFrom(final int index) {
        if (index + 1 >= points.size()) {
            return;
        }
        double total = length(0);
        double leg = AMapUtils.calculateLineDistance(points.get(index), points.get(index + 1));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                marker.setPosition(points.get(index + 1));
                if (moveListener != null) {
                    moveListener.move(length(index + 1));
                }
                moveFrom(index + 1);
            }
        }, total > 0 ? (long) (totalMillis * leg / total) : 0);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (marker != null) {
            marker.remove();
        }
    }
}
