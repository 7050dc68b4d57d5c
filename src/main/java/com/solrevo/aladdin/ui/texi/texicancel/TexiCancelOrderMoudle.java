/*
 * Passes the four cancel arguments unchanged to the taxi API from the ApiClient singleton and
 * returns its Observable of OrderCancelBean.
 */
package com.solrevo.aladdin.ui.texi.texicancel;

import rx.Observable;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;

public class TexiCancelOrderMoudle implements TexiCancelOrderContract.Moudle {
    @Override
    public Observable<OrderCancelBean> requestCancelOrder(String dispatchSn,String clientSn,String action,String reason){
        return ApiClient.getInstance().getTaxiApi().cancelOrder(dispatchSn,clientSn,action,reason);
    }


}
