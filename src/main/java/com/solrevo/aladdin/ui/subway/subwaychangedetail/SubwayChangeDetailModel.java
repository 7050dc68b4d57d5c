/*
 * Empty model: the detail screen loads nothing itself.
 */
package com.solrevo.aladdin.ui.subway.subwaychangedetail;

public class SubwayChangeDetailModel implements SubwayChangeDetailContract.Moudle {
}
