// Stand-in for the Google Sign-In client's options (Play services can't run here); only what
// LoginActivity and the sign-in client stand-ins use.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What a Google sign-in asks for. */
public final class GoogleSignInOptions {
    /** Profile scope, part of the default options. */
    private static final Scope m = new Scope("profile");
    /** E-mail scope. */
    public static final Scope n = new Scope("email");
    /** OpenID scope, needed for an id token. */
    public static final Scope o = new Scope("openid");
    /** Games lite scope, dropped when the full games scope is asked for. */
    public static final Scope p = new Scope("https://www.googleapis.com/auth/games_lite");
    /** Games scope. */
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games");

    /** The default options: account id and basic profile. */
    public static final GoogleSignInOptions r = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(o, m)), null, false, false, false, null, null,
            new HashMap<Integer, h.d.a.d.b.a.e.c.a>(), null);

    /** Scopes. */
    public final ArrayList<Scope> d;
    /** Account to sign in, or null to let the user pick. */
    public final Account e;
    /** Whether an id token is requested. */
    public final boolean f;
    /** Whether a server auth code is requested. */
    public final boolean g;
    /** Whether the server auth code must allow a refresh token. */
    public final boolean h_3;
    /** Server client id, or null. */
    public final String i;
    /** Hosted domain, or null. */
    public final String j;
    /** Extensions. */
    public final ArrayList<h.d.a.d.b.a.e.c.a> k;
    /** Log session id, or null. */
    public final String l;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
            String serverClientId, String hostedDomain, Map<Integer, h.d.a.d.b.a.e.c.a> extensions,
            String logSessionId) {
        this.d = new ArrayList<>(scopes);
        this.e = account;
        this.f = idTokenRequested;
        this.g = serverAuthCodeRequested;
        this.h_3 = forceCodeForRefreshToken;
        this.i = serverClientId;
        this.j = hostedDomain;
        this.k = new ArrayList<>(extensions.values());
        this.l = logSessionId;
    }

    /** The extensions keyed by their type. */
    public static Map<Integer, h.d.a.d.b.a.e.c.a> y(List<h.d.a.d.b.a.e.c.a> extensions) {
        Map<Integer, h.d.a.d.b.a.e.c.a> byType = new HashMap<>();
        if (extensions != null) {
            for (h.d.a.d.b.a.e.c.a extension : extensions) {
                byType.put(extension.b, extension);
            }
        }
        return byType;
    }
}
