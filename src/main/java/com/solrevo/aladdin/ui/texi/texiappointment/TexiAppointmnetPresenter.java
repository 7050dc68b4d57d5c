/*
 * Sends an appointment order through the model and maps the reply onto the view. The request
 * subscribes on the io scheduler, doOnSubscribe runs onRequestStart on the main thread, and the
 * result or error is delivered on the main thread. Both the success and error paths call
 * onRequestEnd.
 */
package com.solrevo.aladdin.ui.texi.texiappointment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.solrevo.aladdin.bean.order.SendOrderBean;

public class TexiAppointmnetPresenter extends TexiAppointmnetContract.Presenter {

    public void sendOrder(String mobile, String type, String timeReserved, String departcode, String chufadi, String destinationcode, String mudidi, String startImmediately, String shuttle) {
        mRxManager.add(mModel.sendOrder(mobile,type,timeReserved,departcode,chufadi,destinationcode
                ,mudidi,startImmediately,shuttle)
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
                        handleOrderResult(sendOrderBean);
                    }
                    public void handleOrderResult(SendOrderBean sendOrderBean) {
                        mView.onRequestEnd();
                        // Status 0 or 1 counts as success, -10011 goes to the view's onOutDue, and
                        // any other status is a failure.
                        if (sendOrderBean.getStatus() == 0||sendOrderBean.getStatus() == 1)
                            mView.onOrderSucceeded();
                        else if(sendOrderBean.getStatus() == -10011){
                            mView.onOutDue();
                        }else
                            mView.onOrderFailed();
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }
                   // Here onInternetError is called before onRequestEnd, the reverse of the order
                   // on the success path.
                   public void handleError(Throwable throwable) {
                       mView.onInternetError();
                       mView.onRequestEnd();
                   }
                }
                ));
    }
}
