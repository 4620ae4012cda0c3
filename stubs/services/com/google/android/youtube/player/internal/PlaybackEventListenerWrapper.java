// Stand-in for the YouTube player API's playback listener wrapper (the YouTube player service
// can't run here): takes the app's playback listener, which nothing calls since nothing plays.
package com.google.android.youtube.player.internal;

import com.google.android.youtube.player.YouTubePlayer;

public class PlaybackEventListenerWrapper {
    public PlaybackEventListenerWrapper(PlayerImpl player, YouTubePlayer.PlaybackEventListener listener) {
    }
}
