/*
 * Splash presenter with no members; the permission and animation logic live in the activity and
 * SplashPermissions.
 */
package com.solrevo.aladdin.ui.splash;

public class SplashPresenter extends SplashContract.Presenter {
}
