/*
 * Checks the main screen against the catalog. Its adapter holds the very list kept in
 * AppConfig.splashApps. A card opens the app's market link with ACTION_VIEW, or shows a toast when
 * no activity can take that link. The articles button starts alldatalink, and back starts
 * ExitActivity for a result, where only RESULT_OK finishes the screen.
 */
package com.gartavik.mitronguidefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gartavik.mitronguidefree.SplashExit.activity.ExitActivity;
import com.gartavik.mitronguidefree.SplashExit.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import app.ui.appstore.AppStoreRecyclerAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheCatalogAppsAndACardOpensItsLinkOrAToast() throws Exception {
        final MainActivity main = (MainActivity) AppRun.start();
        AppRun.waitFor(() -> main.recyclerView.getAdapter() != null);
        // The extra 100 ms lets the list lay out, so the view holder at position 1 exists.
        AppRun.idleFor(100);
        // assertSame rather than assertEquals: the adapter and AppConfig share one list object.
        assertSame(((AppStoreRecyclerAdapter) main.recyclerView.getAdapter()).apps, AppConfig.splashApps);
        AppStoreRecyclerAdapter.AppItemViewHolder card =
                (AppStoreRecyclerAdapter.AppItemViewHolder) main.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Daily Quotes", card.nameView.getText().toString());
        card.cardView.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=example.dailyquotes", view.getDataString());

        // With activity checking on, Robolectric throws for an intent that no activity resolves,
        // which sends the card into its toast branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        card.cardView.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonOpensTheArticleList() throws Exception {
        Activity main = AppRun.start();
        main.findViewById(R.id.btnArticles).performClick();
        assertEquals(alldatalink.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksTheExitPromptAndOnlyItsOkClosesTheApp() throws Exception {
        Activity main = AppRun.start();
        AppRun.pressBack(main);
        ShadowActivity.IntentForResult exit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        // Results are injected directly, so the prompt itself never runs here. A canceled result
        // must leave the screen open.
        shadowOf(main).receiveResult(exit.intent, Activity.RESULT_CANCELED, null);
        assertFalse(main.isFinishing());
        shadowOf(main).receiveResult(exit.intent, Activity.RESULT_OK, null);
        // finishAffinity marks this screen as finishing.
        assertTrue(main.isFinishing());
    }
}
