/*
 * Groups the view, model and presenter roles of this screen; none adds members to its base type,
 * and the presenter is typed over the other two.
 */
package com.solrevo.aladdin.ui.bus.buschangedetail;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public  interface BusChangeDetailContract {
        interface View extends BaseView {

        }

        interface Moudle extends BaseMoudle {

        }

        abstract class Presenter extends BasePresenter<Moudle, View> {

        }
}
