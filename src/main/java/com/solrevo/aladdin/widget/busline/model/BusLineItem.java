/*
 * Holds one station's drawing data for BusLineView, which only reads it through the getters;
 * nothing here checks or derives values. The BusStop entries describe the coloured stretches of
 * the way from this station to the next.
 */
package com.solrevo.aladdin.widget.busline.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A station on the line strip (BusLineView): its name, whether it is the user's station
 * (current) or flagged (marked), where a bus is on the way to the next station (progress, 0-100;
 * -1 none) and the parts of that way by traffic (busStops).
 */
public class BusLineItem {
    private String name;
    /**
     * Starts as an empty list rather than null, so the view can loop over the stops of an item
     * that never got any. The setter replaces the list itself.
     */
    private List<BusStop> busStops = new ArrayList<>();
    /**
     * Stays -1 until set, which the view takes as no bus on the way.
     */
    private int progress = -1;
    private boolean marked;
    /**
     * In the view's colouring, current takes precedence over marked.
     */
    private boolean current;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BusStop> getBusStops() {
        return busStops;
    }

    public void setBusStops(List<BusStop> busStops) {
        this.busStops = busStops;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    /**
     * A part of the way to the next station: where it starts and how long it is (fractions of
     * the way) and its traffic (type 0 clear, 1 slow, 2 jammed).
     */
    public static class BusStop {
        private int index;
        /**
         * Both offset and length are fractions of the column width; offset plus length at most 1
         * keeps the stretch between the two dots.
         */
        private float offset;
        private float length;
        /**
         * Used as an index into BusLineView's colour table, so it has to be 0, 1 or 2.
         */
        private int type;

        public void setIndex(int index) {
            this.index = index;
        }

        public float getOffset() {
            return offset;
        }

        public void setOffset(float offset) {
            this.offset = offset;
        }

        public float getLength() {
            return length;
        }

        public void setLength(float length) {
            this.length = length;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
