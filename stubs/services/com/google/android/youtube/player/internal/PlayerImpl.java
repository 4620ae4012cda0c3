// Stand-in for the YouTube player API's player implementation (the YouTube player service can't
// run here): its remote side plays nothing and keeps the video it is handed.
package com.google.android.youtube.player.internal;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

public class PlayerImpl implements YouTubePlayer {
    /** The (stand-in) remote player. */
    public final RemotePlayer remotePlayer = new RemotePlayer();

    public static class RemotePlayer {
        /** The video last handed to cueVideo, or null. */
        public String videoId;

        /** Takes the state listener; nothing plays, so it is never called. */
        public void setPlayerStateChangeListener(PlayerStateChangeListenerWrapper listener) throws RemoteException {
        }

        /** Takes the playback listener; nothing plays, so it is never called. */
        public void setPlaybackEventListener(PlaybackEventListenerWrapper listener) throws RemoteException {
        }

        /** Cues the video. */
        public void cueVideo(String videoId, int startMillis) throws RemoteException {
            this.videoId = videoId;
        }
    }
}
