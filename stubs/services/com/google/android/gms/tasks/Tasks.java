// Stand-in for Play services' task factory (Play services can't run here); only what LoginActivity
// uses.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    /** A task completed with the result. */
    public static <T> Task<T> forResult(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    /** A task failed with the exception. */
    public static <T> Task<T> forException(Exception exception) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setException(exception);
        return task;
    }
}
