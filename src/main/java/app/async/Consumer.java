package app.async;

/**
 * Receives a single value.
 */
public interface Consumer<T> {

  /**
   * Performs this operation on the given argument.
   */
  void accept(T t);
}
