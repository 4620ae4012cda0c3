// Stand-in for a Google Sign-In options extension (Play services can't run here); only what the
// GoogleSignInOptions stand-in uses.
package com.google.android.gms.auth.api.signin.internal;

/** An extension to the sign-in options, identified by its type. */
public final class GoogleSignInOptionsExtensionParcelable {
    /** Extension type. */
    public final int type;

    public GoogleSignInOptionsExtensionParcelable(int type) {
        this.type = type;
    }
}
