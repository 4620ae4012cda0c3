// Stand-in for Firebase Auth (Firebase can't run here); only what LoginActivity uses. Signs in a
// credential that carries an id token and fails one that doesn't.
package com.google.firebase.auth;

import h.d.a.d.l.e0;
import h.d.a.d.l.h_2;
import h.d.b.o.p;
import h.d.b.o.s;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The signed-in user, or null. */
    public volatile p f;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Signs in with the credential; the task's result is the signed-in user. */
    public h_2<Object> a(s credential) {
        if (credential == null) {
            throw new NullPointerException("null reference");
        }
        e0<Object> task = new e0<>();
        if (credential.idToken == null || credential.idToken.isEmpty()) {
            task.setException(new IllegalArgumentException("The credential carries no id token"));
        } else {
            p user = new p(credential.idToken);
            f = user;
            task.setResult(user);
        }
        return task;
    }
}
