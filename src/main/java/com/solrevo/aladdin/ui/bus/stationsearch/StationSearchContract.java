/*
 * Groups the empty Presenter, Moudle and View types of the station search screen, with Presenter
 * typed by the other two.
 */
package com.solrevo.aladdin.ui.bus.stationsearch;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface StationSearchContract {

    abstract class Presenter extends BasePresenter<Moudle, View> {
    }

    interface Moudle extends BaseMoudle {
    }

    interface View extends BaseView {
    }
}
