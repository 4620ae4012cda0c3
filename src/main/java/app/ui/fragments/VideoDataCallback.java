/*
 * Handles the reply to the video-listing request started by VideoFragment and writes the results
 * into that fragment's public fields. The shimmer is stopped and hidden on every outcome. A body
 * status of 200 fills the list through a VideoListAdapter and makes it visible, and each tap opens
 * VideoDetailActivity with the tapped video's id. Other outcomes only show a toast.
 */
package app.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.list.VideoListAdapter;
import app.model.VideoListResponse;
import app.util.RecyclerItemClickListener;
import com.pelviza.dailynews.activities.VideoDetailActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoDataCallback implements Callback<VideoListResponse> {
    public final VideoFragment fragment;

    public VideoDataCallback(VideoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);

        if (response != null) {
            if (response.isSuccessful()){
                if (response.body().getStatus() == 200){
                    // Stored on the fragment so the tap handler reads the same list the adapter
                    // shows.
                    fragment.videos = response.body().getArticles();

                    // The list is shown only on a 200 status, so other outcomes leave it at its
                    // layout visibility.
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    // There is no empty check here, so an empty reply gives a visible list with no
                    // rows and no placeholder.
                    fragment.adapter = new VideoListAdapter(fragment.videos, fragment.activity);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(fragment.activity);
                    fragment.recyclerView.setLayoutManager(mLayoutManager);
                    fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    fragment.recyclerView.setAdapter(fragment.adapter);

                    fragment.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(fragment.activity, fragment.recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(fragment.activity, VideoDetailActivity.class);
                            Bundle args = new Bundle();

                            // The video's id is read by position from fragment.videos and sent
                            // under the articleId key.
                            args.putInt("articleId",fragment.videos.get(position).getId());

                            intent.putExtras(args);
                            fragment.startActivity(intent);

                        }

                        @Override
                        public void onLongItemClick(View view, int position) {

                        }
                    }));
                } else {
                    Toast.makeText(fragment.activity, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // An HTTP error shows the string form of the error body object.
                Toast.makeText(fragment.activity, "" + response.errorBody(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);
        Toast.makeText(fragment.activity, "" + t, Toast.LENGTH_SHORT).show();
        Log.e("response", t.toString());
    }
}
