/*
 * Binds BusListBean's row type to ListBean, so getList() returns the stations without casts.
 */
package com.solrevo.aladdin.bean.bus;

/**
 * The stations ahead of one bus: name, metres and stations away, estimated time in seconds.
 */
public class BusDetailBean extends BusListBean<BusDetailBean.ListBean> {

    /**
     * All four fields have setters, but only stationNum has a getter.
     */
    public static class ListBean {
        private String stationName;
        private int distance;
        private int estimatedTime;
        private int stationNum;

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setEstimatedTime(int estimatedTime) {
            this.estimatedTime = estimatedTime;
        }

        public int getStationNum() {
            return stationNum;
        }

        public void setStationNum(int stationNum) {
            this.stationNum = stationNum;
        }
    }
}
