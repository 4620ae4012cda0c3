// Stand-in for the YouTube player API's playback listener wrapper (the YouTube player service
// can't run here): pairs a player with the app's playback listener.
package h.d.a.f.a.g;

import com.google.android.youtube.player.YouTubePlayer;

public class o {
    public final p player;
    public final YouTubePlayer.c listener;

    public o(p player, YouTubePlayer.c listener) {
        this.player = player;
        this.listener = listener;
    }
}
