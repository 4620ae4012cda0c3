// Stand-in for the YouTube player API's player view (the YouTube player service can't run here):
// an empty frame whose initializer reports success if the YouTube app is installed and
// SERVICE_MISSING if it isn't.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.youtube.player.internal.PlayerImpl;
import com.google.android.youtube.player.internal.ServiceUtil;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts player initialization: checks whether the YouTube app is installed and reports the
     * result to the listener on the main thread, as the real (asynchronous) service would.
     */
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        final Context context = getContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isInstalled(context, ServiceUtil.getServicePackage(context))) {
                listener.onInitializationSuccess(this, new PlayerImpl(), false);
            } else {
                listener.onInitializationFailure(this,
                        YouTubeInitializationResult.SERVICE_MISSING);
            }
        });
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
