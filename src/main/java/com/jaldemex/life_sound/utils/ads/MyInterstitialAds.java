/*
 * Loads one interstitial ad as soon as it is built and shows it at most once. The load callback
 * stores the ad, and showAds shows it on the same activity and then drops it, so later calls do
 * nothing until a new instance loads another.
 */
package com.jaldemex.life_sound.utils.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MyInterstitialAds {
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private final Activity activity;
    private InterstitialAd interstitialAd;

    public MyInterstitialAds(Activity activity) {
        this.activity = activity;
        InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public void showAds() {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd = null;
        }
    }
}
