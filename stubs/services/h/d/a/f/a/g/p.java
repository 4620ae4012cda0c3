// Stand-in for the YouTube player API's player implementation (the YouTube player service can't
// run here): its remote side just keeps the listeners and the video it is handed.
package h.d.a.f.a.g;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

public class p implements YouTubePlayer {
    /** The (stand-in) remote player. */
    public final Remote b = new Remote();

    public static class Remote {
        public n stateListener;
        public o playbackListener;
        /** The video last handed to j0, or null. */
        public String videoId;
        public int startMillis;

        /** Sets the state listener. */
        public void L(n listener) throws RemoteException {
            stateListener = listener;
        }

        /** Sets the playback listener. */
        public void t0(o listener) throws RemoteException {
            playbackListener = listener;
        }

        /** Cues the video, to start at startMillis. */
        public void j0(String videoId, int startMillis) throws RemoteException {
            this.videoId = videoId;
            this.startMillis = startMillis;
        }
    }
}
