package com.solrevo.aladdin.bean.texi.teximain;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of an order: its status, and once a car is assigned its plate, its driver and the
 * places as "lng,lat": pickup, destination and the car's position (locationText[2]).
 */
public class OrderStateBean {
    private int status;
    private String vehicleNumber;
    private String driverName;
    private List<String> locationText = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public List<String> getLocationText() {
        return locationText;
    }
}
