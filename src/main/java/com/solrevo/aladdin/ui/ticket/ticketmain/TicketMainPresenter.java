/*
 * Empty concrete presenter for the ticket main screen, adding nothing to the contract's Presenter.
 */
package com.solrevo.aladdin.ui.ticket.ticketmain;

public class TicketMainPresenter extends TicketMainContract.Presenter {
}
