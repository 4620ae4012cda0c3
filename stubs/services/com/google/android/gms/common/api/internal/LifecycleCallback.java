// Stand-in for Play services' activity lifecycle callback (Play services can't run here); only
// what LoginActivity and the task stand-in (h.d.a.d.l.e0.a) use.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import h.d.a.d.e.l.l.i_2;

/** Something that follows an activity's lifecycle, kept in the activity's lifecycle fragment. */
public class LifecycleCallback {
    protected final i_2 fragment;

    protected LifecycleCallback(i_2 fragment) {
        this.fragment = fragment;
    }

    /** The lifecycle fragment of the activity, made on first use. */
    public static i_2 c(Activity activity) {
        return i_2.forActivity(activity);
    }

    /** Called when the activity stops. */
    public void onStop() {
    }
}
