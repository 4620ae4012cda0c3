// Stand-in for the YouTube player API's player interface (the YouTube player service can't run
// here): only the nested types the app refers to.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Whatever started the initialization; passed back to the listener. */
    interface Provider {
    }

    /** Told once whether initialization worked. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Playback event listener; the stand-in player sends no events. */
    interface PlaybackEventListener {
    }

    /** Player state listener; the stand-in player sends no events. */
    interface PlayerStateChangeListener {
    }
}
