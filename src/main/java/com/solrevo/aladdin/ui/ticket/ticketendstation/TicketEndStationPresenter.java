/*
 * Runs the station request off the main thread and turns its raw response into view calls. The
 * body is read and parsed as JSON into the station bean. Status 0 goes to showStations, any other
 * status shows the server's message, and read or network failures go to onInternetError. The
 * subscription is added to mRxManager.
 */
package com.solrevo.aladdin.ui.ticket.ticketendstation;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.solrevo.aladdin.bean.ticket.TicketEndStationBean;
import com.solrevo.aladdin.util.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

public class TicketEndStationPresenter extends TicketEndStationContract.Presenter {
    public void loadStations(String mobileNo, String md5Password, String time, String originStation, String method) {
        // The network call runs on the io scheduler. The later subscribeOn on the main thread
        // applies to doOnSubscribe, so onRequestStart touches the view on the UI thread.
        mRxManager.add(mModel.requestStations(mobileNo,md5Password,time,originStation,method).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseBody>() {
            @Override
            public void call(ResponseBody responseBody) {
                parseResponse(responseBody);
            }

            private void parseResponse(ResponseBody responseBody) {
                try {
                    // Reads the whole body as a string; a read failure goes to the IOException
                    // branch and is reported as an internet error.
                    String json=responseBody.string();
                    TicketEndStationBean bean=JsonUtil.fromJson(json,TicketEndStationBean.class);
                    if(bean.getStatus()==0){
                        mView.showStations(bean);
                    }else {
                        mView.showError(bean.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mView.onInternetError();
                }
                // Runs after the success, server-error and read-failure paths alike, so the view
                // always hears the request end.
                mView.onRequestEnd();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            // A network or stream error also ends the request, after the internet error has been
            // shown.
            private void handleError(Throwable throwable) {
                mView.onInternetError();
                mView.onRequestEnd();
            }
        }));

    }
}
