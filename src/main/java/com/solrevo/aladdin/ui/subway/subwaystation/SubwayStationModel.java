/*
 * Fetches stations by passing the three strings unchanged to the bus API of the shared ApiClient
 * instance and returning its Observable.
 */
package com.solrevo.aladdin.ui.subway.subwaystation;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;
import rx.Observable;

public class SubwayStationModel implements SubwayStationContract.Moudle {
    @Override
    public Observable<ResponseBody> queryStations(String key, String street, String city) {
        return ApiClient.getInstance().getBusApi().queryStations(key,street,city);
    }
}
