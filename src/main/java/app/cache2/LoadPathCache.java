/*
 * Caches LoadPath objects per data, resource and transcode class triple. When put receives null it
 * stores a shared placeholder, so callers can tell a known miss (isEmptyPath true) from a triple
 * never stored (get returns null). Lookups reuse one key through an atomic slot, and all map
 * access happens under a lock on the map.
 */
package app.cache2;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;

public class LoadPathCache {
  private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
  private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

  /**
   * Takes the pooled key if free, otherwise allocates an empty one; either way its three classes
   * are overwritten. The caller must put the key back into the slot once finished.
   */
  private MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    MultiClassKey key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  @SuppressWarnings("unchecked")
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);

    final LoadPath<Data, TResource, Transcode> result;
    synchronized (cache) {
      result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
    }
    // Returned only after the map read, so the key is not reset by another lookup while it is
    // still being hashed or compared.
    reusableKey.set(key);
    return result;
  }

  public boolean isEmptyPath(LoadPath<?, ?, ?> path) {
    // Compares with equals against the shared placeholder, so a real path stored by put answers
    // false.
    return EMPTY_PATH.equals(path);
  }

  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      LoadPath<?, ?, ?> path) {
    synchronized (cache) {
      // A fresh key per entry, because the pooled key is mutated by later lookups and would break
      // a stored mapping.
      cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
          path == null ? EMPTY_PATH : path);
    }
  }

  // Stored in place of a missing path so a cached miss differs from an absent entry.
  @SuppressWarnings("unchecked")
  private static final LoadPath<?, ?, ?> EMPTY_PATH =
      new LoadPath(Object.class, Object.class, Object.class,
        Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
          Collections.emptyList(),
          new UnitTranscoder<>(),
          null)),
        null
      );
}
