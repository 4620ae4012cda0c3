package app.main;

import com.pelviza.dailynews.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation listener bound to the main activity passed in.
 */
public class NavListener implements BottomNavigationView.b {

    public final MainActivity activity;

    public NavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
