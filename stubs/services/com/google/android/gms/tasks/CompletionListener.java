// Stand-in for Play services' on-complete listener wrapper (Play services can't run here); only
// what LoginActivity and the task stand-in (TaskImpl) use.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** Delivers a task's completion to a listener through an executor, unless cancelled first. */
public final class CompletionListener<T> {
    private final Executor executor;
    private final Object lock = new Object();
    private OnCompleteListener<T> listener;

    public CompletionListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Hands the completed task to the listener on the executor. */
    public void onComplete(final Task<T> task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                OnCompleteListener<T> current;
                synchronized (lock) {
                    current = listener;
                }
                if (current != null) {
                    current.onComplete(task);
                }
            }
        });
    }

    /** Drops the listener; a completion not yet delivered is not delivered. */
    public void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
