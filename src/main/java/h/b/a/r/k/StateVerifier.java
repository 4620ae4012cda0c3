package h.b.a.r.k;

/**
 * The state a pooled object carries; DefaultStateVerifier keeps whether the object is in the pool.
 */
public abstract class StateVerifier {
    public static final class DefaultStateVerifier extends StateVerifier {
        public volatile boolean isReleased;
    }
}
