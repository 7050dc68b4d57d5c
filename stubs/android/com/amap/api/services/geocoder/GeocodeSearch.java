/*
 * Stand-in for AMap's GeocodeSearch (com.amap.api.services.geocoder), a server that can't be had
 * here: reverse geocoding over the city's places (core.CityData, <city>_places.csv, whose first
 * row is the province and the city). A point gets the address of the nearest place within 5 km of
 * it, in the first city whose places lie that close; farther from all places, the search fails
 * (code 1800). The result comes to the listener through the main looper.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CityData;

import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    /** The coordinate frame of the query's point: AMap's own. */
    public static final String AMAP = "autonavi";

    private static final String[] CITIES = {"ningbo"};
    /**
     * This fixed reach stands in for the query's radius, which this stub ignores, unlike AMap,
     * which searches within that radius.
     */
    private static final int REACH = 5000;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        RegeocodeAddress found = null;
        int nearest = REACH;
        for (String city : CITIES) {
            List<String[]> rows = CityData.rows(city, "places");
            for (String[] row : rows.subList(1, rows.size())) {
                int distance = CityData.distance(query.point, CityData.point(row[3], row[4]));
                if (distance <= nearest) {
                    nearest = distance;
                    found = new RegeocodeAddress(rows.get(0)[0], rows.get(0)[1], row[2], row[1]);
                }
            }
        }
        final RegeocodeResult result = found == null ? null : new RegeocodeResult(found);
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                listener.onRegeocodeSearched(result, result == null ? 1800 : AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
