/*
 * Empty implementation of the ticket main Moudle; it declares no requests.
 */
package com.solrevo.aladdin.ui.ticket.ticketmain;

public class TicketMainModel implements TicketMainContract.Moudle {
}
