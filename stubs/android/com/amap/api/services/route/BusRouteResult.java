/*
 * Stand-in for AMap's BusRouteResult (com.amap.api.services.route): no code plans a bus route;
 * only the listener method names the type.
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
