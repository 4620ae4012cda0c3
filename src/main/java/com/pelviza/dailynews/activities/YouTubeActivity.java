/*
 * Plays one video with the YouTube player library. onCreate starts player initialization and reads
 * the video id from the launching intent's "YouTubeActivity" extra, and the player then reports
 * back through onInitializationSuccess or onInitializationFailure. On success, the code uses the
 * player's internal implementation to attach this activity's state and playback listeners and,
 * unless the player was restored, to cue the video. On a recoverable failure, a dialog's button
 * opens the store or the settings page under request code 1, and onActivityResult starts
 * initialization again when that code returns. Other failures show a toast.
 */
package com.pelviza.dailynews.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Toast;

import com.pelviza.dailynews.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import com.google.android.youtube.player.internal.PlaybackEventListenerWrapper;
import com.google.android.youtube.player.internal.PlayerImpl;
import com.google.android.youtube.player.internal.PlayerStateChangeListenerWrapper;
import com.google.android.youtube.player.internal.Preconditions;
import com.google.android.youtube.player.internal.RemoteCallException;
import com.google.android.youtube.player.internal.ServiceUtil;
import com.google.android.youtube.player.internal.Translations;

import java.util.HashMap;
import java.util.Locale;

public class YouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    public static final int RESULT_NONE = 0;
    public YouTubePlayerView playerView;
    /**
     * Stays null when the extra is absent, and onInitializationSuccess passes whatever value it
     * holds to cueVideo.
     */
    public String videoId = null;
    /**
     * Both listeners are created once in onCreate and reused for every initialization, including
     * the retries from onActivityResult.
     */
    public PlaybackListener playbackListener;
    public StateListener stateListener;

    /**
     * Handed to the remote player, wrapped, as its playback listener; it declares no members of
     * its own.
     */
    public class PlaybackListener implements YouTubePlayer.PlaybackEventListener {
    }

    /**
     * Handed to the remote player, wrapped, as its state-change listener.
     */
    public class StateListener implements YouTubePlayer.PlayerStateChangeListener {
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_you_tube);
        stateListener = new StateListener();
        playbackListener = new PlaybackListener();

        playerView = findViewById(R.id.youtube_view);
        // Validate the developer key, then start initializing the player
        Preconditions.checkNotEmpty("YOUR_YOUTUBE_API_KEY", "Developer key cannot be null or empty");
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        // videoId is assigned after initialize has been started; onInitializationSuccess reads it
        // when it cues the video.
        if (getIntent().hasExtra("YouTubeActivity")) videoId = getIntent().getStringExtra("YouTubeActivity");
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // The cast expects the library's PlayerImpl, so the listeners and the cue go through its
        // remotePlayer field instead of the public YouTubePlayer methods.
        PlayerImpl playerImpl = (PlayerImpl) player;
        // Attach the listeners to the remote player; on a fresh start also hand it the video id
        try {
            playerImpl.remotePlayer.setPlayerStateChangeListener(new PlayerStateChangeListenerWrapper(playerImpl, stateListener));
        } catch (RemoteException e) {
            // Rethrown unchecked as RemoteCallException, so a failure here also skips the playback
            // listener and the cue below.
            throw new RemoteCallException(e);
        }
        try {
            playerImpl.remotePlayer.setPlaybackEventListener(new PlaybackEventListenerWrapper(playerImpl, playbackListener));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        // A restored player keeps its earlier state, so the video is cued only on a fresh start,
        // at offset 0.
        if (!wasRestored) {
            try {
                playerImpl.remotePlayer.cueVideo(videoId, 0);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult playerError) {
        // Only the three service errors count as recoverable by the user; every other reason ends
        // in the toast below.
        boolean isUserRecoverableError = true;
        // Used as a format string, with the error reason's name as its argument, in the toast.
        String player_error = getString(R.string.player_error);
        switch (playerError) {
            case SERVICE_VERSION_UPDATE_REQUIRED:
            case SERVICE_MISSING:
            case SERVICE_DISABLED:
                break;
            default:
                isUserRecoverableError = false;
        }

        if (isUserRecoverableError) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The switch below covers the same three recoverable cases, so the intent is set
            // whenever this branch runs.
            Intent intent = null;
            switch (playerError) {
                case SERVICE_MISSING:
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    // A missing or outdated service leads to the store page for the service
                    // package, and the intent is limited to the store app's package.
                    String packageName = ServiceUtil.getServicePackage(this);
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(ServiceUtil.STORE_URI.buildUpon().appendQueryParameter("id", packageName).build());
                    intent.setPackage("com.android.vending");
                    // With this flag, the store page is dropped if the task is later reset from
                    // the launcher.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    break;
                case SERVICE_DISABLED:
                    // A disabled service leads to the system app-details settings for the service
                    // package, where it can be enabled again.
                    Uri uri = Uri.fromParts("package", ServiceUtil.getServicePackage(this), null);
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(uri);
                    break;
            }
            // Request code 1 ties the recovery activity to onActivityResult, which retries
            // initialization when that code comes back.
            YouTubeInitializationResult.RecoveryClickListener recoveryListener = new YouTubeInitializationResult.RecoveryClickListener(this, intent, 1);
            Resources resources = getResources();
            // Uses the default locale when the resources, their configuration or its locale are
            // null.
            Locale locale = resources != null && resources.getConfiguration() != null && resources.getConfiguration().locale != null ? resources.getConfiguration().locale : Locale.getDefault();
            // The English strings are the defaults. Translations.load is applied first with the
            // bare language (for example "fr") and then with language and country joined by an
            // underscore (for example "fr_CA").
            HashMap<String, String> translations = new HashMap<String, String>();
            translations.put("error_initializing_player", "An error occurred while initializing the YouTube player.");
            translations.put("get_youtube_app_title", "Get YouTube App");
            translations.put("get_youtube_app_text", "This app won't run without the YouTube App, which is missing from your device");
            translations.put("get_youtube_app_action", "Get YouTube App");
            translations.put("enable_youtube_app_title", "Enable YouTube App");
            translations.put("enable_youtube_app_text", "This app won't work unless you enable the YouTube App.");
            translations.put("enable_youtube_app_action", "Enable YouTube App");
            translations.put("update_youtube_app_title", "Update YouTube App");
            translations.put("update_youtube_app_text", "This app won't work unless you update the YouTube App.");
            translations.put("update_youtube_app_action", "Update YouTube App");
            Translations.load(translations, locale.getLanguage());
            String language = locale.getLanguage();
            String country = locale.getCountry();

            Translations.load(translations, language + "_" + country);
            String errorInitializingPlayerMessage = translations.get("error_initializing_player");
            String getYouTubeAppTitleText = translations.get("get_youtube_app_title");
            String getYouTubeAppErrorText =  translations.get("get_youtube_app_text");
            String getYouTubeAppActionText = translations.get("get_youtube_app_action");
            String enableYouTubeAppTitleText = translations.get("enable_youtube_app_title");
            String enableYouTubeAppErrorText = translations.get("enable_youtube_app_text");
            String enableYouTubeAppActionText = translations.get("enable_youtube_app_action");
            String updateYouTubeAppTitleText = translations.get("update_youtube_app_title");
            String updateYouTubeAppErrorText = translations.get("update_youtube_app_text");
            String updateYouTubeAppActionText = translations.get("update_youtube_app_action");
            // Each case pairs the title, message and button text of one key group with the same
            // recovery listener. The default cannot be reached after the recoverable check, but it
            // still throws.
            switch (playerError) {
                case SERVICE_MISSING:
                    builder = builder.setTitle(getYouTubeAppTitleText).setMessage(getYouTubeAppErrorText).setPositiveButton(getYouTubeAppActionText, recoveryListener);
                    break;
                case SERVICE_DISABLED:
                    builder = builder.setTitle(enableYouTubeAppTitleText).setMessage(enableYouTubeAppErrorText).setPositiveButton(enableYouTubeAppActionText, recoveryListener);
                    break;
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    builder = builder.setTitle(updateYouTubeAppTitleText).setMessage(updateYouTubeAppErrorText).setPositiveButton(updateYouTubeAppActionText, recoveryListener);
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected errorReason: " + playerError.name());
            }

            builder.create().show();
        } else {
            // Non-recoverable errors only inform the user; no retry is offered.
            Toast.makeText(this, String.format(player_error, playerError.toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so any return under request code 1, even a cancel,
        // repeats initialization and again reports to one of the two callbacks above.
        if (requestCode == 1) {
            // Retry player initialization after returning from the recovery dialog
            Preconditions.checkNotEmpty("YOUR_YOUTUBE_API_KEY", "Developer key cannot be null or empty");
            playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    public final void noOp() {}
}
