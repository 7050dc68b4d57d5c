/*
 * Defines the three roles of the ticket-list screen. A Moudle fetches one page of tickets as an
 * RxJava Observable of the raw response body. A View has paired callbacks: one set for refreshing
 * the first page and one for loading later pages. An abstract Presenter binds the two through the
 * BasePresenter generics.
 */
package com.solrevo.aladdin.ui.ticket.ticketlist;

import rx.Observable;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.ticket.TicketListBean;

import java.util.List;

import okhttp3.ResponseBody;

public interface TicketListContract {
    interface Moudle extends BaseMoudle {
        /**
         * rows and page choose the page size and page number; the presenter compares page with its
         * own first-page marker to pick between the View's refresh and load-more callbacks.
         */
        Observable<ResponseBody> requestTickets(String ori, String dsti, String date,String lineId1, String code, String phone,
                                   String id, String verifyCode, String vcIdentifyKey, int rows, int page, String totailId);
    }

    interface View extends BaseView {
        void showRefreshLoading();

        void showTickets(List<TicketListBean.ListBean> list);

        void finishRefresh();

        void showRefreshError();

        void showEmpty();

        void showLoadMoreLoading();

        void appendTickets(List<TicketListBean.ListBean> list);

        void finishLoadMore();

        void showLoadMoreError();

        void showNoMore();
    }

    abstract class Presenter extends BasePresenter<Moudle, View> {

    }
}
