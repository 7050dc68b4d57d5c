/*
 * Fetches bicycle stations through the shared API client's stop-list service and returns the raw
 * response observable for the presenter.
 */
package com.solrevo.aladdin.ui.bicycle.bicyclemain;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;
import rx.Observable;

public class BicycleMainModel implements BicycleMainContract.Moudle {
    @Override
    public Observable<ResponseBody> requestBicycles(String stopName, String busType, String latlon) {
        return ApiClient.getInstance().getStopListApi()
                    .getBicycleList(stopName,busType,latlon);
    }
}
