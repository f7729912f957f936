package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only
 * what this app calls, with no network.
 */
public interface Ad {
}
