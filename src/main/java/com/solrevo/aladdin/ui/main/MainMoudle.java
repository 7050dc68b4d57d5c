/*
 * Implements the main screen's model by passing each call unchanged to the taxi API from the
 * ApiClient singleton and returning its observable. No scheduling or parsing happens here;
 * MainPresenter chooses the threads and reads the results.
 */
package com.solrevo.aladdin.ui.main;

import rx.Observable;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.NearbyTexiBean;

import okhttp3.ResponseBody;

public class MainMoudle implements MainContract.Moudle {

    @Override
    public Observable<NearbyTexiBean> getNearbyTaxis(String lng, String lat) {
        return ApiClient.getInstance().getTaxiApi().getNearbyTaxis(lng, lat);
    }

    @Override
    public Observable<ResponseBody> getCurrentOrders(String mobile, String type) {
        // Current orders come back as a raw ResponseBody, which MainPresenter reads and parses
        // itself.
        return ApiClient.getInstance().getTaxiApi().getCurrentOrders(mobile, type);
    }

    @Override
    public Observable<SendOrderBean> sendOrder(String mobile, String type, String timeReserved, String location, String poi, String destination, String destinationPoi, String startImmediately, String shuttle) {
        return  ApiClient.getInstance().getTaxiApi().sendOrder(mobile, type, timeReserved, location, poi, destination, destinationPoi, startImmediately, shuttle);
    }
}
