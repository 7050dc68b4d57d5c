/*
 * Runs the app from the splash screen through each screen of its own package that the previous one
 * starts, then reports the screen it ends on. nextScreen advances the main looper so that delayed
 * starts happen, and the loop builds each started activity from its intent. The AppTestSupport
 * rule provides the server and the fresh app state that this walk depends on.
 */
package com.solrevo.aladdin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.solrevo.aladdin.ui.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in Robolectric from its launcher activity, as a user with location granted,
 * follows the screens that it opens by itself, then prints the visible texts of the screen that
 * it reaches and saves a picture of it to target/screen.png. The app's server is the replacement
 * server, started on a free port. Run by the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void start() throws Exception {
        // Prints where the server listens, so the run's output shows the address the app talked
        // to.
        System.out.println("Server: " + app.server.url());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The walk ends when a screen starts nothing within two seconds of looper time.
        for (Intent next; (next = nextScreen(screen)) != null; ) {
            // The intent names the next screen only as a class name string, so it is loaded by
            // name; asSubclass fails unless the class is an Activity.
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // Two more seconds of looper time let the last screen finish loading before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppTestSupport.texts(root)) {
            System.out.println("  " + text);
        }
        // Sized to the decor view after setup laid it out; ARGB_8888 keeps full colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A path relative to the working folder: the target folder has to exist, otherwise
        // FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static Intent nextScreen(Activity screen) {
        // idleFor advances Robolectric's clock as well, so messages posted with a delay, such as a
        // splash timer, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // A start without a component, or of an activity outside the app's package, ends the walk.
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().startsWith("com.solrevo.aladdin") ? next : null;
    }
}
