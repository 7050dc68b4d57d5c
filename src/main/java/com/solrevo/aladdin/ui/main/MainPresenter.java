/*
 * Runs the main taxi screen's network work: looking up the user's current order, loading nearby
 * taxis, and placing an order only after a current-order check. Each request is subscribed on the
 * IO scheduler and observed on the main thread, results go to mView, and all subscriptions go to
 * mRxManager. The current-order reply is read as a raw body, where "[]" means no orders; otherwise
 * the first list entry decides whether an immediate order is in progress. sendOrder chains that
 * same check through a filter into the order request, and delays the final result by delayMillis
 * through a main-thread Handler.
 */
package com.solrevo.aladdin.ui.main;

import android.os.Handler;
import android.os.Message;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import com.google.gson.Gson;
import com.solrevo.aladdin.bean.common.OrderDetailBean;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.CurrentBussinessBean;
import com.solrevo.aladdin.bean.texi.teximain.NearbyTexiBean;
import com.solrevo.aladdin.util.LogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

public class MainPresenter extends MainContract.Presenter {

    /**
     * The order result reaches the view this many milliseconds after the response arrives.
     */
    private long delayMillis = 1000;

    public void queryCurrentOrder(String mobile, String type) {
        mRxManager.add(mModel.getCurrentOrders(mobile, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(new Func2<Integer, Throwable, Boolean>() {
                    // Three attempts in all; the last failure goes to the error handler below.
                    @Override
                    public Boolean call(Integer integer, Throwable throwable) {
                        // The predicate receives the attempt count 1, 2, 3. Returning true for 1
                        // and 2 resubscribes the whole upstream, including the IO request; at 3
                        // the error passes through.
                        return integer < 3;
                    }
                })
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        handleCurrentOrders(responseBody);
                    }

                    public void handleCurrentOrders(ResponseBody currentOrder) {
                        try {
                            // onRequestEnd runs before the body is read, so it is sent even when
                            // reading fails.
                            mView.onRequestEnd();
                            // string() consumes the body, so it is read once and reused for both
                            // logging and parsing.
                            String responseBody = currentOrder.string();
                            LogUtils.log("dev", "当前订单列表---" + responseBody);
                            if (responseBody.equals("[]")) {
                                mView.onEmptyOrders();
                            } else {
                                CurrentBussinessBean bussinessBean = new Gson().fromJson(responseBody, CurrentBussinessBean.class);
                                // Only the first list entry is checked: statuses 0, 1, 2 and 4
                                // count as an open order, and an empty timeReserved makes it
                                // immediate. For example, status 2 with timeReserved "" goes to
                                // onCurrentOrder, the same entry with a reserved time goes to
                                // onOrderUnavailable, and status 3 falls through to the bean-level
                                // status check.
                                if (bussinessBean.getList().size() != 0 &&
                                        (bussinessBean.getList().get(0).getStatus() == 0 ||
                                                bussinessBean.getList().get(0).getStatus() == 1 ||
                                                bussinessBean.getList().get(0).getStatus() == 2 ||
                                                bussinessBean.getList().get(0).getStatus() == 4)) {
                                    if (bussinessBean.getList().get(0).getTimeReserved().equals("")) {
                                        mView.onCurrentOrder(bussinessBean);
                                    } else { // 预约订单
                                        mView.onOrderUnavailable();
                                    }
                                } else if (bussinessBean.getStatus() == -10011) { // 会话已经过期
                                    mView.onOutDue();
                                } else {
                                    mView.onOrderUnavailable();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            mView.onInternetError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable error) {
                        // After the retries are used up, any kind of error is reported as
                        // onInternetError.
                        mView.onInternetError();
                    }
                }));
    }

    /**
     * Passes the bean's list straight to the view; a failed request produces no view callback.
     */
    public void queryNearbyTaxis(String lng, String lat) {
        mRxManager.add(mModel.getNearbyTaxis(lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NearbyTexiBean>() {
                    @Override
                    public void call(NearbyTexiBean nearbyTexiBean) {
                        handleNearbyTaxis(nearbyTexiBean);
                    }

                    public void handleNearbyTaxis(NearbyTexiBean taxisBean) {
                        mView.onNearbyTaxis(taxisBean.getList());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {

                    }
                }));
    }

    /**
     * The parameters are final because the flatMap below captures them to build the order request
     * once the check passes.
     */
    public void sendOrder(final String mobile, final String type, final String timeReserved, final String location, final String poi, final String destination, final String destinationPoi, final String startImmediately, final String shuttle) {
        mRxManager.add(mModel.getCurrentOrders(mobile, type).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                // 没有进行中的订单时才下单
                .filter(new Func1<ResponseBody, Boolean>() {
                    @Override
                    public Boolean call(ResponseBody responseBody) {
                        return checkCurrentOrder(responseBody);
                    }

                    // This runs on the main thread because of the observeOn above, so it calls
                    // mView directly. Returning true lets the body through to place the order.
                    // Returning false ends the stream without an item, so no result handler runs,
                    // and each false branch sends onRequestEnd itself.
                    public Boolean checkCurrentOrder(ResponseBody currentOrder) {
                        try {
                            String responseBody = currentOrder.string();
                            if (responseBody.equals("[]")) {
                                return true;
                            } else {
                                CurrentBussinessBean bussinessBean = new Gson().fromJson(responseBody, CurrentBussinessBean.class);
                                if (bussinessBean.getList().size() != 0 &&
                                        (bussinessBean.getList().get(0).getStatus() == 0 ||
                                                bussinessBean.getList().get(0).getStatus() == 1 ||
                                                bussinessBean.getList().get(0).getStatus() == 2 ||
                                                bussinessBean.getList().get(0).getStatus() == 4)) {
                                    // An open immediate order blocks the new order and is shown
                                    // instead; an open order with a reserved time does not block.
                                    if (bussinessBean.getList().get(0).getTimeReserved().equals("")) {
                                        mView.onRequestEnd();
                                        mView.onCurrentOrder(bussinessBean);
                                        return false;
                                    } else {
                                        return true;
                                    }
                                } else if (bussinessBean.getStatus() == -10011) {
                                    // A -10011 bean status stops the order; any other status lets
                                    // it through.
                                    mView.onRequestEnd();
                                    mView.onOutDue();
                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            mView.onInternetError();
                            mView.onRequestEnd();
                            return false;
                        }
                    }
                }).observeOn(Schedulers.io()).flatMap(new Func1<ResponseBody, Observable<SendOrderBean>>() {
                    @Override
                    public Observable<SendOrderBean> call(ResponseBody responseBody) {
                        return sendOrderRequest(responseBody);
                    }

                    // observeOn(io) above moves this onto the IO scheduler. The checked body is
                    // ignored, and the order request is built from the captured arguments.
                    public Observable<SendOrderBean> sendOrderRequest(ResponseBody currentOrder) {
                        return mModel.sendOrder(mobile, type, timeReserved, location, poi, destination, destinationPoi, startImmediately, shuttle);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SendOrderBean>() {
                    @Override
                    public void call(SendOrderBean orderBean) {
                        handleSendOrder(orderBean);
                    }

                    public void handleSendOrder(final SendOrderBean orderBean) {
                        // After delayMillis on the main thread, status 0 shows the order, -10011
                        // goes to onOutDue, and any other status shows the server's statusDesc.
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                mView.onRequestEnd();
                                if (orderBean.getStatus() == 0) {
                                    mView.onOrderSent(orderBean);
                                } else if (orderBean.getStatus() == -10011) {
                                    mView.onOutDue();
                                }else {
                                    mView.onShowMsg(orderBean.getStatusDesc());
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
                        // Errors from either request land here, because the check and the order
                        // share one stream.
                        mView.onRequestEnd();
                        mView.onInternetError();
                    }
                }));
    }

}
