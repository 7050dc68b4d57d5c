/*
 * Declares the subway requests as GET calls with query parameters. Every answer comes back raw as
 * a ResponseBody, so callers parse the JSON themselves.
 */
package com.solrevo.aladdin.api;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/** The subway lines: their stations, a station's next trains, and the plans between two stations. */
public interface BusApi {
    @GET("subway/stations")
    Observable<ResponseBody> queryStations(@Query("key") String key, @Query("street") String street,
                                           @Query("city") String city);

    @GET("subway/time")
    Observable<ResponseBody> getStationTime(@Query("city") String city, @Query("line") String line,
                                            @Query("direction") String direction, @Query("station") String station);

    @GET("subway/change")
    Observable<ResponseBody> subwayChange(@Query("cityCode") String cityCode, @Query("cityName") String cityName,
                                          @Query("mode") String mode, @Query("start") String start,
                                          @Query("destination") String destination);
}
