/*
 * Stand-in for Google Mobile Ads' AdSize: only the SMART_BANNER size the app asks for.
 */
package com.google.android.gms.ads;

/** Size of a banner. */
public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
