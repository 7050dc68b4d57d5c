/*
 * Declares an empty Moudle, View and abstract Presenter for the bus ticket main screen, tied
 * together through the BasePresenter generics.
 */
package com.solrevo.aladdin.ui.ticket.ticketmain;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;

public interface TicketMainContract {
    interface Moudle extends BaseMoudle {

    }

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<Moudle, View> {

    }
}
