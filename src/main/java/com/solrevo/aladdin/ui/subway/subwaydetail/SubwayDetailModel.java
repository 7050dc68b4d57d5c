/*
 * Fetches a station's raw arrival data by passing the four arguments unchanged to getStationTime
 * on the shared ApiClient's bus API.
 */
package com.solrevo.aladdin.ui.subway.subwaydetail;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;
import rx.Observable;

public class SubwayDetailModel implements SubwayDetailContract.Moudle  {
    @Override
    public Observable<ResponseBody> requestStationTime(String city, String line, String direction, String station) {
        return ApiClient.getInstance().getBusApi().getStationTime(city,line,direction,station);
    }
}
