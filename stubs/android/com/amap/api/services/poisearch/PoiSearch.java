/*
 * Stand-in for AMap's PoiSearch (com.amap.api.services.poisearch), a search server that can't be
 * had here: it searches the places of the query's city in the data file <city>_places.csv (see
 * core.CityData). A keyword matches a place whose name or address holds it; with a bound, only
 * places within its radius count (an empty keyword takes them all), nearest first, each with its
 * distance. At most 20 places (one page) come back, to the listener, through the main looper.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CityData;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword;
        final String city;

        /** type: the kind of place, which the data does not tell; null for any. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.city = city;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private static final int PAGE_SIZE = 20;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        for (String[] row : CityData.rows(query.city, "places")) {
            if (row.length < 5) {
                continue; // the province and city row
            }
            LatLonPoint point = CityData.point(row[3], row[4]);
            int distance = bound == null ? -1 : CityData.distance(bound.center, point);
            boolean matches = query.keyword.isEmpty() ? bound != null
                    : row[0].contains(query.keyword) || row[1].contains(query.keyword);
            if (matches && (bound == null || distance <= bound.radius)) {
                pois.add(new PoiItem(row[0], row[2] + row[1], point, distance));
            }
        }
        Collections.sort(pois, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return a.getDistance() - b.getDistance();
            }
        });
        // Only the first page comes back; this stub offers no way to ask for another, unlike
        // AMap's query with its page number.
        final PoiResult result = new PoiResult(query, new ArrayList<>(pois.subList(0, Math.min(PAGE_SIZE, pois.size()))));
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
