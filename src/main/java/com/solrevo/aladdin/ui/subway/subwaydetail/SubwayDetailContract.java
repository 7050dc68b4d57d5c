/*
 * Ties the station-detail presenter, view and data source together: the presenter is typed over
 * the Moudle and View below. The view receives a parsed StationTimeBean or an error text.
 */
package com.solrevo.aladdin.ui.subway.subwaydetail;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.subway.StationTimeBean;

import okhttp3.ResponseBody;
import rx.Observable;

public interface SubwayDetailContract {
    abstract class Presenter extends BasePresenter<Moudle, View> {

    }

    interface View extends BaseView {
        void showStationTime(StationTimeBean stationTimeBean);

        void showError(String errorMsg);
    }

    interface Moudle extends BaseMoudle{
        /**
         * Returns the raw body, not a bean; the presenter parses it.
         */
        Observable<ResponseBody> requestStationTime(String city,String line,String direction,String station);
    }
}
