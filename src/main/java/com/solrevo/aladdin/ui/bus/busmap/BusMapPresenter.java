package com.solrevo.aladdin.ui.bus.busmap;

/**
 * Concrete presenter for the bus map screen, adding no behavior to the contract's Presenter.
 */
public class BusMapPresenter extends BusMapContract.Presenter {
}
