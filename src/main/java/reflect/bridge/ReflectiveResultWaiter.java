/*
 * Calls a static method, found by reflection and cached, that takes a Context and this listener,
 * then blocks until onPair delivers a value or 30 seconds pass. awaitResult and onPair share lock,
 * done and result. onPair sets done and result under the lock and wakes any waiter, so a value
 * delivered before or during the wait is returned, and every later call returns the stored result
 * at once. The single instance is created in the static initializer after the key bytes and
 * character table are set.
 */
package reflect.bridge;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.callback2.PairListener;
import app.support2.FloatHelper;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import reflection.ReflectionCache;

public final class ReflectiveResultWaiter implements PairListener {

  private static char[] charTable;

  public static byte[] keyBytes = null;

  public static int MAGIC = 0;

  // Counters that only drive the branch checks in the static accessors.
  private static int branchSeed;

  private static int branchCounter;

  private static final ReflectiveResultWaiter instance;

  /**
   * Holds the value last passed to onPair. It stays 0 until then, so a wait that times out returns
   * 0.
   */
  private int result = 0;

  private final Object lock = new Object();

  /**
   * Set only by onPair. Once it is true, awaitResult returns without invoking the method or
   * waiting again.
   */
  private boolean done = false;

  static {
    // decodeName reads keyBytes, so the keys are set before anything can call it.
    initKeys();
    branchSeed = 0;
    branchCounter = 1;
    initCharTable();
    instance = new ReflectiveResultWaiter();
    int next = branchCounter + 121;
    branchSeed = next % 128;
    int parity = next % 2;
  }

  private ReflectiveResultWaiter() {
  }

  static void initKeys() {
    keyBytes = new byte[]{61, -59, -56, 16};
    MAGIC = 129;
  }

  static void initCharTable() {
    charTable = new char[]{'\u11f0', '\u11f2', '\u1183', '\u11f2', '\u11d3', '\u1183', '\u1184', '\u1184', '\u11e1',
        '\u1185', '\u1184', '\u11fe', '\u1183', '\u117f', '\u1134', '\u112a', '\u1125', '\u1126', '\u1129',
        '\u1123', '\u1123', '\u1121', '\u112c', '\u111c', '\u1176', '\u112f', '\u112b', '\u1129', '\u112b',
        '\u112e', '\u1121', '\u1129', '\u1129', '\u1121', '\u1107', '\u110f', '\u1134', '\u112a', '\u1135',
        '\u110c', '\u110f', '\u112e', '\u1123', '\u1128', '\u1136', '\u1126', '\u117c', '\u1163', '\u1163',
        '\u1107', '\u1121', '\u112c', '\u111c', '\u111e', '\u1134', '\u112a', '\u1125', '\u1126', '\u1129',
        '\u1100', '\u11cc', '\u11ca', '\u11c3', '\u11c6', '\u11d7', '\u11d1', '\u113b', '\u1139', '\u11c9',
        '\u11c2', '\u1120', '\u110c', '\u110c', '\u112b', '\u11ca', '\u11cd', '\u11d4', '\u117c', '\u113e',
        '\u11c1', '\u113b', '\u1132', '\u1138', '\u1131', '\u1134', '\u11c5', '\u11c7', '\u1129', '\u112f',
        '\u113f', '\u1130', '\u1123', '\u1172', '\u112b', '\u1125', '\u1125', '\u112a', '\u1134', '\u1119',
        '\u1111', '\u1129', '\u1129', '\u1121', '\u112e', '\u112b', '\u1129', '\u112b', '\u1125', '\u111e',
        '\u1129', '\u1131', '\u1135', '\u1135', '\u1126', '\u111e', '\u1121', '\u1121', '\u1122', '\u112a',
        '\u1128', '\u1121', '\u1107', '\u1163', '\u1163'};
  }

  // Builds the reflective method name from keyBytes into out[0].
  private static void decodeName(byte base, short offset, byte lengthFactor, Object[] out) {
    // Each output byte is a running sum: it starts from a value derived from base and adds
    // successive keyBytes entries beginning at index offset*4+4, and the loop stops once length
    // bytes are written.
    int length = 1 - lengthFactor * 2;
    int index = offset * 4 + 4;
    byte[] key = keyBytes;
    int value = base * 3 + 98;
    byte[] bytes = new byte[length];
    int position;
    if (key == null) {
      int previousIndex = index;
      index++;
      value += previousIndex;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int nextPosition = position + 1;
      bytes[position] = (byte) value;
      if (nextPosition == length) {
        // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into one char in
        // the range 0 to 255.
        out[0] = new String(bytes, 0);
        return;
      }
      byte delta = key[index];
      index++;
      value += delta;
      position = nextPosition;
    }
  }

  public final int awaitResult(Context context) {
    try {
      FloatHelper.check();
      synchronized (lock) {
        // If a result was already delivered, it is returned without a second reflective call.
        if (done) return result;

        FloatHelper.check();
        try {
          Object[] args = new Object[2];
          args[1] = this;
          args[0] = context;
          Map<Integer, Object> methodCache = ReflectionCache.cache;
          // The Method is cached in the shared ReflectionCache map under a fixed integer key, so
          // the class load and name building happen only on the first call.
          Object cached = methodCache.get(65690072);
          if (cached == null) {
            int classKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 64;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Class<?> targetClass = (Class<?>) ReflectionCache.loadClass(classKey,
                (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                View.combineMeasuredStates(0, 0) + 10);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] name = new Object[1];
            decodeName(zero, zeroCopy, (byte) zeroCopy, name);
            // The target must be a public static method taking (Context, PairListener), because
            // invoke is called with a null receiver and args in that order.
            cached = targetClass.getMethod((String) name[0], Context.class, PairListener.class);
            methodCache.put(65690072, cached);
          }
          ((Method) cached).invoke(null, args);
        } catch (Throwable e) {
          // invoke wraps an exception from the called method in InvocationTargetException, so the
          // cause is rethrown to surface the method's own exception. A failure with no cause is
          // rethrown as is.
          Throwable throwable = e.getCause();
          if (throwable != null) throw throwable;
          throw e;
        }

        // The reflective call may have called onPair already on this thread, in which case done is
        // true and no wait is needed.
        if (!done) {
          try {
            // wait releases lock so that onPair can acquire it from another thread. It returns
            // after notifyAll or after 30 000 ms, and on timeout the unchanged result is returned.
            lock.wait(30 * 1000);
            FloatHelper.check();
          } catch (InterruptedException ignored) {
            // An interruption is reported as a TimeoutException, which sneakyThrow passes on
            // unchecked.
            throw new TimeoutException();
          }
        }
      }

      return result;
    } catch (Throwable thrown) {
      // Rethrows any failure, checked ones included, without declaring it.
      throw sneakyThrow(thrown);
    }
  }

  public static ReflectiveResultWaiter getInstance() {
    int next = branchSeed + 97;
    branchCounter = next % 128;
    // An even next selects 83 and throws a NullPointerException, while an odd next selects 11 and
    // returns the instance. Example: after static init branchSeed is 122, so next = 219 is odd,
    // the instance is returned, and branchCounter becomes 91.
    if ((next % 2 == 0 ? 83 : 11) != 11) {
      throw null;
    }
    return instance;
  }

  @Override
  public final void onPair(int key, int value) {
    // key is not read. The value is stored, done is set, and every thread waiting in awaitResult
    // is woken.
    FloatHelper.check();
    synchronized (lock) {
      done = true;
      result = value;
      lock.notifyAll();
    }
  }

  public final int getResult() {
    int next = branchCounter + 41;
    branchSeed = next % 128;
    // An odd next gives marker 44 and a NullPointerException, while an even next gives 48.
    // Example: with branchCounter 91, next = 132 is even, so result is returned.
    int marker = next % 2 != 0 ? 44 : 48;
    FloatHelper.check();
    if (marker == 44) {
      throw null;
    }
    int value = result;
    int after = branchCounter + 111;
    branchSeed = after % 128;
    int parity = after % 2;
    return value;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
