package app.adapter;

import xn.c_2;

public final class TypeAdapters {

  public static final <T> TypeAdapter<T> adapterFor(c_2<T> type) {
    return AdapterResolver.adapterFor(type);
  }

  public static final <T> TypeAdapter<T> adapterOf(c_2<T> type) {
    return AdapterResolver.adapterOf(type);
  }
}
