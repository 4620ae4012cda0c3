// Stand-in for the advertising id client (Play services can't run here); only what AdIdTask uses.
// The id is a random UUID made once and kept in a preferences file of its own.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AdvertisingIdClient {
    private static final String PREFERENCES = "advertising_id";
    private static final String KEY_ID = "id";

    private AdvertisingIdClient() {
    }

    /** The device's advertising id info; the same id on every call. */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).commit();
        }
        return new Info(id);
    }

    /** Advertising id info. */
    public static final class Info {
        /** The advertising id. */
        public final String id;

        public Info(String id) {
            this.id = id;
        }
    }
}
