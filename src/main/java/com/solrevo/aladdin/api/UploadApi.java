/*
 * One multipart POST in which every argument is a ready-built part, so the caller must wrap mobile
 * and logonvalue as parts too, not only the image file.
 */
package com.solrevo.aladdin.api;

import com.solrevo.aladdin.bean.user.UserPortraitBean;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/** File uploads. */
public interface UploadApi {
    @Multipart
    @POST("upload/portrait")
    Observable<UserPortraitBean> uploadPortrait(@Part MultipartBody.Part mobile, @Part MultipartBody.Part logonvalue,
                                                @Part MultipartBody.Part file);
}
