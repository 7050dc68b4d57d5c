package com.solrevo.aladdin.bean.subway;

import com.solrevo.aladdin.bean.common.StandardReturnBean;

import java.io.Serializable;
import java.util.List;

/**
 * The stations of the subway lines, in order, as the one entry of list: one for line 1, two for
 * line 2. A picked station is handed back to the trip screen as an extra.
 */
public class SubwayStationBean extends StandardReturnBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<OneBean> one;
        private List<TwoBean> two;

        public List<OneBean> getOne() {
            return one;
        }

        public List<TwoBean> getTwo() {
            return two;
        }

        public static class OneBean implements Serializable {
            private String stopName;

            public String getStopName() {
                return stopName;
            }
        }

        public static class TwoBean implements Serializable {
            private String stopName;

            public String getStopName() {
                return stopName;
            }
        }
    }
}
