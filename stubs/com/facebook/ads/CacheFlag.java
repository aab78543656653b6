/*
 * Stand-in for Facebook Audience Network's CacheFlag: what an interstitial load caches.
 */
package com.facebook.ads;

/** Media to cache with an interstitial. */
public enum CacheFlag {
    VIDEO
}
