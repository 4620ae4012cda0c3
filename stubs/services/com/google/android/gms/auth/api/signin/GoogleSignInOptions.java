// Stand-in for the Google Sign-In client's options (Play services can't run here); only what
// LoginActivity and the sign-in client stand-ins use.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What a Google sign-in asks for. */
public final class GoogleSignInOptions {
    /** Profile scope, part of the default options. */
    private static final Scope SCOPE_PROFILE = new Scope("profile");
    /** E-mail scope. */
    public static final Scope SCOPE_EMAIL = new Scope("email");
    /** OpenID scope, needed for an id token. */
    public static final Scope SCOPE_OPEN_ID = new Scope("openid");
    /** Games lite scope, dropped when the full games scope is asked for. */
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    /** Games scope. */
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

    /** The default options: account id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(SCOPE_OPEN_ID, SCOPE_PROFILE)), null, false, false, false, null, null,
            new HashMap<Integer, GoogleSignInOptionsExtensionParcelable>(), null);

    /** Scopes. */
    public final ArrayList<Scope> scopes;
    /** Account to sign in, or null to let the user pick. */
    public final Account account;
    /** Whether an id token is requested. */
    public final boolean idTokenRequested;
    /** Whether a server auth code is requested. */
    public final boolean serverAuthCodeRequested;
    /** Whether the server auth code must allow a refresh token. */
    public final boolean forceCodeForRefreshToken;
    /** Server client id, or null. */
    public final String serverClientId;
    /** Hosted domain, or null. */
    public final String hostedDomain;
    /** Extensions. */
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
    /** Log session id, or null. */
    public final String logSessionId;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
            String serverClientId, String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions,
            String logSessionId) {
        this.scopes = new ArrayList<>(scopes);
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = new ArrayList<>(extensions.values());
        this.logSessionId = logSessionId;
    }

    /** The extensions keyed by their type. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> extensionsByType(List<GoogleSignInOptionsExtensionParcelable> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> byType = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
                byType.put(extension.type, extension);
            }
        }
        return byType;
    }
}
