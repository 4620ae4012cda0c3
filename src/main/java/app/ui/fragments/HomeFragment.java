/*
 * Home screen: shows a featured card and a list of headlines, both filled by HomeDataCallback
 * after an asynchronous request started in onCreateView. onAttach stores the host activity and
 * casts it to ActivityListener. The view lookups, the request and the shimmer start all happen in
 * onCreateView. The callback then writes items, articles, adapter and the card's image, title and
 * date through these public fields. Tapping the card opens the first slider article once articles
 * has been set.
 */
package app.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.Prefs;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.news.list.SingleNewsAdapter;
import app.api.ActivityListener;
import app.api.NewsApi;
import app.model.HomeResponse;
import app.client.ApiClient;
import com.pelviza.dailynews.R;
import com.pelviza.dailynews.activities.NewsDetailActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import retrofit2.Call;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements View.OnClickListener {

    public RecyclerView recyclerView;
    public SingleNewsAdapter adapter;
    /**
     * Created up front, but HomeDataCallback replaces it with the list taken from the response.
     */
    public ArrayList<HomeResponse.HomeArticle> items = new ArrayList<>();
    /**
     * Null until a successful reply; onClick checks it before use.
     */
    public ArrayList<HomeResponse.SliderItem> articles;
    public FragmentActivity activity;
    public ActivityListener listener;
    public CardView cardView;
    public ImageView firstImage;
    public TextView firstTitle,firstDate;
    public ShimmerFrameLayout shimmerLayout;

    public HomeFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
            // The host activity must implement ActivityListener, or this cast throws
            // ClassCastException when the fragment attaches.
            listener = (ActivityListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        getActivity().setTitle(R.string.app_name);

        shimmerLayout = view.findViewById(R.id.shimmer_view_container);

        recyclerView = view.findViewById(R.id.recyler_view_home);
        cardView = view.findViewById(R.id.dynamic_card_view);
        firstImage = view.findViewById(R.id.iv_first_image);
        firstTitle = view.findViewById(R.id.tv_first_title);
        firstDate = view.findViewById(R.id.tv_first_date);

        // The fragment itself is the click listener, and onClick tells the card apart by its id.
        cardView.setOnClickListener(this);

        NewsApi newsApi = ApiClient.getClient().create(NewsApi.class);
        // Sends the stored user id, security token and app version read from Prefs; the reply goes
        // to HomeDataCallback.
        Call<HomeResponse> call = newsApi.topHeadlines(Prefs.getInt(activity,"userId",0),
                Prefs.getString(activity, "securityToken",""),
                Prefs.getString(activity, "versionName", ""),
                Prefs.getInt(activity, "versionCode", 0));

        shimmerLayout.startShimmer();
        call.enqueue(new HomeDataCallback(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        shimmerLayout.stopShimmer();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        shimmerLayout.stopShimmer();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Guards against taps that come before the reply has set articles; the card always opens
        // slider entry 0, the same one shown in firstImage and firstTitle.
        if (v.getId() == R.id.dynamic_card_view && articles != null){
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            Bundle args = new Bundle();

            // The id goes into a Bundle under articleId, the same key the list taps put directly
            // on the intent.
            args.putInt("articleId",articles.get(0).getId());
            intent.putExtras(args);
            startActivity(intent);
        }
    }
}
