/*
 * Declares the view, model and presenter roles of the detail screen; none adds anything to its
 * base type.
 */
package com.solrevo.aladdin.ui.subway.subwaychangedetail;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface SubwayChangeDetailContract {
    interface View extends BaseView {
    }

    interface Moudle extends BaseMoudle {
    }

    abstract class Presenter extends BasePresenter<Moudle, View> {

    }
}
