// Stand-in for Play services' task completion listener (Play services can't run here); only what
// LoginActivity uses.
package com.google.android.gms.tasks;

/** Told when a task completes, successfully or not. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
