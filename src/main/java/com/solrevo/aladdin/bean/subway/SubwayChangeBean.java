package com.solrevo.aladdin.bean.subway;

import com.solrevo.aladdin.bean.common.StandardReturnBean;

import java.io.Serializable;
import java.util.List;

/**
 * The plans of a trip between two stations; a plan rides one segment a line, with its stations
 * (pathwaySite), its times ("HH:mm:ss"), its duration (s) and distance (m). Handed whole to the
 * plan's detail screen.
 */
public class SubwayChangeBean extends StandardReturnBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String pathName;
        private String price;
        private List<SegmentListBean> segmentList;

        public String getPathName() {
            return pathName;
        }

        public String getPrice() {
            return price;
        }

        public List<SegmentListBean> getSegmentList() {
            return segmentList;
        }

        public static class SegmentListBean implements Serializable {
            private String lineName;
            private String orgionArriveTime;
            private String destinationArriveTime;
            private int duration;
            private int distance;
            private List<String> pathwaySite;

            public String getLineName() {
                return lineName;
            }

            public String getOrgionArriveTime() {
                return orgionArriveTime;
            }

            public String getDestinationArriveTime() {
                return destinationArriveTime;
            }

            public int getDuration() {
                return duration;
            }

            public int getDistance() {
                return distance;
            }

            public List<String> getPathwaySite() {
                return pathwaySite;
            }
        }
    }
}
