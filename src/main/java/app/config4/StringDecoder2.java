/*
 * Builds a SettingsMap of RouteGroups from a list of configuration documents: each entry gives a
 * name and up to three ordered levels of AuthMode values, each level filtered against a registry
 * of known modes. Keys and error messages are produced at run time by decodeChars and
 * decodeReversed. These transform key or source characters, rotate, optionally reverse and shift
 * them, and hand per-character work to static methods found by reflection and cached in
 * ReflectionCache.methods. The names of those methods come from decodeBytes, which accumulates
 * deltas from byteTable. The static initializer must fill byteTable, keyChars and keySeed before
 * any decoding runs.
 */
package app.config4;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.trace.CallTracer;
import app.crypto7.OffsetHolder;
import app.crypto7.TripleHolder;

import welvivik.session.PayloadException;

import app.auth7.AuthMode;

import app.route.RouteGroups;

import app.crypto.error.CryptoException;
import app.crypto.error.ConfigList;
import app.crypto.error.Document;

import app.settings.SettingsMap;

import reflection.ReflectionCache;

public final class StringDecoder2 {
   /**
    * Character source for decodeChars; each char is passed through a reflected one-int method
    * before a slice is taken. initCharTable sets it.
    */
   private static char[] keyChars;
   /**
    * Passed as the second argument of the per-character reflected call in decodeReversed, so every
    * character of every string decoded there uses the same seed.
    */
   private static int keySeed;
   /**
    * Delta sequence read by decodeBytes; the first delta is taken from index base + 5.
    */
   public static byte[] byteTable;
   public static int tableOffset;
   /**
    * lastState, nextState, cursor and tick are shared counters that many methods step by fixed
    * amounts and reduce modulo 128; none of them feeds into a decoded character or a returned
    * value.
    */
   private static int lastState;
   private static int nextState;
   private static int cursor;
   private static int tick;

   static {
      // The byte table is filled first, since every reflected lookup below needs decodeBytes and
      // therefore byteTable.
      initByteTable();
      lastState = 0;
      nextState = 1;
      cursor = 0;
      tick = 1;
      // Sets keyChars and keySeed, which decodeChars and decodeReversed read.
      initCharTable();
      TextUtils.lastIndexOf("", '0', 0, 0);
      android.os.Process.getGidForName("");
      Color.red(0);
      int state = tick + 97;
      cursor = state % 128;
      if (state % 2 != 0) {
         int fault = 83 / 0;
      }
   }

   /**
    * params holds start, length, shift and rotation in that order. The steps are: map every key
    * char through a reflected call; copy the slice [start, start + length); if a mask is given,
    * replace each char by one of two reflected two-int transforms, chosen by its mask byte and
    * chained on the previous output char; rotate left; reverse if asked; then subtract shift. The
    * result goes into out[0], and any failure is rethrown unchecked.
    */
   private static void decodeChars(int[] params, boolean reverse, String mask, Object[] out) {
      try {
         byte[] maskBytes;
         if (mask == null) {
            maskBytes = null;
         } else {
            maskBytes = mask.getBytes("");
         }

         // Shared position counter. The masked loop below never increments it itself, so it ends
         // only because the reflected call at the end of each pass advances position.count.
         OffsetHolder position = new OffsetHolder();
         int start = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] key = keyChars;
         // Each key char is replaced by the reflected method's result, so slicing at 115 works on
         // transformed key chars, not the raw ones.
         if (key != null) {
            int keyLength = key.length;
            char[] decodedKey = new char[keyLength];
            for (int i = 0; i < keyLength; i++) {
               char keyChar = key[i];
               char value;
               try {
                  Object[] args = {(int) keyChar};
                  Map<Integer, Object> methods = ReflectionCache.methods;
                  // The Method is looked up by integer key and resolved only on first use, then
                  // stored in the shared cache so later characters skip reflection.
                  Object method = methods.get(1794141556);
                  if (method == null) {
                     method = ((Class) ReflectionCache.lookupClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20,
                             (char) TextUtils.indexOf("", "", 0),
                             11 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                     methods.put(1794141556, method);
                  }
                  value = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  // Reflective calls wrap the callee's exception; throwing its cause lets the
                  // underlying exception reach the outer catch unchanged.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               decodedKey[i] = value;
            }
            key = decodedKey;
         }

         char[] chars = new char[length];
         // start + length must not exceed the key length, otherwise arraycopy throws and the
         // exception is rethrown through rethrow.
         System.arraycopy(key, start, chars, 0, length);
         if (maskBytes != null) {
            char[] unmasked = new char[length];
            position.count = 0;
            // The chain starts from '\0', so the first character's transform sees zero as its
            // previous value.
            char previous = '\0';
            while (position.count < length) {
               int index = position.count;
               int loopState = nextState + 43;
               lastState = loopState % 128;
               // A mask byte of exactly 1 selects the transform cached under 485243730; any other
               // byte value selects the one under 1302600335.
               if (maskBytes[index] == 1) {
                  char current = chars[index];
                  char value;
                  try {
                     Object[] args = new Object[2];
                     args[1] = (int) previous;
                     args[0] = (int) current;
                     Map<Integer, Object> methods = ReflectionCache.methods;
                     Object method = methods.get(485243730);
                     if (method == null) {
                        Class type = (Class) ReflectionCache.lookupClass(ImageFormat.getBitsPerPixel(0) + 475,
                                (char) View.MeasureSpec.getMode(0), 12 - Gravity.getAbsoluteGravity(0, 0));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] nameOut = new Object[1];
                        // decodeBytes with count 0 yields a one-character method name derived from
                        // the third argument alone.
                        decodeBytes(first, second, (byte) (second + 3), nameOut);
                        String name = (String) nameOut[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(name, parameterTypes);
                        methods.put(485243730, method);
                     }
                     value = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  unmasked[index] = value;
               } else {
                  char current = chars[index];
                  char value;
                  try {
                     Object[] args = new Object[2];
                     args[1] = (int) previous;
                     args[0] = (int) current;
                     Map<Integer, Object> methods = ReflectionCache.methods;
                     Object method = methods.get(1302600335);
                     if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int classIndex = 487 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char classKey = (char) (25308 - TextUtils.lastIndexOf("", '0', 0, 0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.lookupClass(classIndex, classKey,
                                13 - (currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte first = (byte) -1;
                        byte tableLength = (byte) byteTable.length;
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, (byte) (first + 1), tableLength, nameOut);
                        String name = (String) nameOut[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(name, parameterTypes);
                        methods.put(1302600335, method);
                     }
                     value = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  unmasked[index] = value;
               }

               // Feeding the output char back in makes each decoded char depend on the one before
               // it, so the order of the pass matters.
               previous = unmasked[position.count];
               try {
                  Object[] args = new Object[2];
                  args[1] = position;
                  args[0] = position;
                  Map<Integer, Object> methods = ReflectionCache.methods;
                  Object method = methods.get(-991152562);
                  if (method == null) {
                     int classIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 295;
                     double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                     Class type = (Class) ReflectionCache.lookupClass(classIndex,
                             (char) (degrees > 0.0 ? 1
                             : degrees == 0.0 ? 0 : -1),
                             9 - ImageFormat.getBitsPerPixel(0));
                     byte first = (byte) -1;
                     byte second = (byte) (first + 1);
                     Object[] nameOut = new Object[1];
                     decodeBytes(first, second, (byte) (second | 7), nameOut);
                     method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                     methods.put(-991152562, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
            }
            chars = unmasked;
         }

         // Rotate left by the given number of characters.
         if (rotation > 0) {
            // Example: "abcde" with rotation 2 gives split 3; "ab" moves to positions 3..4 and
            // "cde" to 0..2, giving "cdeab". rotation must not exceed length, or split goes
            // negative and arraycopy throws.
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
         }

         if (reverse) {
            char[] reversed = new char[length];
            // Builds a reversed copy, so "cdeab" becomes "baedc".
            for (position.count = 0; position.count < length; position.count++) {
               int index = position.count;
               reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
         }

         if (shift > 0) {
            int shiftState = nextState + 77;
            int next = shiftState % 128;
            lastState = next;
            position.count = 0;
            next += 55;
            nextState = next % 128;
            while (position.count < length) {
               int index = position.count;
               // char arithmetic wraps modulo 65536; with shift 3, a char 100 becomes 97.
               chars[index] -= shift;
               position.count = index + 1;
               int loopState = lastState + 89;
               nextState = loopState % 128;
            }
         }

         out[0] = new String(chars);
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw statement exists only to satisfy the compiler's
         // flow analysis.
         throw rethrow(thrown);
      }
   }

   /**
    * Called from the static initializer after the counters are set, before any decode.
    */
   static void initCharTable() {
      keyChars = new char[]{};
      keySeed = -1668653043;
   }

   /**
    * Keeps the modes, in their given order, that the registry reports as contained; a mode
    * repeated in modes is kept each time. The result is empty if none match, which resolveAll
    * treats as an unmatched level.
    */
   private static AuthMode[] retainMatching(AuthMode[] modes, Collection<AuthMode> registry) {
      List<AuthMode> retained = new ArrayList<>();
      int length = modes.length;
      for (int i = 0; i < length; i++) {
         int loopState = tick + 111;
         cursor = loopState % 128;
         AuthMode mode = modes[i];
         if (registry.contains(mode)) {
            retained.add(mode);
            int addState = tick + 73;
            cursor = addState % 128;
         }
      }

      AuthMode[] result = retained.toArray(new AuthMode[0]);
      int endState = tick + 5;
      cursor = endState % 128;
      if (endState % 2 != 0) {
         int fault = 20 / 0;
      }
      return result;
   }

   /**
    * Returns the AuthMode array stored under key, or an empty array when the document lacks the
    * key, so callers never receive null from the has check.
    */
   private static AuthMode[] findMatching(Document document, String key) {
      int entryState = tick + 1;
      cursor = entryState % 128;
      AuthMode[] modes = new AuthMode[0];
      if (document.has(key)) {
         modes = document.getArray(AuthMode.class, key);
      }

      int endState = cursor + 3;
      tick = endState % 128;
      if (endState % 2 == 0) {
         throw null;
      }
      return modes;
   }

   /**
    * Converts each entry into a RouteGroups. An entry missing the required key aborts with
    * PayloadException. A non-empty level after an empty one also aborts. An entry whose non-empty
    * level has no registered mode is dropped silently. Level keys are decoded once before the loop
    * because they are the same for every entry.
    */
   public static SettingsMap resolveAll(ConfigList entries, Collection<AuthMode> registry) throws PayloadException {
      ViewConfiguration.getEdgeSlop();
      ViewConfiguration.getEdgeSlop();
      AudioTrack.getMaxVolume();
      int capacity = entries.size();
      // Sized to the entry count, since at most one group is added per entry.
      List<RouteGroups> groupsList = new ArrayList<>(capacity);
      String[] levelKeys = new String[3];

      Object[] firstKeyOut = new Object[1];
      decodeChars(new int[]{}, false, "", firstKeyOut);
      levelKeys[0] = ((String) firstKeyOut[0]).intern();

      int secondKeyLength = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      float complexToFloat = TypedValue.complexToFloat(0);
      int secondKeyRotation = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int secondKeyOffset = 242 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
      Object[] secondKeyOut = new Object[1];
      // The three computed values are passed as length, rotation and offset.
      decodeReversed(secondKeyLength, secondKeyRotation, "", false, secondKeyOffset, secondKeyOut);
      levelKeys[1] = ((String) secondKeyOut[0]).intern();

      Object[] thirdKeyOut = new Object[1];
      decodeChars(new int[]{}, false, "", thirdKeyOut);
      levelKeys[2] = ((String) thirdKeyOut[0]).intern();

      int index = 0;
      // Marks the current entry for skipping; it is reset at the end of each skipped entry so the
      // next entry starts fresh.
      boolean unmatched = false;
      while (index < entries.size()) {
         int loopState = tick + 81;
         cursor = loopState % 128;
         CallTracer.mark();
         try {
            Document entry = entries.get(index);
            int keyLength = Drawable.resolveOpacity(0, 0) + 4;
            int keyRotation = View.MeasureSpec.getSize(0) + 1;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int keyOffset = 241 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] requiredKeyOut = new Object[1];
            // This key is decoded on every pass and checked on every entry.
            decodeReversed(keyLength, keyRotation, "", true, keyOffset, requiredKeyOut);
            if (!entry.has(((String) requiredKeyOut[0]).intern())) {
               int messageLength = View.MeasureSpec.getSize(0) + 18;
               int messageRotation = (ViewConfiguration.getScrollBarSize() >> 8) + 2;
               int messageOffset = 237 - TextUtils.getTrimmedLength("");
               Object[] messageOut = new Object[1];
               decodeReversed(messageLength, messageRotation, "", false, messageOffset, messageOut);
               throw new PayloadException(((String) messageOut[0]).intern());
            }

            int nameKeyLength = Color.rgb(0, 0, 0) + 16777220;
            int nameKeyRotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
            int nameKeyOffset = 242 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] nameKeyOut = new Object[1];
            decodeReversed(nameKeyLength, nameKeyRotation, "", true, nameKeyOffset, nameKeyOut);
            // The entry's name becomes the RouteGroups name.
            String name = entry.getString(((String) nameKeyOut[0]).intern());
            CallTracer.mark();
            AuthMode[][] levels = new AuthMode[3][];

            int levelsState = cursor + 67;
            tick = levelsState % 128;
            int levelCount = 0;
            // Declared per entry, so an empty level in one entry does not affect the next.
            String emptyLevelKey = null;
            int level = 0;
            while (level < 3) {
               String levelKey = levelKeys[level];
               CallTracer.mark();
               AuthMode[] declared = findMatching(entry, levelKey);
               // An empty level is not stored, so levelCount counts only non-empty levels. Because
               // of the rule below, those always form a prefix of the three levels.
               if (declared.length == 0) {
                  int emptyState = tick + 113;
                  cursor = emptyState % 128;
                  CallTracer.mark();
                  if (emptyState % 2 != 0) {
                     int fault = 44 / 0;
                  }
                  int skipState = tick + 41;
                  cursor = skipState % 128;
                  emptyLevelKey = levelKey;
               } else {
                  // A non-empty level may not follow an empty one.
                  if (emptyLevelKey != null) {
                     Object[] formatOut = new Object[1];
                     decodeChars(new int[]{}, false, "", formatOut);
                     // The decoded format gets the offending non-empty key first and the earlier
                     // empty key second. Example: levels [A], [], [B] fail at the third level with
                     // the third and second keys.
                     String message = String.format(((String) formatOut[0]).intern(), levelKey, emptyLevelKey);
                     throw new PayloadException(message);
                  }

                  // Only registered modes are stored. If a level declares [A, X] and only A is
                  // registered, that level becomes [A].
                  AuthMode[] supported = retainMatching(declared, registry);
                  if (supported.length == 0) {
                     CallTracer.mark();
                     unmatched = true;
                     // Breaking stops checking further levels; later levels of a skipped entry are
                     // never validated.
                     break;
                  }
                  levels[levelCount] = supported;
                  levelCount++;
               }
               level++;
            }

            if (!unmatched) {
               // Trims the unused trailing slots. Example: [A], [B], [] gives a two-level array.
               AuthMode[][] filledLevels = Arrays.copyOf(levels, levelCount);
               groupsList.add(new RouteGroups(name, filledLevels));
            } else {
               // Entries with a level that has no registered mode are skipped.
               int current = tick;
               int skipState = current + 55;
               cursor = skipState % 128;
               int resetState = current + 25;
               cursor = resetState % 128;
               unmatched = false;
            }
         } catch (CryptoException e) {
            // Document access failures are reported as PayloadException, with a decoded prefix
            // followed by the original message.
            StringBuilder builder = new StringBuilder();
            float minVolume = AudioTrack.getMinVolume();
            int prefixLength = 69 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int prefixRotation = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8;
            int prefixOffset = 234 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] prefixOut = new Object[1];
            decodeReversed(prefixLength, prefixRotation, "", true, prefixOffset, prefixOut);
            String message = builder.append(((String) prefixOut[0]).intern()).append(e.getMessage()).toString();
            throw new PayloadException(message);
         }
         index++;
      }

      // Groups keep the order of their source entries, minus the skipped ones.
      SettingsMap settings = new SettingsMap(groupsList);
      int endState = cursor + 51;
      tick = endState % 128;
      return settings;
   }

   /**
    * Each output char starts as offset plus the source char at the same index (for example, offset
    * 3 and source 97 give 100). It is then replaced by a reflected two-int call with keySeed, then
    * rotated left and optionally reversed. source must hold at least length chars.
    */
   private static void decodeReversed(int length, int rotation, String source, boolean reverse, int offset, Object[] out) {
      try {
         int entryState = nextState + 51;
         lastState = entryState % 128;
         char[] sourceChars;
         if (source == null) {
            sourceChars = null;
         } else {
            sourceChars = source.toCharArray();
         }

         // holder.extra is the loop index and holder.step records the source char. The loop never
         // increments extra itself; it relies on the reflected call cached under -992976466 to
         // advance it.
         TripleHolder holder = new TripleHolder();
         char[] result = new char[length];
         holder.extra = 0;
         while (holder.extra < length) {
            int index = holder.extra;
            int loopState = lastState + 53;
            nextState = loopState % 128;
            char shifted = result[index] = (char) (offset + (holder.step = sourceChars[index]));
            int seed = keySeed;
            Map<Integer, Object> methods;
            char value;
            try {
               Object[] args = new Object[2];
               args[1] = seed;
               args[0] = (int) shifted;
               // methods is assigned here and reused at 496 within the same pass.
               methods = ReflectionCache.methods;
               Object method = methods.get(1896407990);
               if (method == null) {
                  Class type = (Class) ReflectionCache.lookupClass(369 - Color.alpha(0),
                          (char) (TextUtils.getCapsMode("", 0, 0) + 49011),
                          (ViewConfiguration.getJumpTapTimeout() >> 16) + 11);
                  byte first = (byte) -1;
                  byte second = (byte) (first + 1);
                  Object[] nameOut = new Object[1];
                  // Passing second as both count and start makes decodeBytes produce a
                  // one-character name.
                  decodeBytes(first, second, second, nameOut);
                  String name = (String) nameOut[0];
                  Class[] parameterTypes = new Class[2];
                  parameterTypes[1] = parameterTypes[0] = int.class;
                  method = type.getMethod(name, parameterTypes);
                  methods.put(1896407990, method);
               }
               value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            result[index] = value;

            try {
               Object[] args = new Object[2];
               args[1] = holder;
               args[0] = holder;
               Object method = methods.get(-992976466);
               if (method == null) {
                  int classIndex = 462 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                  char classKey = (char) View.MeasureSpec.getMode(0);
                  float pointLength = PointF.length(0.0F, 0.0F);
                  Class type = (Class) ReflectionCache.lookupClass(classIndex, classKey,
                          (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 12);
                  byte first = (byte) -1;
                  byte second = (byte) (first + 1);
                  Object[] nameOut = new Object[1];
                  decodeBytes(first, second, (byte) (second + 2), nameOut);
                  method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                  methods.put(-992976466, method);
               }
               ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
         }

         // Rotate left by the given number of characters.
         if (rotation > 0) {
            // The same left rotation as in decodeChars, held in holder.mark: with length 4 and
            // rotation 1, "wxyz" becomes "xyzw".
            holder.mark = rotation;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int tailLength = holder.mark;
            System.arraycopy(copy, 0, result, length - tailLength, tailLength);
            int headStart = holder.mark;
            System.arraycopy(copy, headStart, result, 0, length - headStart);
         }

         if (reverse) {
            char[] reversed = new char[length];
            holder.extra = 0;
            // The loop exits only when the reflected call has advanced holder.extra to length; the
            // reversed array then replaces result.
            while (true) {
               int index = holder.extra;
               if (index >= length) {
                  int endState = nextState + 65;
                  lastState = endState % 128;
                  result = reversed;
                  break;
               }
               reversed[index] = result[length - index - 1];
               try {
                  Object[] args = new Object[2];
                  args[1] = holder;
                  args[0] = holder;
                  Map<Integer, Object> methods = ReflectionCache.methods;
                  Object method = methods.get(-992976466);
                  if (method == null) {
                     Class type = (Class) ReflectionCache.lookupClass((ViewConfiguration.getPressedStateDuration() >> 16) + 462,
                             (char) Color.green(0), 12 - Color.alpha(0));
                     byte first = (byte) -1;
                     byte second = (byte) (first + 1);
                     Object[] nameOut = new Object[1];
                     decodeBytes(first, second, (byte) (second + 2), nameOut);
                     method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                     methods.put(-992976466, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
            }
         }

         out[0] = new String(result);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Produces count * 2 + 1 bytes. The first is start + 107, and each later one adds the next
    * byteTable entry, starting at index base + 5. With count 0 no table entry is read, giving a
    * single byte of value start + 107. The bytes become chars with a zero high byte.
    */
   private static void decodeBytes(byte base, int count, int start, Object[] out) {
      byte[] table = byteTable;
      int size = count * 2 + 1;
      int value = start + 107;
      int tableIndex = base + 4;
      byte[] bytes = new byte[size];
      int last = size - 1;
      int i = 0;
      if (table == null) {
         value = last + value;
      }

      while (true) {
         bytes[i] = (byte) value;
         tableIndex++;
         if (i == last) {
            // String(byte[], int) uses each byte as the low 8 bits of a char, so this gives one
            // char per byte.
            out[0] = new String(bytes, 0);
            return;
         }
         byte delta = table[tableIndex];
         i++;
         value += delta;
      }
   }

   /**
    * Runs first in the static initializer, before decodeBytes can be reached.
    */
   static void initByteTable() {
      byteTable = new byte[]{};
      tableOffset = 103;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so checked throwables pass unchanged. The
      // RuntimeException return type lets callers write throw rethrow(t) and satisfy flow
      // analysis.
      throw (T) thrown;
   }
}
