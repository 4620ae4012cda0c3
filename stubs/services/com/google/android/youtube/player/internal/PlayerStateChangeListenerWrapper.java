// Stand-in for the YouTube player API's state listener wrapper (the YouTube player service can't
// run here): takes the app's state listener, which nothing calls since nothing plays.
package com.google.android.youtube.player.internal;

import com.google.android.youtube.player.YouTubePlayer;

public class PlayerStateChangeListenerWrapper {
    public PlayerStateChangeListenerWrapper(PlayerImpl player, YouTubePlayer.PlayerStateChangeListener listener) {
    }
}
