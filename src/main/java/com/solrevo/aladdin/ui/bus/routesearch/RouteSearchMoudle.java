/*
 * A model with no state or behavior, filling the contract's Moudle type.
 */
package com.solrevo.aladdin.ui.bus.routesearch;

public class RouteSearchMoudle implements RouteSearchContract.Moudle {
    public RouteSearchMoudle() {
    }
}
