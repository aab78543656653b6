/*
 * Stand-in for Google Mobile Ads' AdRequest: an empty request built by AdRequest.Builder.
 */
package com.google.android.gms.ads;

/** A request for an ad; no ad service is reached. */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds an AdRequest. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
