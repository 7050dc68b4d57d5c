/*
 * Groups the model, view and presenter types that the route search screen plugs into the base MVP
 * classes; none of them adds members.
 */
package com.solrevo.aladdin.ui.bus.routesearch;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface RouteSearchContract {
    interface Moudle extends BaseMoudle {
    }

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<RouteSearchContract.Moudle, RouteSearchContract.View> {

    }
}
