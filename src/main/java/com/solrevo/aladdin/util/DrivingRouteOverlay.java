/*
 * Builds one driving route on the map from a search result: the constructor stores the map and
 * converts the start and end points into the base class's fields, and buildRoute then adds the
 * polyline and markers through the base class so clear() can remove them. setStartEndIconVisible
 * only takes effect if called before buildRoute.
 */
package com.solrevo.aladdin.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.solrevo.aladdin.R;

import java.util.List;

/**
 * Draws a driving route as one polyline from the start point, through every step's points in
 * order, to the end point, with the pickup and drop-off icons at its ends unless they are hidden,
 * and a marker at each point the route passes by.
 */
public class DrivingRouteOverlay extends RouteOverlayBase {
    private final DrivePath drivePath;
    private final List<LatLonPoint> throughPoints;
    private boolean startEndIconVisible = true;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        super(context);
        this.aMap = amap;
        this.drivePath = path;
        this.startPoint = CoordinateConverter.toLatLng(start);
        this.endPoint = CoordinateConverter.toLatLng(end);
        this.throughPoints = throughPoints;
    }

    public void setStartEndIconVisible(boolean visible) {
        startEndIconVisible = visible;
    }

    public void buildRoute() {
        PolylineOptions options = new PolylineOptions().color(getLineColor()).width(getLineWidth());
        // Start and end are added around the steps' points so the line touches both end markers.
        options.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            options.addAll(CoordinateConverter.toLatLng(step.getPolyline()));
        }
        options.add(endPoint);
        addPolyline(options);
        if (startEndIconVisible) {
            // These two markers are kept in startMarker and endMarker rather than in the markers
            // list, so clear() removes them but setMarkersVisible does not hide them.
            startMarker = aMap.addMarker(new MarkerOptions().position(startPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.geton)));
            endMarker = aMap.addMarker(new MarkerOptions().position(endPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.getoff)));
        }
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                addMarker(new MarkerOptions().position(CoordinateConverter.toLatLng(point)));
            }
            // Applies the visibility flag stored on the base class, so a setMarkersVisible call
            // made before buildRoute also covers the new through-point markers.
            setMarkersVisible(visible);
        }
    }

    /** Shows the live traffic on the map, so the route's roads show how busy they are. */
    public void updateTraffic() {
        // This turns on the traffic layer for the whole map, not only for this route.
        aMap.setTrafficEnabled(true);
    }
}
