/*
 * Article screen. onCreate enqueues a newsDetail call for the intent's articleId with the shimmer
 * running, then starts loading a native ad and an interstitial ad, each reporting to its own
 * listener. NewsDetailCallback receives the reply on the main thread and holds this activity. The
 * comments link opens CommentsActivity with the article's headline.
 */
package com.pelviza.dailynews.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.Prefs;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviza.dailynews.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.api.NewsApi;
import app.client.ApiClient;
import app.model.ArticleDetailsResponse;
import app.news.list.SuggestedAdapter;
import app.ui.InterstitialListener;
import app.ui.NativeAdListenerImpl;
import app.ui.NewsDetailCallback;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Shows one article, its suggested articles, a native ad and an interstitial ad. The detail
 * layout stays hidden until NewsDetailCallback fills it.
 */
public class NewsDetailActivity extends AppCompatActivity {
    /**
     * Public so objects handed this activity, such as NewsDetailCallback, can reach them.
     */
    public ShimmerFrameLayout shimmerView;
    public LinearLayout newsDetailsLayout;
    /**
     * Not set anywhere in this class, so the comments tap below checks it for null.
     */
    public ArticleDetailsResponse.ArticleDetail article;
    public ArrayList<ArticleDetailsResponse.SuggestedArticle> comments;
    public String articleUrl;
    public SuggestedAdapter suggestAdapter;
    public RecyclerView suggestRecyclerView;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        shimmerView = findViewById(R.id.shimmer_view_container);
        newsDetailsLayout = findViewById(R.id.ll_news_details);
        suggestRecyclerView = findViewById(R.id.recyclerview_suggested);
        getSupportActionBar().setTitle("News Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // getIntExtra falls back to 0 when the caller sent no articleId.
        Call<ArticleDetailsResponse> call = ApiClient.getClient().create(NewsApi.class).newsDetail(
                Prefs.getInt(this, "userId", 0),
                Prefs.getString(this, "securityToken", ""),
                Prefs.getString(this, "versionName", ""),
                Prefs.getInt(this, "versionCode", 0),
                getIntent().getIntExtra("articleId", 0));
        shimmerView.startShimmer();
        call.enqueue(new NewsDetailCallback(this));

        // The native ad is kept in the public nativeAd field. The interstitial stays a local and
        // is handed to its listener together with the activity.
        nativeAd = new NativeAd(this, getString(R.string.fb_native_banner_ads));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListenerImpl(this)).build());
        InterstitialAd interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_ads));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialListener(this, interstitialAd)).build());

        findViewById(R.id.tv_news_comments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewsDetailActivity.this, CommentsActivity.class);
                // If the article has not been set yet, the extra is sent as null instead of
                // failing on getHeadline.
                intent.putExtra("title", article != null ? article.getHeadline() : null);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back, so the user returns to the screen that opened the article.
        onBackPressed();
        return true;
    }
}
