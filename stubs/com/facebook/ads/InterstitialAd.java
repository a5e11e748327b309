// Stand-in for Facebook Audience Network (its SDK runs its code from a DEX file that the JVM cannot load):
// only the members that the app calls; the ad has no text and shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Tells the listener, on the main thread, that the ad has loaded. */
    public void loadAd() {
        // Always reports success, unlike the SDK, whose network load can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    /** Shows nothing. */
    public void show() {
    }
}
