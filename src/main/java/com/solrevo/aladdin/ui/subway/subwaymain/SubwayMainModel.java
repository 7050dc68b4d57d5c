/*
 * Empty implementation of the subway main screen's Moudle, with no members of its own.
 */
package com.solrevo.aladdin.ui.subway.subwaymain;

public class SubwayMainModel implements SubwayMainContract.Moudle {
}
