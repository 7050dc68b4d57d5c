/*
 * Declares the taxi calls, all as form-encoded POSTs: nearby cars, placing an order, following and
 * cancelling it, and the user's order history and saved places. An order is later named by the
 * pair dispatchSn and clientSn, which the state and cancel calls both send under the field names
 * sn and clientSn. Calls whose answer may be the array "[]" instead of an object return a raw
 * ResponseBody, so the caller can check the text before parsing it. The rest are parsed straight
 * into their beans. In sendOrder, location and destination are "lng,lat" strings, while poi and
 * destination_poi carry the place names.
 */
package com.solrevo.aladdin.api;

import com.solrevo.aladdin.bean.common.StandardReturnBean;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.NearbyTexiBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;
import com.solrevo.aladdin.bean.texi.texiselectaddress.FrequentAddressBean;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Taxi hailing. Places go as "lng,lat"; type is the kind of client ordering ("3"); the user is
 * the mobile number with its session on the server, logonvalue the token that login gave.
 */
public interface TaxiApi {
    /** The user's orders, newest first; "[]" when there are none. */
    @FormUrlEncoded
    @POST("taxi/current")
    Observable<ResponseBody> getCurrentOrders(@Field("mobile") String mobile, @Field("type") String type);

    /**
     * Unlike the other calls, this one sends the point as two separate fields, lng and lat, not as
     * one "lng,lat" string; the reply is parsed into NearbyTexiBean.
     */
    @FormUrlEncoded
    @POST("taxi/nearby")
    Observable<NearbyTexiBean> getNearbyTaxis(@Field("lng") String lng, @Field("lat") String lat);

    /** timeReserved: "" for a taxi now, else "yyyy-MM-dd HH:mm". */
    @FormUrlEncoded
    @POST("taxi/order")
    Observable<SendOrderBean> sendOrder(@Field("mobile") String mobile, @Field("type") String type,
                                        @Field("timeReserved") String timeReserved, @Field("location") String location,
                                        @Field("poi") String poi, @Field("destination") String destination,
                                        @Field("destination_poi") String destinationPoi,
                                        @Field("startImmediately") String startImmediately, @Field("shuttle") String shuttle);

    /**
     * pageNum is a String here, while getOrderList takes an int pageNo; the saved places are
     * parsed straight into FrequentAddressBean.
     */
    @FormUrlEncoded
    @POST("taxi/frequent")
    Observable<FrequentAddressBean> getFrequentAddresses(@Field("mobile") String mobile, @Field("logonvalue") String logonvalue,
                                                         @Field("pageNum") String pageNum);

    /** Puts the place (its name and "lng,lat") under the tag of the user's frequent addresses. */
    @FormUrlEncoded
    @POST("taxi/frequent/save")
    Observable<StandardReturnBean> saveFrequentAddress(@Field("mobile") String mobile, @Field("logonvalue") String logonvalue,
                                                       @Field("tag") String tag, @Field("poi") String poi,
                                                       @Field("location") String location);

    /** The order's state (OrderStateBean); "[]" for an unknown order. */
    @FormUrlEncoded
    @POST("taxi/state")
    Observable<ResponseBody> queryOrderState(@Field("sn") String dispatchSn, @Field("clientSn") String clientSn);

    /** action "1": before a driver is assigned; "2": after, with the reason. */
    @FormUrlEncoded
    @POST("taxi/cancel")
    Observable<OrderCancelBean> cancelOrder(@Field("sn") String dispatchSn, @Field("clientSn") String clientSn,
                                            @Field("action") String action, @Field("reason") String reason);

    /** A page (from 0, 20 orders) of the user's orders (CurrentBussinessBean), newest first. */
    @FormUrlEncoded
    @POST("taxi/list")
    Observable<ResponseBody> getOrderList(@Field("mobile") String mobile, @Field("logonvalue") String logonvalue,
                                          @Field("payType") String payType, @Field("status") String status,
                                          @Field("pageNo") int pageNo);
}
