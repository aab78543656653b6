/*
 * Stand-in for Facebook Audience Network's InterstitialAdListener.
 */
package com.facebook.ads;

/** AdListener that is also told when an interstitial is shown and closed. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
