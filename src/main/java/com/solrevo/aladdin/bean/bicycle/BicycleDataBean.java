/*
 * Holds the nearby-bicycle answer along with its status from StandardReturnBean. It has getters
 * only, so only a reflection-based parser such as Gson can fill its fields.
 */
package com.solrevo.aladdin.bean.bicycle;

import com.solrevo.aladdin.bean.common.StandardReturnBean;

import java.util.List;

/**
 * The bicycle stations near a point: count of them, and each with its place ("lng lat"), its
 * capacity, its free bikes and its distance in metres.
 */
public class BicycleDataBean extends StandardReturnBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String siteName;
        private String location;
        private int capacity;
        private int freeNumber;
        private int distance;

        public String getSiteName() {
            return siteName;
        }

        /**
         * location puts longitude first, then latitude, separated by a space, unlike the "lng,lat"
         * form the requests use.
         */
        public String getLocation() {
            return location;
        }

        public int getCapacity() {
            return capacity;
        }

        public int getFreeNumber() {
            return freeNumber;
        }

        public int getDistance() {
            return distance;
        }
    }
}
