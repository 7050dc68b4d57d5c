/*
 * Concrete presenter for the walking route screen, with no behaviour of its own.
 */
package com.solrevo.aladdin.ui.bicycle.bicycleroad;

public class BicycleRoadPresenter extends BicycleRoadContract.Presenter {}
