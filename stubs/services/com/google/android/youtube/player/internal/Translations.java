// Stand-in for the YouTube player API's message translations (the YouTube player service can't run
// here): a translation table that is empty.
package com.google.android.youtube.player.internal;

import java.util.Map;

public final class Translations {
    private Translations() {
    }

    /** Puts the translations for locale into map; the stand-in has none, so map is unchanged. */
    public static void load(Map<String, String> map, String locale) {
    }
}
