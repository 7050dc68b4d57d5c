/*
 * Empty model for the search screen; it adds nothing to the contract's model interface.
 */
package com.solrevo.aladdin.ui.bus.bussearch;

public class BusSearchModel implements BusSearchContract.Moudle {
}
