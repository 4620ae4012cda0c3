// Stand-in for the YouTube player API's state listener wrapper (the YouTube player service can't
// run here): pairs a player with the app's state listener.
package h.d.a.f.a.g;

import com.google.android.youtube.player.YouTubePlayer;

public class n {
    public final p player;
    public final YouTubePlayer.d_2 listener;

    public n(p player, YouTubePlayer.d_2 listener) {
        this.player = player;
        this.listener = listener;
    }
}
