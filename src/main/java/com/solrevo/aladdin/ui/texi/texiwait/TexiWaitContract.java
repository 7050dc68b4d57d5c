package com.solrevo.aladdin.ui.texi.texiwait;

import c.e_2;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderStateBean;

import okhttp3.ResponseBody;

/**
 * Groups the three roles of the taxi-wait screen: Moudle makes the network calls, View shows
 * results and Presenter connects the two.
 */
public interface TexiWaitContract {

    interface Moudle extends BaseMoudle {
        e_2<ResponseBody> queryOrderState(String clientSn, String orderSn);
        e_2<OrderCancelBean> cancelOrder(String clientSn, String orderSn, String startTime, String endTime);
        e_2<SendOrderBean> sendOrder(String clientSn, String userId, String city, String cityCode, String oriAddr,
                                     String destAddr, String startLat, String startLon, String destPrice);
    }

    /**
     * Inside this file, View means this interface, not android.view.View, including in the
     * Presenter's type arguments.
     */
    interface View extends BaseView {
        void showOrderSent(SendOrderBean sendInfoBean);
        void showOrderState(OrderStateBean orderStateBean);
        void showQueryError();
        void onOrderCancelled();
    }

    abstract class Presenter extends BasePresenter<Moudle, View> {
    }
}
