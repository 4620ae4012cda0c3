// Stand-in for the Google Sign-In client (Play services can't run here); only what LoginActivity
// uses.
package h.d.a.d.b.a.e;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.List;

/** Starts Google sign-ins with fixed options. */
public class a {
    /** Kinds returned by c(), indexes (from 1) into h_2.a_4. */
    private static final int KIND_FALLBACK = 1;
    private static final int KIND_SIGN_IN_SERVICE = 2;
    private static final int KIND_NONE = 3;

    public final Context a_4;
    public final GoogleSignInOptions c_3;

    public a(Context context, GoogleSignInOptions options) {
        if (context == null || options == null) {
            throw new NullPointerException("null reference");
        }
        this.a_4 = context;
        this.c_3 = options;
    }

    /**
     * Which sign-in is available: the sign-in service when an activity answers the sign-in
     * Intent, else the fallback when one answers its fallback action, else none.
     */
    public int c() {
        Intent signIn = h.d.a.d.b.a.e.c.g_2.a(a_4, c_3);
        if (answers(signIn)) {
            return KIND_SIGN_IN_SERVICE;
        }
        signIn.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        if (answers(signIn)) {
            return KIND_FALLBACK;
        }
        return KIND_NONE;
    }

    private boolean answers(Intent intent) {
        PackageManager packageManager = a_4.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return activities != null && !activities.isEmpty();
    }
}
