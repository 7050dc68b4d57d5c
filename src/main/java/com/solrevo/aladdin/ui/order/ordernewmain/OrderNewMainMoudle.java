package com.solrevo.aladdin.ui.order.ordernewmain;

import c.e_2;

import com.solrevo.aladdin.api.ApiClient;

import okhttp3.ResponseBody;

public class OrderNewMainMoudle implements OrderNewMainContract.Moudle {
    @Override
    public e_2<ResponseBody> requestOrderList(String mobile, String code, String payType, String status, int pageNo) {
        // Passes every argument through unchanged to the order list call.
        return ApiClient.getInstance().getPlistApi().getOrderList(mobile, code,payType,status, pageNo);
    }
}
