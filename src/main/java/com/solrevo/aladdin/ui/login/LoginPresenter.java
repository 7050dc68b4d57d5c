/*
 * Runs the phone login screen. It sends the captcha and login requests through mModel on the IO
 * scheduler and reports progress and outcomes to mView on the main thread. Login and captcha
 * results wait delayMillis in a main-thread Handler before the view sees them, while request
 * errors reach the view at once. A successful captcha send starts a one-second countdown from 60.
 * The user info lookup follows the same io-to-main pattern, with no start callback or delay, and
 * every subscription is handed to mRxManager.
 */
package com.solrevo.aladdin.ui.login;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.solrevo.aladdin.bean.common.LoginBean;
import com.solrevo.aladdin.bean.user.UserInfoBean;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * Milliseconds a login or captcha result is held after the response arrives before
     * onRequestEnd and the outcome callback run.
     */
    private long delayMillis = 1000;

    public void login(String phone, String captcha) {
        // The inner subscribeOn(io) decides where the request runs, and the outer
        // subscribeOn(mainThread) makes doOnSubscribe, and so onRequestStart, run on the main
        // thread before the request starts.
        mRxManager.add(mModel.requestLogin(phone, captcha)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginBean>() {
                    @Override
                    public void call(LoginBean loginBean) {
                        handleLogin(loginBean);
                    }

                    public void handleLogin(final LoginBean bean) {
                        // A Handler built without a Looper attaches to the current thread's
                        // looper, which is the main thread here because of observeOn, so the
                        // callback also runs on the main thread, delayMillis later.
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                mView.onRequestEnd();
                                // Status 0 is the only success; any other status goes to
                                // onRequestFailed with the whole bean.
                                if (bean.getStatus() == 0) {
                                    mView.onLoginSuccess(bean);
                                } else {
                                    mView.onRequestFailed(bean);
                                }
                                return false;
                            }
                        }).sendEmptyMessageDelayed(0, delayMillis);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    // Failures skip the delay: the error is shown first, then the request is
                    // ended.
                    public void handleError(Throwable throwable) {
                        mView.onInternetError();
                        mView.onRequestEnd();
                    }
                }));
    }

    /**
     * The body is taken raw so that an empty-array reply can be told apart before Gson parsing;
     * unlike login, no onRequestStart is sent here.
     */
    public void fetchUserInfo(String userId, String token) {
        mRxManager.add(mModel.requestUserInfo(userId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        handleUserInfo(responseBody);
                    }

                    public void handleUserInfo(ResponseBody responseBody) {
                        mView.onRequestEnd();
                        try {
                            // ResponseBody.string() consumes the body, so it is read once into
                            // userInfoJson and every check uses that string.
                            String userInfoJson = responseBody.string();
                            // A literal "[]" body is treated like the invalid-user statuses below.
                            if (userInfoJson.equals("[]")) {
                                mView.onUserInfoInvalid();
                            } else {
                                UserInfoBean userInfoBean = new Gson().fromJson(userInfoJson, UserInfoBean.class);
                                // Status 0 delivers the bean; -10007, -10008 and -10010 mark the
                                // user invalid; -10011 goes to onOutDue; any other status shows
                                // the server's statusDesc text.
                                if (userInfoBean.getStatus() == 0) {
                                    mView.onUserInfo(userInfoBean);
                                } else if (userInfoBean.getStatus() == -10007 ||
                                        userInfoBean.getStatus() == -10008 || userInfoBean.getStatus() == -10010) {
                                    mView.onUserInfoInvalid();
                                } else if (userInfoBean.getStatus() == -10011) { // 会话过期
                                    mView.onOutDue();
                                } else {
                                    mView.onShowMsg(userInfoBean.getStatusDesc());
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            mView.onInternetError();
                            mView.onRequestEnd();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        mView.onInternetError();
                        mView.onRequestEnd();
                    }
                }));
    }

    /**
     * Uses the same threading and delay as login; only a status 0 reply starts the countdown.
     */
    public void requestVerifyCode(String phone) {
        mRxManager.add(mModel.requestCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginBean>() {
                    @Override
                    public void call(LoginBean loginBean) {
                        handleCaptcha(loginBean);
                    }

                    public void handleCaptcha(final LoginBean bean) {
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                mView.onRequestEnd();
                                if (bean.getStatus() == 0) {
                                    startCountdown();
                                } else { // 验证码发送失败
                                    mView.onRequestFailed(bean);
                                }
                                return false;
                            }
                        }).sendEmptyMessageDelayed(0, delayMillis);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        mView.onInternetError();
                        mView.onRequestEnd();
                    }
                }));
    }

    public void startCountdown() {
        // interval emits 0, 1, 2 and so on, one second apart, starting at once. The map turns tick
        // n into 60 - n, and take(61) stops after tick 60, so the view sees 60 down to 0 over
        // about a minute before onCompleted.
        Subscription subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return toCountdown(aLong);
                    }

                    public Integer toCountdown(Long aLong) {
                        return 60 - aLong.intValue();
                    }
                }).take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {

                    @Override
                    public void onCompleted() {
                        // When the countdown completes, the view gets fixed text with the flag
                        // true; every tick before it passes false.
                        mView.onCountdown("重新验证", true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        showCountdown(integer);
                    }

                    public void showCountdown(Integer seconds) {
                        // Each tick sends the remaining seconds followed by a unit character.
                        mView.onCountdown(seconds + "秒", false);
                    }
                });

        // The countdown is kept in mRxManager alongside the request subscriptions.
        mRxManager.add(subscription);
    }
}
