// Stand-in for the YouTube player API's service location helper (the YouTube player service can't
// run here): the YouTube app's package name and the store listing Uri.
package h.d.a.f.a.g;

import android.content.Context;
import android.net.Uri;

public class u {
    /** Play Store listing; callers append the "id" query parameter. */
    public static final Uri a = Uri.parse("market://details");

    /** Package name of the YouTube app. */
    public static String a(Context context) {
        return "com.google.android.youtube";
    }
}
