/*
 * Groups the view, model and presenter types for cancelling an order. The model returns an
 * Observable for the cancel request, the view adds onCancelSuccess to BaseView, and the presenter
 * base ties a Moudle to a View.
 */
package com.solrevo.aladdin.ui.texi.texicancel;

import rx.Observable;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.texi.teximain.OrderCancelBean;

public interface TexiCancelOrderContract {
    interface View extends BaseView{
        void onCancelSuccess();
    }
    interface Moudle extends BaseMoudle{
        Observable<OrderCancelBean> requestCancelOrder(String dispatchSn, String clientSn, String action, String reason);
    }
    abstract class Presenter extends BasePresenter<Moudle, View>{
    }
}
