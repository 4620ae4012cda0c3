/*
 * Profile screen. onCreate fills the name, e-mail and a circle-cropped photo from values stored in
 * Prefs, and sets up a switch that turns night mode on or off for the whole app at once.
 */
package com.pelviza.dailynews.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.Prefs;

import com.bumptech.glide.Glide;
import com.pelviza.dailynews.MyApplication;
import com.pelviza.dailynews.R;

/**
 * Shows the signed-in user's name, e-mail and photo, and the night-mode switch.
 */
public class ProfileActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // LoginActivity saves these after the Google sign-in.
        ((TextView) findViewById(R.id.tv_profile_name)).setText(Prefs.getString(this, "userName", ""));
        ((TextView) findViewById(R.id.tv_profile_email)).setText(Prefs.getString(this, "userEmail", ""));
        ImageView profilePic = findViewById(R.id.iv_profile_pic);
        // Glide loads the saved picture address asynchronously and draws it, cropped to a circle,
        // into the ImageView.
        Glide.with(this).load(Prefs.getString(this, "userPic", "")).circleCrop().into(profilePic);

        SwitchCompat nightModeSwitch = findViewById(R.id.switch_night_mode);
        // The state is set before the listener is attached, so opening the screen does not fire
        // onCheckedChanged.
        nightModeSwitch.setChecked(MyApplication.getInstance().nightMode);
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved where MyApplication reads it, and applied as MainActivity applies it.
                PreferenceManager.getDefaultSharedPreferences(ProfileActivity.this).edit().putBoolean("NIGHT_MODE", isChecked).apply();
                // The save above uses the default preferences file, separate from the file Prefs
                // uses. This flag is what the switch reads when the screen opens.
                MyApplication.getInstance().nightMode = isChecked;
                // setDefaultNightMode is process-wide and applies to every AppCompat activity,
                // which is why AppTest resets it after each test.
                AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
