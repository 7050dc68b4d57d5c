/*
 * Empty model for the bus detail screen; it adds nothing to its contract.
 */
package com.solrevo.aladdin.ui.bus.busdetail;

public class BusDetailMoudle implements BusDetailContract.Moudle {

}
