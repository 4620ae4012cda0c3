/*
 * Fills a category news screen from a HomeResponse reply. The first slider item becomes the
 * header: its image, its title cut to 70 characters and its date. The articles list feeds a
 * SingleNewsAdapter in the recycler view, and tapping a row opens NewsDetailActivity for that
 * article's id. The shimmer placeholder is stopped and hidden on every reply and on failure before
 * anything else happens. Results are stored on the activity's articles and catArticles fields,
 * which the click handler reads later.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.model.HomeResponse;
import app.news.list.SingleNewsAdapter;
import app.util.RecyclerItemClickListener;

import com.pelviza.dailynews.activities.NewsCatDynamicActivity;
import com.pelviza.dailynews.activities.NewsDetailActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class NewsCatCallback implements Callback<HomeResponse> {
    public final NewsCatDynamicActivity activity;

    public NewsCatCallback(NewsCatDynamicActivity newsCatDynamicActivity) {
        this.activity = newsCatDynamicActivity;
    }

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        // The shimmer is stopped first so the placeholder goes away even when the reply is an
        // error or null.
        activity.shimmerView.stopShimmer();
        activity.shimmerView.setVisibility(View.GONE);
        if (response != null) {
            // Only a successful reply with body status 200 fills the screen. Otherwise a toast
            // says why.
            if (response.isSuccessful() && response.body().getStatus().intValue() == 200) {
                if (activity != null) {
                    activity.articles = response.body().getArticles();
                    StringBuilder sb = new StringBuilder();
                    sb.append("onResponse: ");
                    sb.append(activity.articles.size());
                    Log.e("TAG", sb.toString());
                    // The header reads index 0 of the slider, so the reply is expected to carry at
                    // least one slider item.
                    Glide.with(activity).load(response.body().getSlider().get(0).getImageUrl()).into(activity.firstImage);
                    activity.catArticles = response.body().getSlider();
                    // Titles under 70 characters show whole; otherwise the first 70 characters
                    // show. For example, an 85-character title is cut to 70, and a title of
                    // exactly 70 characters stays whole through substring(0, 70).
                    if (activity.catArticles.get(0).getTitle().length() < 70) {
                        activity.firstTitle.setText(response.body().getSlider().get(0).getTitle());
                    } else {
                        activity.firstTitle.setText(activity.catArticles.get(0).getTitle().substring(0, 70));
                    }
                    activity.firstDate.setText(response.body().getSlider().get(0).getDateTime());
                    activity.adapter = new SingleNewsAdapter(activity, activity.articles);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    activity.recyclerView.setLayoutManager(linearLayoutManager);
                    activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    activity.recyclerView.setAdapter(activity.adapter);
                    RecyclerView recyclerView = activity.recyclerView;
                    // The click handler looks up the article by position in activity.articles at
                    // tap time, so positions line up with the adapter built from that same list.
                    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(activity, NewsDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("articleId", activity.articles.get(position).getId());
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onLongItemClick(View view, int position) {

                        }
                    }));
                }
            }
            else {
                StringBuilder message = new StringBuilder();
                message.append("");
                // When the HTTP reply succeeds but the body status is not 200, the body's message
                // is shown; otherwise the error body is appended as text.
                message.append(response.isSuccessful() ? response.body().getMessage() : response.errorBody());
                Toast.makeText(activity, message.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A failed call stops the shimmer and shows the failure.
     */
    @Override
    public void onFailure(Call<HomeResponse> call, Throwable th) {
        activity.shimmerView.stopShimmer();
        activity.shimmerView.setVisibility(View.GONE);
        Toast.makeText(activity, "" + th, Toast.LENGTH_SHORT).show();
        Log.e("response", th.toString());
    }

}
