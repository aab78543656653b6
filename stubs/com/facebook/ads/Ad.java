/*
 * Stand-in for Facebook Audience Network's Ad: the type listeners are told about.
 */
package com.facebook.ads;

/** An ad (banner or interstitial). */
public interface Ad {
}
