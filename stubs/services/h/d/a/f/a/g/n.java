// Stand-in for the YouTube player API's state listener wrapper (the YouTube player service can't
// run here): takes the app's state listener, which nothing calls since nothing plays.
package h.d.a.f.a.g;

import com.google.android.youtube.player.YouTubePlayer;

public class n {
    public n(p player, YouTubePlayer.d_2 listener) {
    }
}
