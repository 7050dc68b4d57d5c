/*
 * Supplies the sign-in requests by handing each one to an API from the shared ApiClient instance:
 * login and captcha go to the login API and user info to the member API. Each method returns the
 * API's Observable directly.
 */
package com.solrevo.aladdin.ui.login;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.common.LoginBean;

import okhttp3.ResponseBody;
import rx.Observable;

public class LoginMoudle implements LoginContract.Moudle {

	@Override
	public Observable<LoginBean> requestLogin(String mobile, String code) {
		return ApiClient.getInstance().getLoginApi().login(mobile,code);
	}

	@Override
	public Observable<LoginBean> requestCaptcha(String mobile) {
		return ApiClient.getInstance().getLoginApi().getCaptcha(mobile);
	}

	@Override
	public Observable<ResponseBody> requestUserInfo(String mobile, String code){
		// Returns the raw response body, unlike the two LoginBean requests above.
		return ApiClient.getInstance().getMemberApi().getUserInfo(mobile,code);
	}
}
