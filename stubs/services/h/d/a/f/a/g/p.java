// Stand-in for the YouTube player API's player implementation (the YouTube player service can't
// run here): its remote side plays nothing and keeps the video it is handed.
package h.d.a.f.a.g;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

public class p implements YouTubePlayer {
    /** The (stand-in) remote player. */
    public final Remote b = new Remote();

    public static class Remote {
        /** The video last handed to j0, or null. */
        public String videoId;

        /** Takes the state listener; nothing plays, so it is never called. */
        public void L(n listener) throws RemoteException {
        }

        /** Takes the playback listener; nothing plays, so it is never called. */
        public void t0(o listener) throws RemoteException {
        }

        /** Cues the video. */
        public void j0(String videoId, int startMillis) throws RemoteException {
            this.videoId = videoId;
        }
    }
}
