/*
 * Builds a new Audience Network interstitial on every call, with its placement id read from the
 * fb_interstitial string, and calls show from the load callback. The listener overrides only
 * onAdLoaded, so a load that fails shows nothing.
 */
package app.common.core;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.gartavik.mitronguidefree.R;

public class InterstitialHelper {

    /**
     * Requests one interstitial and shows it once it has loaded.
     */
    public static void show(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }
        });
        // The listener is set before loading starts, so the load result reaches it.
        interstitialAd.loadAd();
    }
}
