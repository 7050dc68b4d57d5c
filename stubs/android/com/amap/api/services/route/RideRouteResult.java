/*
 * Stand-in for AMap's RideRouteResult (com.amap.api.services.route): no code plans a ride route;
 * only the listener method names the type.
 */
package com.amap.api.services.route;

public class RideRouteResult {
}
