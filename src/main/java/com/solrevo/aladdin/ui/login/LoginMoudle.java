package com.solrevo.aladdin.ui.login;

import remote.ApiCall;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.common.LoginBean;

import okhttp3.ae;

/**
 * Forwards each request to the ApiClient singleton. Login and captcha go through the login API,
 * and user info goes through the member API.
 */
public class LoginMoudle implements LoginContract.Moudle {

	@Override
	public ApiCall<LoginBean> requestLogin(String mobile, String code) {
		return ApiClient.getInstance().getLoginApi().login(mobile,code);
	}

	@Override
	public ApiCall<LoginBean> requestCaptcha(String mobile) {
		return ApiClient.getInstance().getLoginApi().getCaptcha(mobile);
	}

	@Override
	public ApiCall<ae> requestUserInfo(String mobile, String code){
		return ApiClient.getInstance().getMemberApi().getUserInfo(mobile,code);
	}
}
