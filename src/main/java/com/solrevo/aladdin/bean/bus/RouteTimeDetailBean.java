/*
 * Lists the buses of one route heading to one station, with an arrival clock time rather than the
 * seconds that RouteListBean uses.
 */
package com.solrevo.aladdin.bean.bus;

/**
 * The buses of a route coming to a station: licence plate, estimated arrival
 * ("yyyy-M-d H:mm"), metres and stations away.
 */
public class RouteTimeDetailBean extends BusListBean<RouteTimeDetailBean.ListBean> {

    public static class ListBean {
        private String license;
        /**
         * The month, day and hour are not zero-padded, so parsing this text needs the
         * single-letter M, d and H of its pattern.
         */
        private String estimatedTime;
        private int distance;
        /**
         * stationNum is text here, although distance is an int.
         */
        private String stationNum;

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getEstimatedTime() {
            return estimatedTime;
        }

        public void setEstimatedTime(String estimatedTime) {
            this.estimatedTime = estimatedTime;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getStationNum() {
            return stationNum;
        }

        public void setStationNum(String stationNum) {
            this.stationNum = stationNum;
        }
    }
}
