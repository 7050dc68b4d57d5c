/*
 * Holds one route's answer: the rows from BusListBean are the buses coming, and the other fields
 * describe the route itself. The hours and the price are kept as the server's strings, unlike the
 * int price in RouteListBean.
 */
package com.solrevo.aladdin.bean.bus;

import com.solrevo.aladdin.widget.busline.model.BusLineItem;

import java.util.List;

/**
 * A route in one direction: its ends, hours and price, its stations for the line strip
 * (busLineItem), and the buses coming (list).
 */
public class RouteDetailBean extends BusListBean<RouteDetailBean.ListBean> {
    private String fromStation;
    private String toStation;
    /**
     * The route's hours, kept as text from the server.
     */
    private String startTime;
    private String endTime;
    private String ticketPrice;
    /**
     * The station list for the line strip widget, already in its BusLineItem model.
     */
    private List<BusLineItem> busLineItem;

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

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public List<BusLineItem> getBusLineItem() {
        return busLineItem;
    }

    public void setBusLineItem(List<BusLineItem> busLineItem) {
        this.busLineItem = busLineItem;
    }

    /**
     * A bus coming: how punctual it is (%), how many stations and metres away, and its estimated
     * time in seconds (-1 arrived, -2 unknown).
     */
    public static class ListBean {
        /**
         * For example, a precent of 85 reads as 85% punctual.
         */
        private int precent;
        private int stationNum;
        private int distance;
        /**
         * Seconds until arrival, so 150 is two and a half minutes; test for the negative codes
         * before dividing into minutes.
         */
        private int estimatedTime;

        public int getPrecent() {
            return precent;
        }

        public void setPrecent(int precent) {
            this.precent = precent;
        }

        public int getStationNum() {
            return stationNum;
        }

        public void setStationNum(int stationNum) {
            this.stationNum = stationNum;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getEstimatedTime() {
            return estimatedTime;
        }

        public void setEstimatedTime(int estimatedTime) {
            this.estimatedTime = estimatedTime;
        }
    }
}
