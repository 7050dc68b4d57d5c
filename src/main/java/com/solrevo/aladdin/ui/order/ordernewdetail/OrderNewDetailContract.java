package com.solrevo.aladdin.ui.order.ordernewdetail;

import reactive.ApiCall;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;

/**
 * 新版的订单详情
 */

public interface OrderNewDetailContract {
    /**
     * Network calls for this screen. Every argument, coordinates included, is passed as a String,
     * so no numeric or range check happens at this layer.
     */
    interface Moudle extends BaseMoudle {
        ApiCall<OrderCancelBean> cancelOrder(String token_ticket, String reason, String remark, String isViolation);

        ApiCall<SendOrderBean> sendOrder(String token_ticket, String appoId, String currentLat, String currentLng, String acId, String nowLat, String nowLng, String address, String content);
    }

    interface View extends BaseView {
        void onCancelOrderSuccess();

        /**
         * Receives the raw send result together with the id, coordinates and address as strings.
         */
        void onSendOrderSuccess(SendOrderBean orderBean, String appoId, String lat, String lng, String address);
    }

    /**
     * Empty. It only fixes the model and view types for BasePresenter.
     */
    abstract class Presenter extends BasePresenter<Moudle, View> {

    }
}
