/*
 * Presenter for this screen, adding nothing to the contract's abstract presenter.
 */
package com.solrevo.aladdin.ui.bus.buschangedetail;

public class BusChangeDetailPresenter extends BusChangeDetailContract.Presenter{
        }
