/*
 * One form-encoded POST for nearby stations; the answer stays a raw ResponseBody. For example, a
 * latlon ending in ",500" asks for stations within 500 metres.
 */
package com.solrevo.aladdin.api;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/** Stations near a point; latlon is "lng,lat,radius in metres". */
public interface StopListApi {
    @FormUrlEncoded
    @POST("stoplist/bicycle")
    Observable<ResponseBody> getBicycleList(@Field("stopName") String stopName, @Field("busType") String busType,
                                            @Field("latlon") String latlon);
}
