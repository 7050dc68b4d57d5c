/*
 * Drives the home screen's navigation menu under Robolectric and checks which screen each entry
 * starts. Each test builds a fresh HomePageActivity and clicks a menu item through its shadow. It
 * then either follows the started activity through openFromMenu or reads the recorded intents
 * directly. The user entry also depends on the "code" value in the "userdata" preferences.
 */
package com.solrevo.aladdin.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.EditText;

import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.ui.feedback.FeedBackActivity;
import com.solrevo.aladdin.ui.loadhtml.LoadHtmlActivity;
import com.solrevo.aladdin.ui.login.LoginActivity;
import com.solrevo.aladdin.ui.user.userinfo.UserInfoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The home screen's account entries. */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private HomePageActivity home;

    @Before
    public void open() {
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    /**
     * Clicks the entry and returns the activity that AppTestSupport.open yields for the expected
     * class, so callers can inspect that screen's views.
     */
    private Activity openFromMenu(int item, Class<? extends Activity> expected) {
        shadowOf(home).clickMenuItem(item);
        return AppTestSupport.open(home, expected);
    }

    @Test
    public void userEntryOpensLoginOrUserInfoAndLogoutStartsHomeAnew() {
        openFromMenu(R.id.nav_user, LoginActivity.class);

        // A stored code makes the user entry treat the user as signed in; commit() writes it
        // before the next click reads it.
        home.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().putString("code", "4321").commit();
        shadowOf(home).clickMenuItem(R.id.nav_user);
        ShadowActivity.IntentForResult userInfo = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(UserInfoActivity.class.getName(), userInfo.intent.getComponent().getClassName());
        // To the home screen, a logout on the user-info screen arrives as RESULT_OK with finish
        // set to "exit".
        shadowOf(home).receiveResult(userInfo.intent, Activity.RESULT_OK, new Intent().putExtra("finish", "exit"));
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), again.getComponent().getClassName());
        // The default here is true, so this passes only if the restart intent carries getcurrent
        // set to false.
        assertFalse(again.getBooleanExtra("getcurrent", true));
        assertTrue(home.isFinishing());
    }

    @Test
    public void feedbackEntryOpensTheFeedbackField() {
        Activity feedback = openFromMenu(R.id.nav_feedback, FeedBackActivity.class);
        assertEquals("请输入您的意见或建议", ((EditText) feedback.findViewById(R.id.feedback_et)).getHint().toString());
    }

    @Test
    public void aboutEntryShowsTheServersAboutPage() {
        Activity about = openFromMenu(R.id.nav_about, LoadHtmlActivity.class);
        assertEquals("关于我们", ((Toolbar) about.findViewById(R.id.toolbar)).getTitle().toString());
        // The expected URL is built from app.server.url(), so the page must load from the test
        // server with doc/aboutus.html appended.
        assertEquals(app.server.url() + "doc/aboutus.html",
                shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
