/*
 * Exercises the article list screen, alldatalink, reached through the main screen's button. Its
 * four rows match its titles array, and a tap on a row starts Correction_WebActivity with that
 * row's "Link" and "name" extras. A submitted search narrows the rows, the info and back icons
 * open the guide and finish the screen, and the native ad view fills its container.
 */
package com.gartavik.mitronguidefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleListTest {

    private static String title(alldatalink list, int position) {
        // Builds a fresh row view from the adapter instead of reading the list's children, so no
        // layout pass is needed.
        return ((TextView) list.listView.getAdapter().getView(position, null, list.listView)
                .findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void listsTheFourTitlesAndATapOpensThatArticle() throws Exception {
        alldatalink list = AppRun.articleList();
        assertEquals(4, list.listView.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(list.titles[i], title(list, i));
        }
        // Reaches the list's item listener with position 1; the resulting intent is then opened to
        // check the article page.
        list.listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(list.urls[1], intent.getStringExtra("Link"));
        assertEquals(list.titles[1], intent.getStringExtra("name"));

        Correction_WebActivity article = (Correction_WebActivity) AppRun.open(intent);
        assertEquals(list.titles[1], ((TextView) article.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(list.urls[1], shadowOf(article.webView).getLastLoadedUrl());
    }

    @Test
    public void aSubmittedQueryKeepsTheMatchingRowsAndAnEmptyOneShowsAll() throws Exception {
        alldatalink list = AppRun.articleList();
        ((SearchView) list.findViewById(R.id.searchView)).setQuery("account", true);
        assertEquals(1, list.listView.getAdapter().getCount());
        assertEquals(list.titles[1], title(list, 0));
        // Row 0 now opens urls[1]. This works because ItemAdapter.filter edits the same list the
        // click handler reads.
        list.listView.performItemClick(null, 0, 0);
        assertEquals(list.urls[1], shadowOf(list).getNextStartedActivity().getStringExtra("Link"));

        // An empty query matches every name, so all four rows come back.
        list.adapter.filter("");
        assertEquals(4, list.listView.getAdapter().getCount());
    }

    @Test
    public void theInfoIconOpensTheGuideAndTheBackIconFinishes() throws Exception {
        alldatalink list = AppRun.articleList();
        list.infoButton.performClick();
        Guide_Activity guide = (Guide_Activity) AppRun.next(list);
        // The guide layout's root is the first child of the content frame, and it is the TextView
        // itself.
        TextView text = (TextView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(guide.getString(R.string.guide_text), text.getText().toString());
        list.backButton.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void theNativeAdFillsItsContainer() throws Exception {
        alldatalink list = AppRun.articleList();
        LinearLayout container = list.findViewById(R.id.add_banner_layout11);
        // Exactly one child, the inflated native ad view, identified by its native_ad_title.
        assertEquals(1, container.getChildCount());
        assertNotNull(container.getChildAt(0).findViewById(R.id.native_ad_title));
    }
}
