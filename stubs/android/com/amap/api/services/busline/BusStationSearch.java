/*
 * Stand-in for AMap's BusStationSearch (com.amap.api.services.busline), a server that can't be
 * had here: the stations of the query's city (core.CityData, core/<city>_busstations.csv) whose
 * name holds the query, to the listener through the main looper; an empty query fails with code
 * 1901 (invalid parameter).
 */
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CityData;

import java.util.ArrayList;
import java.util.List;

public class BusStationSearch {
    public interface OnBusStationSearchListener {
        void onBusStationSearched(BusStationResult result, int code);
    }

    private final BusStationQuery query;
    private OnBusStationSearchListener listener;

    public BusStationSearch(Context context, BusStationQuery query) {
        this.query = query;
    }

    public void setOnBusStationSearchListener(OnBusStationSearchListener listener) {
        this.listener = listener;
    }

    public void searchBusStationAsyn() {
        final List<BusStationItem> stations = new ArrayList<>();
        for (String[] row : BusLineSearch.named(query.city, "busstations", query.query)) {
            stations.add(new BusStationItem(row));
        }
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                if (query.query.isEmpty()) {
                    listener.onBusStationSearched(null, 1901);
                } else {
                    listener.onBusStationSearched(new BusStationResult(stations), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
