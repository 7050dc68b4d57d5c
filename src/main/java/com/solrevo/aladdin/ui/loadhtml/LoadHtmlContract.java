/*
 * Declares the view, presenter and module roles for the web page screen; none adds members beyond
 * its base type.
 */
package com.solrevo.aladdin.ui.loadhtml;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface LoadHtmlContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<Moudle, View> {

    }

    interface Moudle extends BaseMoudle{

    }
}
