// Stand-in for Play services' task implementation (Play services can't run here); only what
// LoginActivity, FirebaseAuth and Tasks use.
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.List;

/** A task completed once, by setResult or setException; queued listeners run after completion. */
public class TaskImpl<T> extends Task<T> {
    /** Listeners waiting for the completion. */
    public final ListenerQueue<T> listenerQueue = new ListenerQueue<>();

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
        listenerQueue.runAll(this);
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
        listenerQueue.runAll(this);
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> failureType) throws X {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                if (failureType.isInstance(exception)) {
                    throw failureType.cast(exception);
                }
                // Failures of other classes come out as a plain RuntimeException that wraps them,
                // whereas Play services' Task.getResult wraps them in RuntimeExecutionException,
                // so callers that catch that class see nothing here.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** Runs the queued listeners if the task is complete. */
    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.runAll(this);
    }

    /** Listeners in the order added; each runs once. */
    public static final class ListenerQueue<T> {
        private final ArrayDeque<CompletionListener<T>> listeners = new ArrayDeque<>();

        public void add(CompletionListener<T> listener) {
            synchronized (this) {
                listeners.add(listener);
            }
        }

        void runAll(Task<T> task) {
            while (true) {
                CompletionListener<T> next;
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
    public static class OnStopCallback extends LifecycleCallback {
        public final List<WeakReference<CompletionListener<?>>> listeners = new ArrayList<>();

        public OnStopCallback(LifecycleFragment fragment) {
            super(fragment);
            fragment.addCallback("TaskOnStopCallback", this);
        }

        @Override
        public void onStop() {
            synchronized (listeners) {
                for (WeakReference<CompletionListener<?>> reference : listeners) {
                    CompletionListener<?> listener = reference.get();
                    if (listener != null) {
                        listener.cancel();
                    }
                }
                listeners.clear();
            }
        }
    }
}
