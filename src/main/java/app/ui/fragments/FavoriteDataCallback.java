/*
 * Handles the reply to the favorite-news request made by FavoriteFragment and writes the results
 * straight into the fragment's public fields. On every reply and every failure it first stops and
 * hides the shimmer. A 200 status with articles fills the list through a NewsAdapter and wires
 * taps to the detail screen, an empty list shows the no-data layout instead, and any other outcome
 * shows a short toast. It needs the fragment to have set its views and activity before the call
 * was enqueued.
 */
package app.ui.fragments;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.list.NewsAdapter;
import app.model.ArticleListResponse;
import app.util.RecyclerItemClickListener;
import com.pelviza.dailynews.activities.NewsDetailActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteDataCallback implements Callback<ArticleListResponse> {
    public final FavoriteFragment fragment;

    public FavoriteDataCallback(FavoriteFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArticleListResponse> call, Response<ArticleListResponse> response) {
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);
        // Made visible before the body is checked, so a non-200 status or an HTTP error leaves an
        // empty but visible list; only the empty-list branch hides it again.
        fragment.recyclerView.setVisibility(View.VISIBLE);
        if (response != null) {
            if (response.isSuccessful()){

                // The status inside the body is checked apart from the HTTP code: a successful
                // HTTP response can still carry another status, which goes to the message toast.
                if (response.body().getStatus() == 200){
                    // Stored on the fragment so the tap handler below reads the same list the
                    // adapter shows.
                    fragment.favorites = response.body().getArticles();
                    if (!fragment.favorites.isEmpty()){
                        fragment.adapter = new NewsAdapter(fragment.favorites,fragment.activity);

                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(fragment.activity);
                        fragment.recyclerView.setLayoutManager(mLayoutManager);
                        fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        fragment.recyclerView.setAdapter(fragment.adapter);

                        fragment.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(fragment.activity, fragment.recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(fragment.activity, NewsDetailActivity.class);
                                // The position indexes fragment.favorites, so the rows must stay
                                // in the same order as that list.
                                intent.putExtra("articleId",fragment.favorites.get(position).getId());
                                fragment.startActivity(intent);
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }));
                    }else {
                        fragment.noDataLayout.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    // String concatenation turns a null message into the text null instead of
                    // throwing.
                    Toast.makeText(fragment.activity, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.activity, "" + response.errorBody(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ArticleListResponse> call, Throwable t) {
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);
        // Only the shimmer is hidden here; the list and the no-data layout keep their current
        // visibility.
        Toast.makeText(fragment.activity, "" + t, Toast.LENGTH_SHORT).show();
        Log.e("response", t.toString());
    }
}
