package com.solrevo.aladdin.bean.texi.texiselectaddress;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's frequent addresses (家, 公司, 逛街...), with the status of the answer.
 */
public class FrequentAddressBean {
    private int status;
    private List<ListBean> list = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** A frequent address: its tag and, once set, its place (poi) and location ("lng,lat"). */
    public static class ListBean {
        private String tag;
        private String poi;
        private String location;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getPoi() {
            return poi;
        }

        public void setPoi(String poi) {
            this.poi = poi;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
