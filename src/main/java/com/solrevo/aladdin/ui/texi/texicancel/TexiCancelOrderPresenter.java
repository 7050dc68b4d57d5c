/*
 * Runs the cancel request and maps the response status to view callbacks. A null reason stops the
 * request and shows a prompt instead. Otherwise the model's Observable is subscribed and added to
 * mRxManager, and onRequestStart fires on subscribe. When a result arrives, a Handler message
 * delayed by one second ends the loading state and calls onCancelSuccess, onOutDue or onShowMsg,
 * depending on the status. An error ends the loading state at once and calls onInternetError.
 */
package com.solrevo.aladdin.ui.texi.texicancel;

import android.os.Handler;
import android.os.Message;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;

public class TexiCancelOrderPresenter extends TexiCancelOrderContract.Presenter
{

    /**
     * Delay in milliseconds before a result reaches the view: 1 * 1000 = 1000.
     */
    private long delayMillis = 1 * 1000;

    public void cancelOrder(String dispatchSn, String clientSn, String action, String reason)
    {
        // null means no radio button has been checked in the activity yet.
        if (reason != null)
        {
            // The request runs on the IO scheduler. The later subscribeOn(mainThread) makes
            // doOnSubscribe, and so onRequestStart, run on the main thread, and observeOn delivers
            // the result there too.
            mRxManager.add(mModel.requestCancelOrder(dispatchSn, clientSn, action, reason)
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Action0()
                            {
                                @Override
                                public void call()
                                {
                                    mView.onRequestStart();
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<OrderCancelBean>()
                            {
                                @Override
                                public void call(OrderCancelBean bean)
                                {
                                    handleResult(bean);
                                }

                                public void handleResult(final OrderCancelBean bean)
                                {

                                    // The Handler is created on the main thread, where results are
                                    // observed, so its callback also runs there, delayMillis after
                                    // the result arrives.
                                    new Handler(new Handler.Callback()
                                    {
                                        @Override
                                        public boolean handleMessage(Message msg)
                                        {
                                            // Loading ends before any branch below runs.
                                            mView.onRequestEnd();

                                            // Any of these six status values counts as a
                                            // successful cancel. For example, status 31 shows the
                                            // success message and then calls onCancelSuccess,
                                            // which closes the activity with finish=true.
                                            if (bean.getStatus() == 30 || bean.getStatus() == 31
                                                    || bean.getStatus() == 32
                                                    || bean.getStatus() == 33
                                                    || bean.getStatus() == 37
                                                    || bean.getStatus() == 41)
                                            {
                                                mView.onShowMsg("成功取消叫车");
                                                mView.onCancelSuccess();
                                            } else if (bean.getStatus() == -10011)
                                            {
                                                // Status -10011 calls onOutDue instead of showing a
                                                // message.
                                                mView.onOutDue();
                                            } else
                                            {
                                                // Any other status shows the description the server
                                                // returned.
                                                mView.onShowMsg(bean.getStatusDesc());
                                            }


                                            // Returning false lets the Handler's default
                                            // handleMessage run afterwards; that method does
                                            // nothing here.
                                            return false;
                                        }
                                    }).sendEmptyMessageDelayed(0, delayMillis);
                                }
                            }, new Action1<Throwable>()
                            {
                                @Override
                                public void call(Throwable throwable)
                                {
                                    handleError(throwable);
                                }

                                public void handleError(Throwable throwable)
                                {
                                    // Errors skip the delay: loading ends at once and the view
                                    // reports a network error.
                                    mView.onRequestEnd();
                                    mView.onInternetError();
                                }
                            })

            );
        } else
        {
            // No request is made and onRequestStart is never called, so no loading dialog is open.
            mView.onShowMsg("请选择一项取消订单的理由");
        }
    }
}
