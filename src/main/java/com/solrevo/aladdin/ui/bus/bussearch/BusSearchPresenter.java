/*
 * Empty presenter for the search screen; it adds nothing to the contract's abstract presenter.
 */
package com.solrevo.aladdin.ui.bus.bussearch;

public class BusSearchPresenter extends BusSearchContract.Presenter {
}
