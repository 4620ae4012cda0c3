// Stand-in for the YouTube player API's argument check (the YouTube player service can't run here).
package com.google.android.youtube.player.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalArgumentException(message) if key is null or empty. */
    public static String checkNotEmpty(String key, String message) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return key;
    }
}
