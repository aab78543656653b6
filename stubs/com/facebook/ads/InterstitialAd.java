/*
 * Stand-in for Facebook Audience Network's InterstitialAd: a load answers "no fill"
 * (listener.onError with AdError.NO_FILL), so it is never loaded and show does nothing.
 */
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

/** Full-screen ad that never loads. */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
        // Fails at once with no fill; the real ad fetches one over the network.
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
