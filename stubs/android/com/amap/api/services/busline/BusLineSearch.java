/*
 * Stand-in for AMap's BusLineSearch (com.amap.api.services.busline), a server that can't be had
 * here: the lines of the query's city (core.CityData, core/<city>_buslines.csv) whose name holds
 * the query, to the listener through the main looper; an empty query fails with code 1901
 * (invalid parameter).
 */
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CityData;

import java.util.ArrayList;
import java.util.List;

public class BusLineSearch {
    public interface OnBusLineSearchListener {
        void onBusLineSearched(BusLineResult result, int code);
    }

    static final int PAGE_SIZE = 20;

    private final BusLineQuery query;
    private OnBusLineSearchListener listener;

    public BusLineSearch(Context context, BusLineQuery query) {
        this.query = query;
    }

    /** The rows of a city's file whose name (the second column) holds the text. */
    static List<String[]> named(String city, String kind, String text) {
        List<String[]> found = new ArrayList<>();
        for (String[] row : CityData.rows(city, kind)) {
            if (!text.isEmpty() && row[1].contains(text)) {
                found.add(row);
            }
        }
        return found;
    }

    public void setOnBusLineSearchListener(OnBusLineSearchListener listener) {
        this.listener = listener;
    }

    public void searchBusLineAsyn() {
        final List<BusLineItem> lines = new ArrayList<>();
        for (String[] row : named(query.city, "buslines", query.query)) {
            lines.add(new BusLineItem(row));
        }
        CityData.deliver(new Runnable() {
            @Override
            public void run() {
                if (query.query.isEmpty()) {
                    listener.onBusLineSearched(null, 1901);
                } else {
                    listener.onBusLineSearched(new BusLineResult(query, lines), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
