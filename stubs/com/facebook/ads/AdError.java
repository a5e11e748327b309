// Stand-in for Facebook Audience Network (its SDK runs its code from a DEX file that the JVM cannot load):
// only the members that the app calls; the ad has no text and shows nothing.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
