/*
 * Empty model for the bus map screen; adds nothing to the contract's Moudle.
 */
package com.solrevo.aladdin.ui.bus.busmap;

public class BusMapModel implements BusMapContract.Moudle {
}
