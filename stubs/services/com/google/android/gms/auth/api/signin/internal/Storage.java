// Stand-in for the Google Sign-In account storage (Play services can't run here); only what
// LoginActivity uses. Whoever plays the sign-in service stores the signed-in account in
// signInAccount.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** The app's signed-in account, kept in memory; read and written under this object's lock. */
public final class Storage {
    private static Storage storage;

    private final Context context;
    /** The signed-in account, or null. */
    public GoogleSignInAccount signInAccount;

    private Storage(Context context) {
        this.context = context;
    }

    /** The one storage for the app the context belongs to. */
    public static synchronized Storage getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (storage == null || storage.context != application) {
            storage = new Storage(application);
        }
        return storage;
    }
}
