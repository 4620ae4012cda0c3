// Stand-in for the Google Sign-In result (Play services can't run here); only what LoginActivity
// uses.
package com.google.android.gms.auth.api.signin;
import com.google.android.gms.common.api.Status;

/** A sign-in's account (null when it failed) and status. */
public final class GoogleSignInResult {
    public final Status status;
    public final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }
}
