/*
 * Shows the detail screen for one video. onCreate binds the views and, only when the launching
 * intent carries extras, requests that article's video details and runs the shimmer placeholder
 * while the request is pending. The asynchronous response is handed to VideoDetailCallback, which
 * is given this activity. The public view, list and adapter fields are exposed on the activity,
 * but onCreate assigns only the views. Tapping the comments label opens CommentsActivity, and the
 * up arrow acts as back.
 */
package com.pelviza.dailynews.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviza.dailynews.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.api.NewsApi;
import app.client.ApiClient;
import app.model.VideoDetailsResponse;
import app.news.list.VideoSuggestedAdapter;
import app.ui.VideoDetailCallback;

import java.util.ArrayList;

import retrofit2.Call;

public class VideoDetailActivity extends AppCompatActivity{
    /**
     * Started in onCreate only when a request is actually sent; nothing in this class stops it.
     */
    public ShimmerFrameLayout shimmerContainer;
    /**
     * Neither this list nor the adapter below is assigned in this class, so both stay null unless
     * other code sets them.
     */
    public ArrayList<VideoDetailsResponse.SuggestedVideo> suggestedVideos;
    public VideoSuggestedAdapter suggestedVideoAdapter;
    public RecyclerView suggestedVideoRecycler;
    public LinearLayout mainLayout;
    public ImageView imageView;
    public TextView tv_comments;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        shimmerContainer = findViewById(R.id.shimmer_view_container);
        suggestedVideoRecycler = findViewById(R.id.recyclerview_suggested_video);
        imageView = findViewById(R.id.imageView2);
        mainLayout = findViewById(R.id.ll_main);
        tv_comments = findViewById(R.id.tv_news_comments);
        // Assumes the theme supplies an action bar; otherwise getSupportActionBar returns null and
        // these calls throw.
        getSupportActionBar().setTitle("Video Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // Without extras no request is made, so the shimmer never starts and the detail views keep
        // their layout defaults.
        if (bundle != null) {
            // A missing articleId extra falls back to 0, and that 0 is still sent in the request.
            int articleId = intent.getIntExtra("articleId",0);
            Log.e("TAG", "onClick:apiresponseArticleID "+articleId);
            // The user id, token and version values come from the "com.pelviza.mynewsapp"
            // preferences. Missing entries are sent as 0 or empty strings rather than stopping the
            // request.
            Call<VideoDetailsResponse> videoDetailCall = ApiClient.getClient().create(NewsApi.class).getVideoDetail(
                    getSharedPreferences("com.pelviza.mynewsapp", MODE_PRIVATE).getInt("userId", 0),
                    getSharedPreferences("com.pelviza.mynewsapp", MODE_PRIVATE).getString("securityToken", ""),
                    getSharedPreferences("com.pelviza.mynewsapp", MODE_PRIVATE).getString("versionName", ""),
                    getSharedPreferences("com.pelviza.mynewsapp", MODE_PRIVATE).getInt("versionCode", 0),
                    articleId
            );
            // The shimmer is started before enqueue because enqueue returns at once and the
            // response arrives later through the callback.
            shimmerContainer.startShimmer();
            videoDetailCall.enqueue(new VideoDetailCallback(this));
        }

        tv_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoDetailActivity.this,CommentsActivity.class);
                // The comments screen shows the video's title as its headline.
                intent.putExtra("title", ((TextView) findViewById(R.id.tv_title)).getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
