// Stand-in for the Google Sign-In result (Play services can't run here); only what LoginActivity
// uses.
package h.d.a.d.b.a.e;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/** A sign-in's account (null when it failed) and status. */
public final class b {
    public final Status c;
    public final GoogleSignInAccount d;

    public b(GoogleSignInAccount account, Status status) {
        this.d = account;
        this.c = status;
    }
}
