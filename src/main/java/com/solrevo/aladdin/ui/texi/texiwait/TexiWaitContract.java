/*
 * Groups the three roles of the taxi-wait screen: Moudle turns each request into an Observable,
 * View receives results on screen, and Presenter ties the two together through BasePresenter's
 * type parameters.
 */
package com.solrevo.aladdin.ui.texi.texiwait;

import rx.Observable;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderStateBean;

import okhttp3.ResponseBody;

public interface TexiWaitContract {

    interface Moudle extends BaseMoudle {
        /**
         * Returns the raw body rather than a bean because the presenter reads it as text, skips a
         * "[]" reply and parses anything else itself.
         */
        Observable<ResponseBody> queryOrderState(String dispatchSn, String clientSn);
        Observable<OrderCancelBean> cancelOrder(String dispatchSn, String clientSn, String action, String reason);
        Observable<SendOrderBean> sendOrder(String mobile, String type, String timeReserved, String location, String poi,
                                     String destination, String destinationPoi, String startImmediately, String shuttle);
    }

    interface View extends BaseView {
        void showOrderSent(SendOrderBean sendInfoBean);
        void showOrderState(OrderStateBean orderStateBean);
        void showQueryError();
        void onOrderCancelled();
    }

    abstract class Presenter extends BasePresenter<Moudle, View> {
    }
}
