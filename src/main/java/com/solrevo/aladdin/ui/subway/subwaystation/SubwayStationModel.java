package com.solrevo.aladdin.ui.subway.subwaystation;

import c.e_2;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;

public class SubwayStationModel implements SubwayStationContract.Moudle {
    @Override
    public e_2<ResponseBody> queryStations(String KEY, String street, String city) {
        // The key, street and city are passed unchanged to the shared client's bus API.
        return ApiClient.getInstance().getBusApi().queryStations(KEY,street,city);
    }
}
