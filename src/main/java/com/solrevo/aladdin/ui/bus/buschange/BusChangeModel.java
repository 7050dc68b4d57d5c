/*
 * Model for the transfer screen; it adds nothing to the base model role.
 */
package com.solrevo.aladdin.ui.bus.buschange;

public class BusChangeModel implements BusChangeContract.Moudle {}
