// Stand-in for the YouTube player API's service location helper (the YouTube player service can't
// run here): the YouTube app's package name and the store listing Uri.
package com.google.android.youtube.player.internal;

import android.content.Context;
import android.net.Uri;

public class ServiceUtil {
    /** Play Store listing; callers append the "id" query parameter. */
    public static final Uri STORE_URI = Uri.parse("market://details");

    /** Package name of the YouTube app. */
    public static String getServicePackage(Context context) {
        return "com.google.android.youtube";
    }
}
