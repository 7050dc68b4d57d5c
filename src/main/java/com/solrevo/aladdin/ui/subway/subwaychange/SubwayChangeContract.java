/*
 * Declares the three roles of the transfer screen: the view shows routes or an error, the model
 * issues the raw request, and the presenter takes the same five strings and connects the two.
 */
package com.solrevo.aladdin.ui.subway.subwaychange;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.subway.SubwayChangeBean;

import okhttp3.ResponseBody;
import rx.Observable;

public interface SubwayChangeContract {
    interface View extends BaseView {
        void showChanges(SubwayChangeBean bean);
        void showError(String error);
    }

    interface Moudle extends BaseMoudle  {
        /**
         * Returns the raw response body, while the view takes a SubwayChangeBean, so the body must
         * be parsed before showChanges.
         */
        Observable<ResponseBody> requestSubwayChange(String cityCode, String cityName,String mode,String start, String destination);


    }

    abstract class Presenter extends BasePresenter<Moudle, View>{
        /**
         * Called by the activity with three fixed strings and the two station names from its
         * TextViews.
         */
        public abstract void requestSubwayChange(String cityCode, String cityName, String mode, String start, String destination);
    }
}
