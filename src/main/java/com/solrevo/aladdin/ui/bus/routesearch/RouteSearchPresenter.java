/*
 * A presenter with no members of its own; the activity runs the searches itself.
 */
package com.solrevo.aladdin.ui.bus.routesearch;

public class RouteSearchPresenter extends RouteSearchContract.Presenter {

    public RouteSearchPresenter() {
    }
}
