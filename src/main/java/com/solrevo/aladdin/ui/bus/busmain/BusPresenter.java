/*
 * Concrete presenter for the bus screen, adding no behavior to the contract's Presenter.
 */
package com.solrevo.aladdin.ui.bus.busmain;

public class BusPresenter extends BusContract.Presenter {
}
