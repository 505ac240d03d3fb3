/*
 * Static entry points that pass a Kotlin class to AdapterResolver to get its TypeAdapter.
 */
package app.adapter;

import kotlin.reflect.KClass;

public final class TypeAdapters {

  public static final <T> TypeAdapter<T> adapterFor(KClass<T> type) {
    return AdapterResolver.adapterFor(type);
  }

  /**
   * Same signature as adapterFor; any difference in behaviour lies in AdapterResolver.
   */
  public static final <T> TypeAdapter<T> adapterOf(KClass<T> type) {
    return AdapterResolver.adapterOf(type);
  }
}
