/*
 * Draws a walking route from the route-search service as one polyline on an AMap map. The
 * constructor converts the start and end points with CoordinateConverter. buildRoute then gathers
 * the start point, each step's converted polyline points in order, and the end point into fresh
 * PolylineOptions. Finally it zooms to fit and adds the line through RouteOverlayBase.
 */
package com.solrevo.aladdin.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

public class WalkPathOverlay extends RouteOverlayBase {
	private PolylineOptions polylineOptions;
	private BitmapDescriptor bitmapDescriptor = null;
	private WalkPath walkPath;
	public WalkPathOverlay(Context context, AMap amap, WalkPath path,
			LatLonPoint startPoint, LatLonPoint endPoint) {
		super(context);
		this.aMap = amap;
		walkPath = path;
		this.startPoint = CoordinateConverter.toLatLng(startPoint);
		this.endPoint = CoordinateConverter.toLatLng(endPoint);
	}

	/**
	 * 添加步行路线到地图。
	 */
	public void buildRoute() {
		initPolylineOptions();
		try {
			List<WalkStep> walkSteps = walkPath.getSteps();
			polylineOptions.add(startPoint);
			for (int i = 0; i < walkSteps.size(); i++) {
				WalkStep walkStep = walkSteps.get(i);
				CoordinateConverter.toLatLng(walkStep.getPolyline().get(0));
				addStepPoints(walkStep);
			}
			polylineOptions.add(endPoint);
			zoomToFit();
			addPolylineToMap();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	private void addStepPoints(WalkStep step) {
		List<LatLonPoint> points = step.getPolyline();
		polylineOptions.addAll(CoordinateConverter.toLatLng(points));
	}

	
	private void initPolylineOptions() {
		// Fresh options on each build mean that calling buildRoute again starts from an empty
		// point list instead of adding to the previous route.
		polylineOptions = null;
		polylineOptions = new PolylineOptions();
		// Colour and width are read from the inherited getLineColor and getLineWidth each time a
		// route is built.
		polylineOptions.color(getLineColor()).width(getLineWidth());
	}

	private void addPolylineToMap() {
		addPolyline(polylineOptions);
	}
}
