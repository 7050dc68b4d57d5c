package com.solrevo.aladdin.bean.ticket;

/**
 * The departure stations.
 */
public class TicketStationBean extends TicketReply<TicketStationBean.DataBean> {
    public static class DataBean {
        private String unitID;
        private String name;

        public String getUnitID() {
            return unitID;
        }

        public String getName() {
            return name;
        }
    }
}
