/*
 * Pins the splash timing on a paused looper. The launcher intent names Splace, and nothing has
 * started at 2999 ms. MainActivity starts at 3000 ms and shows the catalog's two splash apps. If
 * the splash is destroyed before the delay ends, nothing is started even after the delay has
 * passed.
 */
package com.gartavik.mitronguidefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavik.mitronguidefree.SplashExit.activity.MainActivity;
import com.gartavik.mitronguidefree.SplashExit.activity.Splace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the launcher's splash opens the main screen, which shows the catalog's apps. */
@RunWith(RobolectricTestRunner.class)
public class SplaceTest {

    @Test
    public void opensMainScreenAt3000msAndNotBefore() throws Exception {
        Intent launch = AppRun.launchIntent();
        assertEquals(Splace.class.getName(), launch.getComponent().getClassName());
        // Only create runs here, so the delay is counted from create alone.
        Activity splash = Robolectric.buildActivity(Splace.class, launch).create().get();
        AppRun.idleFor(2999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppRun.idleFor(1);
        final MainActivity main = (MainActivity) AppRun.next(splash);
        AppRun.waitFor(() -> main.recyclerView.getAdapter() != null);
        // 2 is the length of the splash list in the catalog file.
        assertEquals(2, main.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheSplashFirstNeverOpensMainScreen() {
        ActivityController<Splace> splash = Robolectric.buildActivity(Splace.class).setup();
        AppRun.idleFor(1000);
        // The splash is torn down at 1000 ms, well before the 3000 ms delay, and then 5000 more ms
        // pass.
        splash.pause().stop().destroy();
        AppRun.idleFor(5000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
