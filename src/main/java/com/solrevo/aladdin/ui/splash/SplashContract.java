/*
 * Declares the splash screen's view, model and presenter types; none adds members beyond its base
 * type.
 */
package com.solrevo.aladdin.ui.splash;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface SplashContract {
    interface View extends BaseView {

    }

    interface Moudle extends BaseMoudle  {

    }

    abstract class Presenter extends BasePresenter<Moudle, View>{
    }
}
