package h.b.a.r.k;

import android.util.Log;

import androidx.core.util.Pools;

public final class a {
    /**
     * The default resetter does nothing, so a released item keeps all its state except the pooled
     * flag.
     */
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    /**
     * The same no-op resetter is used for every pool built here. The argument size is passed straight
     * to the inner pool.
     */
    public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, Factory<T> factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(size);
        Resetter resetter = EMPTY_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T item);
    }

    public interface Poolable {
        StateVerifier getVerifier();
    }

    /**
     * A take falls back to the factory when the inner pool is empty. Items implementing Poolable have
     * their pooled flag set on release and cleared on take.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {

        public final Factory<T> factory;

        public final Resetter<T> resetter;

        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {

            Object object = this.pool.acquire();

            // nothing pooled, so a new instance comes from the factory
            if (object == null) {
                object = this.factory.create();
                // The message is built only when verbose logging is enabled for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder message = new StringBuilder("Created new ");
                    message.append(object.getClass());
                    Log.v("FactoryPools", message.toString());
                }
            }

            // Only items implementing Poolable carry the flag. Other items pass through untouched.
            if (object instanceof Poolable) {

                StateVerifier state = ((Poolable) object).getVerifier();
                // the handed-out object is no longer flagged as pooled
                ((StateVerifier.DefaultStateVerifier) state).isReleased = false;

            }

            return (T) object;
        }

        @Override
        public boolean release(T item) {

            if (item instanceof Poolable) {

                StateVerifier state = ((Poolable) item).getVerifier();
                // flag the object as back in the pool
                ((StateVerifier.DefaultStateVerifier) state).isReleased = true;

            }

            // The resetter runs after the flag is set and before the inner pool decides whether to
            // keep the item. The inner pool's answer is returned as is.
            this.resetter.reset(item);

            return this.pool.release(item);
        }
    }
}
