/*
 * Hosts the main screen. onCreate applies the night-mode flag held by MyApplication, inflates the
 * layout and hands bottom-navigation selections to a NavListener built with this activity. On a
 * fresh start it shows a HomeFragment in fragment_container. showFragment swaps whatever fragment
 * sits in that container, so code holding this activity can change screens through it. The options
 * menu opens the search or profile activity, and leaving with back takes two presses within two
 * seconds.
 */
package com.pelviza.dailynews;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelviza.dailynews.activities.ProfileActivity;
import com.pelviza.dailynews.activities.SearchableActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.main.NavListener;
import app.api.ActivityListener;
import app.ui.fragments.HomeFragment;

public class MainActivity extends AppCompatActivity implements ActivityListener {
    /**
     * Public so code holding this activity can reach the navigation bar; it is assigned in
     * onCreate and is null before that.
     */
    public BottomNavigationView bottomNavigation;
    /**
     * Set by the first back press and cleared two seconds later by a posted Runnable; while it is
     * true, the next back press really exits.
     */
    public boolean backPressedOnce = false;

    /**
     * Uses replace, so afterwards the container holds only the given fragment; the transaction is
     * not added to the back stack, so back does not return to the earlier fragment.
     */
    public void showFragment(Fragment fragment)
    {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment, null);
        // commit is asynchronous: the swap happens when the main thread runs the pending
        // transaction, and committing after the activity state has been saved throws.
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // A second press inside the two-second window goes to the normal back handling, which
        // finishes the activity.
        if (this.backPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // new Handler() binds to the calling thread's looper, here the main thread, so the reset
        // runs there after 2000 ms; a later press starts the cycle again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce=false;
            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is chosen before setContentView so the layout inflates in the matching theme;
        // the flag comes from MyApplication, which reads it from the default shared preferences in
        // its own onCreate.
        MyApplication app = MyApplication.getInstance();
        // 2: night mode on, 1: night mode off
        if (app.nightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_main);

        bottomNavigation = findViewById(R.id.bottom_navigation);

        // NavListener receives this activity; what each selection does is decided inside
        // NavListener.
        bottomNavigation.setOnNavigationItemSelectedListener(new NavListener(this));

        // After a recreation such as a rotation, the FragmentManager restores the previous
        // fragment itself, so adding HomeFragment again would replace the restored one.
        if (savedInstanceState == null) {
            // Set default Fragment to load on activity start
            showFragment(new HomeFragment());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.title_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        // search and profile each start their activity and report the item as handled; any other
        // id, including the up button, goes to the default handling.
        switch (item.getItemId()) {
            case R.id.search:
                intent=new Intent(MainActivity.this, SearchableActivity.class);
                startActivity(intent);
                return true;
            case R.id.profile:
                intent=new Intent(MainActivity.this, ProfileActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
