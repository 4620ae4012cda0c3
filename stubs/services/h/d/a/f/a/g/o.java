// Stand-in for the YouTube player API's playback listener wrapper (the YouTube player service
// can't run here): takes the app's playback listener, which nothing calls since nothing plays.
package h.d.a.f.a.g;

import com.google.android.youtube.player.YouTubePlayer;

public class o {
    public o(p player, YouTubePlayer.c listener) {
    }
}
