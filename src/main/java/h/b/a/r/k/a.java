package h.b.a.r.k;

import android.util.Log;

import androidx.core.util.Pools;

public final class a {
    /**
     * The default resetter does nothing, so a released item keeps all its state except the pooled
     * flag.
     */
    public static final e<Object> a_4 = new e<Object>() {
        @Override
        public void a(Object object) {
        }
    };

    /**
     * The same no-op resetter is used for every pool built here. The argument i is passed straight
     * to the inner pool.
     */
    public static <T extends d> Pools.Pool<T> a(int i, b<T> factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(i);
        e resetter = a_4;
        return new c<>(pool, factory, resetter);
    }

    public interface b<T> {
        T a();
    }

    public interface e<T> {
        void a(T item);
    }

    public interface d {
        h.b.a.r.k.d k();
    }

    /**
     * A take falls back to the factory when the inner pool is empty. Items implementing d have
     * their pooled flag set on release and cleared on take.
     */
    public static final class c<T> implements Pools.Pool<T> {

        public final b<T> a_4;

        public final e<T> b;

        public final Pools.Pool<T> c;

        public c(Pools.Pool<T> pool, b<T> factory, e<T> resetter) {
            this.c = pool;
            this.a_4 = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {

            Object object = this.c.acquire();

            // nothing pooled, so a new instance comes from the factory
            if (object == null) {
                object = this.a_4.a();
                // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    StringBuilder message = new StringBuilder("Created new ");
                    message.append(object.getClass());
                    Log.v("FactoryPools", message.toString());
                }
            }

            // Only items implementing d carry the flag. Other items pass through untouched.
            if (object instanceof d) {

                h.b.a.r.k.d state = ((d) object).k();
                // the handed-out object is no longer flagged as pooled
                ((h.b.a.r.k.d.b) state).a = false;

            }

            return (T) object;
        }

        @Override
        public boolean release(T item) {

            if (item instanceof d) {

                h.b.a.r.k.d state = ((d) item).k();
                // flag the object as back in the pool
                ((h.b.a.r.k.d.b) state).a = true;

            }

            // The resetter runs after the flag is set and before the inner pool decides whether to
            // keep the item. The inner pool's answer is returned as is.
            this.b.a(item);

            return this.c.release(item);
        }
    }
}
