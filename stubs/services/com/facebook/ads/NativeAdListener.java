// Stand-in for the Audience Network native ad listener (the ad service can't run here).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
