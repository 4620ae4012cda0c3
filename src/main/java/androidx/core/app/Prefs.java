/*
 * Static helpers that read and write single int and String values in one private SharedPreferences
 * file, looked up afresh from whatever Context each call is given.
 */
package androidx.core.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's user values, kept in the "com.pelviza.mynewsapp" preferences file.
 */
public class Prefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.pelviza.mynewsapp", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after already sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
