/*
 * Reads purchase configuration from a Document and turns it into a map from entry name to resolved
 * PurchaseDetails. Every field name used for a lookup is built at runtime by decodeString, which
 * substitutes character pairs through a key grid and then XORs each character with 0x359a.
 * readEntries goes through a list of entries. Each entry has a name, an encoded public key and a
 * list of product strings, and one resolver is built per entry. The static initializer sets the
 * key and seed fields that decodeString and decrypt read, and the static counters change as side
 * effects modulo 128.
 */
package app.decode3;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.error.ConfigList;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto7.StateRecord;
import app.support2.FloatHelper;
import app.crypto3.PurchaseDetails;
import reflect.ReflectionCache;

import welvivik.session.PayloadException;

/**
 * Final holder of static members only; all state is class-wide, so calls from several threads
 * share the same counters and key fields.
 */
public final class StringDecoder2 {
  /**
   * Source characters of the substitution grid; decodeString maps each one through a reflected
   * method into a fresh array before use, leaving this field as it is.
   */
  private static char[] keyChars;
  /**
   * Mapped through the same reflected method to give the grid width, so a pair at row r and column
   * c reads key[r * width + c].
   */
  private static char keyChar;
  /**
   * Read by decrypt as a chain of subtractions; a null value makes decrypt start from a different
   * first value.
   */
  public static byte[] seedBytes = null;
  public static int seedOffset = 0;
  /**
   * lastError, cursor, tempIndex and counter are only ever set to some step modulo 128, so each
   * stays in 0..127; they serve only to choose branches inside this class.
   */
  private static int lastError;
  private static int cursor;
  private static int tempIndex;
  private static int counter;

  static {
    // Seed bytes, counters and key characters are set here, once, before any static method can
    // run, so decodeString and decrypt always see initialized fields.
    initSeedBytes();
    lastError = 0;
    cursor = 1;
    tempIndex = 0;
    counter = 1;
    initKeyChars();
    SystemClock.elapsedRealtimeNanos();
    MotionEvent.axisFromString("");
    int step = counter + 29;
    tempIndex = step % 128;
    if ((step % 2 != 0 ? 35 : 85) != 85) {
      throw null;
    }
  }

  /**
   * Returns an empty map when the document lacks the top-level field; otherwise it builds a new
   * map. Each lookup name comes from decodeString with a shift and a length made from a constant
   * plus a platform value. A product whose resolve throws PayloadException is left out, so a
   * details list can be shorter than its products list. A CryptoException anywhere in the loop
   * stops the whole read and is rethrown as a PayloadException.
   */
  public static Map<String, List<PurchaseDetails>> readEntries(Document document) {
    try {
      byte hasShift = (byte) (98 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
      int hasLength = TextUtils.getOffsetBefore("", 0) + 18;
      Object[] hasKey = new Object[1];
      decodeString("", hasShift, hasLength, hasKey);
      if ((!document.has(((String) hasKey[0]).intern()) ? 1 : 0) != 0) {
        int step = tempIndex + 25;
        counter = step % 128;
        int parity = step % 2;
        return Collections.emptyMap();
      }
      CryptoException error;
      try {
        // Filled by put, so a later entry with the same name replaces the earlier one's list
        // rather than merging with it.
        Map<String, List<PurchaseDetails>> entries = new HashMap<>();
        FloatHelper.tick();
        byte listShift = (byte) (97 - (byte) KeyEvent.getModifierMetaStateMask());
        int listLength = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] listKey = new Object[1];
        decodeString("", listShift, listLength, listKey);
        ConfigList list = document.getList(((String) listKey[0]).intern());
        new StringDecryptor();
        for (int i = 0; i < list.size(); i++) {
          Document listEntry = list.getDocument(i);
          byte nameShift = (byte) (87 - TextUtils.getTrimmedLength(""));
          int nameLength = View.MeasureSpec.getMode(0) + 16;
          Object[] nameKey = new Object[1];
          decodeString("", nameShift, nameLength, nameKey);
          String name = listEntry.getString(((String) nameKey[0]).intern());
          byte keyShift = (byte) (TextUtils.indexOf("", "", 0, 0) + 22);
          int keyLength = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
          Object[] keyKey = new Object[1];
          decodeString("", keyShift, keyLength, keyKey);
          String rsaPublicKeyBase64 = listEntry.getString(((String) keyKey[0]).intern());
          FloatHelper.tick();
          // One resolver per entry, reused for every product string of that entry.
          NameResolver resolver = StringDecryptor.decode(rsaPublicKeyBase64);
          byte productsShift = (byte) (60 - (android.os.Process.myTid() >> 22));
          int productsLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
          Object[] productsKey = new Object[1];
          decodeString("", productsShift, productsLength, productsKey);
          ConfigList products = listEntry.getList(((String) productsKey[0]).intern());
          List<PurchaseDetails> purchaseDetails = new ArrayList<>();
          for (int j = 0; j < products.size(); j++) {
            try {
              // The entry name and the product string both go to resolve; only a successful result
              // is added.
              purchaseDetails.add(resolver.resolve(name, products.getString(j)));
              FloatHelper.tick();
            } catch (PayloadException e) {
              // entries that fail to resolve are skipped
              FloatHelper.tick();
              continue;
            }
            int step = tempIndex + 19;
            counter = step % 128;
            int parity = step % 2;
          }
          entries.put(name, purchaseDetails);
        }
        return entries;
      } catch (CryptoException e) {
        error = e;
      }
      // Reached only after a CryptoException, because the try block returns on success; the
      // message is a decoded prefix followed by the original message.
      StringBuilder builder = new StringBuilder();
      byte errorShift = (byte) (KeyEvent.keyCodeFromString("") + 95);
      int errorLength = 51 - KeyEvent.keyCodeFromString("");
      Object[] errorPrefix = new Object[1];
      decodeString("", errorShift, errorLength, errorPrefix);
      String message = builder.append(((String) errorPrefix[0]).intern()).append(error.getMessage()).toString();
      throw new PayloadException(message);
    } catch (Throwable undeclared) {
      // Any Throwable, including the PayloadException above, leaves unwrapped, so callers see the
      // original type.
      throw sneakyThrow(undeclared);
    }
  }

  static void initKeyChars() {
    StringDecoder2.keyChars = new char[]{};
    StringDecoder2.keyChar = '\uc96b';
  }

  /**
   * The parameter named length is the shift subtracted from characters and offset is the output
   * length. The steps run in order: map the key, map the width, handle an odd last character,
   * substitute pairs, then XOR every character. The String is written into result[0] for the
   * caller to read.
   */
  private static void decodeString(String s, byte length, int offset, Object[] result) {
    try {
      Object source;
      // A null source stays null, so the array cast yields null and the later character reads
      // fail.
      if ((s != null ? 1 : 0) != 0) {
        int step = lastError + 97;
        cursor = step % 128;
        if (step % 2 == 0) {
          source = s.toCharArray();
          int unused = 38 / 0;
        } else {
          source = s.toCharArray();
        }
      } else {
        source = s;
      }
      char[] chars = (char[]) source;
      StateRecord state = new StateRecord();
      char[] key = StringDecoder2.keyChars;
      if ((key != null ? 1 : 0) == 1) {
        int keyLength = key.length;
        char[] decodedKey = new char[keyLength];
        int step = lastError + 61;
        cursor = step % 128;
        int parity = step % 2;
        int k = 0;
        while (k < keyLength) {
          int loopStep = lastError + 81;
          cursor = loopStep % 128;
          if (loopStep % 2 == 0) {
            char keyPart = key[k];
            char decodedPart;
            try {
              Object[] args = {(int) keyPart};
              // The reflected mapping method is looked up once, stored in ReflectionCache.cache
              // under a fixed id, and reused by every later call, including the width lookup
              // below.
              Map<Integer, Object> cache = ReflectionCache.cache;
              Object method = cache.get(1100363013);
              if (method == null) {
                int classId = -16776599 - Color.rgb(0, 0, 0);
                char classKey = (char) (64812 - (ViewConfiguration.getPressedStateDuration() >> 16));
                long uptimeMillis = SystemClock.uptimeMillis();
                method = ((Class) ReflectionCache.loadClass(classId, classKey,
                        11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                        .getMethod("", int.class);
                cache.put(1100363013, method);
              }
              decodedPart = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Unwraps the cause of a failed reflective call, so the caller sees the exception
              // the mapped method threw rather than its wrapper.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decodedKey[k] = decodedPart;
            k *= 0;
            continue;
          }
          char keyPart = key[k];
          char decodedPart;
          try {
            Object[] args = {(int) keyPart};
            Map<Integer, Object> cache = ReflectionCache.cache;
            Object method = cache.get(1100363013);
            if (method == null) {
              int classId = 617 - TextUtils.getCapsMode("", 0, 0);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              method = ((Class) ReflectionCache.loadClass(classId,
                      (char) (64812
                      - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                      (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10)).getMethod("", int.class);
              cache.put(1100363013, method);
            }
            decodedPart = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedKey[k] = decodedPart;
          k++;
        }
        // Only the local array is replaced; keyChars keeps its unmapped characters for the next
        // call.
        key = decodedKey;
      }
      char rawWidth = StringDecoder2.keyChar;
      char width;
      try {
        Object[] args = {(int) rawWidth};
        Map<Integer, Object> cache = ReflectionCache.cache;
        Object method = cache.get(1100363013);
        if (method == null) {
          method = ((Class) ReflectionCache.loadClass(617 - Color.red(0),
                  (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 64812),
                  (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10)).getMethod("", int.class);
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
      // The output array has exactly offset characters; every slot is set either by pair
      // substitution or by the odd-tail shift.
      char[] output = new char[offset];
      int pairLength;
      // An even length goes straight to pair processing; an odd one first handles its last
      // character.
      if ((offset % 2 != 0 ? 45 : 63) != 45) {
        pairLength = offset;
      } else {
        // odd length: the last character is shifted on its own
        int step = lastError + 15;
        cursor = step % 128;
        if ((step % 2 == 0 ? 44 : 5) != 5) {
          pairLength = offset + 59;
          output[pairLength] = (char) (chars[pairLength] >> length);
        } else {
          // For example, offset 17 gives pairLength 16: output[16] = chars[16] - shift, and pairs
          // (0,1) through (14,15) follow.
          pairLength = offset - 1;
          output[pairLength] = (char) (chars[pairLength] - length);
        }
      }
      // characters are substituted in pairs using the key as a grid of the given width
      if (pairLength > 1) {
        state.index = 0;
        while (true) {
          int index = state.index;
          if (index >= pairLength) {
            break;
          }
          int step = cursor + 65;
          lastError = step % 128;
          // When the two compared characters are equal, both are just shifted by subtraction and
          // no grid lookup is made.
          if (step % 2 != 0
                  ? (state.firstChar = chars[index]) == (state.secondChar = chars[index >> 0])
                  : (state.firstChar = chars[index]) == (state.secondChar = chars[index + 1])) {
            output[index] = (char) (state.firstChar - length);
            index++;
            output[index] = (char) (state.secondChar - length);
          } else {
            Map<Integer, Object> cache;
            int firstResult;
            try {
              // The reflected method receives the shared state and the width in a fixed order; its
              // int result is compared with state.secondColumn, and the row and column fields of
              // state are read after it returns.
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
                Class owner = (Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 315,
                        (char) (23921 - Color.argb(0, 0, 0, 0)), MotionEvent.axisFromString("") + 12);
                byte nameStart = (byte) -1;
                byte nameBase = (byte) (nameStart + 1);
                Object[] methodName = new Object[1];
                // The method name comes from decrypt with fixed arguments, and the parameter types
                // must match the argument array slot for slot, or getMethod fails.
                decrypt(nameStart, nameBase, (byte) nameBase, methodName);
                String name = (String) methodName[0];
                Class[] parameterTypes = new Class[13];
                parameterTypes[0] = Object.class;
                parameterTypes[1] = Object.class;
                Class<Integer> intType = int.class;
                parameterTypes[2] = intType;
                parameterTypes[3] = Object.class;
                parameterTypes[4] = Object.class;
                parameterTypes[5] = intType;
                parameterTypes[6] = Object.class;
                parameterTypes[7] = Object.class;
                parameterTypes[8] = intType;
                parameterTypes[9] = Object.class;
                parameterTypes[10] = Object.class;
                parameterTypes[11] = intType;
                parameterTypes[12] = Object.class;
                method = owner.getMethod(name, parameterTypes);
                cache.put(1013822362, method);
              }
              firstResult = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            int secondColumn = state.secondColumn;
            // Equal columns: the first character comes from the index returned by a second
            // reflected method, and the second from its own row and column.
            if (firstResult == secondColumn) {
              int keyIndex;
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
                Object method = cache.get(-388863423);
                if (method == null) {
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  Class owner = (Class) ReflectionCache.loadClass(431
                          - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                          (char) (Color.argb(0, 0, 0, 0) + 2108),
                          10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                  byte nameStart = (byte) -1;
                  byte nameBase = (byte) -nameStart;
                  Object[] methodName = new Object[1];
                  decrypt(nameStart, nameBase, (byte) (nameBase - 1), methodName);
                  String name = (String) methodName[0];
                  Class[] parameterTypes = new Class[11];
                  parameterTypes[0] = Object.class;
                  parameterTypes[1] = Object.class;
                  Class<Integer> intType = int.class;
                  parameterTypes[2] = intType;
                  parameterTypes[3] = intType;
                  parameterTypes[4] = Object.class;
                  parameterTypes[5] = Object.class;
                  parameterTypes[6] = intType;
                  parameterTypes[7] = intType;
                  parameterTypes[8] = Object.class;
                  parameterTypes[9] = intType;
                  parameterTypes[10] = Object.class;
                  method = owner.getMethod(name, parameterTypes);
                  cache.put(-388863423, method);
                }
                keyIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              // For example, width 5 with secondRow 2 and secondColumn 3 gives grid index 2 * 5 +
              // 3 = 13.
              int secondIndex = state.secondRow * width + state.secondColumn;
              int position = state.index;
              output[position] = key[keyIndex];
              output[position + 1] = key[secondIndex];
            } else {
              int firstRow = state.firstRow;
              int secondRow = state.secondRow;
              if ((firstRow == secondRow ? 0 : 1) != 1) {
                // same row: both columns move one step back
                int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1) % width;
                int position = state.index;
                output[position] = key[firstRow * width + firstColumn];
                output[position + 1] = key[secondRow * width + shiftedSecondColumn];
                int rowStep = lastError + 25;
                cursor = rowStep % 128;
                int parity = rowStep % 2;
              } else {
                // different rows: columns are swapped
                int secondIndex = secondRow * width + state.firstColumn;
                int position = state.index;
                output[position] = key[firstRow * width + secondColumn];
                output[position + 1] = key[secondIndex];
              }
            }
          }
          // Every branch above handles two characters, so the index always moves by a whole pair.
          state.index += 2;
        }
      }
      // The XOR covers all offset characters, the odd tail included; applying the same constant
      // twice restores a character.
      for (int i = 0; (i < offset ? 0 : 1) != 1; i++) {
        output[i] ^= 0x359a;
      }
      result[0] = new String(output);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Builds a byte array of size 1 - 3 * lengthBase. The first byte is 68 - 3 * valueBase, or
   * position minus that value when seedBytes is null. Each later byte subtracts seedBytes at the
   * next position. For example, lengthBase -2 gives size 7, so six seed bytes are read after the
   * first byte.
   */
  private static void decrypt(int index, byte valueBase, byte lengthBase, Object[] result) {
    int position = index + 4;
    int size = 1 - lengthBase * 3;
    byte[] seed = StringDecoder2.seedBytes;
    int value = 68 - valueBase * 3;
    byte[] bytes = new byte[size];
    int last = size - 1;
    int i;
    if (seed == null) {
      value = position + -value;
      i = 0;
    } else {
      i = 0;
    }
    while (true) {
      bytes[i] = (byte) value;
      position++;
      if (i == last) {
        // This String constructor uses 0 as the high byte, so each char is the byte's low 8 bits
        // with a zero upper half.
        result[0] = new String(bytes, 0);
        return;
      }
      i++;
      // Position has already advanced for this byte, so the seed bytes read are index + 5, index +
      // 6 and so on; the loop returns before a read once the last byte is written.
      value += -seed[position];
    }
  }

  /**
   * Runs first in the static initializer; decrypt reads seedBytes, while seedOffset is set but
   * never read by the methods here.
   */
  static void initSeedBytes() {
    StringDecoder2.seedBytes = new byte[]{};
    StringDecoder2.seedOffset = 103;
  }

  /**
   * The unchecked cast to T lets a checked Throwable escape without being declared; the method
   * never returns normally, and its return type only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
