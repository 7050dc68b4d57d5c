/*
 * Implements the profile data calls by forwarding them to the member and upload APIs of the
 * ApiClient singleton. Nickname and email pass straight through, while the portrait is wrapped in
 * a multipart form.
 */
package com.solrevo.aladdin.ui.user.userinfo;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.common.StandardReturnBean;
import com.solrevo.aladdin.bean.user.UserPortraitBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

public class UserInfoMoudle implements UserInfoContract.Moudle {
    @Override
    public Observable<StandardReturnBean> updateNickname(String mobile, String logonvalue, String nickname) {
        return ApiClient.getInstance().getMemberApi().updateNickname(mobile,logonvalue, nickname);
    }

    @Override
    public Observable<StandardReturnBean> updateEmail(String mobile, String logonvalue, String email) {
        return ApiClient.getInstance().getMemberApi().updateEmail(mobile,logonvalue, email);
    }

    @Override
    public Observable<UserPortraitBean> uploadPortrait(String mobile, String logonvalue, File file) {
        MultipartBody.Part mobile_part = MultipartBody.Part.createFormData("mobile", mobile);
        MultipartBody.Part logonvalue_part = MultipartBody.Part.createFormData("logonvalue", logonvalue);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part file_part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        return ApiClient.getInstance().getUploadApi().uploadPortrait(mobile_part, logonvalue_part, file_part);
    }
}
