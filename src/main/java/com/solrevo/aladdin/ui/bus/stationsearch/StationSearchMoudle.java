/*
 * Empty implementation of StationSearchContract.Moudle with no members.
 */
package com.solrevo.aladdin.ui.bus.stationsearch;

public class StationSearchMoudle implements StationSearchContract.Moudle{

}
