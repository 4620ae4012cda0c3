// Stand-in for Play services' checks and task helpers (Play services can't run here); only what
// LoginActivity and the other sign-in stand-ins use.
package h.d.a.d.c;

import com.google.android.gms.common.api.Status;

import h.d.a.d.l.e0;
import h.d.a.d.l.h_2;

public final class a {
    private a() {
    }

    /** Returns the string; throws IllegalArgumentException when it is null or empty. */
    public static String h(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void e(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** A task completed with the result. */
    public static <T> h_2<T> x(T result) {
        e0<T> task = new e0<>();
        task.setResult(result);
        return task;
    }

    /** A task failed with the exception. */
    public static <T> h_2<T> w(Exception exception) {
        e0<T> task = new e0<>();
        task.setException(exception);
        return task;
    }

    /** The API exception for the status. */
    public static h.d.a.d.e.l.b y(Status status) {
        return new h.d.a.d.e.l.b(status);
    }
}
