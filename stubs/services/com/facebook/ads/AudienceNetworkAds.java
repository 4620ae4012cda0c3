// Stand-in for the Audience Network SDK entry point (the ad service can't run here): there is
// nothing to set up, so initializing does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
