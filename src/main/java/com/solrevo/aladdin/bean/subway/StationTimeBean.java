package com.solrevo.aladdin.bean.subway;

import com.solrevo.aladdin.bean.common.StandardReturnBean;

import java.util.List;

/**
 * A station's board, as the one entry of list: the next trains of each direction and the
 * station's exits.
 */
public class StationTimeBean extends StandardReturnBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<NextArriveMetroBean> nextArriveMetro;
        private List<ExitsBean> exits;

        public List<NextArriveMetroBean> getNextArriveMetro() {
            return nextArriveMetro;
        }

        public List<ExitsBean> getExits() {
            return exits;
        }

        /** The trains of one direction; each arrival is "seconds from now". */
        public static class NextArriveMetroBean {
            private String endStopName;
            private String line;
            private String nextStopName;
            private List<String> nextArriveTime;

            public String getEndStopName() {
                return endStopName;
            }

            public String getLine() {
                return line;
            }

            public String getNextStopName() {
                return nextStopName;
            }

            public List<String> getNextArriveTime() {
                return nextArriveTime;
            }
        }

        public static class ExitsBean {
            private String roadId;
            private String roadName;

            public String getRoadId() {
                return roadId;
            }

            public String getRoadName() {
                return roadName;
            }
        }
    }
}
