/*
 * Shows a comments screen: an action bar titled Comments with up navigation, a banner ad in
 * banner_container, the headline passed in the title extra, and a vertical RecyclerView fed by
 * CommentAdapter. The list holds six fixed CommentItem entries built in onCreate, each stamped
 * with the current time as text; nothing is fetched or posted.
 */
package com.pelviza.dailynews.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviza.dailynews.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.model.CommentItem;
import app.news.list.CommentAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class CommentsActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public CommentAdapter commentsAdapter;
    public ArrayList<CommentItem> comments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        getSupportActionBar().setTitle("Comments");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The placement id comes from the fb_banner_ads string resource and the banner height is
        // fixed at 50; the view is placed in the container first and then asked to load.
        AdView adView = new AdView(this, getString(R.string.fb_banner_ads), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        Intent intent = getIntent();
        // Only the presence of an extras bundle is checked; if it lacks title, getStringExtra
        // returns null and the headline view shows empty text.
        if (intent.getExtras() != null) {
            String title = intent.getStringExtra("title");
            TextView textView = findViewById(R.id.tv_comment_news_headline);
            textView.setText(title);
        }

        recyclerView = findViewById(R.id.recyclerview_comments);

        comments = new ArrayList<>();
        // Each time string is Date.toString at the moment the list is built, so all six show
        // nearly the same time.
        comments.add(new CommentItem("Alex Morgan","https://avatars.example/user1.jpg", ""+ Calendar.getInstance().getTime(),"Best App"));
        comments.add(new CommentItem("Jamie Brooks","https://avatars.example/user2.jpg", ""+ Calendar.getInstance().getTime(),"Fantastic"));
        comments.add(new CommentItem("Chris Walker","https://avatars.example/user3.jpg", ""+ Calendar.getInstance().getTime(),"nice"));
        comments.add(new CommentItem("Robin","https://avatars.example/user4.jpg",""+ Calendar.getInstance().getTime(),"cool app"));
        comments.add(new CommentItem("Taylor Reed","https://avatars.example/user5.jpg",""+ Calendar.getInstance().getTime(),"using smoothly"));
        comments.add(new CommentItem("Casey Hunt","https://avatars.example/user6.jpg",""+ Calendar.getInstance().getTime(),"test"));

        // The adapter takes the list and this activity as its context.
        commentsAdapter = new CommentAdapter(comments, CommentsActivity.this);

        // Vertical and not reversed, so the first comment added appears at the top.
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(commentsAdapter);

    }

    /**
     * The up arrow enabled in onCreate behaves as a back press and returns to the previous screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
