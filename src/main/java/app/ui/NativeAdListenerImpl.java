/*
 * Logs native ad events for NewsDetailActivity. When the ad has loaded, it renders the activity's
 * nativeAd field into the native_banner_ad_container layout. The ad passed to onAdLoaded is not
 * used, so the activity's nativeAd field must hold the ad this listener was registered with.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.pelviza.dailynews.R;
import com.pelviza.dailynews.activities.NewsDetailActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class NativeAdListenerImpl implements NativeAdListener {
    public final NewsDetailActivity activity;

    public NativeAdListenerImpl(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    public void onAdClicked(Ad ad) {
        StringBuilder sb = new StringBuilder();
        sb.append("Native ad clicked!");
        Log.d(NewsDetailActivity.class.getSimpleName(), sb.toString());
    }

    public void onAdLoaded(Ad ad) {
        // The rendered view is appended at full width with a fixed height of 800 pixels, because
        // LayoutParams sizes are in pixels. Each further load adds another view rather than
        // replacing the first.
        View adView = NativeAdView.render(activity, activity.nativeAd);
        ((LinearLayout) activity.findViewById(R.id.native_banner_ad_container))
                .addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
        StringBuilder sb = new StringBuilder();
        sb.append("Native ad is loaded and ready to be displayed!");
        Log.d(NewsDetailActivity.class.getSimpleName(), sb.toString());
    }

    public void onError(Ad ad, AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append("Native ad failed to load: ");
        sb.append(adError.getErrorMessage());
        Log.e(NewsDetailActivity.class.getSimpleName(), sb.toString());
    }

    public void onLoggingImpression(Ad ad) {
        StringBuilder sb = new StringBuilder();
        sb.append("Native ad impression logged!");
        Log.d(NewsDetailActivity.class.getSimpleName(), sb.toString());
    }

    public void onMediaDownloaded(Ad ad) {
        Log.e(NewsDetailActivity.class.getSimpleName(), "Native ad finished downloading all assets.");
    }
}
