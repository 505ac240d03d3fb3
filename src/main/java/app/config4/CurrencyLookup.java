/*
 * Builds a CurrencyInfo from the currency code stored in a Document and turns lookup failures into
 * PayloadException. currencyFor first produces the field key and its error messages with decode.
 * decode remaps the character table through a method looked up by reflection, rebuilds the text
 * two characters at a time on a grid of width width, and then XORs every character. Reflective
 * methods are stored in ReflectionCache.cache under fixed integer keys, so only the first call
 * pays for the lookup. The static initializer must fill data and table before decode or
 * decodeMethodName reads them, and both methods update the shared static counters.
 */
package app.config4;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Currency;
import java.util.Map;

import app.support2.FloatHelper;
import app.crypto7.DecodeState2;

import welvivik.session.PayloadException;

import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.settings.CurrencyInfo;
import reflect.ReflectionCache;

/**
 * Every member is static, so every caller shares the same table, byte data, cached methods and
 * counters.
 */
public final class CurrencyLookup {
   /**
    * The alphabet that decode remaps character by character and then indexes as row * width +
    * column; initTables assigns it.
    */
   private static char[] table;
   /**
    * Passed through the same reflective int-to-char method as the table, giving the grid width
    * that decode uses for row and column arithmetic.
    */
   private static char key;
   /**
    * Byte table read by decodeMethodName as successive differences; its first element also sets
    * the lengths of the method names decoded inside decode.
    */
   public static byte[] data;
   public static int seed;
   /**
    * readPos and writePos are rewritten modulo 128 from each other on every decode step, so their
    * values depend on earlier calls.
    */
   private static int readPos;
   private static int writePos;
   private static int baseSeed;
   private static int cursor;

   static {
      // data and table must be filled before any decode call reads them, which is why both
      // initializers run first in the static block.
      initData();
      readPos = 0;
      writePos = 1;
      baseSeed = 0;
      cursor = 1;
      initTables();
      ExpandableListView.getPackedPositionType(0L);
      ViewConfiguration.getTapTimeout();
      // With baseSeed just set to 0, counter is 49 and cursor becomes 49, so the even test on the
      // next line is false and class initialization completes.
      int counter = baseSeed + 49;
      cursor = counter % 128;
      if (counter % 2 == 0) {
         throw null;
      }
   }

   static void initData() {
      data = new byte[]{};
      seed = 167;
   }

   static void initTables() {
      table = new char[]{};
      key = '\uc96b';
   }

   // Decodes an encoded string with a digraph substitution over the character table.
   private static void decode(String encoded, byte offset, int length, Object[] out) {
      try {
         int counter = readPos + 123;
         writePos = counter % 128;
         // input is indexed up to length - 1 below, so encoded must hold at least length
         // characters.
         char[] input = encoded != null ? encoded.toCharArray() : null;
         DecodeState2 state = new DecodeState2();
         char[] alphabet = table;
         // When table is null, the remap is skipped and alphabet stays null.
         if (alphabet != null) {
            int size = alphabet.length;
            char[] mapped = new char[size];
            int index = 0;
            while (true) {
               if (index >= size) {
                  alphabet = mapped;
                  break;
               }
               // The parity of writePos + 125 picks which of two blocks runs; both fetch the
               // method cached under 1100363013 and write its char result into mapped[index].
               int step = writePos + 125;
               readPos = step % 128;
               if (step % 2 != 0) {
                  char value;
                  try {
                     Object[] args = {(int) alphabet[index]};
                     Map<Integer, Object> cache = ReflectionCache.cache;
                     Object method = cache.get(1100363013);
                     // On the first use the class is resolved through ReflectionCache.resolve from
                     // values computed by platform calls; the Method is then cached, so later
                     // iterations skip this block.
                     if (method == null) {
                        int classId = TextUtils.indexOf("", "", 0, 0) + 617;
                        char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 64812);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolve(classId, classKey,
                              11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                              .getMethod("", int.class);
                        cache.put(1100363013, method);
                     }
                     value = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                     // when present and the caller sees the target's own exception.
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  mapped[index] = value;
                  index >>>= 0;
                  continue;
               }
               char value;
               try {
                  Object[] args = {(int) alphabet[index]};
                  Map<Integer, Object> cache = ReflectionCache.cache;
                  Object method = cache.get(1100363013);
                  if (method == null) {
                     float maxVolume = AudioTrack.getMaxVolume();
                     int classId = 618 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                     char classKey = (char) (64812 - Color.red(0));
                     long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                     method = ((Class) ReflectionCache.resolve(classId, classKey,
                           11 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                           .getMethod("", int.class);
                     cache.put(1100363013, method);
                  }
                  value = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               mapped[index] = value;
               index++;
            }
         }
         // width is the grid width for every row * width + column index below; a zero width would
         // make the modulo steps throw ArithmeticException.
         char width;
         try {
            Object[] args = {(int) key};
            Map<Integer, Object> cache = ReflectionCache.cache;
            Object method = cache.get(1100363013);
            if (method == null) {
               method = ((Class) ReflectionCache.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16) + 617,
                     (char) (TextUtils.lastIndexOf("", '0') + 64813), 9 - MotionEvent.axisFromString("")))
                     .getMethod("", int.class);
               cache.put(1100363013, method);
            }
            width = (Character) ((Method) method).invoke(null, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         char[] output = new char[length];
         int pairedLength;
         // An odd length leaves one unpaired character; for length 13, pairedLength is 12 and
         // output[12] is input[12] minus offset.
         if (length % 2 != 0) {
            pairedLength = length - 1;
            output[pairedLength] = (char) (input[pairedLength] - offset);
         } else {
            pairedLength = length;
         }
         // Characters are handled in pairs; state.index starts at 0 and advances by 2 at the end
         // of each pass, so pos and pos + 1 are both inside pairedLength.
         if (pairedLength > 1) {
            state.index = 0;
            while (true) {
               int pos = state.index;
               if (pos >= pairedLength) {
                  break;
               }
               char first = input[pos];
               state.first = first;
               char second = input[pos + 1];
               state.second = second;
               // A pair of identical characters skips the grid entirely, and each character is
               // shifted back by offset.
               if (first == second) {
                  output[pos] = (char) (first - offset);
                  pos++;
                  output[pos] = (char) (second - offset);
               } else {
                  Map<Integer, Object> cache;
                  int column;
                  try {
                     // The 13 arguments alternate between the shared state object and width; the
                     // returned column is compared with state.secondColumn below.
                     Object[] args = new Object[13];
                     args[12] = state;
                     args[11] = (int) width;
                     args[10] = state;
                     args[9] = state;
                     args[8] = (int) width;
                     args[7] = state;
                     args[6] = state;
                     args[5] = (int) width;
                     args[4] = state;
                     args[3] = state;
                     args[2] = (int) width;
                     args[1] = state;
                     args[0] = state;
                     cache = ReflectionCache.cache;
                     Object method = cache.get(1013822362);
                     if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classId = 316 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        char classKey = (char) (23921 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.resolve(classId, classKey,
                              11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        // The method name comes from decodeMethodName seeded with data[0] - 1. The
                        // types array must match the target's parameter list exactly, or getMethod
                        // throws NoSuchMethodException.
                        byte firstByte = data[0];
                        byte nameSeed = (byte) (firstByte - 1);
                        Object[] nameOut = new Object[1];
                        decodeMethodName(nameSeed, nameSeed, firstByte, nameOut);
                        String name = (String) nameOut[0];
                        Class[] types = new Class[13];
                        types[0] = Object.class;
                        types[1] = Object.class;
                        Class<Integer> intType = int.class;
                        types[2] = intType;
                        types[3] = Object.class;
                        types[4] = Object.class;
                        types[5] = intType;
                        types[6] = Object.class;
                        types[7] = Object.class;
                        types[8] = intType;
                        types[9] = Object.class;
                        types[10] = Object.class;
                        types[11] = intType;
                        types[12] = Object.class;
                        method = type.getMethod(name, types);
                        cache.put(1013822362, method);
                     }
                     column = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  int secondColumn = state.secondColumn;
                  // When the column matches, the first index comes from a second reflective method
                  // and the second is computed directly; for example, width 5, secondRow 2 and
                  // secondColumn 3 give index 13.
                  if (column == secondColumn) {
                     int firstIndex;
                     try {
                        Object[] args = new Object[11];
                        args[10] = state;
                        args[9] = (int) width;
                        args[8] = state;
                        args[7] = (int) width;
                        args[6] = (int) width;
                        args[5] = state;
                        args[4] = state;
                        args[3] = (int) width;
                        args[2] = (int) width;
                        args[1] = state;
                        args[0] = state;
                        // This lookup reuses the cache map fetched for the column method and
                        // stores its own Method under -388863423.
                        Object method = cache.get(-388863423);
                        if (method == null) {
                           int classId = 430 - (android.os.Process.myPid() >> 22);
                           char classKey = (char) (2108 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                           long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                           Class type = (Class) ReflectionCache.resolve(classId, classKey,
                                 (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                 + 9);
                           byte nameSeed = (byte) (data[0] - 1);
                           Object[] nameOut = new Object[1];
                           decodeMethodName(nameSeed, nameSeed, nameSeed, nameOut);
                           String name = (String) nameOut[0];
                           Class[] types = new Class[11];
                           types[0] = Object.class;
                           types[1] = Object.class;
                           Class<Integer> intType = int.class;
                           types[2] = intType;
                           types[3] = intType;
                           types[4] = Object.class;
                           types[5] = Object.class;
                           types[6] = intType;
                           types[7] = intType;
                           types[8] = Object.class;
                           types[9] = intType;
                           types[10] = Object.class;
                           method = type.getMethod(name, types);
                           cache.put(-388863423, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                     int secondIndex = state.secondRow * width + state.secondColumn;
                     int at = state.index;
                     output[at] = alphabet[firstIndex];
                     output[at + 1] = alphabet[secondIndex];
                  } else {
                     int firstRow = state.firstRow;
                     int secondRow = state.secondRow;
                     // When the rows are equal, both columns move left by one and wrap around;
                     // adding width - 1 before % keeps the result non-negative, so column 0 with
                     // width 5 becomes 4. The new columns are also written back into state.
                     if (firstRow == secondRow) {
                        int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                        int shiftedColumn = state.secondColumn = (secondColumn + width - 1) % width;
                        int at = state.index;
                        output[at] = alphabet[firstRow * width + firstColumn];
                        output[at + 1] = alphabet[secondRow * width + shiftedColumn];
                     } else {
                        int secondIndex = secondRow * width + state.firstColumn;
                        int at = state.index;
                        output[at] = alphabet[firstRow * width + secondColumn];
                        output[at + 1] = alphabet[secondIndex];
                     }
                  }
               }
               state.index += 2;
            }
         }
         // The XOR runs last and covers every position, including a single trailing character from
         // an odd length.
         for (int i = 0; i < length; i++) {
            output[i] ^= 0x359a;
         }
         out[0] = new String(output);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public static CurrencyInfo currencyFor(Document doc) {
      try {
         try {
            // FloatHelper.ensureReady is called before any decoding or document access.
            FloatHelper.ensureReady();
            // Color.red(0) is 0, so keyOffset is 56; uptimeMillis is positive on a running device,
            // so keyLength is 13 - 1 = 12.
            byte keyOffset = (byte) (56 - Color.red(0));
            long uptimeMillis = SystemClock.uptimeMillis();
            int keyLength = 13 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] keyOut = new Object[1];
            decode("", keyOffset, keyLength, keyOut);
            // The decoded key is interned before it is passed to doc.getString.
            String code = doc.getString(((String) keyOut[0]).intern());
            Currency cur;
            try {
               // Currency.getInstance accepts only ISO 4217 codes; any other code raises
               // IllegalArgumentException, which is caught below.
               cur = Currency.getInstance(code);
            } catch (IllegalArgumentException e) {
               byte messageOffset = (byte) (10 - TextUtils.indexOf("", "", 0, 0));
               double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
               // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the message is
               // decoded with length 27.
               int messageLength = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                     + 27;
               Object[] messageOut = new Object[1];
               decode("",
                     messageOffset, messageLength, messageOut);
               // Only IllegalArgumentException is converted here; other exceptions from
               // getInstance propagate unchanged.
               throw new PayloadException(((String) messageOut[0]).intern());
            }
            // baseSeed is only assigned in the static block, so next is 91, which is odd, and info
            // is returned.
            int counter = baseSeed + 97;
            cursor = counter % 128;
            CurrencyInfo info = new CurrencyInfo(cur);
            int next = baseSeed + 91;
            cursor = next % 128;
            if (next % 2 == 0) {
               throw null;
            }
            return info;
         } catch (final CryptoException e) {
            StringBuilder builder = new StringBuilder();
            byte prefixOffset = (byte) (49 - (android.os.Process.myPid() >> 22));
            // TextUtils.lastIndexOf on an empty string returns -1, so the prefix is decoded with
            // length 53.
            int prefixLength = 52 - TextUtils.lastIndexOf("", '0');
            Object[] prefixOut = new Object[1];
            decode("",
                  prefixOffset, prefixLength, prefixOut);
            throw new PayloadException(builder.append(((String) prefixOut[0]).intern()).append(e.getMessage()).toString());
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   // Decodes a reflective method name from the byte table.
   private static void decodeMethodName(int lengthSeed, short start, int valueSeed, Object[] out) {
      // Three seeds set the start position in data, the output length and the first byte; for
      // example, a lengthSeed of 2 gives size 9.
      int pos = 3 - start * 2;
      int size = lengthSeed * 4 + 1;
      int value = valueSeed * 3 + 65;
      byte[] source = data;
      // size must be at least 1; a negative lengthSeed makes this allocation throw
      // NegativeArraySizeException.
      byte[] bytes = new byte[size];
      int index = -1;
      int last = size - 1;
      if (source == null) {
         index = -1;
         value = -pos + value;
      }
      // Each pass stores the running value as one byte, advances pos and subtracts data[pos] for
      // the next byte, so every data byte read is a difference from the previous output byte.
      while (true) {
         index++;
         bytes[index] = (byte) value;
         pos++;
         if (index == last) {
            // This String constructor sets each char's high byte to 0 and its low byte from the
            // byte, so the result holds only characters 0 to 255.
            out[0] = new String(bytes, 0);
            return;
         }
         value = -source[pos] + value;
      }
   }

   /**
    * The unchecked cast to T lets a checked Throwable be thrown without being declared; the method
    * never returns, and its return type lets callers write throw rethrow$(e).
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
