/*
 * Groups the bus map screen's model, view and presenter types; none of the three adds anything to
 * its base type.
 */
package com.solrevo.aladdin.ui.bus.busmap;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface BusMapContract {
    interface Moudle extends BaseMoudle {

    }

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<Moudle, View> {

    }

}
