/*
 * Declares empty view, model and presenter roles for the search activity, linking the presenter to
 * this model and view through BasePresenter's type parameters.
 */
package com.solrevo.aladdin.ui.bus.bussearch;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface BusSearchContract
{
    interface View extends BaseView
    {
    }


    interface Moudle extends BaseMoudle
    {
    }


    abstract class Presenter extends BasePresenter<Moudle, View>
    {
    }

}
