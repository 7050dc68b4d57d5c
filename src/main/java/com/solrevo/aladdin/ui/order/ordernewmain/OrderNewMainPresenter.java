/*
 * Loads one page of the order list and turns the reply into view calls. pageNo 0 means a refresh
 * and any other value a load-more; this choice decides both the start signal and which success or
 * error method is called. The raw body is read as text, parsed with Gson, and sorted by its status
 * code; a body of "[]", an unreadable body or a failed request each ends in the error state for
 * that page kind.
 */
package com.solrevo.aladdin.ui.order.ordernewmain;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.google.gson.Gson;
import com.solrevo.aladdin.bean.texi.teximain.CurrentBussinessBean;

import java.io.IOException;

import okhttp3.ResponseBody;

public class OrderNewMainPresenter extends OrderNewMainContract.Presenter {

    public void loadOrders(String mobile, String code, String payType,String status, final int pageNo) {
        mRxManager.add(mModel.requestOrderList(mobile, code,payType,status,pageNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // A refresh shows the spinner; a load-more disables pull-to-refresh, and
                        // enableRefresh or showLoadMoreError turns it back on.
                        if (pageNo == 0)
                            mView.showRefreshing();
                        else
                            mView.disableRefresh();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        handleResponse(responseBody);
                    }

                    public void handleResponse(ResponseBody responseBody) {
                        try{
                            // The whole body is read once here; a read failure jumps to the
                            // IOException branch.
                            String responseString = responseBody.string();
                            // A body of exactly "[]" is handled as a failed load instead of being
                            // parsed.
                            if(!responseString.equals("[]")){
                                CurrentBussinessBean bean = new Gson().fromJson(responseString,CurrentBussinessBean.class);
                                // Five status values, 0, 1, -10007, -10008 and -10010, are all
                                // accepted as carrying a usable order list.
                                if(bean.getStatus()==0||bean.getStatus()==1||bean.getStatus()== -10007||bean.getStatus()== -10008||bean.getStatus()== -10010) {
                                    if (pageNo == 0) {
                                        // An empty first page shows the empty state; a non-empty
                                        // one goes to showOrders, which also advances pageNo.
                                        if (bean.getList().size() == 0){
                                            mView.showEmpty();
                                            mView.hideRefreshing();}
                                        else{
                                        mView.showOrders(bean.getList());
                                            mView.hideRefreshing();
                                        }
                                    } else{
                                        // An empty later page ends load-more and gives back
                                        // pull-to-refresh, which was disabled when this load
                                        // began.
                                        if (bean.getList().size() == 0) {
                                            mView.showNoMore();
                                            mView.enableRefresh();
                                        }

                                        else {
                                            mView.appendOrders(bean.getList());
                                            mView.enableRefresh();
                                        }
                                    }
                                }else if(bean.getStatus()== -10011){
                                   // Status -10011 goes to onOutDue without calling any of the
                                   // refresh or load-more methods.
                                   mView.onOutDue();
                                }else{
                                    // Any other status is a failed load; for example status 5 with
                                    // pageNo 0 calls showLoadError.
                                    if (pageNo == 0)
                                        mView.showLoadError();
                                    else
                                        mView.showLoadMoreError();
                                }
                            }else {
                                if (pageNo == 0)
                                    mView.showLoadError();
                                else
                                    mView.showLoadMoreError();
                            }
                        }catch (IOException e){
                            e.printStackTrace();
                            // An unreadable body is handled like a failed load of the same page
                            // kind.
                            if (pageNo == 0)
                                mView.showLoadError();
                            else
                                mView.showLoadMoreError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) {
                        // A failed request shows the network error and also puts the list in the
                        // error state for this page kind.
                        mView.onInternetError();
                        if (pageNo == 0)
                            mView.showLoadError();
                        else
                            mView.showLoadMoreError();
                    }
                }));
    }
}
