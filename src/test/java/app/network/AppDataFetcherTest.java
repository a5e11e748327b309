/*
 * Runs the catalog request end to end against the local catalog server that AppRun starts: first
 * the main screen's request for the splash list, then the exit prompt's request once back is
 * pressed. The first test checks that each raw answer is stored under its own key and that the
 * catalog's links land in AppConfig. The second points BASE_URL at a list the catalog lacks and
 * then at a closed port. In both cases it expects AppConfig.splashApps to end up empty and the
 * grid to have no cells.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gartavik.mitronguidefree.AppRun;
import com.gartavik.mitronguidefree.SplashExit.activity.ExitActivity;
import com.gartavik.mitronguidefree.SplashExit.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;

import app.config.AppConfig;
import app.model.AppItem;

/** The catalog fetch as the main screen and the exit prompt run it. */
@RunWith(RobolectricTestRunner.class)
public class AppDataFetcherTest {

    @Test
    public void storesEachAnswerUnderItsBranchKeyAndSetsTheCatalogLinks() throws Exception {
        // Cleared first, so the assertion below proves that this run set the link and not an
        // earlier test in the same JVM.
        AppConfig.privacyLink = null;
        final MainActivity main = (MainActivity) AppRun.start();
        AppRun.waitFor(() -> main.recyclerView.getAdapter() != null);
        assertTrue(new JSONObject(AppConfig.getString(main, AppConfig.SPLASH_JSON_KEY)).getBoolean("status"));
        // Still empty at this point, because the exit list is only requested once the prompt
        // opens.
        assertEquals("", AppConfig.getString(main, AppConfig.EXIT_JSON_KEY));
        assertEquals("https://catalog.example/privacy.html", AppConfig.privacyLink);
        assertEquals("https://catalog.example/account.html", AppConfig.acLink);

        AppRun.pressBack(main);
        final ExitActivity exit = (ExitActivity) AppRun.next(main);
        AppRun.waitFor(() -> !AppConfig.getString(exit, AppConfig.EXIT_JSON_KEY).isEmpty());
        assertEquals(3, new JSONObject(AppConfig.getString(exit, AppConfig.EXIT_JSON_KEY)).getJSONArray("data").length());
    }

    @Test
    public void anUnknownListAndAFailingRequestHandNullOn() throws Exception {
        final MainActivity main = (MainActivity) AppRun.start();
        AppRun.waitFor(() -> main.recyclerView.getAdapter() != null);
        ArrayList<AppItem> shown = AppConfig.splashApps;
        String catalog = AppConfig.BASE_URL;
        // The server takes everything between the first and the last slash as the list name, so
        // this extra segment makes a name it has no list for, and it answers status false.
        AppConfig.BASE_URL = catalog + "unknown/";
        AppRun.pressBack(main);
        final ExitActivity exit = (ExitActivity) AppRun.next(main);
        AppRun.waitFor(() -> AppConfig.splashApps.isEmpty());
        assertEquals(0, exit.gridView.getAdapter().getCount());

        // Binding and then closing yields a local port that nothing listens on, so the request
        // fails to connect.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        closed.close();
        AppConfig.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        // Puts back the two-app list, so the grid's drop from 2 to 0 below shows that the failed
        // request emptied it.
        AppConfig.splashApps = shown;
        exit.loadData();
        // Right after loadData, before any answer, the grid already shows the splash list kept in
        // AppConfig.
        assertEquals(2, exit.gridView.getAdapter().getCount());
        AppRun.waitFor(() -> AppConfig.splashApps.isEmpty());
        assertEquals(0, exit.gridView.getAdapter().getCount());
    }
}
