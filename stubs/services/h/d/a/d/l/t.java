// Stand-in for Play services' on-complete listener wrapper (Play services can't run here); only
// what LoginActivity and the task stand-in (e0) use.
package h.d.a.d.l;

import java.util.concurrent.Executor;

/** Delivers a task's completion to a listener through an executor, unless cancelled first. */
public final class t<T> {
    private final Executor executor;
    private final Object lock = new Object();
    private c<T> listener;

    public t(Executor executor, c<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Hands the completed task to the listener on the executor. */
    public void onComplete(final h_2<T> task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                c<T> current;
                synchronized (lock) {
                    current = listener;
                }
                if (current != null) {
                    current.a(task);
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
