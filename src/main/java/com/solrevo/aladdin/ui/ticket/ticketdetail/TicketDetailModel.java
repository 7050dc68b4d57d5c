/*
 * Model for the ticket detail screen, with no members of its own.
 */
package com.solrevo.aladdin.ui.ticket.ticketdetail;

public class TicketDetailModel implements TicketDetailContract.Moudle{

}
