package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

public final class Pools {

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * Shared resetter for pools whose objects need no clearing.
     */
    private static final Resetter<Object> noopResetter = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
        }
    };

    private static <T extends Poolable> Pool<T> wrapWithNoopResetter(Pool<T> pool, Factory<T> factory) {
        return wrapPool(pool, factory, Pools.<T>getNoopResetter());
    }

    private static <T> Pool<T> wrapPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    /**
     * The unchecked cast holds for any T because reset never uses its argument.
     */
    private static <T> Resetter<T> getNoopResetter() {
        return (Resetter<T>) noopResetter;
    }

    /**
     * T must be Poolable so acquire and release can flip its released flag.
     */
    public static <T extends Poolable> Pool<T> createPool(int maxPoolSize, Factory<T> factory) {
        return wrapWithNoopResetter(new SimplePool<>(maxPoolSize), factory);
    }

    @NonNull
    public static <T> Pool<List<T>> createDefaultListPool() {
        // Keeps at most 20 idle lists; releases beyond that are not kept.
        return createListPool(20);
    }

    @NonNull
    public static <T> Pool<List<T>> createListPool(int maxPoolSize) {
        return wrapPool(
                new SimplePool<>(maxPoolSize),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Cleared on release so every acquired list starts empty.
                        object.clear();
                    }
                });
    }

    private static final class ResettingPool<T> implements Pool<T> {
        private final Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @NonNull
        @Override
        public T acquire() {
            // Null means the pool is empty, so the factory builds a new object.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // The check avoids building the message unless verbose logging is on.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setReleased(false /*isReleased*/);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setReleased(true /*isReleased*/);
            }
            // Reset runs even when the full pool then refuses the instance.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
