/*
 * Empty model: it holds no state and loads nothing.
 */
package com.solrevo.aladdin.ui.bus.routetimedetail;

public class RouteTimeDetailMoudle implements RouteTimeDetailContract.Moudle {

    public RouteTimeDetailMoudle() {
    }
}
