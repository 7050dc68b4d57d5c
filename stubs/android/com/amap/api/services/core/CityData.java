/*
 * Part of the AMap search stand-ins (com.amap.api.services): reads the small data files of a city
 * that sit next to the stand-ins (<city>_<kind>.csv, e.g. ningbo_places.csv; lines starting with #
 * are notes), measures distances, and hands results back through the main looper as the real
 * services do.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class CityData {
    /** The rows of a city's data file, split at commas; none for a city without the file. */
    public static List<String[]> rows(String city, String kind) {
        List<String[]> rows = new ArrayList<>();
        if (city == null) {
            return rows;
        }
        InputStream in = CityData.class.getResourceAsStream(city.trim().toLowerCase() + "_" + kind + ".csv");
        if (in == null) {
            return rows;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split(",", -1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public static LatLonPoint point(String latitude, String longitude) {
        return new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public static int distance(LatLonPoint a, LatLonPoint b) {
        return Math.round(AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude())));
    }

    public static void deliver(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
