/*
 * Declares the contract for the order detail screen. The Moudle issues cancel and send requests as
 * Observables, and the View receives their success callbacks.
 */
package com.solrevo.aladdin.ui.order.ordernewdetail;

import rx.Observable;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;

/**
 * 新版的订单详情
 */

public interface OrderNewDetailContract {
    interface Moudle extends BaseMoudle {
        Observable<OrderCancelBean> cancelOrder(String dispatchSn, String clientSn, String action, String reason);

        /**
         * All nine arguments are Strings passed by position, so callers must keep this order.
         * Swapping two of them still compiles.
         */
        Observable<SendOrderBean> sendOrder(String mobile, String type, String timeReserved, String location, String poi, String destination, String destinationPoi, String startImmediately, String shuttle);
    }

    interface View extends BaseView {
        void onCancelOrderSuccess();

        /**
         * Receives the raw send result together with the order's places ("lng,lat") and their names.
         */
        void onSendOrderSuccess(SendOrderBean orderBean, String location, String destination, String poi, String destinationPoi);
    }

    /**
     * An empty base that only fixes the Moudle and View types for BasePresenter.
     */
    abstract class Presenter extends BasePresenter<Moudle, View> {

    }
}
