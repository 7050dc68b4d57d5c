package com.solrevo.aladdin.bean.ticket;

import java.util.List;

/**
 * One page of the departures of a day between two stations; a null list means none (or no more).
 */
public class TicketListBean {
    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String lineId;
        /** Departure time, HH:mm. */
        private String time;
        /** Fare in yuan. */
        private String price;

        public String getLineId() {
            return lineId;
        }

        public String getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }
    }
}
