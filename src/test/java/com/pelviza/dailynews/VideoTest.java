/*
 * Covers the video tab, the video detail screen and the YouTube player activity. videoTab launches
 * MainActivity, selects the video item and idles the looper, so the fragment it returns is the one
 * in fragment_container. Tests follow taps from the list to the detail, then to the player,
 * comments and suggestions. They check the toasts shown when the server refuses the token or the
 * network is off, and drive the player's initialization success and failure paths with and without
 * the YouTube package installed.
 */
package com.pelviza.dailynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.core.app.Prefs;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.internal.PlayerImpl;
import com.pelviza.dailynews.activities.CommentsActivity;
import com.pelviza.dailynews.activities.VideoDetailActivity;
import com.pelviza.dailynews.activities.YouTubeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.fragments.VideoFragment;

public class VideoTest extends AppTest {

    private VideoFragment videoTab() {
        MainActivity main = launch(MainActivity.class, new Intent(context(), MainActivity.class));
        main.bottomNavigation.setSelectedItemId(R.id.nav_video);
        shadowOf(Looper.getMainLooper()).idle();
        return (VideoFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void videoListOpensTheDetailThePlayerAndTheComments() throws Exception {
        signIn("video@example.com");
        VideoFragment videos = videoTab();
        waitUntil(() -> videos.adapter != null);
        // Four videos are listed; row 0 opens the detail for videos.get(0).
        assertEquals(4, videos.adapter.getItemCount());
        tapRow(videos.recyclerView, 0);

        VideoDetailActivity detail = follow(videos.requireActivity(), VideoDetailActivity.class);
        // Title and suggestion count are read only after mainLayout has become visible.
        waitUntil(() -> detail.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals(videos.videos.get(0).getTitle(), text(detail, R.id.tv_title));
        assertEquals(3, detail.suggestedVideoAdapter.getItemCount());
        detail.imageView.performClick();
        YouTubeActivity player = follow(detail, YouTubeActivity.class);
        // Clicking the image starts the player with this video's id as its videoId.
        assertEquals("vid0001aaa", player.videoId);
        detail.tv_comments.performClick();
        assertEquals(text(detail, R.id.tv_title), text(follow(detail, CommentsActivity.class), R.id.tv_comment_news_headline));
        tapRow(detail.suggestedVideoRecycler, 0);
        // A suggested video opens another VideoDetailActivity with its id in articleId.
        assertEquals(detail.suggestedVideos.get(0).getId(), follow(detail, VideoDetailActivity.class).getIntent().getIntExtra("articleId", 0));
    }

    @Test
    public void refusedOrUnreachableVideoCallsStopLoadingAndSayWhy() throws Exception {
        signIn("video@example.com");
        // The token is replaced after signing in, so the server rejects each video request.
        Prefs.putString(context(), "securityToken", "wrong");
        launch(VideoDetailActivity.class, new Intent(context(), VideoDetailActivity.class).putExtra("articleId", 1));
        // Exactly one toast appears, the server's message with no prefix.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("invalid user or security token", ShadowToast.getTextOfLatestToast());
        videoTab();
        // the home tab's refusal and the video tab's
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("invalid user or security token", ShadowToast.getTextOfLatestToast());

        // Offline, the shimmer must still hide, and the toast text begins with the exception's
        // class name.
        goOffline();
        VideoFragment offline = videoTab();
        waitUntil(() -> offline.shimmerLayout.getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.net.ConnectException"));
    }

    @Test
    public void playerIsHandedTheVideoWhenTheYouTubeAppIsInstalled() {
        PackageInfo youTube = new PackageInfo();
        youTube.packageName = "com.google.android.youtube";
        // Registering the YouTube package lets initialization succeed, so no store dialog should
        // appear.
        shadowOf(context().getPackageManager()).installPackage(youTube);
        YouTubeActivity activity = launch(YouTubeActivity.class,
                new Intent(context(), YouTubeActivity.class).putExtra("YouTubeActivity", "vid0002bbb"));
        // A one-element array lets the anonymous listener keep the player it is handed.
        PlayerImpl[] handed = new PlayerImpl[1];
        // The activity's own retry path, with the player it is handed kept for the check.
        activity.playerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
                handed[0] = (PlayerImpl) player;
                activity.onInitializationSuccess(provider, player, restored);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                activity.onInitializationFailure(provider, result);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The success handler must have loaded the id from the YouTubeActivity extra into the
        // remote player.
        assertEquals("vid0002bbb", handed[0].remotePlayer.videoId);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void missingYouTubeAppOffersTheStoreAndOtherErrorsShowAToast() {
        YouTubeActivity activity = launch(YouTubeActivity.class,
                new Intent(context(), YouTubeActivity.class).putExtra("YouTubeActivity", "vid0002bbb"));
        // Without the YouTube package, initialization fails and the activity shows a dialog titled
        // Get YouTube App.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Get YouTube App", shadowOf(dialog).getTitle().toString());
        // Its positive button must start, for a result, the store package's details page for the
        // YouTube package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("market://details?id=com.google.android.youtube", store.getData().toString());

        // Any other failure reason is toasted with the reason's name appended.
        activity.onInitializationFailure(null, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals("Error initializing the player: INTERNAL_ERROR", ShadowToast.getTextOfLatestToast());
    }
}
