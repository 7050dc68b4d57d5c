package com.solrevo.aladdin.bean.ticket;

import java.util.List;

/**
 * An answer of the ticket server: status 0 with data, or another status with a message.
 */
public class TicketReply<D> {
    private int status;
    private String message;
    private List<D> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<D> getData() {
        return data;
    }
}
