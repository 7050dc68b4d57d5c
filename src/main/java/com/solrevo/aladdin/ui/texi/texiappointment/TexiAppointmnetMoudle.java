/*
 * Sends a taxi reservation by passing all nine arguments, in the same order, to the taxi API of
 * the shared ApiClient and returning that Observable unchanged, so subscribing, threading and
 * error handling are left to the caller.
 */
package com.solrevo.aladdin.ui.texi.texiappointment;

import rx.Observable;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.order.SendOrderBean;

/**
 * Hands the reservation to the taxi API as it is given.
 */
public class TexiAppointmnetMoudle implements TexiAppointmnetContract.Moudle {
    @Override
    public Observable<SendOrderBean> sendOrder(String mobile, String type, String timeReserved, String departcode, String chufadi,
                                               String destinationcode, String mudidi, String startImmediately, String shuttle) {
        return ApiClient.getInstance().getTaxiApi().sendOrder(mobile, type, timeReserved, departcode, chufadi, destinationcode,
                mudidi, startImmediately, shuttle);
    }
}
