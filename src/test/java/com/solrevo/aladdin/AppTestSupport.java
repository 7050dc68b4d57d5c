/*
 * Shared by the app's Robolectric tests as a JUnit rule plus static helpers. before() runs ahead
 * of each test and after() behind it, so each test gets its own server and a fresh app state. The
 * helpers drive screens as a user would: opening tabs, following started activities, clicking,
 * advancing the main looper and reading texts from view trees. signIn and orders are instance
 * methods because they act on this test's server.
 */
package com.solrevo.aladdin;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.database.DatabaseManager;
import com.solrevo.aladdin.server.AladdinServer;
import com.solrevo.aladdin.server.TaxiHandler;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;
import com.solrevo.aladdin.util.PreferenceHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * A test's rule: starts the replacement server on a free port and points the app at it, grants
 * location as the user would, gives the app the native library folder that a device gives it
 * (Fresco reads it), and starts the preferences, the database and the clicks anew, as a new
 * install would have them.
 */
public class AppTestSupport extends ExternalResource {
    /** The user of the tests that sign in. */
    public static final String MOBILE = "13800138000";
    /**
     * Created in before() and stopped in after(); it is null before the first test runs.
     */
    public AladdinServer server;

    @Override
    protected void before() throws Exception {
        // Port 0 lets the system choose a free port, and url() then reports the address actually
        // used.
        server = new AladdinServer(0);
        ApiClient.setBaseUrl(server.url());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The temp folder is a real folder on every JVM, so code that reads this field finds a
        // directory.
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        // Robolectric gives each test a new application while static fields live on, so these
        // statics are cleared through reflection. PreferenceHelper and DatabaseManager then start
        // again on the new application.
        for (String name : new String[]{"preferences", "editor"}) {
            setStatic(PreferenceHelper.class, name, null);
        }
        setStatic(DatabaseManager.class, "instance", null);
        // A click turns clicks off until the main looper turns them on, which a test may not reach.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * getDeclaredField finds only fields declared in that class itself; a missing name throws and
     * fails the test in before().
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Override
    protected void after() {
        // The server is stopped first, then the base URL is cleared so nothing left in the JVM
        // points at the closed port.
        server.stop();
        ApiClient.setBaseUrl(null);
    }

    /** Clicks the view, and lets the main looper run what the click posted. */
    public static void click(View view) {
        // performClick runs the listener at once; idle then runs what is due now without moving
        // the clock, so delayed messages stay pending.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, and its clock for delayed messages, until the condition holds, as
     * answers of the server come back through it; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, since each round moves the looper's own clock 100 ms
        // ahead and that clock can run far ahead of real time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            // The short real sleep gives background threads, such as the server's, time to answer;
            // idleFor advances only the looper's clock.
            Thread.sleep(10);
        }
    }

    /** The app's store of the signed-in user, which the login screen fills. */
    public static SharedPreferences userdata() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    /** Signs MOBILE in on the phone as the login screen does, and on the server too unless its session is to have expired. */
    public void signIn(boolean onServer) {
        if (onServer) {
            server.signIn(MOBILE, "1234");
        }
        // commit rather than apply, so the values are written before any screen built next reads
        // them.
        userdata().edit().putString("mobile", MOBILE).putString("code", "1234").commit();
    }

    /** MOBILE's taxi orders on the server, newest first. */
    public List<Map<String, Object>> orders() {
        return server.handler(TaxiHandler.class).orders(MOBILE);
    }

    /** The home screen, on the tab with that title. */
    public static HomePageActivity openTab(String title) {
        // setup() takes the activity through create, start and resume, so its tabs exist when they
        // are searched.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Selects every tab whose text equals the title, so the last match wins; a title that
            // matches none leaves the default tab selected.
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        // Lets the switch that the selection posted run before the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The view of the home screen's selected tab: the other tabs' views may hold the same ids. */
    public static View tab(HomePageActivity home) {
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        // Expects the home screen to keep each tab's fragment as the tab's tag; any other tag
        // makes this cast fail.
        return ((Fragment) tabs.getTabAt(tabs.getSelectedTabPosition()).getTag()).getView();
    }

    /** Starts the screen that this one started last, as the system would, after checking that it is of that type. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        // Takes the intent off the queue, so each start is opened once. If nothing was started it
        // is null, and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static String text(View view, int id) {
        // Throws if no view has the id or if that view is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The texts that show in the view and below it, in order; empty ones left out. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible hides its whole subtree, so nothing beneath it is collected.
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        // Depth-first and in child order: a view's own text comes before its children's, so the
        // list follows the screen's tree.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    /** The first view in or below root that shows exactly this text, or null. */
    public static View findText(View root, String text) {
        // Unlike texts, this checks no visibility, so hidden views can be found; the match is
        // exact and whole.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
