/*
 * Routes bottom navigation taps to screens: each selected menu item id maps to one of four
 * fragments, which the held MainActivity is asked to show.
 */
package app.main;

import android.view.MenuItem;

import com.pelviza.dailynews.MainActivity;
import com.pelviza.dailynews.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.fragments.CategoryFragment;
import app.ui.fragments.FavoriteFragment;
import app.ui.fragments.HomeFragment;
import app.ui.fragments.VideoFragment;

public class NavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Activity whose showFragment swaps the visible screen; it is set once at construction.
     */
    public final MainActivity activity;

    public NavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Shows the tab's screen; every item of the bottom navigation menu is selectable.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // A new fragment instance is built on each selection. An id matching none of the four
        // cases shows nothing new, but the item is still reported as selected.
        switch (item.getItemId()) {
            case R.id.nav_home:
                activity.showFragment(new HomeFragment());
                break;
            case R.id.nav_category:
                activity.showFragment(new CategoryFragment());
                break;
            case R.id.nav_video:
                activity.showFragment(new VideoFragment());
                break;
            case R.id.nav_favorite:
                activity.showFragment(new FavoriteFragment());
                break;
        }
        return true;
    }
}
