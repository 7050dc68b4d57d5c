package com.solrevo.aladdin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.database.DatabaseManager;
import com.solrevo.aladdin.server.AladdinServer;
import com.solrevo.aladdin.util.PreferenceHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A test's rule: starts the replacement server on a free port and points the app at it, grants
 * location as the user would, gives the app the native library folder that a device gives it
 * (Fresco reads it), and starts the preferences, the database and the clicks anew, as a new
 * install would have them.
 */
public class AppTestSupport extends ExternalResource {
    public AladdinServer server;

    @Override
    protected void before() throws Exception {
        server = new AladdinServer(0);
        ApiClient.setBaseUrl(server.url());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        for (String name : new String[]{"preferences", "editor"}) {
            setStatic(PreferenceHelper.class, name, null);
        }
        setStatic(DatabaseManager.class, "instance", null);
        // A click turns clicks off until the main looper turns them on, which a test may not reach.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Override
    protected void after() {
        server.stop();
        ApiClient.setBaseUrl(null);
    }

    /** Clicks the view, and lets the main looper run what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, and its clock for delayed messages, until the condition holds, as
     * answers of the server come back through it; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            Thread.sleep(10);
        }
    }
}
