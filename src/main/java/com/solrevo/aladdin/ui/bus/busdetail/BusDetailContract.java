/*
 * Ties the bus detail screen together: the View shows stations and success or error states, the
 * Presenter works over a Moudle and that View, and the Moudle adds nothing to its base.
 */
package com.solrevo.aladdin.ui.bus.busdetail;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.bus.BusDetailBean;

import java.util.List;

public interface BusDetailContract {

    interface View extends BaseView {

        /**
         * 显示站点
         */
        void showStations(List<BusDetailBean.ListBean> stations);

        void showSuccess(boolean fromSwipe);

        void showError(boolean fromSwipe);

    }

    abstract class Presenter extends BasePresenter<Moudle, View> {

    }

    interface Moudle extends BaseMoudle {

    }
}
