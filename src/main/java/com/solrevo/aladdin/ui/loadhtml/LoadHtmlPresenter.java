/*
 * Presenter for the web page screen, with no members of its own.
 */
package com.solrevo.aladdin.ui.loadhtml;

public class LoadHtmlPresenter extends LoadHtmlContract.Presenter{
}
