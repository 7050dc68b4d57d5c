/*
 * Loads one page of bus tickets through the model and sets the view's refresh or load-more states
 * from the result. loadTickets compares the requested page with currentPage: a match means the
 * first page, and anything else means a later page. The body is read as text, parsed with Gson
 * into TicketListBean, and routed to the show, append, empty, no-more or error callbacks. The
 * subscription is handed to mRxManager.
 */
package com.solrevo.aladdin.ui.ticket.ticketlist;

import com.google.gson.Gson;
import com.solrevo.aladdin.bean.ticket.TicketListBean;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TicketListPresenter extends TicketListContract.Presenter {
    /**
     * The page number treated as the first page. While it is 1, a call with page 1 takes the
     * refresh path and page 2 takes the load-more path.
     */
    private int currentPage = 1;

    public void loadTickets(final String ori,String dsti,String date,String lineId1, String code, String phone,
                            String id, String verifyCode, String vcIdentifyKey, int rows, final int page, String totailId){
        // The request subscribes on the io scheduler. The later subscribeOn(mainThread) makes the
        // doOnSubscribe spinner action run on the Android main thread, and results are observed
        // there, so every view call below happens on the main thread.
        mRxManager.add(mModel.requestTickets(ori,dsti,date,lineId1,code,phone,id,verifyCode,vcIdentifyKey,rows,page,totailId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The first page (currentPage) shows the refresh spinner; any other page
                        // shows the load-more spinner.
                        if (page == currentPage) {
                            mView.showRefreshLoading();
                        } else {
                            mView.showLoadMoreLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and can throw IOException;
                            // the catch below turns that into the matching error state.
                            String responseResult = responseBody.string();

                            //数据获取成功
                            if (!responseResult.equals("[]")){
                                // A body of exactly "[]" is never parsed and ends in the error
                                // state below. Any other text must fit TicketListBean, and only
                                // status 0 takes the success path.
                                TicketListBean ticketListBean = new Gson()
                                        .fromJson(responseResult, TicketListBean.class);

                                if (ticketListBean.getStatus() == 0) {

                                    if (page == currentPage) {
                                        // A null list means no results: the first page shows the
                                        // empty state and a later page shows no-more. Each branch
                                        // then closes its own loading indicator.
                                        if (ticketListBean.getList() == null) {
                                            mView.showEmpty();
                                            mView.finishRefresh();
                                        } else {
                                            mView.showTickets(ticketListBean.getList());
                                            mView.finishRefresh();
                                        }

                                    } else {
                                        if (ticketListBean.getList() == null) {
                                            mView.showNoMore();
                                            mView.finishLoadMore();
                                        } else {
                                            mView.appendTickets(ticketListBean.getList());
                                            mView.finishLoadMore();
                                        }
                                    }
                                } else {
                                    // A nonzero status is shown as an error in whichever mode the
                                    // page number selected.
                                    if (page == currentPage) {
                                        mView.showRefreshError();
                                    } else {
                                        mView.showLoadMoreError();
                                    }
                                }
                            } else {
                                if (page == currentPage) {
                                    mView.showRefreshError();
                                } else {
                                    mView.showLoadMoreError();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();

                            if (page == currentPage) {
                                mView.showRefreshError();
                            } else {
                                mView.showLoadMoreError();
                            }

                        }
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stream errors first notify onInternetError and then set the same
                        // page-dependent error state as the other failures.
                        mView.onInternetError();
                        if (page == currentPage) {
                            mView.showRefreshError();
                        } else {
                            mView.showLoadMoreError();
                        }

                    }
                })
        );


    }
}
