/*
 * Fetches subway transfer routes through the model and hands the parsed result to the view. The
 * request runs on an IO thread, while the view callbacks run on the main thread, and the
 * subscription is kept in mRxManager. A readable body is parsed into a SubwayChangeBean: status 0
 * shows the routes, and any other status shows its description as an error. The success path,
 * including an unreadable body, and the request-failure path both end with onRequestEnd, so the
 * view can clear its loading state.
 */
package com.solrevo.aladdin.ui.subway.subwaychange;

import com.solrevo.aladdin.bean.subway.SubwayChangeBean;
import com.solrevo.aladdin.util.JsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SubwayChangePresenter extends SubwayChangeContract.Presenter {

    @Override
    public void requestSubwayChange(String cityCode,String cityName,String mode,String start,String destination) {
        mRxManager.add(mModel.requestSubwayChange(cityCode,cityName,mode,start,destination)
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
                        //请求成功
                        try {
                            // string() reads the whole body in one go and may throw the
                            // IOException handled below.
                            SubwayChangeBean subwayChangeBean= JsonUtil.fromJson(responseBody.string(),SubwayChangeBean.class);
                            // Only status 0 counts as success; a status of 1, for example, sends
                            // getStatusDesc() to showError.
                            if(subwayChangeBean.getStatus()==0){
                                mView.showChanges(subwayChangeBean);
                            }else{
                                mView.showError(subwayChangeBean.getStatusDesc());
                            }
                        } catch (IOException e) {
                            // A body that cannot be read is reported as a network error; onRequestEnd
                            // still runs.
                            e.printStackTrace();
                            mView.onInternetError();
                        }
                        mView.onRequestEnd();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        //请求失败
                        mView.onInternetError();
                        mView.onRequestEnd();
                    }
                }));
    }
}
