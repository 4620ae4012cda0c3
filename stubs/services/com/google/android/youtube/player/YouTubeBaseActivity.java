// Stand-in for the YouTube player API's base activity (the YouTube player service can't run here):
// a plain Activity that hosts a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
