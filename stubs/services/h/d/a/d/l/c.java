// Stand-in for Play services' task completion listener (Play services can't run here); only what
// LoginActivity uses.
package h.d.a.d.l;

/** Told when a task completes, successfully or not. */
public interface c<T> {
    void a(h_2<T> task);
}
