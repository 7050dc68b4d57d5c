/*
 * Groups the subway main screen's View, Moudle and Presenter types, and ties this Presenter to
 * that Moudle and View through BasePresenter.
 */
package com.solrevo.aladdin.ui.subway.subwaymain;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface SubwayMainContract {
    interface View extends BaseView {
    }
    interface Moudle extends BaseMoudle {
    }
    abstract class Presenter extends BasePresenter<Moudle,View> {

    }
}
