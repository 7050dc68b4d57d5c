package com.solrevo.aladdin.ui.order.ordernewdetail;

import reactive.ApiCall;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;

/**
 * Thin pass-through to the taxi API held by the ApiClient singleton. No argument is checked or
 * converted here.
 */
public class OrderNewDetailDetailMoudle implements OrderNewDetailContract.Moudle {
    @Override
    public ApiCall<SendOrderBean> sendOrder(String token_ticket, String appoId, String currentLat, String currentLng, String acId, String nowLat, String nowLng, String address, String content) {
        // Arguments go through in the order the interface declares them. Swapping two String
        // parameters still compiles, so keep that order in step.
        return ApiClient.getInstance().getTaxiApi().sendOrder(token_ticket, appoId, currentLat, currentLng, acId, nowLat, nowLng, address, content);
    }

    @Override
    public ApiCall<OrderCancelBean> cancelOrder(String token_ticket, String reason, String remark, String isViolation) {
        // isViolation travels as a string. This layer never turns it into a boolean.
        return ApiClient.getInstance().getTaxiApi().cancelOrder(token_ticket, reason, remark, isViolation);
    }
}
