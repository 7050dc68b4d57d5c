package com.solrevo.aladdin.ui.subway.subwaydetail;

import c.a.b.a_2;
import c.c.b_2;

import com.solrevo.aladdin.bean.subway.StationTimeBean;
import com.solrevo.aladdin.util.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

public class SubwayDetailPresenter extends SubwayDetailContract.Presenter {

    public void loadStationTime(String city, String line, String direction, String station){
        // The subscription is held by mRxManager.
        mRxManager.add(mModel.requestStationTime(city,line,direction,station).b(c.h.a_2.c())
                .a(new c.c.a_2() {
                    @Override
                    public void call() {
                        mView.onRequestStart();
                    }
                })
                .b(a_2.a())
                .a(a_2.a())
                .a(new b_2<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            StationTimeBean stationTimeBean = JsonUtil.fromJson(responseBody.string(),StationTimeBean.class);
                            // Status 0 is the only value shown as data. Any other status routes
                            // statusDesc to showError.
                            if(stationTimeBean.getStatus()==0){
                                mView.showStationTime(stationTimeBean);
                            }else{
                                mView.showError(stationTimeBean.getStatusDesc());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                },new b_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport errors call onInternetError and then onRequestEnd. The success
                        // path calls neither.
                        mView.onInternetError();
                        mView.onRequestEnd();
                    }
                }));
    }
}
