/*
 * Drives real activity launches under Robolectric. launchIntent starts the local catalog server
 * once per JVM and points AppConfig.BASE_URL at it, open builds and sets up whatever activity an
 * intent names, and next opens the activity that a screen last started. start, exitPrompt and
 * articleList chain these the way a user would, so every test begins at the splash. The main
 * looper moves only when idleFor or waitFor runs it, which is how the splash delay and the
 * catalog's answers are reached.
 */
package com.gartavik.mitronguidefree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import com.gartavik.mitronguidefree.SplashExit.activity.ExitActivity;

import app.config.AppConfig;
import catalog.CatalogServer;

/** Runs the app as a user would: the catalog stand-in up, the launcher activity, then the screens it opens. */
public class AppRun {
    private static String catalogUrl;

    /** The launcher's intent, with the catalog stand-in up and AppConfig.BASE_URL pointed at it. */
    public static Intent launchIntent() throws Exception {
        // The server lives in a static field and is reused by later tests. BASE_URL is reset on
        // every call, which undoes tests that change it.
        if (catalogUrl == null) {
            // The relative path is resolved against the working directory of the test run.
            catalogUrl = new CatalogServer("stubs/catalog.json").start();
        }
        AppConfig.BASE_URL = catalogUrl;
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The main screen, opened by the splash. */
    public static Activity start() throws Exception {
        Activity splash = open(launchIntent());
        // 3000 ms of looper time is the splash delay that SplaceTest pins; next then opens the
        // intent the splash started.
        idleFor(3000);
        return next(splash);
    }

    /** The exit prompt, opened by the back key on the main screen. */
    public static ExitActivity exitPrompt() throws Exception {
        Activity main = start();
        pressBack(main);
        return (ExitActivity) next(main);
    }

    /** The article list, opened by the main screen's button. */
    public static alldatalink articleList() throws Exception {
        Activity main = start();
        main.findViewById(R.id.btnArticles).performClick();
        return (alldatalink) next(main);
    }

    public static void offline() {
        // An active network of null is what AppConfig.isNetworkAvailable treats as offline, as
        // AppConfigTest shows.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static Activity open(Intent intent) throws Exception {
        // The class is loaded from the intent's component, so the intent must be explicit. setup
        // runs the lifecycle up to resumed and visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that the given one has started last. */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so asking again gives the activity
        // started after it, or null.
        return open(shadowOf(from).getNextStartedActivity());
    }

    public static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void pressBack(Activity activity) {
        // Both down and up are sent because the activity acts on back when the key comes up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Runs the main looper until the catalog's answer has come, or fails after 10 s. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Uses a wall-clock deadline because the catalog answers on a real server thread, which
        // idling the looper alone does not advance.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Idling runs the callbacks that the network thread has posted, and the short sleep
            // gives that thread time to post them.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
