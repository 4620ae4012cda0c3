/*
 * Application subclass that stores itself in a static field on creation, initialises the Audience
 * Network ads SDK and loads the NIGHT_MODE preference into nightMode, which MainActivity reads
 * when it is created.
 */
package com.pelviza.dailynews;

import android.app.Application;
import android.preference.PreferenceManager;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {
    public static MyApplication instance;
    /**
     * Stays false until onCreate reads the preference, and is false when no preference was ever
     * saved.
     */
    public boolean nightMode = false;

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AudienceNetworkAds.initialize(this);

        nightMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("NIGHT_MODE", false);
    }

}
