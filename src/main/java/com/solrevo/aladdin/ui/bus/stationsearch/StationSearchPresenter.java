/*
 * Empty concrete subclass of StationSearchContract.Presenter with no members.
 */
package com.solrevo.aladdin.ui.bus.stationsearch;

public class StationSearchPresenter extends StationSearchContract.Presenter{

}
