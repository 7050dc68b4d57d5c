/*
 * Two form-encoded POSTs whose replies are both parsed into LoginBean; login must send the same
 * mobile to which getCaptcha had the code sent.
 */
package com.solrevo.aladdin.api;

import com.solrevo.aladdin.bean.common.LoginBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/** Sign-in: a code sent to the phone, then the number and that code. */
public interface LoginApi {
    @FormUrlEncoded
    @POST("member/captcha")
    Observable<LoginBean> getCaptcha(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("member/login")
    Observable<LoginBean> login(@Field("mobile") String mobile, @Field("code") String code);
}
