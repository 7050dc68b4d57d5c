/*
 * Declares the coach-ticket GET requests, which build on one another: the departure stations, then
 * the destinations reachable from one of them, then the departures between the pair on a day.
 * Every answer stays a raw ResponseBody for the caller to parse. In requestTickets, rows and page
 * are ints and so are always sent; rows 20 with page 2 asks for departures 21 to 40.
 */
package com.solrevo.aladdin.api;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** Coach tickets: the departure stations, the destinations of one, and the departures of a day. */
public interface BusQueryApi {
    /** Signed: sign is the md5 of "appId:appSecret:time". */
    @GET("ticket/stations")
    Observable<ResponseBody> queryStations(@Query("appId") String appId, @Query("sign") String sign,
                                           @Query("time") String time, @Query("method") String method);

    @GET("ticket/endstations")
    Observable<ResponseBody> requestEndStations(@Query("mobileNo") String mobileNo, @Query("md5Password") String md5Password,
                                                @Query("time") String time, @Query("originStation") String originStation,
                                                @Query("method") String method);

    /** One page (from 1) of rows departures of the day (yyyy-MM-dd) from ori to dsti. */
    @GET("ticket/tickets")
    Observable<ResponseBody> requestTickets(@Query("ori") String ori, @Query("dsti") String dsti, @Query("date") String date,
                                            @Query("lineId1") String lineId1, @Query("code") String code,
                                            @Query("phone") String phone, @Query("id") String id,
                                            @Query("verifyCode") String verifyCode, @Query("vcIdentifyKey") String vcIdentifyKey,
                                            @Query("rows") int rows, @Query("page") int page, @Query("totailId") String totailId);
}
