/*
 * Fills the video detail screen from a VideoDetailsResponse. Each reply first stops and hides the
 * shimmer and shows the main layout. A body status of 200 then loads the thumbnail and sets the
 * title, date and description. It also makes the activity's imageView open YouTubeActivity with
 * the video's link, and lists suggested videos in a VideoSuggestedAdapter. Tapping a suggestion
 * starts a new VideoDetailActivity for its id and finishes this one. The suggestions are kept on
 * the activity's suggestedVideos field, which the tap handler reads; any other reply ends in a
 * toast.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.model.VideoDetailsResponse;
import app.news.list.VideoSuggestedAdapter;
import app.util.RecyclerItemClickListener;

import com.pelviza.dailynews.R;
import com.pelviza.dailynews.activities.VideoDetailActivity;
import com.pelviza.dailynews.activities.YouTubeActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class VideoDetailCallback implements Callback<VideoDetailsResponse> {
    public final VideoDetailActivity activity;

    public VideoDetailCallback(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }

    /**
     * A failed call stops the shimmer and shows the failure.
     */
    @Override
    public void onFailure(Call<VideoDetailsResponse> call, Throwable th) {
        activity.shimmerContainer.stopShimmer();
        activity.shimmerContainer.setVisibility(View.GONE);
        Toast.makeText(activity, "" + th, Toast.LENGTH_SHORT).show();
        Log.e("response", th.toString());
    }

    @Override
    public void onResponse(Call<VideoDetailsResponse> call, Response<VideoDetailsResponse> response) {
        activity.shimmerContainer.stopShimmer();
        activity.shimmerContainer.setVisibility(View.GONE);
        // The main layout is made visible before the reply is checked, so it shows even when an
        // error toast follows.
        activity.mainLayout.setVisibility(View.VISIBLE);
        if (response != null) {
            if (response.isSuccessful() && response.body().getStatus().intValue() == 200) {
                // The detail object stays local, and the click listener below captures it, so
                // later taps use the link from this reply.
                VideoDetailsResponse.VideoDetail videoDetail = response.body().getArticles();
                activity.suggestedVideos = response.body().getSuggested();
                ImageView thumbnailView = activity.findViewById(R.id.imageViewThumbnail);
                if (activity != null) {
                    Glide.with(activity).load(videoDetail.getImageUrl()).into(thumbnailView);
                }
                TextView titleView = activity.findViewById(R.id.tv_title);
                TextView dateView = activity.findViewById(R.id.tv_datetime);
                TextView descriptionView = activity.findViewById(R.id.tv_description);
                titleView.setText(videoDetail.getTitle());
                dateView.setText(videoDetail.getDateTime());
                descriptionView.setText(videoDetail.getDescription());
                // The tap target is the activity's imageView field. The link is read at tap time
                // and passed under the extra key "YouTubeActivity".
                activity.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String youtubeLink = videoDetail.getYoutubeLink();
                        Intent intent = new Intent(activity, YouTubeActivity.class);
                        intent.putExtra("YouTubeActivity", youtubeLink);
                        activity.startActivity(intent);
                    }
                });
                activity.suggestedVideoAdapter = new VideoSuggestedAdapter(activity.suggestedVideos, activity);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                activity.suggestedVideoRecycler.setLayoutManager(linearLayoutManager);
                activity.suggestedVideoRecycler.setItemAnimator(new DefaultItemAnimator());
                activity.suggestedVideoRecycler.setAdapter(activity.suggestedVideoAdapter);
                RecyclerView recyclerView = activity.suggestedVideoRecycler;
                // The tap handler reads activity.suggestedVideos by position at tap time, the same
                // list the adapter was built from.
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(activity, VideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The id goes into a Bundle under "articleId", and the current screen then
                        // finishes, so Back skips the video being replaced.
                        bundle.putInt("articleId", activity.suggestedVideos.get(position).getId());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.finish();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));
            }
            else {
                StringBuilder message = new StringBuilder();
                message.append("");
                // A successful HTTP reply with another body status shows the body message; an
                // unsuccessful one shows the error body as text.
                message.append(response.isSuccessful() ? response.body().getMessage() : response.errorBody());
                Toast.makeText(activity, message.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
