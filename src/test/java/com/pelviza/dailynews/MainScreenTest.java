/*
 * Checks the signed-in main screen. The bottom navigation swaps fragments in fragment_container,
 * the options menu starts search and profile, and back needs a second quick press to exit. The
 * home, category and favorite tabs fill their lists and open the detail screen. Every test starts
 * from the MainActivity launched in openMainScreen, and shown idles the main looper so pending
 * fragment transactions are committed before the container is read. Two tests hand
 * HomeDataCallback and FavoriteDataCallback a built reply with a null call, checking duplicate
 * handling and the empty state without the network.
 */
package com.pelviza.dailynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.Prefs;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelviza.dailynews.activities.NewsCatDynamicActivity;
import com.pelviza.dailynews.activities.NewsDetailActivity;
import com.pelviza.dailynews.activities.ProfileActivity;
import com.pelviza.dailynews.activities.SearchableActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.model.ArticleListResponse;
import app.model.HomeResponse;
import app.ui.fragments.CategoryFragment;
import app.ui.fragments.FavoriteDataCallback;
import app.ui.fragments.FavoriteFragment;
import app.ui.fragments.HomeDataCallback;
import app.ui.fragments.HomeFragment;
import app.ui.fragments.VideoFragment;
import retrofit2.Response;

public class MainScreenTest extends AppTest {
    /**
     * Set anew before each test by openMainScreen.
     */
    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        signIn("main@example.com");
        main = launch(MainActivity.class, new Intent(context(), MainActivity.class));
    }

    private Fragment shown() {
        // Fragment changes from navigation run on the main looper; without idling,
        // findFragmentById could still return the previous tab.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private Fragment select(int item) {
        main.bottomNavigation.setSelectedItemId(item);
        return shown();
    }

    @Test
    public void bottomNavigationAndOptionsMenuOpenEachScreen() {
        assertTrue(shown() instanceof HomeFragment);
        assertTrue(select(R.id.nav_category) instanceof CategoryFragment);
        assertTrue(select(R.id.nav_video) instanceof VideoFragment);
        assertTrue(select(R.id.nav_favorite) instanceof FavoriteFragment);
        assertTrue(select(R.id.nav_home) instanceof HomeFragment);

        // clickMenuItem returns true only when the item was handled, and each item must then start
        // its own activity.
        assertTrue(shadowOf(main).clickMenuItem(R.id.search));
        assertEquals(SearchableActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(main).clickMenuItem(R.id.profile));
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the two-second window, so the next press only shows the prompt again, and
        // the press after that finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void profileShowsTheUserAndItsNightModeSwitchIsAppliedByMainActivity() {
        Prefs.putString(context(), "userName", "Casey Reader");
        Prefs.putString(context(), "userEmail", "casey@example.com");
        ProfileActivity profile = launch(ProfileActivity.class, new Intent(context(), ProfileActivity.class));
        assertEquals("Casey Reader", text(profile, R.id.tv_profile_name));
        assertEquals("casey@example.com", text(profile, R.id.tv_profile_email));

        profile.findViewById(R.id.switch_night_mode).performClick();
        // The switch writes NIGHT_MODE to default preferences. The default mode is then reset to
        // follow-system, so the check after launch proves MainActivity itself applies
        // MODE_NIGHT_YES from that preference.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context()).getBoolean("NIGHT_MODE", false));
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        MainActivity night = launch(MainActivity.class, new Intent(context(), MainActivity.class));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                night.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void homeShowsHeaderCardAndHeadlinesThatOpenTheDetail() {
        HomeFragment home = (HomeFragment) shown();
        waitUntil(() -> home.adapter != null);
        // The 85-character slider headline is cut to 70 in the card, and to 50 in its row.
        String headline = home.articles.get(0).getTitle();
        assertEquals(headline.substring(0, 70), home.firstTitle.getText().toString());
        // The home reply yields 12 list rows.
        assertEquals(12, home.adapter.getItemCount());
        tapRow(home.recyclerView, 0);
        View row = home.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals(headline.substring(0, 50), text(row, R.id.tv_news_headline));
        // Rows are backed by home.items, while the header card is backed by home.articles, the
        // slider list; each opens the detail with its own article's id.
        assertEquals(home.items.get(0).getId(), follow(main, NewsDetailActivity.class).getIntent().getIntExtra("articleId", 0));

        home.cardView.performClick();
        assertEquals(home.articles.get(0).getId(), follow(main, NewsDetailActivity.class).getIntent().getIntExtra("articleId", 0));
    }

    @Test
    public void homeListDropsArticlesSentTwice() {
        HomeFragment home = (HomeFragment) shown();
        // Ids 1, 2 and 1 arrive in articles, and the repeated id 1 is dropped, leaving 2 items;
        // the single short slider title fits the card uncut.
        HomeResponse reply = new Gson().fromJson("{status:200, slider:[{id:1, title:'Short title'}],"
                + " articles:[{id:1, headline:'One'}, {id:2, headline:'Two'}, {id:1, headline:'One again'}]}", HomeResponse.class);
        // The call argument is null, so the callback is expected to use only the response.
        new HomeDataCallback(home).onResponse(null, Response.success(reply));
        assertEquals(2, home.items.size());
        assertEquals("Short title", home.firstTitle.getText().toString());
    }

    @Test
    public void categoryGridOpensTheCategoryScreenAndItsDetail() {
        CategoryFragment category = (CategoryFragment) select(R.id.nav_category);
        // Seven categories are shown; position 5 opens the one titled sports.
        assertEquals(7, category.adapter.getItemCount());
        tapRow(category.recyclerView, 5);
        NewsCatDynamicActivity sports = follow(main, NewsCatDynamicActivity.class);
        assertEquals("sports", sports.getSupportActionBar().getTitle());
        waitUntil(() -> sports.adapter != null);
        assertEquals("Valley Rovers win the regional cup final", sports.firstTitle.getText().toString());
        // The first sports article fills the header and the list holds 2 rows; row 1 must open
        // articles.get(1), so row positions match that list.
        assertEquals(2, sports.adapter.getItemCount());
        tapRow(sports.recyclerView, 1);
        assertEquals(sports.articles.get(1).getId(), follow(sports, NewsDetailActivity.class).getIntent().getIntExtra("articleId", 0));
    }

    @Test
    public void favoritesListTheUsersArticlesOrTheEmptyState() {
        FavoriteFragment favorite = (FavoriteFragment) select(R.id.nav_favorite);
        waitUntil(() -> favorite.adapter != null);
        assertEquals(3, favorite.adapter.getItemCount());
        // The favorites screen places exactly one native banner in its container.
        assertEquals(1, ((android.view.ViewGroup) favorite.getView().findViewById(R.id.native_banner_ad_container)).getChildCount());
        tapRow(favorite.recyclerView, 0);
        assertEquals(favorite.favorites.get(0).getId(), follow(main, NewsDetailActivity.class).getIntent().getIntExtra("articleId", 0));

        // An empty articles array must switch the screen to the no-data layout and hide the list.
        ArticleListResponse none = new Gson().fromJson("{status:200, articles:[]}", ArticleListResponse.class);
        new FavoriteDataCallback(favorite).onResponse(null, Response.success(none));
        assertEquals(View.VISIBLE, favorite.noDataLayout.getVisibility());
        assertEquals(View.GONE, favorite.recyclerView.getVisibility());
    }

    @Test
    public void aWrongTokenFillsNoList() {
        // With a rejected token, no list data arrives: the shimmer still stops, no adapter is
        // made, and the header card has nothing to open.
        Prefs.putString(context(), "securityToken", "wrong");
        HomeFragment home = (HomeFragment) select(R.id.nav_home);
        waitUntil(() -> home.shimmerLayout.getVisibility() == View.GONE);
        assertNull(home.adapter);
        assertEquals(0, home.recyclerView.getChildCount());
        home.cardView.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
