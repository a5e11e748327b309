/*
 * Pins how AppConfig persists values. saveString and saveBoolean write to the private preferences
 * file named by the description1 string, the getters read the values back, and a missing key or a
 * null context gives "" or false instead of throwing. The second test turns the network off
 * through AppRun.offline and expects isNetworkAvailable to follow.
 */
package com.gartavik.mitronguidefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsValuesInThePreferencesFileAndReadsDefaults() {
        AppConfig.saveString(context, "key", "value");
        AppConfig.saveBoolean(context, "flag", true);
        // Opens the file directly, so this checks the file name and not only a round trip through
        // AppConfig.
        SharedPreferences file = context.getSharedPreferences(context.getString(R.string.description1), Context.MODE_PRIVATE);
        assertEquals("value", file.getString("key", null));
        assertTrue(file.getBoolean("flag", false));
        assertEquals("value", AppConfig.getString(context, "key"));
        assertTrue(AppConfig.getBoolean(context, "flag"));
        assertEquals("", AppConfig.getString(context, "other"));
        assertFalse(AppConfig.getBoolean(context, "other"));
        // A null context is accepted and gives the defaults.
        assertEquals("", AppConfig.getString(null, "key"));
        assertFalse(AppConfig.getBoolean(null, "flag"));
    }

    @Test
    public void tellsOnlineFromOffline() {
        // Robolectric starts with a connected active network, so this holds before offline is
        // called.
        assertTrue(AppConfig.isNetworkAvailable(context));
        AppRun.offline();
        assertFalse(AppConfig.isNetworkAvailable(context));
    }
}
