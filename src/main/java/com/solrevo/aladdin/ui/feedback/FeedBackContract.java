/*
 * Declares the feedback screen's Presenter, Moudle and View types, all empty, with Presenter typed
 * by the other two.
 */
package com.solrevo.aladdin.ui.feedback;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface FeedBackContract {

    abstract class Presenter extends BasePresenter<Moudle, View> {
    }

    interface Moudle extends BaseMoudle {
    }

    interface View extends BaseView {
    }
}
