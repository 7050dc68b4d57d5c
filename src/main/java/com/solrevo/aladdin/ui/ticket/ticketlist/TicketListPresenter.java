package com.solrevo.aladdin.ui.ticket.ticketlist;

import c.a.b.a_2;
import c.c.b_2;

import com.a.a.e;
import com.solrevo.aladdin.bean.ticket.TicketListBean;

import java.io.IOException;

import okhttp3.ResponseBody;

public class TicketListPresenter extends TicketListContract.Presenter {
    /**
     * The page number that counts as a refresh; any other page is treated as loading more. It is
     * never changed here, so it stays 1.
     */
    private int currentPage = 1;

    public void loadTickets(final String ori,String dsti,String date,String lineId1, String code, String phone,
                            String id, String verifyCode, String vcIdentifyKey, int rows, final int page, String totailId){
        mRxManager.add(mModel.requestTickets(ori,dsti,date,lineId1,code,phone,id,verifyCode,vcIdentifyKey,rows,page,totailId)
                .b(c.h.a_2.c())
                .a(new c.c.a_2() {
                    @Override
                    public void call() {
                        // Page 0 shows the refresh spinner; any other page shows the load-more
                        // spinner.
                        if (page == 0) {
                            mView.showRefreshLoading();
                        } else {
                            mView.showLoadMoreLoading();
                        }
                    }
                }).b(a_2.a())
                .a(a_2.a())
                .a(new b_2<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            // The body can be read only once. A read failure goes to the
                            // IOException branch below.
                            String responseResult = responseBody.string();

                            //数据获取成功
                            if (!responseResult.equals("[]")){
                                TicketListBean ticketListBean = new e()
                                        .a(responseResult, TicketListBean.class);

                                // Status 0 means success. Any other status is reported as a
                                // refresh or load-more error, chosen by page.
                                if (ticketListBean.getStatus() == 0) {

                                    if (page == currentPage) {
                                        // A null list on the refresh page shows the empty state;
                                        // on later pages it means there is no more data.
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
                            // A body that cannot be read reports the same error as a bad status,
                            // chosen by page.
                            e.printStackTrace();

                            if (page == currentPage) {
                                mView.showRefreshError();
                            } else {
                                mView.showLoadMoreError();
                            }

                        }
                    }
                },new b_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error on the stream first raises the general internet error, then
                        // the refresh or load-more error.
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
