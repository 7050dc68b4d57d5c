/*
 * Forwards the five route-request strings unchanged to the bus API of the shared ApiClient and
 * returns its response observable.
 */
package com.solrevo.aladdin.ui.subway.subwaychange;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;
import rx.Observable;

public class SubwayChangeModel implements SubwayChangeContract.Moudle {

    @Override
    public Observable<ResponseBody> requestSubwayChange(String cityCode, String cityName,String mode,String start, String destination) {
        return  ApiClient.getInstance().getBusApi().subwayChange(cityCode,cityName,mode,start,destination);
    }

}
