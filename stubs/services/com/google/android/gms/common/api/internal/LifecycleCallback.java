// Stand-in for Play services' activity lifecycle callback (Play services can't run here); only
// what LoginActivity and the task stand-in (TaskImpl.OnStopCallback) use.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

/** Something that follows an activity's lifecycle, kept in the activity's lifecycle fragment. */
public class LifecycleCallback {
    protected final LifecycleFragment fragment;

    protected LifecycleCallback(LifecycleFragment fragment) {
        this.fragment = fragment;
    }

    /** The lifecycle fragment of the activity, made on first use. */
    public static LifecycleFragment getFragment(Activity activity) {
        return LifecycleFragment.forActivity(activity);
    }

    /** Called when the activity stops. */
    public void onStop() {
    }
}
