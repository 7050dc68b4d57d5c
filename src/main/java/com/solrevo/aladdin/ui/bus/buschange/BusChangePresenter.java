/*
 * Concrete presenter for the transfer screen, with no behaviour of its own.
 */
package com.solrevo.aladdin.ui.bus.buschange;

public class BusChangePresenter extends BusChangeContract.Presenter {}
