package com.solrevo.aladdin.bean.common;

import java.io.Serializable;

/**
 * A taxi order as the server keeps it: its serials (sn, the dispatch's, and clientSn), status,
 * the places as "lng,lat" with their names, the times ("yyyy-MM-dd HH:mm:ss"; timeReserved is ""
 * for an immediate order, else "yyyy-MM-dd HH:mm"), the car and driver once assigned, and the fare
 * with its distance in metres once finished.
 */
public class OrderDetailBean implements Serializable {
    private String sn;
    private String clientSn;
    private int status;
    private String statusDesc;
    private String timeReserved = "";
    private String timeCreated;
    private String timePicked;
    private String timeArrived;
    private String location;
    private String poi;
    private String destination;
    private String destination_poi;
    private String driverName;
    private String vehicleNumber;
    private String money;
    private int feeDistance;

    public String getSn() {
        return sn;
    }

    public String getClientSn() {
        return clientSn;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getTimeReserved() {
        return timeReserved;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public String getTimePicked() {
        return timePicked;
    }

    public String getTimeArrived() {
        return timeArrived;
    }

    public String getLocation() {
        return location;
    }

    public String getPoi() {
        return poi;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestination_poi() {
        return destination_poi;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getMoney() {
        return money;
    }

    public int getFeeDistance() {
        return feeDistance;
    }
}
