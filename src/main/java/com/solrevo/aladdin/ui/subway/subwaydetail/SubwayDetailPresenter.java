/*
 * Loads a station's arrival data and drives the view through one request. It subscribes to the
 * model's Observable with the request on the io scheduler and the view callbacks on the main
 * thread. It calls onRequestStart on subscribe, then parses the body into a StationTimeBean.
 * Status 0 goes to showStationTime; any other status goes to showError with its description.
 * onRequestEnd follows in both cases.
 */
package com.solrevo.aladdin.ui.subway.subwaydetail;

import com.solrevo.aladdin.bean.subway.StationTimeBean;
import com.solrevo.aladdin.util.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SubwayDetailPresenter extends SubwayDetailContract.Presenter {

    public void loadStationTime(String city, String line, String direction, String station){
        // In RxJava 1 the subscribeOn nearest the source decides where the request runs, so the
        // call runs on io. The later mainThread subscribeOn only moves the doOnSubscribe above it,
        // so onRequestStart touches the view on the main thread.
        mRxManager.add(mModel.requestStationTime(city,line,direction,station).subscribeOn(Schedulers.io())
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
                            // string() reads the whole body at once and may throw IOException
                            // while reading, which is caught below.
                            StationTimeBean stationTimeBean = JsonUtil.fromJson(responseBody.string(),StationTimeBean.class);
                            // Only status 0 counts as success; any other value shows the server's
                            // status text instead.
                            if(stationTimeBean.getStatus()==0){
                                mView.showStationTime(stationTimeBean);
                            }else{
                                mView.showError(stationTimeBean.getStatusDesc());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            mView.onInternetError();
                        }
                        // The catch does not return, so the view hears onRequestEnd after a
                        // success, a status error or a failed read alike.
                        mView.onRequestEnd();
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport errors call onInternetError and then onRequestEnd, as a body
                        // that cannot be read does; a read answer ends the request too.
                        mView.onInternetError();
                        mView.onRequestEnd();
                    }
                }));
    }
}
