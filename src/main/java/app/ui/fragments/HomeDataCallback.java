/*
 * Fills HomeFragment once the top-headlines request returns. The first slider entry goes into the
 * featured card, and the article list, with duplicates removed, goes into a SingleNewsAdapter
 * whose taps open the detail screen. The shimmer is stopped and hidden before any check, so it
 * ends on every reply and every failure. Views and the activity come from fields HomeFragment set
 * in onCreateView and onAttach. fragment.articles, which the card's click handler reads, is set
 * here.
 */
package app.ui.fragments;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.list.SingleNewsAdapter;
import app.model.HomeResponse;
import app.util.RecyclerItemClickListener;
import com.bumptech.glide.Glide;
import com.pelviza.dailynews.activities.NewsDetailActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.LinkedHashSet;
import java.util.Set;

public class HomeDataCallback implements Callback<HomeResponse> {

    public final HomeFragment fragment;

    public HomeDataCallback(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);
        if (response != null) {
            if (response.isSuccessful()){
                if (response.body().getStatus() == 200){
                    // If the fragment is no longer added or has no stored activity, the reply is
                    // dropped after the shimmer is hidden, so no view is touched and nothing is
                    // shown.
                    if(fragment.isAdded()) {
                        if (fragment.activity == null){
                            return;
                        }

                        fragment.items = response.body().getArticles();

                        //Remove duplicates
                        Set<HomeResponse.HomeArticle> uniqueSet = new LinkedHashSet<>();
                        // The HashSet removes duplicates only where HomeArticle overrides equals
                        // and hashCode. Copying back from the set keeps the server's order.
                        uniqueSet.addAll(fragment.items);
                        // Cleared and refilled in place, so the adapter and the tap handler below
                        // both index the deduplicated list.
                        fragment.items.clear();
                        fragment.items.addAll(uniqueSet);

                        // Set here so HomeFragment.onClick can open the first slider item; until
                        // then a tap on the card does nothing.
                        fragment.articles = response.body().getSlider();

                        // Only index 0 of the slider is read, so the slider must hold at least one
                        // entry.
                        Glide.with(fragment.activity).
                                load(response.body().getSlider().get(0).getImageUrl()).into(fragment.firstImage);
                        // Titles of 70 characters or more are cut to their first 70. An
                        // 85-character title shows characters 0 to 69, a 69-character one shows in
                        // full, and one of exactly 70 takes the cut branch but comes out whole.
                        if (fragment.articles.get(0).getTitle().length() < 70){
                            fragment.firstTitle.setText(response.body().getSlider().get(0).getTitle());
                        }else {
                            fragment.firstTitle.setText(fragment.articles.get(0).getTitle().substring(0, 70));
                        }

                        fragment.firstDate.setText(response.body().getSlider().get(0).getDateTime());

                        fragment.adapter = new SingleNewsAdapter(fragment.activity,fragment.items);

                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(fragment.activity);
                        fragment.recyclerView.setLayoutManager(mLayoutManager);
                        fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        fragment.recyclerView.setAdapter(fragment.adapter);

                        fragment.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(fragment.activity, fragment.recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                Intent intent = new Intent(fragment.activity, NewsDetailActivity.class);
                                // The position indexes the deduplicated items, which match the
                                // adapter's rows.
                                intent.putExtra("articleId",fragment.items.get(position).getId());
                                fragment.startActivity(intent);
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }));
                    }
                } else {
                    // A body status other than 200 shows the body's message, and the list and card
                    // stay empty.
                    Toast.makeText(fragment.activity, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.activity, "" + response.errorBody(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<HomeResponse> call, Throwable t) {
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);
        // The concatenation shows the throwable's toString, which holds its class name and
        // message.
        Toast.makeText(fragment.activity, "" + t, Toast.LENGTH_SHORT).show();
        Log.e("response", t.toString());
    }
}
