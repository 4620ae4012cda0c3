/*
 * Shows search results for SearchableActivity from a HomeResponse reply. The progress dialog is
 * dismissed first on every outcome. A body status of 200 replaces the activity's searchResults
 * list, builds a new SingleNewsAdapter over it and attaches it to the recycler view. A tapped row
 * then opens NewsDetailActivity with that article's id. Other replies and failed calls end in a
 * toast, and the views and toasts use the activity's context field.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.HomeResponse;
import app.news.list.SingleNewsAdapter;
import app.util.RecyclerItemClickListener;

import com.pelviza.dailynews.activities.NewsDetailActivity;
import com.pelviza.dailynews.activities.SearchableActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class SearchCallback implements Callback<HomeResponse> {
    public final SearchableActivity activity;

    public SearchCallback(SearchableActivity searchableActivity) {
        this.activity = searchableActivity;
    }

    @Override
    public void onFailure(Call<HomeResponse> call, Throwable th) {
        // A failed call dismisses the dialog and shows the throwable's text in a toast.
        activity.dismissProgressDialog();
        Toast.makeText(activity.context, "" + th, Toast.LENGTH_SHORT).show();
        Log.e("response", th.toString());
    }

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        activity.dismissProgressDialog();
        if (response != null) {
            if (response.isSuccessful() && response.body().getStatus().intValue() == 200) {
                // The earlier list object is emptied before the field points at the new one, so
                // anything still holding the old list sees it empty.
                ArrayList<HomeResponse.HomeArticle> previousResults = activity.searchResults;
                if (previousResults != null) {
                    previousResults.clear();
                }
                activity.searchResults = response.body().getArticles();
                SingleNewsAdapter singleNewsAdapter = new SingleNewsAdapter(activity.context, activity.searchResults);
                activity.adapter = singleNewsAdapter;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.context);
                activity.recyclerView.setLayoutManager(linearLayoutManager);
                activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
                activity.recyclerView.setAdapter(activity.adapter);
                activity.recyclerView.invalidate();
                RecyclerView recyclerView = activity.recyclerView;
                // The handler reads activity.searchResults when a row is tapped, so after a new
                // search the positions refer to the newest results.
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity.context, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(activity.context, NewsDetailActivity.class);
                        intent.putExtra("articleId", activity.searchResults.get(position).getId());
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));
            }
            else {
                StringBuilder sb = new StringBuilder();
                sb.append("");
                // A successful HTTP reply with another body status shows the body message;
                // otherwise the error body is shown as text.
                sb.append(response.isSuccessful() ? response.body().getMessage() : response.errorBody());
                Toast.makeText(activity.context, sb.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
