/*
 * Ties the route detail view, model and presenter types together: the view adds showRouteDetail
 * and showError to BaseView, and the presenter is a BasePresenter over the model and view.
 */
package com.solrevo.aladdin.ui.bus.routedetail;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.bean.bus.RouteDetailBean;

public interface RouteDetailContract {
  public interface View extends BaseView {
    void showRouteDetail(RouteDetailBean routeDetail);

    void showError();
  }

  public interface Moudle extends BaseMoudle {
  }

  public static abstract class Presenter extends BasePresenter<Moudle, View> {
  }
}
