/*
 * Covers the exit prompt opened by back on the main screen. Online, its grid shows the catalog's
 * exit list and a cell starts ACTION_VIEW on that app's link. Yes sets RESULT_OK and finishes, No
 * starts MainActivity and finishes, and back is ignored. The privacy text opens WebActivity.
 * Offline, it shows the list stored under EXIT_JSON_KEY, and a connectivity broadcast makes it
 * load again.
 */
package com.gartavik.mitronguidefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.gartavik.mitronguidefree.SplashExit.activity.ExitActivity;
import com.gartavik.mitronguidefree.SplashExit.activity.MainActivity;
import com.gartavik.mitronguidefree.SplashExit.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    /**
     * A one-app answer in the catalog's format, saved as if it had been fetched earlier.
     */
    private static final String STORED =
            "{\"status\":true,\"data\":[{\"application_name\":\"Stored\",\"application_link\":\"market://stored\",\"icon_link\":\"\"}]}";

    private static String name(ExitActivity exit, int position) {
        View cell = exit.gridView.getAdapter().getView(position, null, exit.gridView);
        return ((TextView) cell.findViewById(R.id.txtName)).getText().toString();
    }

    @Test
    public void onlineShowsTheExitListAndACellOpensItsLink() throws Exception {
        final ExitActivity exit = AppRun.exitPrompt();
        // 3 is the length of the exit list in the catalog file, and the third cell is Calculator.
        AppRun.waitFor(() -> exit.gridView.getAdapter().getCount() == 3);
        assertEquals("Calculator", name(exit, 2));
        exit.gridView.performItemClick(null, 2, 2);
        Intent view = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=example.calculator", view.getDataString());
    }

    @Test
    public void yesGivesOkNoReopensTheMainScreenAndBackStays() throws Exception {
        ExitActivity exit = AppRun.exitPrompt();
        AppRun.pressBack(exit);
        // Back leaves the prompt open, so only its buttons decide.
        assertFalse(exit.isFinishing());
        exit.noButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        exit = AppRun.exitPrompt();
        exit.yesButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void thePrivacyTextOpensItsPageWhoseBackIconFinishes() throws Exception {
        ExitActivity exit = AppRun.exitPrompt();
        exit.privacyButton.performClick();
        WebActivity web = (WebActivity) AppRun.next(exit);
        assertNotNull(shadowOf(web.webView).getLastLoadedUrl());
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void offlineShowsTheStoredListAndAnEmptyStoredListLeavesTheGrid() throws Exception {
        AppRun.offline();
        // Offline is set and the answer saved before the prompt opens, so its first load reads
        // from storage.
        AppConfig.saveString(RuntimeEnvironment.getApplication(), AppConfig.EXIT_JSON_KEY, STORED);
        ExitActivity exit = AppRun.exitPrompt();
        assertEquals(1, exit.gridView.getAdapter().getCount());
        assertEquals("Stored", name(exit, 0));
        // An empty stored list must not clear the grid: the earlier adapter stays and still shows
        // "Stored".
        AppConfig.saveString(exit, AppConfig.EXIT_JSON_KEY, "{\"status\":true,\"data\":[]}");
        exit.loadData();
        assertEquals("Stored", name(exit, 0));
    }

    @Test
    public void aConnectivityChangeLoadsTheListAgain() throws Exception {
        final ExitActivity exit = AppRun.exitPrompt();
        AppRun.waitFor(() -> exit.gridView.getAdapter().getCount() == 3);
        AppRun.offline();
        AppConfig.saveString(exit, AppConfig.EXIT_JSON_KEY, STORED);
        // The broadcast is delivered once the looper runs. The reload it causes finds the network
        // off and shows STORED.
        exit.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.idleFor(0);
        assertEquals("Stored", name(exit, 0));
    }
}
