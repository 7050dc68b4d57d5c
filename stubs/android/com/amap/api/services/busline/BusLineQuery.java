/*
 * Stand-in for AMap's BusLineQuery (com.amap.api.services.busline): a line name (or part of one),
 * searched by name, and the city to search.
 */
package com.amap.api.services.busline;

public class BusLineQuery {
    public enum SearchType {
        BY_LINE_NAME
    }

    final String query;
    final String city;

    /**
     * The type is ignored; this stub always searches by name.
     */
    public BusLineQuery(String query, SearchType type, String city) {
        this.query = query == null ? "" : query.trim();
        this.city = city;
    }
}
