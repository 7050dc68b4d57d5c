/*
 * Declares the MVP roles for the bicycle map screen: the view shows stations or a message, the
 * module fetches a raw station response, and the presenter binds the two.
 */
package com.solrevo.aladdin.ui.bicycle.bicyclemain;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.bicycle.BicycleDataBean;

import okhttp3.ResponseBody;
import rx.Observable;

public interface BicycleMainContract {

    interface View extends BaseView {
        void showBicycles(BicycleDataBean bicycleDataBean);

        void showMessage(String message);
    }

    interface Moudle extends BaseMoudle {
        Observable<ResponseBody> requestBicycles(String stopName, String busType, String latlon);
    }

    abstract class Presenter extends BasePresenter<Moudle, View> {

    }
}
