// Stand-in for Play services' task (Play services can't run here); only what LoginActivity uses.
package com.google.android.gms.tasks;

/** The result of an operation that completes with a value or a failure. */
public abstract class Task<T> {
    /** Whether the task completed with a result. */
    public abstract boolean isSuccessful();

    /**
     * The result; throws the failure when it is of the given class, and an unchecked wrapper of
     * any other failure. Throws IllegalStateException when the task has not completed.
     */
    public abstract <X extends Throwable> T getResult(Class<X> failureType) throws X;
}
