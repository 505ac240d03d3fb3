/*
 * Maps each CardRepository constant to a new ItemSource implementation. For the Parser case it
 * picks the RecordParser argument by matching tableName against names rebuilt at runtime. Each of
 * those strings comes from decodeString, which runs every input character through two helper
 * methods loaded by reflection and kept in ReflectionCache.cache, while decodeBytes builds the
 * helpers' method names from byteTable. Static counters shared by these methods change on several
 * paths, and the two static blocks run in textual order at class load, so byteTable and keySeed
 * are set before any lookup.
 */
package app.loader2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.codec3.CodecLoader;
import app.config.parse.RecordParser;
import app.config2.ConfigResolver;
import app.crypto7.RangeHolder;
import app.decode2.StringDecoder;
import app.decrypt.EntryLoader;
import app.parser.ItemFactory;
import app.parser.ReflectiveTextLoader;
import app.reflect.ReflectionCache;
import app.runtime.NodeContext;
import app.scan.ScanProvider;
import app.store2.RecordStore;
import app.support2.InflateGlue;

final class SourceFactory {
  public static byte[] byteTable = null;

  public static int blockLimit = 0;

  private static int cursorD = 0;

  private static int cursorE = 1;

  private static int cursorB = 0;

  private static int cursorC = 1;

  private static long keySeed = (7988014032990934728L);

  /**
   * Called from the first static block, so byteTable and blockLimit hold these values before
   * createSource or either decoder runs.
   */
  static void initTable() {
    byteTable = (new byte[] { });
    blockLimit = 130;
  }

  static {
    initTable();
  }

  // Creates the item source that belongs to the given type.
  static ItemSource<? extends NodeContext> createSource(CardRepository types, String tableName) {
    InflateGlue.isReady();
    // Switching on a null types throws NullPointerException; every case builds a new instance, and
    // tableName is read only in the Parser case, where a null value throws at equals.
    switch (types) {
      case Store:
        return new RecordStore();
      case Scan:
        return new ScanProvider();
      case Codec:
        return new CodecLoader();
      case Decoder:
        StringDecoder decoder = new StringDecoder();
        // cursorB is 106 after class load, so decoderStep is 215 and cursorC becomes 87 before the
        // decoder is returned.
        int decoderStep = cursorB + 109;
        cursorC = (decoderStep % 128);
        decoderStep = decoderStep % 2;
        return decoder;
      case Config:
        return new ConfigResolver();
      case Decrypt:
        return new EntryLoader();
      case Loader:
        // Fully qualified because app.decrypt.EntryLoader is already imported under the same
        // simple name.
        return new loader.EntryLoader();
      case Parser:
        int firstSeed = (int)(Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 9491);
        Object[] firstName = new Object[1];
        decodeString("", firstSeed, firstName);
        // A match on the first decoded name gives a RecordParser built with one decoded argument;
        // otherwise a second name is tried with a different argument, and any other tableName ends
        // in a RuntimeException carrying a decoded message.
        if (tableName.equals(((String)firstName[0]).intern())) {
          byte[] parserTable = RecordParser.byteTable;
          int argumentSeed = (int)(60091 - 62);
          Object[] argument = new Object[1];
          decodeString("", argumentSeed, argument);
          String parserArgument = ((String)argument[0]).intern();
          RecordParser parser = new RecordParser(parserArgument);
          // With cursorB at 106, parserStep is 225 and cursorC becomes 97, on this branch only;
          // the second RecordParser branch leaves the counters as they are.
          int parserStep = cursorB + 119;
          cursorC = (parserStep % 128);
          parserStep = parserStep % 2;
          return parser;
        } else {
          int secondSeed = (int)(14043 + 8);
          Object[] secondName = new Object[1];
          decodeString("", secondSeed, secondName);
          if (tableName.equals(((String)secondName[0]).intern())) {
            byte[] parserTable = RecordParser.byteTable;
            int argumentSeed = (int)(61687 - 6);
            Object[] argument = new Object[1];
            decodeString("", argumentSeed, argument);
            String parserArgument = ((String)argument[0]).intern();
            return new RecordParser(parserArgument);
          } else {
            int errorSeed = (int)(51891 + 2);
            Object[] error = new Object[1];
            decodeString("", errorSeed, error);
            String errorMessage = ((String)error[0]).intern();
            throw new RuntimeException(errorMessage);
          }
        }
      case Text:
        return new ReflectiveTextLoader();
      case Item:
        return new ItemFactory();
      default:
        // Any constant without its own case ends here; the message is a decoded prefix followed by
        // the constant's name.
        int messageSeed = (int)(8096 + 5);
        Object[] message = new Object[1];
        decodeString("", messageSeed, message);
        String prefix = ((String)message[0]).intern();
        throw new UnsupportedOperationException(new StringBuilder().append(prefix).append(types.name()).toString());
    }
  }

  /**
   * Resets keySeed to the value of its field initializer; decodeString mixes this seed into every
   * character value, so changing either one changes all decoded strings.
   */
  static void initKey() {
    keySeed = (7988014032990934728L);
  }

  static {
    initKey();
    ViewConfiguration.getKeyRepeatTimeout();
    TextUtils.indexOf("", "");
    ViewConfiguration.getDoubleTapTimeout();
    // cursorC starts at 1, so step is 106, cursorB becomes 106, and because the value is even the
    // branch below is skipped.
    int step = cursorC + 105;
    cursorB = (step % 128);
    if (step % 2 != 0) {
      throw null;
    }
  }

  // Builds a short name from the byte table; the result goes to out[0].
  private static void decodeBytes(final short lengthKey, final byte valueKey, final byte indexKey, Object[] out) {
    int index = indexKey + 4;
    int value = valueKey * 2 + 103;
    // length is 1 - 4 * lengthKey, so the lengthKey of 0 that each call in decodeString passes
    // yields a one-byte name and the loop returns before table is indexed; a positive lengthKey
    // makes length negative and the allocation throws NegativeArraySizeException.
    int length = 1 - (lengthKey * 4);
    byte[] table = byteTable;
    byte[] bytes = new byte[length];
    int position = 0;
    // Only a null table replaces the start value; initTable sets byteTable to a non-null array, so
    // the value derived from valueKey is kept.
    if (table == null) {
      value = - length + index;
    }
    while (true) {
      int next = position + 1;
      index++;
      // Each pass stores the current value and then subtracts table[index] for the next one; index
      // is raised before any read, so the first read is at indexKey + 5.
      bytes[position] = (byte)value;
      if (next == length) {
        // String(byte[], int) takes each byte as the low eight bits of a char whose high byte is
        // the given 0.
        out[0] = new String((byte[])bytes, 0);
        return;
      }
      position = next;
      value = -table[index] + value;
    }
  }

  // Rebuilds a string from the input characters through reflectively resolved helpers; the result goes to out[0].
  private static void decodeString(String input, final int inc, Object[] out) {
    try {
      char[] chars = input != null ? input.toCharArray() : null;
      // rh carries the shared cursor: start receives the inc seed, and end serves as the position
      // that both helpers step through.
      RangeHolder rh = new RangeHolder();
      rh.start = inc;
      int length = chars.length;
      long[] values = new long[length];
      rh.end = 0;
      // The loop ends only once rh.end reaches the input length, so it depends on the second
      // helper moving rh.end forward, since nothing in this method increments it.
      while (true) {
        int index = rh.end;
        if (index < chars.length) {
          int step = cursorD + 107;
          cursorE = (step % 128);
          int parity = step % 2;
          char c = chars[index];
          Map<Integer, Object> cache;
          long value;
          try {
            Object[] args = new Object[]{(int) c, rh, rh};
            cache = ReflectionCache.cache;
            // Each Method is looked up once per cache key and then reused; on a miss its owner
            // class is loaded through ReflectionCache and its name is built by decodeBytes.
            Object method = cache.get(-885631466);
            if (method == null) {
              Class<?> owner = (Class<?>) ReflectionCache.loadClass(Long.signum(android.os.Process.getElapsedCpuTime()) + 314,
                  (char) (23921 - (android.os.Process.myTid() >> 22)),
                  11 - (ViewConfiguration.getScrollBarSize() >> 8));
              byte first = (byte) 0;
              byte second = (byte) (first + 1);
              Object[] name = new Object[1];
              decodeBytes(first, second, (byte) -second, name);
              method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
              cache.put(-885631466, method);
            }
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is rethrown to let callers see the original; a failure without a cause
            // propagates unchanged.
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            } else {
              throw throwable;
            }
          }
          // The helper's long is XORed with keySeed and a fixed mask, so each stored value depends
          // on the seed that initKey sets.
          values[index] = keySeed ^ 0xd5059aae7ea675dL ^ value;
          try {
            Object[] args = new Object[]{rh, rh};
            // Reuses the cache reference from the first lookup; it is definitely assigned here
            // because the catch above always throws.
            Object method = cache.get(-1456424226);
            if (method == null) {
              Class<?> owner = (Class<?>) ReflectionCache.loadClass(232 - View.MeasureSpec.makeMeasureSpec(0, 0),
                  (char) ((byte) KeyEvent.getModifierMetaStateMask() + 8001),
                  KeyEvent.keyCodeFromString("") + 11);
              byte first = (byte) 0;
              byte second = first;
              Object[] name = new Object[1];
              decodeBytes(first, second, (byte) (second - 1), name);
              method = owner.getMethod((String) name[0], Object.class, Object.class);
              cache.put(-1456424226, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            } else {
              throw throwable;
            }
          }
        } else {
          // Second pass: rh.end goes back to 0 and the same stepping helper walks the positions
          // again while each stored long is copied into result.
          char[] result = new char[length];
          rh.end = 0;
          while (true) {
            int position = rh.end;
            if (position < chars.length) {
              // The cast keeps only the low 16 bits of the long as the char.
              result[position] = (char)values[position];
              try {
                Object[] args = new Object[]{rh, rh};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(-1456424226);
                if (method == null) {
                  Class<?> owner = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 232,
                      (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8000),
                      Color.green(0) + 11);
                  byte first = (byte) 0;
                  byte second = first;
                  Object[] name = new Object[1];
                  decodeBytes(first, second, (byte) (second - 1), name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  cache.put(-1456424226, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                  throw cause;
                } else {
                  throw throwable;
                }
              }
            } else {
              String str = new String(result);
              int step = cursorE + 23;
              cursorD = (step % 128);
              if (step % 2 != 0) {
                // deliberately fails on an odd counter value
                int trap = 58 / 0;
              }
              // The method returns void, so the rebuilt string is handed back through out[0].
              out[0] = (str);
              return;
            }
          }
        }
      }
    } catch (Throwable undeclared) {
      // Any throwable from the body, checked or not, is passed on unwrapped through rethrow.
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves unchanged; T is inferred as
    // RuntimeException at the call, which lets decodeString declare nothing, and the return type
    // only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
