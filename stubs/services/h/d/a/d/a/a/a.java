// Stand-in for the advertising id client (Play services can't run here); only what AdIdTask uses.
// The id is a random UUID made once and kept in a preferences file of its own.
package h.d.a.d.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class a {
    private static final String PREFERENCES = "advertising_id";
    private static final String KEY_ID = "id";

    private a() {
    }

    /** The device's advertising id info; the same id on every call. */
    public static synchronized a_2 b(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).commit();
        }
        return new a_2(id);
    }

    /** Advertising id info. */
    public static final class a_2 {
        /** The advertising id. */
        public final String a;

        public a_2(String id) {
            this.a = id;
        }
    }
}
