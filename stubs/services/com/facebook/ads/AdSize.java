// Stand-in for the Audience Network banner sizes (the ad service can't run here): the 50 dp banner.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    private final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeight() {
        return heightDp;
    }
}
