// Stand-in for the Google Sign-In intent helper (Play services can't run here); only what
// LoginActivity and the sign-in client stand-in use.
package h.d.a.d.b.a.e.c;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

public final class g_2 {
    public static final h.d.a.d.e.n.a a = new h.d.a.d.e.n.a("GoogleSignInCommon");

    private g_2() {
    }

    /**
     * The Intent that starts a sign-in inside this app, carrying the options as extras:
     * "scopes" (String[]), "account", "idTokenRequested", "serverClientId", "hostedDomain".
     * The sign-in screen answers with "googleSignInAccount" and optionally "googleSignInStatus".
     */
    public static Intent a(Context context, GoogleSignInOptions options) {
        String[] scopes = new String[options.d.size()];
        for (int index = 0; index < scopes.length; index++) {
            Scope scope = options.d.get(index);
            scopes[index] = scope.name;
        }
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.putExtra("scopes", scopes);
        intent.putExtra("account", options.e);
        intent.putExtra("idTokenRequested", options.f);
        intent.putExtra("serverClientId", options.i);
        intent.putExtra("hostedDomain", options.j);
        return intent;
    }
}
