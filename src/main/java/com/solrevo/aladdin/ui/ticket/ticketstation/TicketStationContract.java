/*
 * Ties the station screen's three roles together. The model returns the raw response body as an
 * observable, the view shows stations or an error, and the abstract presenter base is typed on
 * both.
 */
package com.solrevo.aladdin.ui.ticket.ticketstation;

import rx.Observable;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.ticket.TicketStationBean;

import okhttp3.ResponseBody;

public interface TicketStationContract {

    interface Moudle extends BaseMoudle{
        /**
         * Every parameter is a string; the time argument is the same timestamp that was folded
         * into sign.
         */
        Observable<ResponseBody> requestStations(String appId,String sign,String time,String method);
    }

    interface View extends BaseView{
        void showStations(TicketStationBean bean);

        void showError(String msg);
    }

    abstract class Presenter extends BasePresenter<Moudle,View>{

    }
}
