// Stand-in for Play services' lifecycle fragment (Play services can't run here); only what
// LoginActivity and the LifecycleCallback stand-in use.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the lifecycle callbacks of one activity by tag and tells them when the activity stops.
 * One per activity, dropped when the activity is destroyed.
 */
public final class LifecycleFragment {
    private static final Map<Activity, LifecycleFragment> FRAGMENTS = new WeakHashMap<>();

    private final WeakReference<Activity> activity;
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();
    private final Application.ActivityLifecycleCallbacks lifecycleWatcher;

    private LifecycleFragment(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.lifecycleWatcher = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity stopped) {
                if (stopped == LifecycleFragment.this.activity.get()) {
                    List<LifecycleCallback> current;
                    synchronized (callbacks) {
                        current = new ArrayList<>(callbacks.values());
                    }
                    for (LifecycleCallback callback : current) {
                        callback.onStop();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == LifecycleFragment.this.activity.get()) {
                    destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
                    synchronized (FRAGMENTS) {
                        FRAGMENTS.remove(destroyed);
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity created, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity started) {
            }

            @Override
            public void onActivityResumed(Activity resumed) {
            }

            @Override
            public void onActivityPaused(Activity paused) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity saving, Bundle outState) {
            }
        };
        Application application = activity.getApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleWatcher);
        }
    }

    /** The fragment of the activity, made on first use. */
    public static LifecycleFragment forActivity(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("Activity must not be null");
        }
        synchronized (FRAGMENTS) {
            LifecycleFragment fragment = FRAGMENTS.get(activity);
            if (fragment == null) {
                fragment = new LifecycleFragment(activity);
                FRAGMENTS.put(activity, fragment);
            }
            return fragment;
        }
    }

    /** The callback kept under the tag, or null when there is none. */
    public <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> type) {
        synchronized (callbacks) {
            return type.cast(callbacks.get(tag));
        }
    }

    /** Keeps the callback under the tag; a tag holds one callback only. */
    public void addCallback(String tag, LifecycleCallback callback) {
        synchronized (callbacks) {
            if (callbacks.containsKey(tag)) {
                throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added");
            }
            callbacks.put(tag, callback);
        }
    }
}
