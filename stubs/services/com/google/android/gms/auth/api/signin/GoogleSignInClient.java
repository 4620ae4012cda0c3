// Stand-in for the Google Sign-In client (Play services can't run here); only what LoginActivity
// uses.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInCommon;

import java.util.List;

/** Starts Google sign-ins with fixed options. */
public class GoogleSignInClient {
    /** Kinds returned by implementationKind(), indexes (from 1) into SignInImplementation.KINDS. */
    private static final int KIND_FALLBACK = 1;
    private static final int KIND_SIGN_IN_SERVICE = 2;
    private static final int KIND_NONE = 3;

    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        if (context == null || options == null) {
            throw new NullPointerException("null reference");
        }
        this.context = context;
        this.options = options;
    }

    /**
     * Which sign-in is available: the sign-in service when an activity answers the sign-in
     * Intent, else the fallback when one answers its fallback action, else none.
     */
    public int implementationKind() {
        Intent signIn = GoogleSignInCommon.getSignInIntent(context, options);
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
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return activities != null && !activities.isEmpty();
    }
}
