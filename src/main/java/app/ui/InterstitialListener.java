/*
 * Logs each interstitial ad event under the NewsDetailActivity tag and shows the held ad as soon
 * as it finishes loading. The constructor does not keep its activity argument; only the ad is
 * stored.
 */
package app.ui;

import android.util.Log;

import com.pelviza.dailynews.activities.NewsDetailActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener {
    /**
     * This is the ad shown from onAdLoaded; the Ad passed into the callbacks is not used for that.
     */
    public final InterstitialAd interstitialAd;

    public InterstitialListener(NewsDetailActivity newsDetailActivity, InterstitialAd ad) {
        this.interstitialAd = ad;
    }

    public void onAdClicked(Ad ad) {
        StringBuilder sb = new StringBuilder();
        sb.append("Interstitial ad clicked!");
        Log.d(NewsDetailActivity.class.getSimpleName(), sb.toString());
    }

    public void onAdLoaded(Ad ad) {
        StringBuilder sb = new StringBuilder();
        sb.append("Interstitial ad is loaded and ready to be displayed!");
        Log.d(NewsDetailActivity.class.getSimpleName(), sb.toString());
        // Because the ad is shown from the load callback, the interstitial appears without waiting
        // for a later trigger. A failed load only logs in onError, so nothing is shown.
        interstitialAd.show();
    }

    public void onError(Ad ad, AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append("Interstitial ad failed to load: ");
        sb.append(adError.getErrorMessage());
        Log.e(NewsDetailActivity.class.getSimpleName(), sb.toString());
    }

    public void onInterstitialDismissed(Ad ad) {
        Log.e(NewsDetailActivity.class.getSimpleName(), "Interstitial ad dismissed.");
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e(NewsDetailActivity.class.getSimpleName(), "Interstitial ad displayed.");
    }

    public void onLoggingImpression(Ad ad) {
        StringBuilder sb = new StringBuilder();
        sb.append("Interstitial ad impression logged!");
        Log.d(NewsDetailActivity.class.getSimpleName(), sb.toString());
    }
}
