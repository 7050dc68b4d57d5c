package com.solrevo.aladdin.ui.bicycle.bicyclemain;

import c.e_2;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ae;

public class BicycleMainModel implements BicycleMainContract.Moudle {
    @Override
    public e_2<ae> requestBicycles(String stopName, String busType, String latlon) {
        // Passes the arguments through unchanged. The caller builds latlon.
        return ApiClient.getInstance().getStopListApi()
                    .getBicycleList(stopName,busType,latlon);
    }
}
