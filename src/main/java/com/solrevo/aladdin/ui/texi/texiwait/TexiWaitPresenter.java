/*
 * Drives the taxi-wait screen through the Moudle. pollOrderState queries the order every 15
 * seconds under the tag "orderStateQuery" until stopNetworkRequest cancels that tag. cancelOrder
 * and sendOrder each make one request bracketed by onRequestStart and onRequestEnd. Network work
 * subscribes on the io scheduler and results reach the View on the main thread. A cancel or send
 * reply is held back resultDelayMs and then routed by its status; a cancel reply that matches none
 * of the listed statuses restarts polling.
 */
package com.solrevo.aladdin.ui.texi.texiwait;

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
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderStateBean;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class TexiWaitPresenter extends TexiWaitContract.Presenter {

    /**
     * Pause between a cancel or send reply and its handling. With 1000 ms, a reply at time t shows
     * onRequestEnd and its outcome at t + 1 s, so the progress state stays up for at least that
     * long.
     */
    private long resultDelayMs = 1000L;

    /**
     * Queries the order state every 15 seconds.
     */
    public void pollOrderState(final String dispatchSn, final String clientSn) {
        // The initial delay of 0 fires the first query at once, then ticks every 15 s. flatMap
        // starts a separate request for each tick, so a reply slower than 15 s overlaps the next
        // request.
        mRxManager.addWithTag("orderStateQuery", Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .flatMap(new Func1<Long, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> call(Long aLong) {
                        return pollTick(aLong);
                    }

                    public Observable<ResponseBody> pollTick(Long aLong) {
                        return mModel.queryOrderState(dispatchSn, clientSn);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(new Func2<Integer, Throwable, Boolean>() {
                       @Override
                       public Boolean call(Integer retryTimes, Throwable throwable) {
                           mView.showQueryError();
                           return true;
                       }
                   }
                )
                .subscribe(new Action1<ResponseBody>() {
                       @Override
                       public void call(ResponseBody responseBody) {
                           handleResponse(responseBody);
                       }

                       public void handleResponse(ResponseBody responseBody) {
                           try {
                               // string() reads the whole body once and can throw IOException.
                               // That exception is reported as a query error, and polling keeps
                               // running.
                               String responseString = responseBody.string();
                               // A literal "[]" reply is ignored, so that tick changes nothing on
                               // screen; any other reply is parsed as one OrderStateBean.
                               if (! responseString.equals("[]")) {
                                   OrderStateBean orderStateBean = new Gson().fromJson(responseString, OrderStateBean.class);
                                   // Status -10011 goes to onOutDue instead of showOrderState; the
                                   // cancel and send replies make the same check.
                                   if (orderStateBean.getStatus() == -10011) {
                                       mView.onOutDue();
                                   }
                                   else {
                                       mView.showOrderState(orderStateBean);
                                   }
                               }
                           } catch (IOException ex) {
                               mView.showQueryError();
                           }
                       }
                   }, new Action1<Throwable>() {
                       @Override
                       public void call(Throwable throwable) {
                           handleError(throwable);
                       }

                       public void handleError(Throwable throwable) {
                           mView.showQueryError();
                       }
                   }
                ));
    }

    /**
     * Sends a cancel request, shows progress around it and handles the answer resultDelayMs later.
     */
    public void cancelOrder(final String dispatchSn, final String clientSn, String action, String reason) {

        // Added without a tag, so stopNetworkRequest leaves this request running.
        mRxManager.add(
                mModel.cancelOrder(dispatchSn, clientSn, action, reason)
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

                            public void handleCancel(final OrderCancelBean orderCancelBean) {
                                // Built on the main thread after observeOn, so the Handler posts
                                // to the main looper. The delayed message carries no data; the
                                // callback reads orderCancelBean from the enclosing scope.
                                // Returning false lets the Handler's own empty handleMessage run
                                // afterwards.
                                new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        mView.onRequestEnd();
                                        // Statuses 30, 31, 32, 33, 37 and 41 count as cancelled.
                                        // For example, 37 calls onOrderCancelled, while 35 falls
                                        // through to the last branch.
                                        if (
                                            orderCancelBean.getStatus() == 30 ||
                                            orderCancelBean.getStatus() == 31 ||
                                            orderCancelBean.getStatus() == 32 ||
                                            orderCancelBean.getStatus() == 33 ||
                                            orderCancelBean.getStatus() == 37 ||
                                            orderCancelBean.getStatus() == 41)
                                        {
                                            mView.onOrderCancelled();
                                        }
                                        else if (orderCancelBean.getStatus() == -10011) {
                                            mView.onOutDue();
                                        }
                                        else {
                                            // Any other status resumes polling for the same
                                            // dispatchSn and clientSn and shows the server's
                                            // statusDesc.
                                            pollOrderState(dispatchSn, clientSn);
                                            mView.onShowMsg(orderCancelBean.getStatusDesc());
                                        }
                                        return false;
                                    }
                                }).sendEmptyMessageDelayed(0, resultDelayMs);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            // Failures skip the resultDelayMs wait: progress ends and the network
                            // error shows right away.
                            public void handleError(Throwable throwable) {
                                mView.onRequestEnd();
                                mView.onInternetError();
                            }
                        })
        );

    }

    /**
     * Cancels only the tagged polling subscription; cancel or send requests already in flight are
     * untouched.
     */
    public void stopNetworkRequest() {
        mRxManager.cancelByTag("orderStateQuery");
    }

    /**
     * Passes the fields straight to the Moudle in the same order. The reply is routed like a
     * cancel reply: status 0 goes to showOrderSent, -10011 to onOutDue, and anything else to
     * onShowMsg with statusDesc. Unlike cancel, no status here starts polling.
     */
    public void sendOrder(String mobile, String type, String timeReserved, String location, String poi, String destination, String destinationPoi, String startImmediately, String shuttle) {

        mRxManager.add(
                mModel.sendOrder(mobile, type, timeReserved, location, poi, destination, destinationPoi, startImmediately, shuttle)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                mView.onRequestStart();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<SendOrderBean>() {
                               @Override
                               public void call(SendOrderBean sendOrderBean) {
                                   handleSent(sendOrderBean);
                               }

                               public void handleSent(final SendOrderBean sendInfoBean) {
                                   new Handler(new Handler.Callback() {
                                       @Override
                                       public boolean handleMessage(Message msg) {
                                           mView.onRequestEnd();
                                           if (sendInfoBean.getStatus() == 0) {
                                               mView.showOrderSent(sendInfoBean);
                                           }
                                           else if (sendInfoBean.getStatus() == -10011) {
                                               mView.onOutDue();
                                           }
                                           else {
                                               mView.onShowMsg(sendInfoBean.getStatusDesc());
                                           }
                                           return false;
                                       }
                                   }).sendEmptyMessageDelayed(0, resultDelayMs);
                               }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) {
                                mView.onRequestEnd();
                                mView.onInternetError();
                            }
                        })
        );

    }
}
