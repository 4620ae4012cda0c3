// Stand-in for the Firebase Auth user (Firebase can't run here); only what LoginActivity and the
// FirebaseAuth stand-in use.
package com.google.firebase.auth;

/** The user signed in with a Google id token. */
public final class FirebaseUser {
    public final String idToken;

    public FirebaseUser(String idToken) {
        this.idToken = idToken;
    }
}
