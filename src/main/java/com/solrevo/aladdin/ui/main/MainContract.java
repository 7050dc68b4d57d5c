/*
 * Ties together the main taxi screen's three roles. Moudle returns RxJava observables for order
 * and nearby-taxi requests, and View receives their results. The abstract Presenter fixes
 * BasePresenter's type parameters to these two, so MainPresenter gets a typed mModel and mView.
 */
package com.solrevo.aladdin.ui.main;

import rx.Observable;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.CurrentBussinessBean;
import com.solrevo.aladdin.bean.texi.teximain.NearbyTexiBean;

import java.util.List;

import okhttp3.ResponseBody;

public interface MainContract {

    interface Moudle extends BaseMoudle {
        /**
         * Returns the raw body because MainPresenter compares it to "[]" before parsing it as
         * CurrentBussinessBean.
         */
        Observable<ResponseBody> getCurrentOrders(String mobile, String type);

        Observable<NearbyTexiBean> getNearbyTaxis(String lng, String lat);

        Observable<SendOrderBean> sendOrder(String mobile, String type, String timeReserved, String location,
                         String poi, String destination, String destinationPoi, String startImmediately, String shuttle);
    }


    interface View extends BaseView {
        void onNearbyTaxis(List<NearbyTexiBean.ListBean> taxis);

        void onOrderSent(SendOrderBean sendOrderBean); // 下单成功, 显示订单信息

        void onCurrentOrder(CurrentBussinessBean currentOrders); // 显示当前订单信息

        void onEmptyOrders(); // 当前没有订单

        void onOrderUnavailable(); // 当前订单不可用
    }


    abstract class Presenter extends BasePresenter<Moudle, View> {
    }

}
