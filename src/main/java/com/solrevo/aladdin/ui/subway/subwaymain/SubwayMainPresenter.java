/*
 * Concrete subway main presenter that adds nothing to the contract's abstract Presenter.
 */
package com.solrevo.aladdin.ui.subway.subwaymain;

public class SubwayMainPresenter extends SubwayMainContract.Presenter {

}
