/*
 * Shows the user's favorite articles. On view creation it starts a native ad load and an
 * asynchronous favorites request, and both hand their results back through objects that write into
 * this fragment's public fields. FavoriteAdListener places the ad into the view, and
 * FavoriteDataCallback fills recyclerView, favorites and adapter or else shows noDataLayout.
 * onAttach must have stored the activity first, because the ad, the preference reads and both
 * callbacks use it.
 */
package app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.Prefs;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.news.list.NewsAdapter;
import app.api.NewsApi;
import app.model.ArticleListResponse;
import app.client.ApiClient;
import com.pelviza.dailynews.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import retrofit2.Call;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

    public RecyclerView recyclerView;
    public NewsAdapter adapter;
    public ArrayList<ArticleListResponse.Article> favorites;
    public FragmentActivity activity;
    /**
     * Shown by FavoriteDataCallback only when the server returns an empty favorites list.
     */
    public RelativeLayout noDataLayout;

    public ShimmerFrameLayout shimmerLayout;

    public FavoriteFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("Favorite");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);

        noDataLayout = view.findViewById(R.id.rr_nodata);
        recyclerView = view.findViewById(R.id.recyler_view_favorite);
        shimmerLayout = view.findViewById(R.id.shimmer_view_container);

        // The placement id comes from the fb_native_banner_ads string resource; the listener is
        // given this view so it can find the ad container after the asynchronous load.
        NativeAd nativeAd = new NativeAd(activity, getContext().getString(R.string.fb_native_banner_ads));

        NativeAdListener nativeAdListener = new FavoriteAdListener(this,nativeAd,view);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        NewsApi newsApi = ApiClient.getClient().create(NewsApi.class);

        // The stored user id, security token and app version are read from Prefs and sent with the
        // request.
        Call<ArticleListResponse> call = newsApi.favouriteNews(Prefs.getInt(activity,"userId",0),
                Prefs.getString(activity, "securityToken",""),
                Prefs.getString(activity, "versionName", ""),
                Prefs.getInt(activity, "versionCode", 0));

        // The shimmer runs until FavoriteDataCallback stops it on the reply or the failure.
        shimmerLayout.startShimmer();
        call.enqueue(new FavoriteDataCallback(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stopping the animation leaves the shimmer visible, because only the callback hides it;
        // nothing in this class restarts it, so after a pause during loading it stays still until
        // the reply arrives.
        shimmerLayout.stopShimmer();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        shimmerLayout.stopShimmer();
        super.onPause();
    }
}
