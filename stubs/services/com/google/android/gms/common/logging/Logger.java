// Stand-in for Play services' logger (Play services can't run here); only what LoginActivity uses.
package com.google.android.gms.common.logging;

import android.util.Log;

/** Logs debug messages under one tag. */
public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
