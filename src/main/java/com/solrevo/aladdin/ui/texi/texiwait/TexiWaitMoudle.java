package com.solrevo.aladdin.ui.texi.texiwait;

import c.e_2;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;

import okhttp3.ResponseBody;

/**
 * Thin pass-through to the shared taxi API. Each call forwards its arguments unchanged and in the
 * same order, so a signature change here must be matched there. Latitude, longitude and price
 * travel as strings exactly as given.
 */
public class TexiWaitMoudle implements TexiWaitContract.Moudle{
    @Override
    public e_2<ResponseBody> queryOrderState(String clientSn, String orderSn) {
        return ApiClient.getInstance().getTaxiApi().queryOrderState(clientSn, orderSn);
    }

    @Override
    public e_2<OrderCancelBean> cancelOrder(String clientSn, String orderSn, String startTime, String endTime) {
        return ApiClient.getInstance().getTaxiApi().cancelOrder(clientSn, orderSn, startTime, endTime);
    }

    @Override
    public e_2<SendOrderBean> sendOrder(String clientSn, String userId, String city, String cityCode, String oriAddr,
                                        String destAddr, String startLat, String startLon, String destPrice) {
        return ApiClient.getInstance().getTaxiApi().sendOrder(clientSn, userId, city, cityCode, oriAddr, destAddr, startLat, startLon, destPrice);
    }
}
