/*
 * Stand-in for AMap's BusLineResult (com.amap.api.services.busline): the query, the lines found,
 * and how many pages of 20 they fill.
 */
package com.amap.api.services.busline;

import java.util.List;

public class BusLineResult {
    private final BusLineQuery query;
    private final List<BusLineItem> lines;

    BusLineResult(BusLineQuery query, List<BusLineItem> lines) {
        this.query = query;
        this.lines = lines;
    }

    public BusLineQuery getQuery() {
        return query;
    }

    public int getPageCount() {
        return (lines.size() + BusLineSearch.PAGE_SIZE - 1) / BusLineSearch.PAGE_SIZE;
    }

    /**
     * All matching lines come back at once here, unlike AMap, which returns only the query's page.
     */
    public List<BusLineItem> getBusLines() {
        return lines;
    }
}
