/*
 * Stand-in for Facebook Audience Network's AdSize: only the BANNER_HEIGHT_50 size the app asks for.
 */
package com.facebook.ads;

/** Size of a banner. */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
