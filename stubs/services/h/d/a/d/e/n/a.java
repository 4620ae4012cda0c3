// Stand-in for Play services' logger (Play services can't run here); only what LoginActivity uses.
package h.d.a.d.e.n;

import android.util.Log;

/** Logs debug messages under one tag. */
public final class a {
    private final String tag;

    public a(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
