package com.solrevo.aladdin.ui.texi.texiwait;

import rx.Observable;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;

import okhttp3.ResponseBody;

/**
 * Thin pass-through to the shared taxi API. Each call forwards its arguments unchanged and in the
 * same order, so a signature change here must be matched there. Places travel as "lng,lat"
 * strings exactly as given.
 */
public class TexiWaitMoudle implements TexiWaitContract.Moudle{
    @Override
    public Observable<ResponseBody> queryOrderState(String dispatchSn, String clientSn) {
        return ApiClient.getInstance().getTaxiApi().queryOrderState(dispatchSn, clientSn);
    }

    @Override
    public Observable<OrderCancelBean> cancelOrder(String dispatchSn, String clientSn, String action, String reason) {
        return ApiClient.getInstance().getTaxiApi().cancelOrder(dispatchSn, clientSn, action, reason);
    }

    @Override
    public Observable<SendOrderBean> sendOrder(String mobile, String type, String timeReserved, String location, String poi,
                                        String destination, String destinationPoi, String startImmediately, String shuttle) {
        return ApiClient.getInstance().getTaxiApi().sendOrder(mobile, type, timeReserved, location, poi, destination, destinationPoi, startImmediately, shuttle);
    }
}
