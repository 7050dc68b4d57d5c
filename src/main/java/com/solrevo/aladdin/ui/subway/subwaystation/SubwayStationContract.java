/*
 * Groups the station screen's roles: a model that returns a query as an Observable of the raw
 * response body, a view that takes a parsed result or an error text, and an abstract presenter
 * typed over both.
 */
package com.solrevo.aladdin.ui.subway.subwaystation;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.subway.SubwayStationBean;

import okhttp3.ResponseBody;
import rx.Observable;

public interface SubwayStationContract {
    interface Moudle extends BaseMoudle {
        Observable<ResponseBody> queryStations(String key, String street, String city);
    }

    interface View extends BaseView {
        void showStation(SubwayStationBean station);

        void showError(String error);
    }

    abstract class Presenter extends BasePresenter<Moudle, View> {
    }
}
