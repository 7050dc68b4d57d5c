package com.solrevo.aladdin.ui.subway.subwaydetail;

import c.e_2;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;

public class SubwayDetailModel implements SubwayDetailContract.Moudle  {
    @Override
    public e_2<ResponseBody> requestStationTime(String city, String line, String direction, String station) {
        // Forwards the four arguments unchanged and in the same order to getStationTime.
        return ApiClient.getInstance().getBusApi().getStationTime(city,line,direction,station);
    }
}
