/*
 * Defines the three roles of the profile screen: the View callbacks the activity implements to
 * show results, the Presenter base that ties a Moudle to a View, and the Moudle calls that return
 * rx Observables for the network requests.
 */
package com.solrevo.aladdin.ui.user.userinfo;

import android.graphics.Bitmap;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.common.StandardReturnBean;
import com.solrevo.aladdin.bean.user.UserPortraitBean;

import java.io.File;

import rx.Observable;

public interface UserInfoContract {
    interface View extends BaseView {
        void onNicknameChanged(String nickname);

        void onEmailChanged(String email);

        /**
         * Receives the new portrait URL together with the uploaded bitmap, so the screen can show
         * the image without loading it again.
         */
        void onPortraitUploaded(String url, Bitmap bitmap);

        void onPortraitUploadFailed();
    }

    abstract class Presenter extends BasePresenter<Moudle, View> {
    }

    interface Moudle extends BaseMoudle {
        Observable<StandardReturnBean> updateNickname(String mobile, String logonvalue, String nickname);

        Observable<StandardReturnBean> updateEmail(String mobile, String logonvalue, String email);

        /**
         * Takes a File, whereas the activity hands the presenter a Bitmap.
         */
        Observable<UserPortraitBean> uploadPortrait(String mobile, String logonvalue, File file);
    }
}
