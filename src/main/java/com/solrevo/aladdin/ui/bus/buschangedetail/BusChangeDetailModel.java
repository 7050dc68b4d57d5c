/*
 * Model for this screen, with no members beyond the contract's Moudle interface.
 */
package com.solrevo.aladdin.ui.bus.buschangedetail;

public class BusChangeDetailModel implements BusChangeDetailContract.Moudle{
        }
