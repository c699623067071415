// Stands in for the ad service's load error (see interstitial.InterstitialAd, whose loads do not fail).
package com.google.android.gms.ads;

public class LoadAdError {
}
