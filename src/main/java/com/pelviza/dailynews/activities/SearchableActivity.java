/*
 * Search screen. The SearchView hands each submitted query to search, which opens a fresh progress
 * dialog and enqueues a searchNews call with the four values from Prefs. SearchCallback holds this
 * activity, gets the reply on the main thread and can close the dialog through
 * dismissProgressDialog.
 */
package com.pelviza.dailynews.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.Prefs;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviza.dailynews.R;

import app.api.NewsApi;
import app.client.ApiClient;
import app.model.HomeResponse;
import app.news.list.SingleNewsAdapter;
import app.ui.SearchCallback;

import java.util.ArrayList;

/**
 * Searches the news: a submitted query shows a progress dialog and SearchCallback fills the
 * results list. An empty query sends nothing.
 */
public class SearchableActivity extends AppCompatActivity {
    /**
     * Holds this activity, set in onCreate, for code that takes it as its Context.
     */
    public Context context;
    public ArrayList<HomeResponse.HomeArticle> searchResults;
    public SingleNewsAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchable);
        context = this;
        recyclerView = findViewById(R.id.recyclerview_search);
        getSupportActionBar().setTitle("Search");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        SearchView searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // false leaves typing to the SearchView's default handling; no request goes out
                // until submit.
                return false;
            }
        });
    }

    public void search(String query) {
        // The trim is only for this check: "   " stops here with no dialog, while " cats " is sent
        // with its spaces.
        if (query.trim().isEmpty()) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loadingwait));
        progressDialog.show();
        ApiClient.getClient().create(NewsApi.class).searchNews(
                Prefs.getInt(this, "userId", 0),
                Prefs.getString(this, "securityToken", ""),
                Prefs.getString(this, "versionName", ""),
                Prefs.getInt(this, "versionCode", 0),
                query).enqueue(new SearchCallback(this));
    }

    /**
     * The null check lets this run before any search, and isShowing skips a dialog that is already
     * closed.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
