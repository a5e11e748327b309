// Stand-in for Facebook Audience Network (its SDK runs its code from a DEX file that the JVM cannot load):
// only the members that the app calls; the ad has no text and shows nothing.
package com.facebook.ads;

public class AdSettings {
    /**
     * Records nothing; the SDK registers the hash for test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
