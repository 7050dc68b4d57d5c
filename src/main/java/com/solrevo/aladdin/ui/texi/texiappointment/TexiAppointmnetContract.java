/*
 * Defines the taxi-appointment trio: an abstract Presenter tied to this Moudle and View, a View
 * that adds the two order outcomes to BaseView, and a Moudle whose sendOrder returns an rx
 * Observable of SendOrderBean.
 */
package com.solrevo.aladdin.ui.texi.texiappointment;

import rx.Observable;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.order.SendOrderBean;

public interface TexiAppointmnetContract {
    abstract class Presenter extends BasePresenter<Moudle,View> {
    }

    interface View extends BaseView {
        void onOrderSucceeded();
        void onOrderFailed();
    }

    interface Moudle extends BaseMoudle{
        Observable<SendOrderBean> sendOrder(String mobile,String type,String timeReserved,String departcode,String chufadi
        ,String destinationcode,String mudidi,String startImmediately,String shuttle);
    }
}
