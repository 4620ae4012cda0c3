// Stand-in for the Google Sign-In intent helper (Play services can't run here); only what
// LoginActivity and the sign-in client stand-in use.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.logging.Logger;

public final class GoogleSignInCommon {
    public static final Logger LOGGER = new Logger("GoogleSignInCommon");

    private GoogleSignInCommon() {
    }

    /**
     * The Intent that starts a sign-in inside this app, carrying the options as extras:
     * "scopes" (String[]), "account", "idTokenRequested", "serverClientId", "hostedDomain".
     * The sign-in screen answers with "googleSignInAccount" and optionally "googleSignInStatus".
     */
    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        String[] scopes = new String[options.scopes.size()];
        for (int index = 0; index < scopes.length; index++) {
            Scope scope = options.scopes.get(index);
            scopes[index] = scope.name;
        }
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.putExtra("scopes", scopes);
        intent.putExtra("account", options.account);
        intent.putExtra("idTokenRequested", options.idTokenRequested);
        intent.putExtra("serverClientId", options.serverClientId);
        intent.putExtra("hostedDomain", options.hostedDomain);
        return intent;
    }
}
