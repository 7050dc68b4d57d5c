/*
 * Drives the splash screen under Robolectric through both outcomes of the location permission.
 * When location is already granted, the test builds the screen and advances the main looper past
 * its delay. It then checks that the screen started the home page with the "getcurrent" extra set
 * and finished itself. When no grant exists, the test feeds a denial straight into
 * onRequestPermissionsResult and presses the negative button of the dialog that appears. It then
 * checks that the screen finishes and that none of the intents it started goes to the home page.
 */
package com.solrevo.aladdin.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.solrevo.aladdin.ui.homepage.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void grantedLocationReachesHomeWithGetCurrent() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted on the application shadow before the activity is built, so
        // the splash finds them already held during setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by 1.5 s runs any work posted with a delay during setup, so
        // the hand-off to the home page must be scheduled within that window for the checks below
        // to pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        // The default of false makes this fail when the extra is missing, not only when it is
        // false.
        assertTrue(next.getBooleanExtra("getcurrent", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedLocationShowsDialogAndCancelClosesApp() {
        // Nothing is granted in this test, so setup leaves a permission request outstanding; the
        // shadow records it, and the assertion below depends on that.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The system prompt was asked for; the user denies it.
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        // Both location permissions are answered as denied, which forces the screen onto its
        // refusal path instead of the path to the home page.
        splash.onRequestPermissionsResult(0,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the looper lets work posted by the click run before the finishing state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // Drains every started intent; an intent with no component is compared as an empty name,
        // so it can neither match the home page nor throw.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNotEquals(HomePageActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName());
        }
    }
}
