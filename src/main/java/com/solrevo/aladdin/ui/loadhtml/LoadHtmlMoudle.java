/*
 * Module for the web page screen; adds nothing to LoadHtmlContract.Moudle.
 */
package com.solrevo.aladdin.ui.loadhtml;

public class LoadHtmlMoudle implements LoadHtmlContract.Moudle{
}
