// Stand-in for the Audience Network base ad listener (the ad service can't run here): callbacks
// shared by native and interstitial ads.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
