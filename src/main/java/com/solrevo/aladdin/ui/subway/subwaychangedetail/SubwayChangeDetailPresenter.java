/*
 * Empty presenter: the detail screen has no presenter logic.
 */
package com.solrevo.aladdin.ui.subway.subwaychangedetail;

public class SubwayChangeDetailPresenter extends SubwayChangeDetailContract.Presenter {
}
