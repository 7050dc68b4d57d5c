/*
 * Lists the routes through one station; each row carries its ends, its hours, its next stop and
 * its arrival times.
 */
package com.solrevo.aladdin.bean.bus;

import java.io.Serializable;
import java.util.List;

/**
 * The routes that stop at a station. Arrival times are in seconds (-1 arrived, -2 unknown); the
 * price is in yuan. A route is handed whole to its arrival-times screen.
 */
public class RouteListBean extends BusListBean<RouteListBean.ListBean> {

    public static class ListBean implements Serializable {
        private String routeNumber;
        private String fromStation;
        private String toStation;
        private String startTime;
        private String endTime;
        private String nextStation;
        /**
         * Seconds until the next bus, so 300 is five minutes; -1 and -2 are codes, not times.
         */
        private int arriveTime;
        /**
         * Whole yuan as an int, so 2 means 2 yuan, and a fraction of a yuan cannot be held.
         */
        private int price;
        /**
         * The other arrival times, in the same seconds form. Serialising a row needs this list
         * object to be Serializable too, as ArrayList is.
         */
        private List<Integer> otherArriveTime;

        public String getRouteNumber() {
            return routeNumber;
        }

        public void setRouteNumber(String routeNumber) {
            this.routeNumber = routeNumber;
        }

        public String getFromStation() {
            return fromStation;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public String getToStation() {
            return toStation;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getNextStation() {
            return nextStation;
        }

        public void setNextStation(String nextStation) {
            this.nextStation = nextStation;
        }

        public int getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(int arriveTime) {
            this.arriveTime = arriveTime;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public List<Integer> getOtherArriveTime() {
            return otherArriveTime;
        }

        public void setOtherArriveTime(List<Integer> otherArriveTime) {
            this.otherArriveTime = otherArriveTime;
        }
    }
}
