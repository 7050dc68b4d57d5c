/*
 * Presenter for the ticket detail screen; it adds nothing to its contract base.
 */
package com.solrevo.aladdin.ui.ticket.ticketdetail;

public class TicketDetailPresenter extends TicketDetailContract.Presenter{

}
