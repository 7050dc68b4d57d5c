/*
 * Static helpers with no state: the point converters only copy latitude and longitude between
 * types, and the two formatters return fixed-size lists whose even entries are numbers and odd
 * entries units, so a screen can style each part on its own.
 */
package com.solrevo.aladdin.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Carries points between the map's LatLng, the search services' LatLonPoint and the "lng,lat"
 * text that the server and the pages read. The server, the searches and the map share one
 * coordinate frame, so a point keeps its values. Also splits route distances and durations into
 * the value and unit parts that the screens size apart.
 */
public class CoordinateConverter {

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** A point read from the server's "lng,lat" text, for the map. */
    public static LatLng toLatLng(LatLng point) {
        return point;
    }

    /**
     * Keeps the order of the input; an empty list gives an empty list.
     */
    public static List<LatLng> toLatLng(List<LatLonPoint> points) {
        List<LatLng> latLngs = new ArrayList<LatLng>();
        for (LatLonPoint point : points) {
            latLngs.add(toLatLng(point));
        }
        return latLngs;
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /** "lng,lat", longitude first, e.g. "121.560634,29.876". */
    public static String formatLatLng(LatLng latLng) {
        // Longitude comes first here, the reverse of the LatLng constructor's order.
        return latLng.longitude + "," + latLng.latitude;
    }

    /** Metres as value and unit: 767 gives ["767", "米"], 1234 gives ["1.2", "公里"]. */
    public static List<String> formatDistance(int metres) {
        // 999 stays in metres; 1000 becomes "1.0" with "公里".
        if (metres < 1000) {
            return Arrays.asList(String.valueOf(metres), "米");
        }
        return Arrays.asList(String.format("%.1f", metres / 1000f), "公里");
    }

    /**
     * Seconds as two values, each with its unit: 200 gives ["3", "分钟", "20", "秒"], 3720 gives
     * ["1", "小时", "2", "分钟"].
     */
    public static List<String> formatDuration(int seconds) {
        // Under an hour the result is minutes and seconds, e.g. 3599 gives 59 and 59; from 3600 on
        // it is hours and minutes and the seconds are dropped, so 3725 gives 1 and 2.
        if (seconds < 3600) {
            return Arrays.asList(String.valueOf(seconds / 60), "分钟", String.valueOf(seconds % 60), "秒");
        }
        return Arrays.asList(String.valueOf(seconds / 3600), "小时", String.valueOf(seconds % 3600 / 60), "分钟");
    }
}
