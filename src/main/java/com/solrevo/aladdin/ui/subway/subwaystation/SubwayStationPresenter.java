/*
 * Runs a station query through the inherited model and turns the response into calls on the
 * inherited view. The query runs on the IO scheduler, and results arrive on the main thread. The
 * subscription is handed to mRxManager. Every path that starts a request ends with onRequestEnd.
 */
package com.solrevo.aladdin.ui.subway.subwaystation;

import com.solrevo.aladdin.bean.subway.SubwayStationBean;
import com.solrevo.aladdin.util.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SubwayStationPresenter extends SubwayStationContract.Presenter {
    public void loadStations(String key, String street, String city) {
        // The second subscribeOn decides the thread of the doOnSubscribe action above it, so
        // onRequestStart runs on the main thread while the first subscribeOn keeps the query on
        // the IO scheduler.
        mRxManager.add(mModel.queryStations(key, street, city)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            // Because of observeOn, the body is read and parsed on the main
                            // thread. A status of 0 counts as success; any other value shows the
                            // bean's status description as an error.
                            SubwayStationBean bean = JsonUtil.fromJson(responseBody.string(), SubwayStationBean.class);
                            if (bean.getStatus()==0){
                                mView.showStation(bean);
                            }else {
                                mView.showError(bean.getStatusDesc());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            mView.onInternetError();
                        }
                        // This runs after success, a status error and a failed body read alike, so
                        // each onRequestStart is paired with one onRequestEnd.
                        mView.onRequestEnd();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the request stream is shown as a network error and still
                        // ends the request state.
                        mView.onInternetError();
                        mView.onRequestEnd();
                    }
                }));

    }
}
