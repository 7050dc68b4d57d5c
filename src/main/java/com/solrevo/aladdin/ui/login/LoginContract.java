/*
 * Declares the sign-in screen's roles: the result callbacks that LoginActivity implements, an
 * abstract presenter typed on this module and view, and the module's three network requests
 * returned as RxJava Observables. LoginMoudle supplies those requests.
 */
package com.solrevo.aladdin.ui.login;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.common.LoginBean;
import com.solrevo.aladdin.bean.user.UserInfoBean;

import okhttp3.ResponseBody;
import rx.Observable;

public interface LoginContract {
    interface View extends BaseView {

        void onLoginSuccess(LoginBean bean);

        void onUserInfoInvalid();

        /**
         * title is shown as the code button's text and enabled sets whether it can be clicked.
         */
        void onCountdown(String title, boolean enabled);

        void onUserInfo(UserInfoBean bean);

        void onRequestFailed(LoginBean bean);

    }

    abstract class Presenter extends BasePresenter<Moudle, View> {
    }

    interface Moudle extends BaseMoudle {
        Observable<LoginBean> requestLogin(String mobile, String code);

        Observable<LoginBean> requestCaptcha(String mobile);

        /**
         * Unlike the other two requests, this returns the raw body rather than a LoginBean.
         */
        Observable<ResponseBody> requestUserInfo(String mobile,String code);
    }
}
