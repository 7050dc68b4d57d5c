/*
 * Declares the empty MVP roles for the walking route screen: a view, a model and an abstract
 * presenter typed on both.
 */
package com.solrevo.aladdin.ui.bicycle.bicycleroad;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface BicycleRoadContract {
    interface View extends BaseView {}
    interface Moudle extends BaseMoudle {}
    abstract class Presenter extends BasePresenter<Moudle,View> {

    }
}
