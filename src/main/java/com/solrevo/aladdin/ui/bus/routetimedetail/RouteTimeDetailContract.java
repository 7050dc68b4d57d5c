/*
 * Ties this screen's view, model and presenter types together for BasePresenter. On hideLoading
 * and showError, an isRequest of false makes the activity also stop the pull-to-refresh spinner.
 */
package com.solrevo.aladdin.ui.bus.routetimedetail;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.bus.RouteTimeDetailBean;

import java.util.List;

public interface RouteTimeDetailContract {
    interface View extends BaseView {

        void showTimeList(List<RouteTimeDetailBean.ListBean> timeList);

        void hideLoading(boolean isRequest);

        void showError(boolean isRequest);
    }

    interface Moudle extends BaseMoudle {
    }

    abstract class Presenter extends BasePresenter<Moudle, RouteTimeDetailContract.View> {

    }
}
