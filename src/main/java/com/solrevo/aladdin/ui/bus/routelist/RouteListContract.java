/*
 * Declares the callbacks the route list screen receives and ties the presenter to its model and
 * view types through BasePresenter.
 */
package com.solrevo.aladdin.ui.bus.routelist;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.bus.RouteListBean;

import java.util.List;

/**
 * 功能：公交线路List契约类，统一管理View、Moudle、Presenter
 */

public interface RouteListContract {
    public interface View extends BaseView {


        /**
         * Expects a non-null list; an empty one switches the screen to the empty view.
         */
        void showRouteList(List<RouteListBean.ListBean> routes);
        // 请求成功， 刷新界面
        void finishLoading(boolean isLoadMore);

        // 请求失败
        void showLoadFailed(boolean isLoadMore);
    }

    public abstract class Presenter extends BasePresenter<Moudle, View> {
    }

    public interface Moudle extends BaseMoudle {

    }
}
