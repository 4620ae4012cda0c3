// Stand-in for Firebase Auth (Firebase can't run here); only what LoginActivity uses. Signs in a
// credential that carries an id token and fails one that doesn't.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Signs in with the credential; the task's result is the credential. */
    public Task<Object> signInWithCredential(GoogleAuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("null reference");
        }
        TaskImpl<Object> task = new TaskImpl<>();
        if (credential.idToken == null || credential.idToken.isEmpty()) {
            task.setException(new IllegalArgumentException("The credential carries no id token"));
        } else {
            task.setResult(credential);
        }
        return task;
    }
}
