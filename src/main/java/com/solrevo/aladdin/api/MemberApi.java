/*
 * Form-encoded POSTs that name the user by mobile and logonvalue together. The profile comes back
 * as a raw ResponseBody, and the two updates come back as StandardReturnBean with the server's
 * status.
 */
package com.solrevo.aladdin.api;

import com.solrevo.aladdin.bean.common.StandardReturnBean;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/** The signed-in user's profile; logonvalue is the token that login gave. */
public interface MemberApi {
    @FormUrlEncoded
    @POST("member/info")
    Observable<ResponseBody> getUserInfo(@Field("mobile") String mobile, @Field("logonvalue") String logonvalue);

    /**
     * Each update sends a single field, so changing both the nickname and the email takes two
     * calls.
     */
    @FormUrlEncoded
    @POST("member/nickname")
    Observable<StandardReturnBean> updateNickname(@Field("mobile") String mobile, @Field("logonvalue") String logonvalue,
                                                  @Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("member/email")
    Observable<StandardReturnBean> updateEmail(@Field("mobile") String mobile, @Field("logonvalue") String logonvalue,
                                               @Field("email") String email);
}
