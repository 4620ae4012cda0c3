package h.b.a.r.k;

/**
 * The state a pooled object carries; b keeps whether the object is in the pool.
 */
public abstract class d {
    public static final class b extends d {
        public volatile boolean a;
    }
}
