/*
 * Caches lists of classes keyed by a triple of classes, with every map access locked on the map.
 * get reuses one key object through an atomic slot so repeated lookups avoid allocating, while put
 * always stores a fresh key.
 */
package app.cache2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;

public class ClassListCache {
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    public List<Class<?>> get(
            Class<?> firstArgClass, Class<?> secondArgClass, Class<?> thirdArgClass) {
        // Taking the key leaves the slot null, so a concurrent caller builds its own key instead
        // of mutating this one mid-lookup.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(firstArgClass, secondArgClass, thirdArgClass);
        } else {
            key.set(firstArgClass, secondArgClass, thirdArgClass);
        }
        final List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public void put(
            Class<?> firstArgClass,
            Class<?> secondArgClass,
            Class<?> thirdArgClass,
            List<Class<?>> result) {
        synchronized (cache) {
            // A new key per entry, since the pooled key is rewritten by later lookups and would
            // corrupt a stored mapping.
            cache.put(new MultiClassKey(firstArgClass, secondArgClass, thirdArgClass), result);
        }
    }
}
