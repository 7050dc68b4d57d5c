package com.solrevo.aladdin.ui.login;

import remote.ApiCall;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.common.LoginBean;
import com.solrevo.aladdin.bean.user.UserInfoBean;

import okhttp3.ae;

/**
 * Contract between the login screen, its presenter and the requests it makes.
 */
public interface LoginContract {
    interface View extends BaseView {

        /**
         * Receives a LoginBean; the activity answers by fetching user info with the entered number
         * and code.
         */
        void onCaptchaReceived(LoginBean captcha);

        void navigateHome();

        void setCaptchaButtonState(String title, boolean enabled);

        void onUserInfoLoaded(UserInfoBean bean);

        void onLoginFailed(LoginBean bean);

    }

    abstract class Presenter extends BasePresenter<Moudle, View> {
    }

    interface Moudle extends BaseMoudle {
        ApiCall<LoginBean> requestLogin(String mobile, String code);

        ApiCall<LoginBean> requestCaptcha(String mobile);

        /**
         * Unlike the other two requests, this returns ApiCall<ae> rather than a LoginBean.
         */
        ApiCall<ae> requestUserInfo(String mobile,String code);
    }
}
