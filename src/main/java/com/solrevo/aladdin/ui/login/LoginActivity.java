/*
 * Signs a user in with a phone number and a verification code. Text watchers turn the code and
 * login buttons clickable and blue only while the input passes the checks, and onClick checks
 * again before calling presenter.requestVerifyCode or presenter.login. Results come back through
 * the LoginContract.View callbacks: onCountdown drives the code button, and onLoginSuccess starts
 * a user-info fetch. onUserInfo or onUserInfoInvalid then saves the profile, number and code to
 * the "userdata" preferences, opens HomePageActivity with "getcurrent" set to true and finishes.
 * onRequestStart and onRequestEnd show and dismiss one loading dialog, replaced on each request.
 */
package com.solrevo.aladdin.ui.login;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.common.LoginBean;
import com.solrevo.aladdin.bean.user.UserInfoBean;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;
import com.solrevo.aladdin.ui.loadhtml.LoadHtmlActivity;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.LogUtils;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.solrevo.aladdin.widget.ClearEditText;

public class LoginActivity extends BaseFrameActivity<LoginPresenter,LoginMoudle> implements LoginContract.View {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.activity_login_getCaptcha)
	Button getCode;
	@BindView(R.id.activity_login_bt)
	Button login;
	@BindView(R.id.layout_toolbar)
	AppBarLayout layoutToolbar;
	@BindView(R.id.activity_login_mobile)
	com.solrevo.aladdin.widget.ClearEditText mobile;
	@BindView(R.id.activity_login_captcha)
	com.solrevo.aladdin.widget.ClearEditText code;
	@BindView(R.id.divider_two)
	View dividerTwo;
	@BindView(R.id.activity_login_clause)
	TextView activityLoginClause;
	/**
	 * Assigned by each onRequestStart and dismissed by onRequestEnd, so it always refers to the
	 * dialog of the latest request.
	 */
	private MaterialDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Must follow setContentView; the bound fields are null until this line.
		ButterKnife.bind(this);
	}

	@Override
	public void initView() {
		super.initView();
		toolbar.setTitle(R.string.activity_login_title);
		toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		setSupportActionBar(toolbar);
	}

	@Override
	public void initData() {
		super.initData();
		// Init precedes the reads. The number saved by an earlier sign-in is put back in the
		// field, and an empty stored value leaves the field untouched.
		PreferenceHelper.init("userdata",this);
		if(!PreferenceHelper.getString("mobile","").equals("")) {
			mobile.setText(PreferenceHelper.getString("mobile", ""));
		}
	}

	@Override
	public void onRequestStart() {
		// The click handler sets the dialog helper's loading text just before each request, and a
		// new dialog is built here every time.
		progressDialog = getDialogHelper().createLoadingDialog();
		// Not cancelable, so the dialog stays up until onRequestEnd dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();

	}

	@Override
	public void onInternetError() {
		super.onInternetError();
		showToast("网络异常");
	}

	@Override
	public void initListener() {
		super.initListener();
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mobile.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Example: an 11-character entry that AppUtils.isPhoneNumber accepts makes the
				// code button clickable and blue. A 10-character entry, or 11 characters that fail
				// the check, makes it unclickable and gray.
				if(mobile.getText().toString().length()==11&&AppUtils.isPhoneNumber(mobile.getText().toString())) {
					getCode.setClickable(true);
					getCode.setBackground(getResources().getDrawable(R.drawable.activity_login_button_blue_selector));
				}else{
					getCode.setClickable(false);
					getCode.setBackground(getResources().getDrawable(R.drawable.activity_login_button_selector));
				}
				// The login state is rechecked here as well, so editing the number after the code
				// is typed still updates the login button. This rule checks the code length and
				// isPhoneNumber, but not the 11-character length used above.
				if(code.getText().toString().length()==4&&AppUtils.isPhoneNumber(mobile.getText().toString())){
					login.setClickable(true);
					login.setBackground(getResources().getDrawable(R.drawable.activity_login_button_blue_selector));
				}else{
					login.setClickable(false);
					login.setBackground(getResources().getDrawable(R.drawable.activity_login_button_selector));
				}
			}
		});
		// The code field affects only the login button, using the same rule as the number watcher.
		code.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(code.getText().toString().length()==4&&AppUtils.isPhoneNumber(mobile.getText().toString())){
					login.setClickable(true);
					login.setBackground(getResources().getDrawable(R.drawable.activity_login_button_blue_selector));
				}else{
					login.setClickable(false);
					login.setBackground(getResources().getDrawable(R.drawable.activity_login_button_selector));
				}
			}
		});
	}

	@Override
	public void onRequestEnd() {
		progressDialog.dismiss();
	}

	@Override
	public void onLoginSuccess(LoginBean bean) {
		// Success here does not leave the screen yet; user info is fetched with the number and
		// code still in the fields, and onUserInfo or onUserInfoInvalid does the navigation.
		presenter.fetchUserInfo(mobile.getText().toString(),code.getText().toString());
	}


	@Override
	public void onRequestFailed(LoginBean bean) {
		// Shows the server's status description from the failed response.
		showToast(bean.getStatusDesc());
	}

	@Override
	public void onUserInfoInvalid() {
		// Default name; onUserInfo stores the real name instead.
		PreferenceHelper.put("userName","乘客");
		// Same keys as onUserInfo, so initData can prefill the number on the next visit either
		// way.
		PreferenceHelper.put("mobile",mobile.getText().toString());
		PreferenceHelper.put("code",code.getText().toString());
		Bundle bundle = new Bundle();
		// Both completion paths pass "getcurrent" as true to HomePageActivity.
		bundle.putBoolean("getcurrent",true);
		openActivity(HomePageActivity.class, bundle);
		// Finishing removes the login screen, so going back from the home page does not return
		// here.
		finish();
	}
	@Override
	public void onUserInfo(UserInfoBean bean){
		// Only the first list entry is read; all the profile fields below come from it.
		PreferenceHelper.put("tid",bean.getList().get(0).getTid());
		// String concatenation stores the id as a String whatever type the getter returns.
		PreferenceHelper.put("yongxintongId",""+bean.getList().get(0).getYongxintongId());
		// An empty name falls back to the same default as onUserInfoInvalid.
		if(bean.getList().get(0).getUserName().equals("")){
			PreferenceHelper.put("userName","乘客");
		}else {
			PreferenceHelper.put("userName", bean.getList().get(0).getUserName());
		}
		PreferenceHelper.put("truename",bean.getList().get(0).getTruename());
		PreferenceHelper.put("englishName",bean.getList().get(0).getEnglishName());
		PreferenceHelper.put("logoImage",bean.getList().get(0).getLogoImage());
		PreferenceHelper.put("email",bean.getList().get(0).getEmail());
		// The number and code come from the input fields, not from the response.
		PreferenceHelper.put("mobile",mobile.getText().toString());
		PreferenceHelper.put("code",code.getText().toString());
		LogUtils.log("JJJJJ",bean.getList().get(0).getLogoImage());
		Bundle bundle = new Bundle();
		bundle.putBoolean("getcurrent",true);
		openActivity(HomePageActivity.class, bundle);
		finish();

	}

	@Override
	@OnClick({R.id.activity_login_getCaptcha, R.id.activity_login_bt, R.id.activity_login_clause})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.activity_login_getCaptcha:
				// The loading text is set before validation, so it changes even when the input is
				// rejected and no request is sent.
				getDialogHelper().setLoadingText("正在获取验证码...");
				// The empty check comes first so an empty field gets its own message instead of
				// the invalid-number one.
				if (mobile.getText().toString().equals("")||!AppUtils.isPhoneNumber(mobile.getText().toString())) {
					if(mobile.getText().toString().equals("")) {
						showToast("请先输入手机号码");
					}else{
						showToast("手机号码不合法");
					}
				}else {
					// Gray while the request runs. onCountdown turns it blue again only
					// for the title "重新验证".
					getCode.setBackground(getResources().getDrawable(R.drawable.activity_login_button_selector));
					// The button is not made unclickable here; onCountdown sets its clickable
					// state later.
					presenter.requestVerifyCode(mobile.getText().toString());
				}
				break;
			case R.id.activity_login_bt:
				getDialogHelper().setLoadingText("正在登录...");
				// Messages are picked in order: empty number, empty code, invalid number. Example:
				// both fields empty shows only "请先输入手机号码".
				if (mobile.getText().toString().equals("")||code.getText().toString().equals("")||!AppUtils.isPhoneNumber(mobile.getText().toString())) {
					if(mobile.getText().toString().equals("")){
						showToast("请先输入手机号码");
					}else {
						if(code.getText().toString().equals("")){
							showToast("请先输入验证码");
						}else{
							showToast("手机号码不合法");
						}
					}
				}else {
					// The watchers react only to edits, so this branch repeats the checks before
					// anything is sent.
					presenter.login(mobile.getText().toString(), code.getText().toString());
				}
				break;
			case R.id.activity_login_clause:
				// "clause" makes LoadHtmlActivity show the remote clause page with the title
				// "服务条款".
				Bundle bundle = new Bundle();
				bundle.putString("settingInfo","clause");
				openActivity(LoadHtmlActivity.class,bundle);
				break;
		}
	}

	/**
	 * title becomes the code button's text and enabled its clickable state. Only the exact title
	 * "重新验证" brings back the blue background; for other titles the gray set in onClick remains.
	 */
	@Override
	public void onCountdown(String title, boolean enabled) {
		getCode.setText(title);
		getCode.setClickable(enabled);
		if(TextUtils.equals(title,"重新验证")){
			getCode.setBackground(getResources().getDrawable(R.drawable.activity_login_button_blue_selector));
		}
	}
}
