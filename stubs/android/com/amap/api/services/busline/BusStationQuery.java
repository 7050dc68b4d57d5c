/*
 * Stand-in for AMap's BusStationQuery (com.amap.api.services.busline): a station name (or part of
 * one) and the city to search.
 */
package com.amap.api.services.busline;

public class BusStationQuery {
    final String query;
    final String city;

    public BusStationQuery(String query, String city) {
        this.query = query == null ? "" : query.trim();
        this.city = city;
    }
}
