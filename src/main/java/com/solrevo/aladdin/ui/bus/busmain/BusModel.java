/*
 * Empty model for the bus screen; adds nothing to the contract's Moudle interface.
 */
package com.solrevo.aladdin.ui.bus.busmain;

public class BusModel implements BusContract.Moudle {
}
