// Stands in for the ad service's request (see interstitial.InterstitialAd).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
