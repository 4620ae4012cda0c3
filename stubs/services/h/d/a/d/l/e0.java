// Stand-in for Play services' task implementation (Play services can't run here); only what
// LoginActivity, FirebaseAuth and h.d.a.d.c.a use.
package h.d.a.d.l;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import h.d.a.d.e.l.l.i_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.List;

/** A task completed once, by setResult or setException; queued listeners run after completion. */
public class e0<T> extends h_2<T> {
    /** Listeners waiting for the completion. */
    public final ListenerQueue<T> b = new ListenerQueue<>();

    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception exception;

    public void setResult(T result) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            complete = true;
        }
        b.runAll(this);
    }

    public void setException(Exception exception) {
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.exception = exception;
            complete = true;
        }
        b.runAll(this);
    }

    @Override
    public boolean m() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public <X extends Throwable> T j(Class<X> failureType) throws X {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                if (failureType.isInstance(exception)) {
                    throw failureType.cast(exception);
                }
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** Runs the queued listeners if the task is complete. */
    public void r() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        b.runAll(this);
    }

    /** Listeners in the order added; each runs once. */
    public static final class ListenerQueue<T> {
        private final ArrayDeque<t<T>> listeners = new ArrayDeque<>();

        public void b(t<T> listener) {
            synchronized (this) {
                listeners.add(listener);
            }
        }

        void runAll(h_2<T> task) {
            while (true) {
                t<T> next;
                synchronized (this) {
                    next = listeners.poll();
                }
                if (next == null) {
                    return;
                }
                next.onComplete(task);
            }
        }
    }

    /** Kept under "TaskOnStopCallback"; cancels its listeners when the activity stops. */
    public static class a extends LifecycleCallback {
        public final List<WeakReference<t<?>>> d = new ArrayList<>();

        public a(i_2 fragment) {
            super(fragment);
            fragment.a("TaskOnStopCallback", this);
        }

        @Override
        public void onStop() {
            synchronized (d) {
                for (WeakReference<t<?>> reference : d) {
                    t<?> listener = reference.get();
                    if (listener != null) {
                        listener.cancel();
                    }
                }
                d.clear();
            }
        }
    }
}
