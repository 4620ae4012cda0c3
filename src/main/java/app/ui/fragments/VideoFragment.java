/*
 * Video tab: inflates the layout, starts the shimmer and sends an asynchronous video-listing
 * request. VideoDataCallback writes the reply into recyclerView, videos and adapter. onAttach
 * stores the host activity, which the preference reads and the callback use as context, so it must
 * be set before onCreateView. onPause and onDestroyView stop the shimmer animation, while the
 * callback is what hides it.
 */
package app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.Prefs;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.news.list.VideoListAdapter;
import app.api.NewsApi;
import app.model.VideoListResponse;
import app.client.ApiClient;
import com.pelviza.dailynews.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import retrofit2.Call;

import java.util.ArrayList;

public class VideoFragment extends Fragment  {
    /**
     * Null until a successful reply; the tap handler in VideoDataCallback indexes it by position.
     */
    public ArrayList<VideoListResponse.VideoItem> videos;
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    public FragmentActivity activity;
    public ShimmerFrameLayout shimmerLayout;

    public VideoFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        getActivity().setTitle("Video");

        RecyclerView recyclerViewGallery = view.findViewById(R.id.recyclerViewGallery);
        // Kept in a field because VideoDataCallback fills and shows this list after the reply.
        recyclerView = view.findViewById(R.id.recylerview_videos);
        ArrayList<VideoListResponse.VideoItem> videoData = new ArrayList<>();
        shimmerLayout = view.findViewById(R.id.shimmer_view_container);

        NewsApi newsApi = ApiClient.getClient().create(NewsApi.class);
        // Sends the stored user id, security token and app version read from Prefs.
        Call<VideoListResponse> call = newsApi.videoListings(Prefs.getInt(activity,"userId",0),
                Prefs.getString(activity, "securityToken",""),
                Prefs.getString(activity, "versionName", ""),
                Prefs.getInt(activity, "versionCode", 0));

        // The shimmer runs until VideoDataCallback stops it on the reply or the failure.
        shimmerLayout.startShimmer();
        call.enqueue(new VideoDataCallback(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the animation when the view is torn down; hiding the layout is left to
        // VideoDataCallback.
        shimmerLayout.stopShimmer();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        shimmerLayout.stopShimmer();
        super.onPause();
    }
}
