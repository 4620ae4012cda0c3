// Stand-in for Firebase Auth's Google credential (Firebase can't run here); only what
// LoginActivity and the FirebaseAuth stand-in use.
package com.google.firebase.auth;

/** A Google credential: an id token and/or an access token. */
public final class GoogleAuthCredential {
    public final String idToken;
    public final String accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
