/*
 * Defines the roles of the destination-station screen. The model fetches the raw station response,
 * the view renders the parsed list or an error message, and the presenter is typed against both
 * through the base presenter.
 */
package com.solrevo.aladdin.ui.ticket.ticketendstation;

import rx.Observable;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.ticket.TicketEndStationBean;

import okhttp3.ResponseBody;

public interface TicketEndStationContract {
    interface Moudle extends BaseMoudle{
        Observable<ResponseBody>requestStations(String mobileNo,String md5Password,String time,String originStation,String method);
    }
    interface View extends BaseView{
        void showStations(TicketEndStationBean bean);
        void showError(String error);
    }
    abstract class Presenter extends BasePresenter<Moudle,View>{
    }
}
