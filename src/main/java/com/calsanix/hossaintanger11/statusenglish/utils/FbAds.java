/*
 * Wraps one Audience Network interstitial ad. The constructor initializes the SDK and starts a
 * load. loadInterstitialAd shows the ad only when it is ready, and reloads it after the user
 * dismisses it.
 */
package com.calsanix.hossaintanger11.statusenglish.utils;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;

public class FbAds {
    private Context mContext;

    private InterstitialAd mInterstitialAd;


    private NativeBannerAd nativeBannerAd;

    /**
     * The SDK is initialized before setInterstitialAd runs, so it is set up before the first ad
     * object is created and loaded.
     */
    public FbAds(Context context) {
        mContext = context;
        AudienceNetworkAds.initialize(mContext);
        setInterstitialAd();
    }

    public void setInterstitialAd() {
        mInterstitialAd = new InterstitialAd(mContext, FbID.facebook_inter);
        mInterstitialAd.loadAd();
    }

    /**
     * When no valid ad is ready this does nothing and starts no load. The listener is attached
     * after show, and only its dismissal callback acts, reloading the same ad object.
     */
    public void loadInterstitialAd() {
        if (isInterLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    mInterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }
    }

    /**
     * Ready means created, fully loaded and not invalidated by the SDK.
     */
    private boolean isInterLoaded() {
        return mInterstitialAd != null && mInterstitialAd.isAdLoaded() && !mInterstitialAd.isAdInvalidated();
    }
}
