/*
 * Serializable together with its steps, so a whole plan fits in an Intent extra.
 */
package com.solrevo.aladdin.bean.bus;

import java.io.Serializable;
import java.util.List;

/**
 * A transfer plan: the bus it takes (road) and its steps, each at a place (location). Handed
 * whole to the plan's detail screen.
 */
public class BusChangeBean implements Serializable {
    private String road;
    private List<ListBean> list;

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is an inner, non-static class, so each step is tied to an enclosing BusChangeBean,
     * and serialising a step also writes that plan.
     */
    public class ListBean implements Serializable {
        private String location;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
