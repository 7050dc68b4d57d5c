/*
 * Checks the app update flow. Opening the home screen, or its update menu item, starts an
 * UpdateService; runCheck runs that service by hand until it stops itself, and then builds the
 * dialog activity it started, if there is one. The tests read and click the MaterialDialog that
 * appears, then check the downloaded file and the checkVersion preference. The third test sets the
 * release the server reports to 1.0 before the home screen opens.
 */
package com.solrevo.aladdin.util.update;

import static com.solrevo.aladdin.AppTestSupport.click;
import static com.solrevo.aladdin.AppTestSupport.userdata;
import static com.solrevo.aladdin.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.server.AccountHandler;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The update check that the home screen starts when it opens and from its menu. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private final Application context = RuntimeEnvironment.getApplication();

    /** Runs the last service started, as the system would, until it stops; then the screen it opened. */
    private UpdateCustomDialogActivity runCheck() throws Exception {
        // Robolectric only records started services, it does not run them. Draining that queue
        // keeps the last service started and leaves the queue empty for the next call.
        Intent service = null;
        for (Intent next; (next = shadowOf(context).getNextStartedService()) != null; ) {
            service = next;
        }
        // startCommand(0, 1) runs onStartCommand, whose version request answers on another thread,
        // hence the wait for stopSelf.
        ServiceController<UpdateService> check = Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        waitFor(() -> shadowOf(check.get()).isStoppedBySelf());
        Intent dialog = shadowOf(context).getNextStartedActivity();
        // Null means the check opened no dialog screen.
        return dialog == null ? null
                : Robolectric.buildActivity(UpdateCustomDialogActivity.class, dialog).setup().get();
    }

    @Test
    public void newReleaseIsOfferedOnOpeningAndDownloaded() throws Exception {
        Robolectric.buildActivity(HomePageActivity.class).setup();
        UpdateCustomDialogActivity screen = runCheck();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测到新版本", dialog.getTitleView().getText().toString());
        assertTrue(dialog.getContentView().getText().toString().contains("修复已知问题"));

        click(dialog.getActionButton(DialogAction.POSITIVE));
        waitFor(screen::isFinishing);
        // The download must have left a non-empty file for release 1.1 in APK_DIR, and
        // checkVersion must read 0 afterwards.
        assertTrue(new File(UpdateManager.APK_DIR, "aladdin-1.1.apk").length() > 0);
        assertEquals(0, userdata().getInt("checkVersion", -1));
    }

    @Test
    public void cancelledReleaseIsNotOfferedAgain() throws Exception {
        Robolectric.buildActivity(HomePageActivity.class).setup();
        runCheck();
        // Cancelling stores checkVersion 1, after which the check run on the next opening starts
        // no dialog screen.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        assertEquals(1, userdata().getInt("checkVersion", 0));

        Robolectric.buildActivity(HomePageActivity.class).setup();
        assertNull(runCheck());
    }

    @Test
    public void menuCheckSaysWhenTheAppIsCurrent() throws Exception {
        // With 1.0 reported as the latest release, the menu check finds nothing newer and only
        // shows a toast.
        app.server.handler(AccountHandler.class).release("1.0", "当前版本");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.nav_update);
        assertNull(runCheck());
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(0, userdata().getInt("checkVersion", -1));
    }
}
