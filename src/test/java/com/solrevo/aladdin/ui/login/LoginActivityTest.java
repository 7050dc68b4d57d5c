/*
 * Exercises the captcha login screen against the test server. A test types a mobile number, taps
 * the get-code button, reads the code that the server's AccountHandler issued, and submits it.
 * Results are read from the next started activity, the latest toast, the userdata preferences and
 * the server's own records. waitFor polls because the server's replies arrive some time after the
 * click.
 */
package com.solrevo.aladdin.ui.login;

import static com.solrevo.aladdin.AppTestSupport.MOBILE;
import static com.solrevo.aladdin.AppTestSupport.click;
import static com.solrevo.aladdin.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;

import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.server.AccountHandler;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private LoginActivity login;

    @Before
    public void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Asks for a code as the user does, and reads it as the phone's SMS would show it. */
    private String askForCode() throws Exception {
        type(R.id.activity_login_mobile, MOBILE);
        final Button getCode = login.findViewById(R.id.activity_login_getCaptcha);
        click(getCode);
        // Waiting for the label to end in 秒 keeps the next line from reading the server's code
        // before the request has reached the server.
        waitFor(() -> getCode.getText().toString().endsWith("秒"));
        return app.server.handler(AccountHandler.class).captcha(MOBILE);
    }

    private void logIn(String code) {
        type(R.id.activity_login_captcha, code);
        click(login.findViewById(R.id.activity_login_bt));
    }

    @Test
    public void codeFromTheServerLogsInAndStoresTheProfile() throws Exception {
        logIn(askForCode());
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The default here is false, so the home intent must carry getcurrent set to true.
        assertTrue(home.getBooleanExtra("getcurrent", false));
        SharedPreferences prefs = login.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        assertEquals("小明", prefs.getString("userName", null));
        assertEquals("xiaoming@example.com", prefs.getString("email", null));
        // The stored code must be one the server accepts as a session for MOBILE, not just any
        // string.
        assertTrue(app.server.signedIn(MOBILE, prefs.getString("code", null)));
    }

    @Test
    public void wrongCodeShowsTheServersWordAndStays() throws Exception {
        String code = askForCode();
        // Adding one and wrapping to four digits gives a code that is always wrong but well
        // formed: 0421 becomes 0422, and 9999 becomes 0000.
        logIn(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyOrMalformedNumberSendsNothing() {
        // With the number field empty, the check happens before any request, so the toast is
        // already there without waitFor.
        click(login.findViewById(R.id.activity_login_getCaptcha));
        assertEquals("请先输入手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.activity_login_mobile, "12012345678");
        click(login.findViewById(R.id.activity_login_getCaptcha));
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
        // The server never issued a code for the rejected number, which shows that no request was
        // sent.
        assertNull(app.server.handler(AccountHandler.class).captcha("12012345678"));
    }

    @Test
    public void unreachableServerSaysNetworkError() throws Exception {
        // Stopping the server first makes the code request fail.
        app.server.stop();
        type(R.id.activity_login_mobile, MOBILE);
        click(login.findViewById(R.id.activity_login_getCaptcha));
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
