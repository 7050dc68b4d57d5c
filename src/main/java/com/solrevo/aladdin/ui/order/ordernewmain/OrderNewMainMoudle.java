/*
 * Fetches one page of orders from the taxi API of the ApiClient singleton and returns the raw
 * response body, leaving parsing to the presenter.
 */
package com.solrevo.aladdin.ui.order.ordernewmain;

import rx.Observable;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;

public class OrderNewMainMoudle implements OrderNewMainContract.Moudle {
    @Override
    public Observable<ResponseBody> requestOrderList(String mobile, String code, String payType, String status, int pageNo) {
        return ApiClient.getInstance().getTaxiApi().getOrderList(mobile, code,payType,status, pageNo);
    }
}
