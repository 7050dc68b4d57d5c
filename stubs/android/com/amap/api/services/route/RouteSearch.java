/*
 * Stand-in for AMap's RouteSearch (com.amap.api.services.route), a route server that can't be had
 * here. It plans drive and walk routes computed from the two points: along the parallel of the
 * start to the meridian of the end, then along that meridian (two steps, a step left out where it
 * has no length); the distance is the steps' length in metres and the duration that distance at
 * 30 km/h by car or 4.5 km/h on foot, in seconds. A drive strategy outside 0..20 fails with code
 * 1901 (invalid parameter), as the route service answers it. Results come to the listener through
 * the main looper.
 */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CityData;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        final int mode;

        /**
         * The waypoints, avoid polygons and avoid road are dropped in this stub; AMap's
         * DriveRouteQuery keeps them for the service to route through and around.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * The walk mode is ignored here, while AMap's WalkRouteQuery keeps it.
         */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** The route's legs, each a list of its two points. */
    private static List<List<LatLonPoint>> legs(FromAndTo fromAndTo) {
        LatLonPoint from = fromAndTo.getFrom(), to = fromAndTo.getTo();
        LatLonPoint corner = new LatLonPoint(from.getLatitude(), to.getLongitude());
        List<List<LatLonPoint>> legs = new ArrayList<>();
        for (List<LatLonPoint> leg : Arrays.asList(Arrays.asList(from, corner), Arrays.asList(corner, to))) {
            if (CityData.distance(leg.get(0), leg.get(1)) > 0) {
                legs.add(leg);
            }
        }
        return legs;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        List<DriveStep> steps = new ArrayList<>();
        for (List<LatLonPoint> leg : legs(query.getFromAndTo())) {
            steps.add(new DriveStep(leg));
        }
        final DriveRouteResult result = new DriveRouteResult(query, new DrivePath(steps));
        final boolean valid = query.mode >= 0 && query.mode <= 20;
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                listener.onDriveRouteSearched(valid ? result : null, valid ? AMapException.CODE_AMAP_SUCCESS : 1901);
            }
        });
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        List<WalkStep> steps = new ArrayList<>();
        for (List<LatLonPoint> leg : legs(query.fromAndTo)) {
            steps.add(new WalkStep(leg));
        }
        final WalkRouteResult result = new WalkRouteResult(query.fromAndTo, new WalkPath(steps));
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                // The code is always success in this stub; AMap's walk search can report a failure
                // code, such as on a network error.
                listener.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
