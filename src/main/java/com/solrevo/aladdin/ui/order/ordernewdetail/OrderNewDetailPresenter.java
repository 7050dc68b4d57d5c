/*
 * Sends a new order or a cancellation through mModel and reports the outcome to mView. Each
 * request runs on the io scheduler, while its start callback and its result run on the main
 * thread. The result is not applied at once: it is posted to a Handler and handled after a delay,
 * 1000 ms for a submit and 3000 ms for a cancel. The view sees onRequestStart, then after the
 * delay onRequestEnd and one outcome chosen by the bean's status code; errors skip the delay.
 */
package com.solrevo.aladdin.ui.order.ordernewdetail;

import android.os.Handler;
import android.os.Message;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;

public class OrderNewDetailPresenter extends OrderNewDetailContract.Presenter{
    /**
     * Delay in milliseconds between receiving a submit response and handing it to the view.
     * cancelOrder does not read it and uses its own fixed 3000.
     */
    private long delayMillis = 1000;

    /**
     * timeReserved and the places and their names are final because the delayed callback reads
     * them. timeReserved must not be null, since equals is called on it.
     */
    public void submitOrder(String mobile, String type, final String timeReserved, final String location, final String poi, final String destination, String destinationPoi, String startImmediately, String shuttle) {

        // The subscription is registered with mRxManager, so it is held alongside the presenter's
        // other requests.
        mRxManager.add(mModel.sendOrder(mobile,type, timeReserved,location,poi,destination,destinationPoi,startImmediately,shuttle)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread, not io. In RxJava 1 a doOnSubscribe runs
                        // on the scheduler of the nearest subscribeOn below it, here mainThread,
                        // while the first subscribeOn (io) decides where the request itself runs.
                        mView.onRequestStart();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SendOrderBean>() {
                    @Override
                    public void call(SendOrderBean sendOrderBean) {
                        handleSend(sendOrderBean);
                    }

                    public void handleSend(SendOrderBean bean){
                        // The subscriber runs on the main thread because of observeOn, so this
                        // Handler binds to the main looper and its callback also runs there. The
                        // whole outcome, onRequestEnd included, waits delayMillis, so the view's
                        // loading state lasts at least that long.
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                mView.onRequestEnd();
                                // Only status 0 counts as a placed order; the bean was captured by
                                // the anonymous classes and is read when the delayed message
                                // arrives.
                                if (bean.getStatus() == 0){
                                    // An empty timeReserved takes the immediate-order path and
                                    // hands the addresses on. Any other value takes the
                                    // reservation path, which shows a message and refreshes the
                                    // order.
                                    if(timeReserved.equals("")) {
                                        mView.onSendOrderSuccess(bean, location, destination, poi, destinationPoi);
                                    } else {
                                        mView.onShowMsg("预约成功");
                                        mView.onCancelOrderSuccess();
                                    }
                                } else if(bean.getStatus() == -10011){
                                  // Status -10011 gets its own view callback instead of a message.
                                  mView.onOutDue();
                                }else {
                                    // Any other non-zero status shows the server's own status text
                                    // to the user.
                                    mView.onShowMsg(bean.getStatusDesc());

                                }
                                // Returning false lets the Handler also run its own handleMessage
                                // after this callback.
                                return false;
                            }
                        }).sendEmptyMessageDelayed(0,delayMillis);
                    }

                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }


                    // A failed request ends the loading state at once, with no delay, and shows
                    // the generic network error whatever the throwable was.
                    public void handleError(Throwable e) {
                        mView.onRequestEnd();
                        mView.onInternetError();
                    }
                }));
    }

    public void cancelOrder(String dispatchSn, String clientSn, String action, String reason) {
        mRxManager.add(mModel.cancelOrder(dispatchSn, clientSn, action,reason)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrderCancelBean>() {
                    @Override
                    public void call(OrderCancelBean orderCancelBean) {
                        handleCancel(orderCancelBean);
                    }

                    public void handleCancel(OrderCancelBean bean){
                        // Same delayed hand-off as handleSend, but with a fixed 3000 ms that
                        // delayMillis does not change.
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                mView.onRequestEnd();
                                // Six status values count as a successful cancel; for example
                                // status 33 calls onCancelOrderSuccess, while status 34 falls to
                                // the last branch and shows its status text.
                                if (bean.getStatus() == 30 || bean.getStatus() == 31
                                        || bean.getStatus() == 32|| bean.getStatus() == 33
                                        || bean.getStatus() == 37|| bean.getStatus() == 41)
                                        mView.onCancelOrderSuccess();
                                else if(bean.getStatus() == -10011){
                                    // Status -10011 is handled as in submitOrder, with onOutDue.
                                    mView.onOutDue();
                                }else{
                               // Every status not matched above shows the server's description.
                               mView.onShowMsg(bean.getStatusDesc());
                                }
                                return false;
                            }
                        }).sendEmptyMessageDelayed(0,3000);
                    }

                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }


                    public void handleError(Throwable e) {
                        mView.onRequestEnd();
                        // As in submitOrder, errors end the request immediately and show the
                        // network error.
                        mView.onInternetError();
                    }
                }));

    }
}
