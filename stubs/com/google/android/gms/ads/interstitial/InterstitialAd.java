// Stands in for the ad service's interstitial: an ad loads at once, and showing it is only counted.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private static int shownCount;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public static int getShownCount() {
        return shownCount;
    }

    public void show(Activity activity) {
        shownCount++;
    }
}
