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

import h.d.a.f.a.g.p;
import h.d.a.f.a.g.u;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    /** Starts player initialization. */
    public final Initializer e = new Initializer();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class Initializer {
        /**
         * Checks whether the YouTube app is installed and reports the result to the listener on
         * the main thread, as the real (asynchronous) service would.
         */
        public void b(final YouTubePlayerView view, String developerKey,
                final YouTubePlayer.OnInitializedListener listener) {
            final Context context = view.getContext();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isInstalled(context, u.a(context))) {
                    listener.onInitializationSuccess(view, new p(), false);
                } else {
                    listener.onInitializationFailure(view,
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
}
