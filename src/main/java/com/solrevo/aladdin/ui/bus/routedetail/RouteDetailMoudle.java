/*
 * Model for the route detail screen; it adds no members to the contract.
 */
package com.solrevo.aladdin.ui.bus.routedetail;

public class RouteDetailMoudle implements RouteDetailContract.Moudle {
}
