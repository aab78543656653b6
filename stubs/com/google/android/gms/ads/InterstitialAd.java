/*
 * Stand-in for Google Mobile Ads' InterstitialAd: a load gets no fill, so it is never loaded and
 * show does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Full-screen ad that never loads. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored; loadAd never requires it here.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    /** No ad is ever served. */
    public void loadAd(AdRequest adRequest) {
    }

    public void show() {
    }
}
