/*
 * Placement identifier constants; FbAds reads facebook_inter for its interstitial.
 */
package com.calsanix.hossaintanger11.statusenglish.utils;

public interface FbID {
    String facebook_inter = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    String facebook_native = "YOUR_NATIVE_PLACEMENT_ID";
}
