/*
 * Shows a fixed grid of seven news categories under a banner ad and opens the category screen for
 * the tapped one. onAttach stores the host activity. onCreateView then uses it as the context for
 * the ad, the colors, the adapter and the click listener, so attachment must come before view
 * creation. The category list is built in code and handed to CategoryAdapter. On each tap the
 * whole list and the tapped index go to NewsCatDynamicActivity.
 */
package app.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.list.CategoryAdapter;
import app.model.ItemCounts;
import app.util.RecyclerItemClickListener;
import com.pelviza.dailynews.R;
import com.pelviza.dailynews.activities.NewsCatDynamicActivity;
import com.facebook.ads.AdSize;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {
    /**
     * Set only when the context passed to onAttach is a FragmentActivity; otherwise it stays null,
     * and every call in onCreateView that takes it as a context receives null.
     */
    public FragmentActivity activity;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public ArrayList<ItemCounts> categories;

    public CategoryFragment() {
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
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        getActivity().setTitle("Category");

        // The banner's placement id comes from the fb_banner_ads string resource; it is added to
        // banner_container before loadAd is called, so the ad renders inside that container.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, getString(R.string.fb_banner_ads), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = view.findViewById(R.id.banner_container);

        // Add the ad view to the container
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        recyclerView = view.findViewById(R.id.recyler_view_cat);

        // A fresh list is built each time the view is created, so recreating the view does not
        // stack duplicate categories.
        categories = new ArrayList<>();

        // Each entry pairs a category key with an icon and a background color resolved against the
        // activity; the order of these adds is the grid order and therefore the position the tap
        // handler sends.
        categories.add(new ItemCounts("business", R.drawable.baseline_insert_chart, ContextCompat.getColor(activity,R.color.bg_business)));

        categories.add(new ItemCounts("entertainment", R.drawable.baseline_view_carousel, ContextCompat.getColor(activity,R.color.bg_entertainment)));
        categories.add(new ItemCounts("general", R.drawable.earth_icon, ContextCompat.getColor(activity,R.color.bg_world)));
        categories.add(new ItemCounts("health", R.drawable.baseline_medical_services, ContextCompat.getColor(activity,R.color.bg_health)));
        categories.add(new ItemCounts("science", R.drawable.science_icon, ContextCompat.getColor(activity,R.color.bg_topnews)));
        categories.add(new ItemCounts("sports", R.drawable.baseline_sports_baseball, ContextCompat.getColor(activity,R.color.bg_sports)));
        categories.add(new ItemCounts("technology", R.drawable.baseline_batch_prediction, ContextCompat.getColor(activity,R.color.bg_technology)));

        adapter = new CategoryAdapter(categories,activity);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 3);
        // Three columns, so the seven categories fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A tap sends the whole category list along with the position, so the receiving screen
        // picks the entry itself; tapping the fourth cell sends position 3, which is health. The
        // list can go into the Bundle because putParcelableArrayList only accepts a list of
        // Parcelable items.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, NewsCatDynamicActivity.class);
                Bundle args = new Bundle();
                args.putParcelableArrayList("newsCatModel", categories);
                args.putInt("position", position);
                intent.putExtras(args);
                startActivity(intent);
            }

            // Long presses are ignored.
            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        return view;
    }
}
