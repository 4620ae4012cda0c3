// Stand-in for Firebase Auth's Google credential (Firebase can't run here); only what
// LoginActivity and the FirebaseAuth stand-in use.
package com.google.firebase.auth;

/** A Google credential: its id token (the access token is not kept). */
public final class GoogleAuthCredential {
    public final String idToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
