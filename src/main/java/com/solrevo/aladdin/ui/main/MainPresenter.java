package com.solrevo.aladdin.ui.main;

import android.os.Handler;
import android.os.Message;

import c.a.b.a_2;
import c.c.b_2;
import c.c.g;
import c.c.h;
import c.e_2;

import com.a.a.e;
import com.solrevo.aladdin.bean.common.OrderDetailBean;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.CurrentBussinessBean;
import com.solrevo.aladdin.bean.texi.teximain.NearbyTexiBean;
import com.solrevo.aladdin.util.LogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

public class MainPresenter extends MainContract.Presenter {

    /**
     * Milliseconds the send-order result is held before it reaches the view.
     */
    private long delayMillis = 1000;

    /**
     * Loads the user's orders. Only the first list entry decides what the view shows.
     */
    public void queryCurrentOrder(String userId, String token) {
        mRxManager.add(mModel.getCurrentOrders(userId, token)
                .b(c.h.a_2.c())
                .a(new c.c.a_2() {
                    @Override
                    public void call() {
                    }
                }).b(a_2.a())
                .a(a_2.a())
                .a(new h<Integer, Throwable, Boolean>() {
                    // Every invocation reports a network error to the view and answers true,
                    // whatever count or error it receives.
                    @Override
                    public Boolean a(Integer integer, Throwable throwable) {
                        mView.onInternetError();
                        return true;
                    }
                })
                .a(new b_2<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        handleCurrentOrders(responseBody);
                    }

                    public void handleCurrentOrders(ResponseBody currentOrder) {
                        try {
                            mView.onRequestEnd();
                            // The body can be read only once.
                            String responseBody = currentOrder.string();
                            LogUtils.log("dev", "当前订单列表---" + responseBody);
                            // "[]" means the user has no orders at all.
                            if (responseBody.equals("[]")) {
                                mView.onEmptyOrders();
                            } else {
                                CurrentBussinessBean bussinessBean = new e().a(responseBody, CurrentBussinessBean.class);
                                // Status 0, 1, 2 or 4 on the first order counts as in progress.
                                // Any other status, or an empty list, falls through to the session
                                // and unavailable checks below.
                                if (bussinessBean.getList().size() != 0 &&
                                        (bussinessBean.getList().get(0).getStatus() == 0 ||
                                                bussinessBean.getList().get(0).getStatus() == 1 ||
                                                bussinessBean.getList().get(0).getStatus() == 2 ||
                                                bussinessBean.getList().get(0).getStatus() == 4)) {
                                    // An empty timeReserved marks an immediate order. A non-empty
                                    // one is a reservation and is not shown as the current order.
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
                }, new b_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable error) {
                        mView.onInternetError();
                    }
                }));
    }

    /**
     * The view receives only the bean's list; the bean's status is not checked.
     */
    public void queryNearbyTaxis(String lng, String lat) {
        mRxManager.add(mModel.getNearbyTaxis(lng, lat)
                .b(c.h.a_2.c())
                .a(a_2.a())
                .a(new b_2<NearbyTexiBean>() {
                    @Override
                    public void call(NearbyTexiBean nearbyTexiBean) {
                        handleNearbyTaxis(nearbyTexiBean);
                    }

                    public void handleNearbyTaxis(NearbyTexiBean taxisBean) {
                        mView.onNearbyTaxis(taxisBean.getList());
                    }
                }, new b_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {

                    }
                }));
    }

    /**
     * The parameters are final because the anonymous functions below capture them. Current orders
     * are checked first, and the order is placed only when none blocks it.
     */
    public void sendOrder(final String userId, final String token, final String startLng, final String startLat, final String endLng, final String endLat, final String fromLocation, final String destination, final String remark) {
        mRxManager.add(mModel.getCurrentOrders(userId, token).b(c.h.a_2.c())
                .a(new c.c.a_2() {
                    @Override
                    public void call() {
                        mView.onRequestStart();
                    }
                }).b(a_2.a())
                .a(a_2.a())
                // 没有进行中的订单时才下单
                .a(new g<ResponseBody, Boolean>() {
                    @Override
                    public Boolean call(ResponseBody responseBody) {
                        return checkCurrentOrder(responseBody);
                    }

                    // True lets the order go ahead. "[]", a reservation or an unrecognised reply
                    // returns true. An immediate order in progress is shown and returns false, and
                    // -10011 reports an expired session and returns false.
                    public Boolean checkCurrentOrder(ResponseBody currentOrder) {
                        try {
                            String responseBody = currentOrder.string();
                            if (responseBody.equals("[]")) {
                                return true;
                            } else {
                                CurrentBussinessBean bussinessBean = new e().a(responseBody, CurrentBussinessBean.class);
                                if (bussinessBean.getList().size() != 0 &&
                                        (bussinessBean.getList().get(0).getStatus() == 0 ||
                                                bussinessBean.getList().get(0).getStatus() == 1 ||
                                                bussinessBean.getList().get(0).getStatus() == 2 ||
                                                bussinessBean.getList().get(0).getStatus() == 4)) {
                                    if (bussinessBean.getList().get(0).getTimeReserved().equals("")) {
                                        mView.onCurrentOrder(bussinessBean);
                                        return false;
                                    } else {
                                        return true;
                                    }
                                } else if (bussinessBean.getStatus() == -10011) {
                                    mView.onOutDue();
                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        } catch (IOException e) {
                            // A failed body read blocks the order and closes the request state.
                            e.printStackTrace();
                            mView.onInternetError();
                            mView.onRequestEnd();
                            return false;
                        }
                    }
                }).a(c.h.a_2.c()).b(new g<ResponseBody, e_2<SendOrderBean>>() {
                    @Override
                    public e_2<SendOrderBean> call(ResponseBody responseBody) {
                        return sendOrderRequest(responseBody);
                    }

                    // The current-order body is ignored here; the order uses only the captured
                    // arguments.
                    public e_2<SendOrderBean> sendOrderRequest(ResponseBody currentOrder) {
                        return mModel.sendOrder(userId, token, startLng, startLat, endLng, endLat, fromLocation, destination, remark);
                    }
                })
                .a(a_2.a())
                .a(new b_2<SendOrderBean>() {
                    @Override
                    public void call(SendOrderBean orderBean) {
                        handleSendOrder(orderBean);
                    }

                    public void handleSendOrder(final SendOrderBean orderBean) {
                        // Holds the outcome for delayMillis, 1000 ms, before it reaches the view.
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                mView.onRequestEnd();
                                // Status 0 shows the new order, -10011 reports an expired session,
                                // and anything else shows the server's status description.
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
                }, new b_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    // Errors from both the check and the send land here.
                    public void handleError(Throwable throwable) {
                        mView.onRequestEnd();
                        mView.onInternetError();
                    }
                }));
    }

}
