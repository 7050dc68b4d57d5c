/*
 * Types for the order list screen: the model fetches a page of orders as a raw response body, the
 * presenter parses it and calls the view, and the view shows list, empty, end-of-list, refresh and
 * error states. Presenter only fixes the model and view types for BasePresenter.
 */
package com.solrevo.aladdin.ui.order.ordernewmain;

import rx.Observable;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.common.OrderDetailBean;

import java.util.List;

import okhttp3.ResponseBody;

public interface OrderNewMainContract {
    interface Moudle extends BaseMoudle{
        /**
         * pageNo is zero-based; the activity sends 0 for a refresh and the count of pages already
         * shown for load-more.
         */
        Observable<ResponseBody> requestOrderList(String mobile, String code, String payType,String status,  int pageNo) ;
    }

    interface View extends BaseView {
        void showOrders(List<OrderDetailBean> orders);
        void showEmpty();
        void showNoMore();
        void appendOrders(List<OrderDetailBean> orders);
        void disableRefresh();
        void enableRefresh();
        void showLoadMoreError();
        void showRefreshing();
        void hideRefreshing();
        void showLoadError();

    }

    abstract class Presenter extends BasePresenter<Moudle,View>{


    }

}
