/*
 * Fills the article detail screen from an ArticleDetailsResponse. Every reply first stops and
 * hides the shimmer and makes the details layout visible. A body status of 200 then stores the
 * article, the suggested list and the invite text on the activity. It loads the main image with
 * Glide, sets the headline, publisher, description and source texts, and lists the suggestions in
 * a SuggestedAdapter. Tapping a suggestion starts a new detail screen for its id and finishes this
 * one, and any other reply ends in a toast.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.model.ArticleDetailsResponse;
import app.news.list.SuggestedAdapter;
import app.util.RecyclerItemClickListener;

import com.pelviza.dailynews.R;
import com.pelviza.dailynews.activities.NewsDetailActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class NewsDetailCallback implements Callback<ArticleDetailsResponse> {
    public final NewsDetailActivity activity;

    public NewsDetailCallback(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    /**
     * A failed call stops the shimmer and shows the failure.
     */
    @Override
    public void onFailure(Call<ArticleDetailsResponse> call, Throwable th) {
        activity.shimmerView.stopShimmer();
        activity.shimmerView.setVisibility(View.GONE);
        Toast.makeText(activity, "" + th, Toast.LENGTH_SHORT).show();
        Log.e("response", th.toString());
    }

    @Override
    public void onResponse(Call<ArticleDetailsResponse> call, Response<ArticleDetailsResponse> response) {
        activity.shimmerView.stopShimmer();
        activity.shimmerView.setVisibility(View.GONE);
        // The details layout is shown before the reply is checked, so an error still leaves the
        // layout visible behind the toast.
        activity.newsDetailsLayout.setVisibility(View.VISIBLE);
        if (response != null) {
            if (response.isSuccessful() && response.body().getStatus().intValue() == 200) {
                activity.article = response.body().getArticles();
                activity.comments = response.body().getSuggested();
                // The invite text from the reply is kept in the activity's articleUrl field.
                activity.articleUrl = response.body().getInviteText();
                ImageView imageView = activity.findViewById(R.id.iv_main_news);
                // Glide is given the application context here, so the image load is tied to the
                // application's lifecycle rather than to this activity's.
                Glide.with(activity.getApplicationContext())
                        .load(activity.article.getImageUrl())
                        .into(imageView);
                TextView headlineView = activity.findViewById(R.id.tv_news_headline);
                TextView publisherView = activity.findViewById(R.id.tv_news_publisher);
                TextView descriptionView = activity.findViewById(R.id.tv_news_description);
                TextView sourceView = activity.findViewById(R.id.tv_news_source);
                headlineView.setText(activity.article.getHeadline());
                publisherView.setText(activity.article.getPublisher());
                descriptionView.setText(activity.article.getDescription());
                StringBuilder sourceText = new StringBuilder();
                sourceText.append("News Source: ");
                sourceText.append(activity.article.getSource());
                sourceView.setText(sourceText.toString());
                activity.suggestAdapter = new SuggestedAdapter(activity.comments, activity);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                activity.suggestRecyclerView.setLayoutManager(linearLayoutManager);
                activity.suggestRecyclerView.setItemAnimator(new DefaultItemAnimator());
                activity.suggestRecyclerView.setAdapter(activity.suggestAdapter);
                RecyclerView recyclerView = activity.suggestRecyclerView;
                // The click handler reads activity.comments at tap time, the same list the adapter
                // was built from, so positions match the rows.
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(activity, NewsDetailActivity.class);
                        intent.putExtra("articleId", activity.comments.get(position).getId());
                        activity.startActivity(intent);
                        // Finishing after starting the next article replaces this screen, so Back
                        // does not step through each suggestion that was visited.
                        activity.finish();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));
            }
            else {
                StringBuilder sb = new StringBuilder();
                sb.append("");
                // A successful HTTP reply whose body status isn't 200 shows the body message; an
                // unsuccessful one shows the error body converted to text.
                sb.append(response.isSuccessful() ? response.body().getMessage() : response.errorBody());
                Toast.makeText(activity, sb.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
