/*
 * Stand-in for Facebook Audience Network's AdListener.
 */
package com.facebook.ads;

/** Told how an ad load ended and what the user did with it. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
