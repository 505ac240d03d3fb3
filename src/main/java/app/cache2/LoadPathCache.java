package app.cache2;

import c6.i_2;
import c6.t_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import o6.g_2;

import w6.j_2;

/**
 * Caches a path per triple of classes and stores misses as EMPTY_PATH, so a known miss differs
 * from an absent entry.
 */
public class LoadPathCache {
  private final w.a_2<j_2, t_2<?, ?, ?>> cache = new w.a_2<>();
  private final AtomicReference<j_2> reusableKey = new AtomicReference<>();

  private j_2 obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // getAndSet(null) means no two threads hold the same pooled key; a thread that finds none
    // builds its own.
    j_2 key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new j_2();
    }
    key.a(dataClass, resourceClass, transcodeClass);
    return key;
  }

  @SuppressWarnings("unchecked")
  public <Data, TResource, Transcode> t_2<Data, TResource, Transcode> get(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    j_2 key = obtainKey(dataClass, resourceClass, transcodeClass);

    final t_2<Data, TResource, Transcode> result;
    // Every map access locks on the map itself; reads and writes must keep using this same lock.
    synchronized (cache) {
      result = (t_2<Data, TResource, Transcode>) cache.get(key);
    }
    // The key goes back to the pool only after the lookup, so a concurrent get cannot reuse it
    // mid-read.
    reusableKey.set(key);
    // Returns null only when nothing was ever put for this triple.
    return result;
  }

  public boolean isEmptyPath(t_2<?, ?, ?> path) {
    return EMPTY_PATH.equals(path);
  }

  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      t_2<?, ?, ?> path) {
    synchronized (cache) {
      // A fresh key is stored because the pooled instance is handed out again by later lookups.
      cache.put(new j_2(dataClass, resourceClass, transcodeClass),
          path == null ? EMPTY_PATH : path);
    }
  }

  // Stored in place of a missing path so a cached miss differs from an absent entry.
  @SuppressWarnings("unchecked")
  private static final t_2<?, ?, ?> EMPTY_PATH =
      new t_2(Object.class, Object.class, Object.class,
        Collections.singletonList(new i_2(Object.class, Object.class, Object.class,
          Collections.emptyList(),
          new g_2<>(),
          null)),
        null
      );
}
