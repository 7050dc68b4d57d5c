/*
 * Model for the splash screen; adds nothing to SplashContract.Moudle.
 */
package com.solrevo.aladdin.ui.splash;

public class SplashMoudle implements SplashContract.Moudle {
}
