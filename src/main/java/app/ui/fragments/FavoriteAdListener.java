/*
 * Receives the load events of the native ad that FavoriteFragment requests and, once the ad loads,
 * renders it into the native_banner_ad_container of that fragment's view. It holds the ad, the
 * fragment and the inflated view the fragment passes in, so rendering uses the activity the
 * fragment stored in onAttach. The other callbacks only log.
 */
package app.ui.fragments;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.pelviza.dailynews.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class FavoriteAdListener implements NativeAdListener {
    public final NativeAd nativeAd;
    public final View fragmentView;
    public final FavoriteFragment fragment;

    public FavoriteAdListener(FavoriteFragment fragment, NativeAd nativeAd, View view) {
        this.fragment = fragment;
        this.nativeAd = nativeAd;
        this.fragmentView = view;
    }
    @Override
    public void onAdLoaded(Ad ad) {
        // Renders with the ad library's template view, using the fragment's stored activity as the
        // context.
        View adView = NativeAdView.render(fragment.activity, nativeAd);

        // Add the Ad view into the ad container.
        LinearLayout nativeAdContainer = fragmentView.findViewById(R.id.native_banner_ad_container);
        // Full width and a fixed 800 pixels high, since LayoutParams sizes are given in pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800);
        nativeAdContainer.addView(adView,params);

        Log.d("FavoriteFragment", "Native ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On failure the container is left empty; nothing retries the load.
        Log.e("FavoriteFragment", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("FavoriteFragment", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("FavoriteFragment", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("FavoriteFragment", "Native ad finished downloading all assets.");
    }
}
