// Stand-in for the YouTube player API's argument and locale helpers (the YouTube player service
// can't run here): key check, and a translation table that is empty.
package h.d.a.e;

import java.util.Map;

public class a {
    /** Throws IllegalArgumentException(message) if key is null or empty. */
    public static String c(String key, String message) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return key;
    }

    /** Puts the translations for locale into map; the stand-in has none, so map is unchanged. */
    public static void d(Map<String, String> map, String locale) {
    }
}
