/*
 * Category screen. onCreate reads the category list and the tapped position from its intent,
 * titles the action bar with that category, starts the shimmer placeholder and enqueues a
 * categoryNews call. The reply arrives on the main thread through ApiClient's callback executor,
 * in a NewsCatCallback that holds this activity.
 */
package com.pelviza.dailynews.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.Prefs;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviza.dailynews.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.api.NewsApi;
import app.client.ApiClient;
import app.model.HomeResponse;
import app.model.ItemCounts;
import app.news.list.SingleNewsAdapter;
import app.ui.NewsCatCallback;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Shows one category's news: a header card for its first slider item and the list of its
 * articles. NewsCatCallback fills the public fields.
 */
public class NewsCatDynamicActivity extends AppCompatActivity {
    /**
     * Public so NewsCatCallback, in another package, can reach them. The views are set in
     * onCreate; the lists and adapter are not set anywhere in this class.
     */
    public ShimmerFrameLayout shimmerView;
    public ArrayList<HomeResponse.HomeArticle> articles;
    public ArrayList<HomeResponse.SliderItem> catArticles;
    public ImageView firstImage;
    public TextView firstTitle, firstDate;
    public SingleNewsAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_cat_dynamic);
        shimmerView = findViewById(R.id.shimmer_view_container);
        firstImage = findViewById(R.id.iv_first_image);
        firstTitle = findViewById(R.id.tv_first_title);
        firstDate = findViewById(R.id.tv_first_date);
        recyclerView = findViewById(R.id.recyler_view);

        // CategoryFragment sends the whole category list and the tapped position.
        Bundle bundle = getIntent().getExtras();
        ArrayList<ItemCounts> categories = bundle.getParcelableArrayList("newsCatModel");
        // getInt gives 0 when the position key is missing; a position outside the list throws
        // IndexOutOfBoundsException.
        String category = categories.get(bundle.getInt("position")).title;

        getSupportActionBar().setTitle(category);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The four identifying values come from Prefs. Before sign-in, their defaults are sent
        // instead.
        Call<HomeResponse> call = ApiClient.getClient().create(NewsApi.class).categoryNews(
                Prefs.getInt(this, "userId", 0),
                Prefs.getString(this, "securityToken", ""),
                Prefs.getString(this, "versionName", ""),
                Prefs.getInt(this, "versionCode", 0),
                category);
        // The shimmer starts before enqueue so the placeholder runs while the request is out.
        shimmerView.startShimmer();
        call.enqueue(new NewsCatCallback(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves as back and returns to whichever screen started this one; true tells the
        // support library the event is handled.
        onBackPressed();
        return true;
    }
}
