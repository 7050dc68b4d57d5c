/*
 * Runs the station request, parses the JSON body and reports the outcome to the view. The request
 * is subscribed on an IO thread. Results, errors and the start and end callbacks reach the view on
 * the main thread.
 */
package com.solrevo.aladdin.ui.ticket.ticketstation;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.solrevo.aladdin.bean.ticket.TicketStationBean;
import com.solrevo.aladdin.util.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

public class TicketStationPresenter extends TicketStationContract.Presenter{
    public void loadStations(String appId, String sign, String time, String method) {
        // The first subscribeOn decides where the request itself is subscribed. The later
        // mainThread one only moves doOnSubscribe, so onRequestStart runs on the UI thread.
        mRxManager.add(mModel.requestStations(appId,sign,time,method).subscribeOn(Schedulers.io())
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
                        parseStations(responseBody);
                    }

                    public void parseStations(ResponseBody response){
                        try {
                            // Reading the body can throw IOException, which is reported as a
                            // network error instead of propagating.
                            TicketStationBean bean = JsonUtil.fromJson(response.string(),TicketStationBean.class);
                            // Status 0 marks success; any other status shows the server's message.
                            if (bean.getStatus() == 0){
                                mView.showStations(bean);
                            }else {
                                mView.showError(bean.getMessage());
                            }
                        }catch (IOException e){
                            e.printStackTrace();
                            mView.onInternetError();
                        }
                        // Runs after either parse branch, pairing with onRequestStart.
                        mView.onRequestEnd();
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onStationsFailed(throwable);
                    }

                    public void onStationsFailed(Throwable e){
                        // Any error from the request is reported as a network error, and
                        // onRequestEnd is still called to close the request as on success.
                        mView.onInternetError();
                        mView.onRequestEnd();
                    }

                }));
    }
}
