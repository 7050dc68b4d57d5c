package com.solrevo.aladdin.bean.texi.teximain;

import java.util.List;

/**
 * The free taxis near a point, nearest first.
 */
public class NearbyTexiBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A taxi: its plate and where it is ("lng,lat"). */
    public static class ListBean {
        private String vehicleNumber;
        private String location;

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getLocation() {
            return location;
        }
    }
}
