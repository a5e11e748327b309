// Stand-in for Facebook Audience Network (its SDK runs its code from a DEX file that the JVM cannot load):
// only the members that the app calls; the ad has no text and shows nothing.
package com.facebook.ads;

public class AdSize {
    /**
     * Carries no dimensions, unlike the SDK's 50dp banner.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
