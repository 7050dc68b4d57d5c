/*
 * Groups the model, view and presenter types of the ticket detail screen; none of the three adds
 * members to its base.
 */
package com.solrevo.aladdin.ui.ticket.ticketdetail;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface TicketDetailContract {
    interface Moudle extends BaseMoudle{

    }

    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<Moudle, View>{

    }

}
