package com.solrevo.aladdin.ui.subway.subwaychange;

import c.e_2;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ae;

public class SubwayChangeModel implements SubwayChangeContract.Moudle {

    @Override
    public e_2<ae> requestSubwayChange(String cityCode, String cityName,String mode,String start, String destination) {
        // Passes all five arguments unchanged, in the same order, to the bus API.
        return  ApiClient.getInstance().getBusApi().subwayChange(cityCode,cityName,mode,start,destination);
    }

}
