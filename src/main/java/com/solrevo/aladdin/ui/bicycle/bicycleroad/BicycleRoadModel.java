/*
 * Model for the walking route screen; it adds nothing to the base model role.
 */
package com.solrevo.aladdin.ui.bicycle.bicycleroad;

public class BicycleRoadModel implements BicycleRoadContract.Moudle {}
