package app.async;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import threading.BackgroundRunner;

/**
 * A future that is completed once with a value.
 *
 * @param <T> type of the value
 */
public class ValueFuture<T> implements Future2<T> {

  private final CountDownLatch ready = new CountDownLatch(1);
  private T value;

  /**
   * Callbacks attached to this future's completion
   */
  private Collection<Consumer<T>> consumers;

  /**
   * Completes the future
   *
   * @param value the value that is given to all the listeners
   */
  public synchronized void complete(T value) {
    // Only the first call stores a value; later calls are ignored.
    if (!isDone()) {
      this.value = value;
      // Counted down before listeners run, so get() may return before any consumer is called.
      ready.countDown();

      // Runs each listener with the given value
      if (consumers != null)
        BackgroundRunner.execute(new Runnable() {
          @Override
          public void run() {
            for (Consumer<T> consumer : consumers)
              consumer.accept(value);
            // Drops the consumer references once each has received the value.
            consumers = null;
          }
        });
    }
  }

  /**
   * Returns {@code true} if this task completed.
   *
   * @return {@code true} if this task completed.
   */
  public boolean isDone() {
    // Retries the check when interrupted
    while (true)
      try {
        // A zero wait only checks the latch count and returns at once.
        return ready.await(0, TimeUnit.MILLISECONDS);
      } catch (InterruptedException ignored) {
      }
  }

  // Blocks until the value is set, ignoring interrupts
  @Override
  public T get() {
    while (true) {
      try {
        ready.await();
      } catch (InterruptedException retry) {
        // An interrupt is swallowed and the wait starts again, so get() returns only after
        // complete().
        continue;
      }
      return value;
    }
  }
}
