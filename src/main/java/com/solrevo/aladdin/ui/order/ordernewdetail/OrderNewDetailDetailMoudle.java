/*
 * Implements the contract's Moudle by passing each call unchanged to the taxi API from the shared
 * ApiClient instance. It keeps no state and does no mapping.
 */
package com.solrevo.aladdin.ui.order.ordernewdetail;

import rx.Observable;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;

public class OrderNewDetailDetailMoudle implements OrderNewDetailContract.Moudle {
    @Override
    public Observable<SendOrderBean> sendOrder(String mobile, String type, String timeReserved, String location, String poi, String destination, String destinationPoi, String startImmediately, String shuttle) {
        // The arguments keep the contract's order. Reordering them on either side would mismatch
        // the request fields without any compile error.
        return ApiClient.getInstance().getTaxiApi().sendOrder(mobile, type, timeReserved, location, poi, destination, destinationPoi, startImmediately, shuttle);
    }

    @Override
    public Observable<OrderCancelBean> cancelOrder(String dispatchSn, String clientSn, String action, String reason) {
        return ApiClient.getInstance().getTaxiApi().cancelOrder(dispatchSn, clientSn, action, reason);
    }
}
