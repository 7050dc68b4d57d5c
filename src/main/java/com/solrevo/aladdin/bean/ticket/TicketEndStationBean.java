package com.solrevo.aladdin.bean.ticket;

/**
 * The destinations served from a departure station.
 */
public class TicketEndStationBean extends TicketReply<TicketEndStationBean.DataBean> {
    public static class DataBean {
        private String ID;
        private String name;
        private String pinyin;
        /** The first letter of the pinyin, upper case: the letter group of the row. */
        private String headerWord;

        public String getID() {
            return ID;
        }

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getHeaderWord() {
            return headerWord;
        }
    }
}
