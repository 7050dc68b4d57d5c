/*
 * Loads stations for the fragment by subscribing to the model request and registering the
 * subscription with mRxManager. The body is parsed into BicycleDataBean: status 0 goes to
 * showBicycles, and any other status shows statusDesc as a message. A network error or an
 * unreadable body calls onInternetError and onRequestEnd.
 */
package com.solrevo.aladdin.ui.bicycle.bicyclemain;

import com.solrevo.aladdin.bean.bicycle.BicycleDataBean;
import com.solrevo.aladdin.util.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BicycleMainPresenter extends BicycleMainContract.Presenter {

    public void loadBicycles(String stopName, String busType, String latlon){
        // The request runs on the io scheduler. The later subscribeOn(mainThread) runs the
        // doOnSubscribe callback on the UI thread, and observeOn delivers the results there too.
        mRxManager.add(mModel.requestBicycles(stopName,busType,latlon)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Action0()
                { public void call() { mView.onRequestStart(); } })//called before request is started

                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        // An IOException while reading the body takes the error path below.
                        try {
                            BicycleDataBean dataBean = JsonUtil.fromJson(responseBody.string(), BicycleDataBean.class);
                            // Status 0 marks a successful response; any other value is shown to
                            // the user through its description.
                            if (dataBean.getStatus()==0){
                                mView.showBicycles(dataBean);
                            }else {
                                mView.showMessage(dataBean.getStatusDesc());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            mView.onInternetError();
                            mView.onRequestEnd();
                        } }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onInternetError();
                        mView.onRequestEnd();//request is end
                    }
                })
        );
    }
}
