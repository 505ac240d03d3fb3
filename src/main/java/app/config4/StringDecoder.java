/*
 * Maps a ConnectionState to a ProfileStore implementation, and for any unmatched constant builds
 * an error message from a string rebuilt out of the static tables. createHandler updates the
 * stateC/stateD counters and picks an object for each enum case. Its default path calls
 * decodeString, which finds helper methods by reflection through ReflectionCache.methodCache,
 * derives a length and start position from the keys, then rebuilds characters one at a time.
 * decodeBytes makes the method names for those lookups from the indexes table. initKeys fills
 * indexes during static initialization, before the other fields are set.
 */
package app.config4;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.auth7.BiometricRequest;
import app.auth7.ConnectionState;
import app.auth7.CryptoRequest;
import app.auth7.ElapsedRequest;
import app.auth7.Gauge;
import app.auth7.NetworkSyncTask;
import app.auth7.ProfileStore;
import app.auth7.SessionManager2;
import app.crypto7.CharIntRecord;
import reflect.ReflectionCache;

final class StringDecoder
{
   /**
    * Table of 16-bit values read on the branches where encryptedBytes is null; each element is
    * XORed with the same long constant before use.
    */
   private static short[] shortData;
   /**
    * Step table for decodeBytes; initKeys sets it to four entries.
    */
   public static byte[] indexes;
   public static int tableSize;
   /**
    * stateA to stateD are counters kept in 0..127 by the % 128 updates; the parity of the sums
    * built from them decides whether a throw null branch runs.
    */
   private static int stateA;
   private static int stateB;
   private static int stateC;
   private static int stateD;
   /**
    * Byte table read by decodeString; each element is XORed with the long constant and narrowed
    * back to a byte.
    */
   private static byte[] encryptedBytes;
   /**
    * After XOR with the long constant and narrowing to int, key1 feeds the length lookup and is
    * added to the length, key2 goes to the per-character reflective call, and key3 offsets the
    * start position.
    */
   private static int key1;
   private static int key2;
   private static int key3;

   static {
      // Runs first, so indexes is ready before anything else in the class can reach decodeBytes.
      initKeys();
      stateA = 0;
      stateB = 1;
      stateC = 0;
      stateD = 1;
      encryptedBytes = new byte[]{121, 122, 73, 108, -107, -105, -105, -86, 32, 99, 109, -115, 98, 105, 100, -113, 107, -123};
      key1 = 1122558641;
      key2 = 848844353;
      key3 = -1196928064;
   }

   /**
    * Returns a new object for each listed enum constant; any other constant raises
    * UnsupportedOperationException whose message is a decoded prefix followed by
    * connectState.name().
    */
   static ProfileStore createHandler(ConnectionState connectState)
   {
      stateD = ((stateC + 73 ) % 128);
      // stateC is 0 at class init and is not reassigned in this class, so (0 + 73) % 2 is 1, the
      // ternary yields 5 and the throw is skipped.
      if (((stateC + 73 ) % 2 == 0 ? 59 : 5) != 5)
      {
         connectState.ordinal();
         // throw null raises a NullPointerException.
         throw null;
      }
      switch (connectState)
      {
         case BIOMETRIC:
         {
            // The only case whose object receives the state itself.
            return new BiometricRequest(connectState);
         }
         case CRYPTO:
         {
            return new CryptoRequest();
         }
         case ELAPSED:
         {
            return new ElapsedRequest();
         }
         case GAUGE:
         {
            return new Gauge();
         }
         case NETWORK_SYNC:
         {
            NetworkSyncTask task = new NetworkSyncTask();
            // Advances stateD from stateC with an offset of 75 before returning the task.
            int next = stateC + 75;
            stateD = next % 128;
            int parity = next % 2;
            return task;
         }
         case SESSION:
         {
            return new SessionManager2();
         }
         default:
            StringBuilder ae = new StringBuilder();
            short addend = (short) KeyEvent.getDeadChar(0, 0);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // Maps the sign of degrees to 1, 0 or -1, so a zero result gives a zero XOR key.
            byte xorKey = (byte) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            int startIndex = 96423588 - View.MeasureSpec.makeMeasureSpec(0, 0);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The sign of keyTimeout moves seed by one in either direction.
            int seed = -1886434441 + (keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1));
            int lengthSeed = ExpandableListView.getPackedPositionChild(0L) - 45;
            Object[] ss = new Object[1];
            decodeString(addend, xorKey, startIndex, seed, lengthSeed, ss);
            // The decoded text is interned and followed by the constant's name.
            String switchError = ae.append(((String) ss[0]).intern()).append(connectState.name()).toString();
            throw new UnsupportedOperationException(switchError);
      }
   }

   // Decodes one string from the encoded tables; the result is stored in result[0]
   private static void decodeString(short addend, byte xorKey, int startIndex, int seed, int lengthSeed, Object[] result) {
      // Any Throwable, including checked ones unwrapped from reflection, leaves through rethrow
      // without a throws clause.
      try {
         // values carries the previous char (first), the read cursor (second), the current char
         // (third) and the count so far (fourth).
         CharIntRecord values = new CharIntRecord();
         StringBuilder sb = new StringBuilder();
         int keyForLength = key1;
         int b;
         try {
            Object[] args = new Object[2];
            args[1] = keyForLength;
            args[0] = lengthSeed;
            Map<Integer, Object> cache = ReflectionCache.methodCache;
            // Cached under a fixed integer key, so the class load and lookup happen once per
            // process; the index lookup further down reuses the same key.
            Object method = cache.get(1558873894);
            if (method == null) {
               Class clazz = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 564,
                       (char) (15699 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                       TextUtils.getOffsetAfter("", 0) + 10);
               Class[] params = new Class[2];
               params[1] = params[0] = int.class;
               method = clazz.getMethod("u", params);
               cache.put(1558873894, method);
            }
            // Static call of the two-int method with (lengthSeed, key1).
            b = (Integer) ((Method) method).invoke(null, args);
         }
         catch (Throwable t) {
            // Method.invoke wraps the callee's exception in InvocationTargetException; throwing
            // the cause surfaces the callee's own exception.
            Throwable more = t.getCause();
            if (more != null)
               throw more;
            throw t;
         }

         int isByteData;
         // A result of -1 sends the length lookup to the tables; any other value is itself the
         // length.
         if (b == -1) {
            isByteData = 1;
         } else {
            int next = stateA + 13;
            stateB = next % 128;
            int parity = next % 2;
            isByteData = 0;
         }

         // b: number of chars in the string, read from the data tables when flagged
         if (isByteData != 0) {
            // Each byte goes through a reflective one-int method into a new array, so
            // encryptedBytes itself is left unchanged.
            byte[] data = encryptedBytes;
            if ((data != null ? 1 : 0) != 0) {
               int length = data.length;
               byte[] decoded = new byte[length];
               for (int k = 0; (k < length ? 0 : 1) != 1; k++) {
                  byte value = data[k];
                  byte decodedByte;
                  try {
                     Object[] args = {(int) value};
                     Map<Integer, Object> cache = ReflectionCache.methodCache;
                     Object method = cache.get(1160564298);
                     if (method == null) {
                        int classId = 474 - Color.blue(0);
                        char classKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class clazz = (Class) ReflectionCache.loadClass(classId, classKey,
                                13 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        // With all seeds zero, size is 1, so the name is a single character and
                        // the index table is never read.
                        decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                        method = clazz.getMethod((String) name[0], int.class);
                        cache.put(1160564298, method);
                     }
                     decodedByte = (Byte) ((Method) method).invoke(null, args);
                  }
                  catch (Throwable t) {
                     Throwable more = t.getCause();
                     if (more != null)
                        throw more;
                     throw t;
                  }
                  decoded[k] = decodedByte;
               }
               data = decoded;
            }
            // On this branch the length is the table byte at a reflectively computed index, plus
            // the key1 offset, truncated to a signed byte.
            if (data != null) {
               int next = stateB + 97;
               stateA = next % 128;
               int parity = next % 2;
               byte[] bytes = encryptedBytes;
               int keyForIndex = key3;
               int index;
               try {
                  Object[] args = new Object[2];
                  args[1] = keyForIndex;
                  args[0] = startIndex;
                  Map<Integer, Object> cache = ReflectionCache.methodCache;
                  Object method = cache.get(1558873894);
                  if (method == null) {
                     Class clazz = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 564,
                             (char) (15699 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                             10 - Gravity.getAbsoluteGravity(0, 0));
                     Class[] params = new Class[2];
                     params[1] = params[0] = int.class;
                     method = clazz.getMethod("u", params);
                     cache.put(1558873894, method);
                  }
                  // Static call with (startIndex, key3), the same method as the length lookup.
                  index = (Integer) ((Method) method).invoke(null, args);
               }
               catch (Throwable t) {
                  Throwable more = t.getCause();
                  if (more != null)
                     throw more;
                  throw t;
               }
               // The byte cast wraps the length into -128..127; a non-positive result skips
               // decoding and yields an empty string.
               b = (byte) ((byte) (int) (bytes[index] ^ 0xd56ac48342e8e29cL)
                       + (int) (key1 ^ 0xd56ac48342e8e29cL));
            } else {
               // The short table is indexed directly by startIndex plus the key3 offset.
               b = (short) ((short) (int) (shortData[startIndex + (int) (key3 ^ 0xd56ac48342e8e29cL)]
                       ^ 0xd56ac48342e8e29cL) + (int) (key1 ^ 0xd56ac48342e8e29cL));
            }
         }

         // If b is zero or negative, sb stays empty and result[0] is "".
         if (b > 0)
         {
            // The cursor starts at start + length - 2 + offset, one further on the byte path, and
            // the loop then reads downward.
            int b1 = startIndex + b - 2 + (int) (key3 ^ 0xd56ac48342e8e29cL);
            int extra;
            if (isByteData != 0) {
               int next = stateB + 113;
               stateA = next % 128;
               int parity = next % 2;
               extra = 1;
            } else {
               extra = 0;
            }
            values.second = b1 + extra;
            int keyForFirst = key2;
            Object appended;
            try {
               Object[] args = new Object[4];
               args[3] = sb;
               args[2] = keyForFirst;
               args[1] = seed;
               args[0] = values;
               Map<Integer, Object> cache = ReflectionCache.methodCache;
               Object method = cache.get(2010732789);
               if (method == null) {
                  int classId = (byte) KeyEvent.getModifierMetaStateMask() + 338;
                  char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                  float length = PointF.length(0.0F, 0.0F);
                  Class clazz = (Class) ReflectionCache.loadClass(classId, classKey,
                          10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] name = new Object[1];
                  // Same single-character rule as before, but valueSeed 1 lowers the starting
                  // value by one, giving a different name.
                  decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                  String methodName = (String) name[0];
                  Class[] params = new Class[4];
                  params[0] = Object.class;
                  // Parameter types line up with args: values, seed, key2, sb.
                  params[2] = params[1] = int.class;
                  params[3] = Object.class;
                  method = clazz.getMethod(methodName, params);
                  cache.put(2010732789, method);
               }
               // The return value is treated as the StringBuilder, and values.third is appended to
               // it as the first character.
               appended = ((Method) method).invoke(null, args);
            }
            catch (Throwable t) {
               Throwable more = t.getCause();
               if (more != null)
                  throw more;
               throw t;
            }
            ((StringBuilder) appended).append(values.third);
            values.first = values.third;

            byte[] data = encryptedBytes;
            // useBytes follows whether encryptedBytes is non-null; the decoded copy only feeds
            // that null check.
            if ((data != null ? 63 : 80) == 63) {
               int next = stateB + 1;
               stateA = next % 128;
               int parity = next % 2;
               int length = data.length;
               byte[] decoded = new byte[length];
               for (int k = 0; k < length; k++) {
                  decoded[k] = (byte) (int) (data[k] ^ 0xd56ac48342e8e29cL);
               }
               data = decoded;
            }
            int count;
            int useBytes;
            if ((data != null ? 18 : 36) != 36) {
               count = 1;
               useBytes = 1;
            } else {
               count = 1;
               useBytes = 0;
            }
            // Each further char is read backwards and chained to the previous one
            while (true) {
               // fourth counts characters produced; the loop stops when it reaches b, so b
               // characters come out, the first included.
               values.fourth = count;
               if (values.fourth >= b) {
                  break;
               }
               int next = stateA + 73;
               stateB = next % 128;
               // An even sum throws NullPointerException through throw null.
               if (next % 2 == 0) {
                  throw null;
               }
               if (useBytes != 0) {
                  // Each char is the previous one plus ((value + addend) ^ xorKey), narrowed to
                  // char; for example, previous 100, value 5, addend 0 and key 0 give 105. The
                  // cursor moves down after each read.
                  byte b2 = (byte) (int) (encryptedBytes[values.second--] ^ 0xd56ac48342e8e29cL);
                  values.third = (char) (values.first + ((byte) (b2 + addend) ^ xorKey));
               } else {
                  short s2 = (short) (int) (shortData[values.second--] ^ 0xd56ac48342e8e29cL);
                  values.third = (char) (values.first + ((short) (s2 + addend) ^ xorKey));
               }
               sb.append(values.third);
               values.first = values.third;
               count = values.fourth + 1;
            }
         }
         result[0] = sb.toString();
      }
      catch (Throwable t) {
         // rethrow's generic cast lets any Throwable propagate unchanged as if unchecked.
         throw rethrow(t);
      }
   }

   // Builds a short name from the index table; the result is stored in out[0]
   private static void decodeBytes(int indexSeed, int lengthSeed, int valueSeed, Object[] out) {
      // Produces lengthSeed * 4 + 1 bytes: the first is 119 - valueSeed, and each later one
      // subtracts the next table entry, read from index 4 - 2 * indexSeed upward.
      byte[] table = indexes;
      int value = 119 - valueSeed;
      int size = lengthSeed * 4 + 1;
      int tableIndex = 3 - indexSeed * 2;
      byte[] chars = new byte[size];
      int position;
      // With no table, the start value becomes tableIndex minus value.
      if (table == null) {
         position = 0;
         value = tableIndex + -value;
      } else {
         position = 0;
      }
      while (true) {
         tableIndex++;
         int nextPosition = position + 1;
         chars[position] = (byte) value;
         if (nextPosition == size) {
            // This String constructor fills each char's high byte with 0 and its low byte with the
            // stored byte, so each byte maps to the char 0..255.
            out[0] = new String(chars, 0);
            return;
         }
         byte step = table[tableIndex];
         position = nextPosition;
         value += -step;
      }
   }

   /**
    * Called from the static initializer before any other field is assigned.
    */
   static void initKeys() {
      indexes = new byte[]{48, 67, 97, 27};
      tableSize = 6;
   }

   /**
    * T is inferred as RuntimeException at the call site, and the erased cast performs no check, so
    * the original Throwable is thrown as is.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
