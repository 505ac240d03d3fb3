package app.cache2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import w6.j_2;

/**
 * Same pooled-key scheme as LoadPathCache, but a null result is stored unchanged, so get returns
 * null for both cases.
 */
public class ClassListCache {
    private final AtomicReference<j_2> reusableKey = new AtomicReference<>();
    private final w.a_2<j_2, List<Class<?>>> cache = new w.a_2<>();

    public List<Class<?>> get(
            Class<?> firstArgClass, Class<?> secondArgClass, Class<?> thirdArgClass) {
        j_2 key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new j_2(firstArgClass, secondArgClass, thirdArgClass);
        } else {
            key.a(firstArgClass, secondArgClass, thirdArgClass);
        }
        final List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }
        // Returned to the pool only after the locked read has finished.
        reusableKey.set(key);
        return result;
    }

    public void put(
            Class<?> firstArgClass,
            Class<?> secondArgClass,
            Class<?> thirdArgClass,
            List<Class<?>> result) {
        synchronized (cache) {
            cache.put(new j_2(firstArgClass, secondArgClass, thirdArgClass), result);
        }
    }
}
