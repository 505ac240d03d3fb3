/*
 * Keeps one TimedJob in memory and mirrors it into a SharedPreferences entry as a Document string,
 * so that a later load can rebuild it once the in-memory copy is gone. save sets the field and
 * then writes the serialized form with a blocking commit. load returns the field, or else reads,
 * deserializes and caches the stored string; clear empties both. The preference file name and
 * every Document key are built at call time by decodeChars or decodePairs, which share static
 * tables filled in the static initializer and reach helper methods through reflective lookups
 * cached in ReflectionCache.methods. The static counters flowState, flowCounter, decodeState and
 * decodeCounter are stepped modulo 128 on most paths and are shared by all instances and threads.
 */
package app.job;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto7.CharPermuter;
import app.crypto7.StateRecord;
import app.support2.Diagnostics;
import app.retry.DefaultBackoffPolicy;
import app.retry.ExponentialBackoff;
import app.retry.WorkPolicyResolver;
import app.retry.WorkPolicyRules;
import command.AuthMode;
import runtime.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

public final class SessionCacheStore {
    /**
     * Holds the last job saved or loaded. When it is non-null, load returns it without reading
     * preferences; clear resets it to null.
     */
    private TimedJob cached;

    /**
     * The job is cached before serialization, so load sees it even if writing fails. commit() is
     * synchronous, so the entry is on disk when save returns, which is why the ApplySharedPref
     * lint check is suppressed.
     */
    @SuppressLint("ApplySharedPref")
    public final void save(Context ctx, final TimedJob job) {
        // Each counter step is taken modulo 128, which keeps flowCounter and flowState in 0..127;
        // from the initial flowState of 1 this gives 70.
        int step = flowState + 69;
        flowCounter = step % 128;
        int parity = step % 2;
        cached = job;
        // serialize returns null when the Document throws CryptoException. In that case no write
        // happens and the previous stored payload stays, while cached already holds the new job.
        String payload = serialize(job);
        if (payload != null) {
            Diagnostics.trace();
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The three-way comparison yields 1 for any thread time above -1, so a normal clock
            // reading gives an offset of 0, the same offset clear uses.
            int prefsOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
            Object[] prefsName = new Object[1];
            decodeChars("", prefsOffset, prefsName);
            // Mode 0 is Context.MODE_PRIVATE. save, load and clear must decode the same name to
            // reach the same preference file.
            SharedPreferences.Editor editor = ctx.getSharedPreferences(((String) prefsName[0]).intern(), 0).edit();
            // getOffsetBefore on an empty text at offset 0 returns 0, so keyShift is 86. keyLength
            // is 8 while the double-tap timeout stays below 65536 ms; load and clear build the
            // same pair.
            byte keyShift = (byte) (TextUtils.getOffsetBefore("", 0) + 86);
            int keyLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8;
            Object[] payloadKey = new Object[1];
            decodePairs("", keyShift, keyLength, payloadKey);
            // Writing under the same key replaces any earlier payload, so only one job is ever
            // stored.
            editor.putString(((String) payloadKey[0]).intern(), payload).commit();
            int innerStep = flowCounter + 19;
            flowState = innerStep % 128;
            int innerParity = innerStep % 2;
        }
        int endStep = flowState + 29;
        flowCounter = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * A hit on cached skips storage entirely. Otherwise the stored payload is read, and a
     * non-empty one is deserialized and becomes the new cached value.
     */
    public final TimedJob load(Context ctx) {
        TimedJob current = cached;
        if (current == null) {
            // Shifting right by 24 gives 0 for any drawing cache size below 16777216, the offset
            // save and clear pass.
            int prefsOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            Object[] prefsName = new Object[1];
            decodeChars("", prefsOffset, prefsName);
            SharedPreferences preferences = ctx.getSharedPreferences(((String) prefsName[0]).intern(), 0);
            // getTrimmedLength of an empty text is 0, so keyShift is 86. keyLength is 8 while the
            // edge slop is under 65536, matching the key save writes.
            byte keyShift = (byte) (TextUtils.getTrimmedLength("") + 86);
            int keyLength = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
            Object[] payloadKey = new Object[1];
            decodePairs("", keyShift, keyLength, payloadKey);
            // A missing entry comes back as the empty default, which the check below treats as
            // "nothing stored".
            String payload = preferences.getString(((String) payloadKey[0]).intern(), "");
            Diagnostics.trace();

            if (!payload.isEmpty()) {
                // deserialize can return null for an unknown mode or action, or on
                // CryptoException. cached then stays null, and the next load reads preferences
                // again.
                return cached = deserialize(payload);
            }

            int step = flowState + 61;
            int low = step % 128;
            flowCounter = low;
            if (step % 2 != 0) {
                throw null;
            }
            low += 33;
            flowState = low % 128;
            int parity = low % 2;
            return null;
        }

        // The in-memory job wins even when the stored payload has since been changed by other
        // code.
        return current;
    }

    /**
     * Drops the in-memory job and removes only the payload key. The preference file itself stays,
     * and commit() blocks until the removal is written.
     */
    @SuppressLint("ApplySharedPref")
    public final void clear(Context ctx) {
        int step = flowCounter + 79;
        flowState = step % 128;
        int parity = step % 2;
        cached = null;
        // Color.alpha(0) is 0, the same file offset save computes.
        int prefsOffset = Color.alpha(0);
        Object[] prefsName = new Object[1];
        decodeChars("", prefsOffset, prefsName);
        SharedPreferences.Editor editor = ctx.getSharedPreferences(((String) prefsName[0]).intern(), 0).edit();
        // resolveSizeAndState(0, 0, 0) returns 0, giving keyShift 86. indexOf on an empty text
        // returns -1, so keyLength is 7 + 1 = 8. Together these match the key save writes.
        byte keyShift = (byte) (86 - View.resolveSizeAndState(0, 0, 0));
        int keyLength = 7 - TextUtils.indexOf("", '0', 0, 0);
        Object[] payloadKey = new Object[1];
        decodePairs("", keyShift, keyLength, payloadKey);
        editor.remove(((String) payloadKey[0]).intern()).commit();
        int endStep = flowCounter + 79;
        flowState = endStep % 128;
        if (endStep % 2 == 0) {
            int crash = 72 / 0;
        }
    }

    /**
     * Writes five entries into a Document: the time as epoch millis, the mode text, the rule
     * descriptor, the config text and the repeat flag. It returns the Document's string form. Each
     * key's shift and length pair equals the pair deserialize uses for the entry it reads back.
     */
    private static String serialize(final TimedJob job) {
        String payload;
        try {
            Document document = new Document();
            // keyCodeFromString of an empty name yields KEYCODE_UNKNOWN, 0. deserialize reaches
            // the same offset as -1 - (-1).
            int timeOffset = KeyEvent.keyCodeFromString("");
            Object[] timeKey = new Object[1];
            decodeChars("", timeOffset, timeKey);
            document.putLong(((String) timeKey[0]).intern(), job.getTime().getTime());
            // Color.red(0) is 0, giving shift 33 and length 22. deserialize gets 33 from
            // Color.rgb(0, 0, 0) + 16777249, which is -16777216 + 16777249.
            byte modeShift = (byte) (Color.red(0) + 33);
            int modeLength = (KeyEvent.getMaxKeyCode() >> 16) + 22;
            Object[] modeKey = new Object[1];
            decodePairs("", modeShift, modeLength, modeKey);
            document.putString(((String) modeKey[0]).intern(), job.getMode().toString());
            // getGidForName returns -1 for an unknown name, so the shift is 33 and the length is
            // 13, the same pair deserialize builds from a positive clock sign.
            byte ruleShift = (byte) (32 - android.os.Process.getGidForName(""));
            int ruleLength = (ViewConfiguration.getTapTimeout() >> 16) + 13;
            Object[] ruleKey = new Object[1];
            decodePairs("", ruleShift, ruleLength, ruleKey);
            document.putString(((String) ruleKey[0]).intern(), job.getRule().getDescriptor());
            byte configShift = (byte) (46 - KeyEvent.getDeadChar(0, 0));
            // Color.rgb(0, 0, 0) is -16777216, so the length is -16777209 + 16777216 = 7, with
            // shift 46. This is the pair deserialize uses for the action key, so the config text
            // written here is what Action.fromValue later parses.
            int configLength = -16777209 - Color.rgb(0, 0, 0);
            Object[] configKey = new Object[1];
            decodePairs("", configShift, configLength, configKey);
            document.putString(((String) configKey[0]).intern(), job.getConfig().toString());
            byte repeatShift = (byte) (77 - View.MeasureSpec.getSize(0));
            // The modifier mask's low byte is 0xFF, so the byte cast gives -1 and the length is
            // 19, with shift 77. This matches deserialize's 19 - Color.blue(0).
            int repeatLength = 18 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] repeatKey = new Object[1];
            decodePairs("", repeatShift, repeatLength, repeatKey);
            document.putBoolean(((String) repeatKey[0]).intern(), job.isRepeating());
            payload = document.stringify();
        } catch (final CryptoException e) {
            Diagnostics.trace();
            return null;
        }
        int step = flowState + 93;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 63 / 0;
        }
        return payload;
    }

    /**
     * Rebuilds a TimedJob from a stored Document string. It reads the time, the mode, the rule
     * descriptor, the action and the repeat flag under the same keys serialize wrote. It returns
     * null when the mode or action text is unknown, or when the Document throws CryptoException.
     */
    private static TimedJob deserialize(final String data) {
        TimedJob job;
        try {
            final Document doc = new Document(data);
            int timeOffset = -1 - TextUtils.indexOf("", '0', 0, 0);
            Object[] timeKey = new Object[1];
            decodeChars("", timeOffset, timeKey);
            final long timeMillis = doc.getLong(((String) timeKey[0]).intern()).longValue();
            // The stored value is epoch millis, so the Date keeps the saved instant exactly.
            final Date date = new Date(timeMillis);
            byte modeShift = (byte) (Color.rgb(0, 0, 0) + 16777249);
            int modeLength = 22 - TextUtils.getOffsetAfter("", 0);
            Object[] modeKey = new Object[1];
            decodePairs("", modeShift, modeLength, modeKey);
            final AuthMode authMode = AuthMode.fromValue(doc.getString(((String) modeKey[0]).intern()));
            // AuthMode.fromValue gives null for text it does not know; such a payload yields no
            // job.
            if (authMode == null) {
                int step = flowCounter + 39;
                flowState = step % 128;
                if (step % 2 == 0) {
                    Diagnostics.trace();
                    throw null;
                }
                Diagnostics.trace();
                return null;
            }
            long ruleNanos = SystemClock.elapsedRealtimeNanos();
            // With elapsedRealtimeNanos positive, the sign term is 1 and the shift is 34 - 1 = 33.
            // The length stays 13 while the touch slop is under 256.
            byte ruleShift = (byte) (34 - (ruleNanos < 0L ? -1 : ruleNanos == 0L ? 0 : 1));
            int ruleLength = 13 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] ruleKey = new Object[1];
            decodePairs("", ruleShift, ruleLength, ruleKey);
            final String ruleDescriptor = doc.getString(((String) ruleKey[0]).intern());
            // ExponentialBackoff is the fallback. A descriptor matching neither
            // DefaultBackoffPolicy nor WorkPolicyResolver, including one from a policy added
            // later, ends up as exponential backoff rather than failing.
            WorkPolicyRules rule = new ExponentialBackoff();
            final DefaultBackoffPolicy defaultPolicy = new DefaultBackoffPolicy();
            final WorkPolicyResolver resolver = new WorkPolicyResolver();
            // Descriptors are compared against fresh instances, so each policy type must report a
            // stable descriptor for this matching to work.
            if (ruleDescriptor.equals(defaultPolicy.getDescriptor())) {
                int step = flowCounter + 1;
                flowState = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                rule = defaultPolicy;
            } else if (ruleDescriptor.equals(resolver.getDescriptor())) {
                int step = flowState + 13;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                rule = resolver;
            } else {
                int step = flowCounter + 111;
                flowState = step % 128;
                int parity = step % 2;
            }
            long actionNanos = SystemClock.elapsedRealtimeNanos();
            // A positive clock sign gives shift 46. keyCodeFromString("") is 0, so the length is
            // 7, the same pair serialize used for the config entry.
            byte actionShift = (byte) ((actionNanos < 0L ? -1 : actionNanos == 0L ? 0 : 1) + 45);
            int actionLength = 7 - KeyEvent.keyCodeFromString("");
            Object[] actionKey = new Object[1];
            decodePairs("", actionShift, actionLength, actionKey);
            final Action action = Action.fromValue(doc.getString(((String) actionKey[0]).intern()));
            // Unlike the rule, an unknown action has no default and makes the whole payload
            // unreadable.
            if (action == null) {
                Diagnostics.trace();
                return null;
            }
            byte repeatShift = (byte) (TextUtils.getTrimmedLength("") + 77);
            int repeatLength = 19 - Color.blue(0);
            Object[] repeatKey = new Object[1];
            decodePairs("", repeatShift, repeatLength, repeatKey);
            final boolean repeating = doc.getBoolean(((String) repeatKey[0]).intern());
            // The job is rebuilt with the matched rule instance, not a copy of the saved one, so
            // only the descriptor survives a save and load cycle.
            job = new TimedJob(date, authMode, rule, action, repeating);
        } catch (final CryptoException e) {
            Diagnostics.trace();
            return null;
        }
        int step = flowState + 21;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return job;
    }

    // Decodes a string from the permuted input, resolving the mixing steps reflectively
    private static void decodeChars(String input, int j, Object[] result) {
        // Works on the char array returned by CharPermuter.permute. Its first four chars act as a
        // repeating mask: each later char at index i is XORed with the char at i % 4. That value,
        // its zero-based output position and longField are then handed to a reflectively resolved
        // static method, whose returned char replaces the slot.
        try {
            int step = decodeState + 73;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            char[] inputChars = input != null ? input.toCharArray() : null;

            CharPermuter permuter = new CharPermuter();
            // The permute seed is longField XORed with a fixed mask, whereas the per-char call
            // further down receives longField unchanged.
            char[] resultChars = CharPermuter.permute(longField ^ 0x63423ed69f43729aL, inputChars, j);

            // lowBits serves as the array cursor and highBits as the output position. Starting at
            // 4 leaves the mask prefix untouched.
            permuter.lowBits = 4;
            while (true) {
                int index = permuter.lowBits;
                if (index >= resultChars.length) {
                    break;
                }
                int loopStep = decodeState + 87;
                decodeCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                // Example: index 6 gives position 2 and mixes resultChars[6] with resultChars[2];
                // index 9 gives position 5 and mixes with resultChars[1].
                int position = permuter.highBits = index - 4;
                long mixed = resultChars[index] ^ resultChars[index % 4];
                long positionValue = position;
                long key = longField;
                Map<Integer, Object> methods;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = positionValue;
                    args[0] = mixed;
                    methods = ReflectionCache.methods;
                    // Resolved Method objects are cached under integer ids in the shared
                    // ReflectionCache.methods map. The class lookup and name decoding therefore
                    // run only on the first miss for each id.
                    Object method = methods.get(-1316453390);
                    if (method == null) {
                        int classId = 220 - ExpandableListView.getPackedPositionChild(0L);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        // The class comes from ReflectionCache.resolveClass with three computed
                        // arguments, and the method name comes from decodeBytes. The lookup needs
                        // a public method taking three long parameters.
                        Class holder = (Class) ReflectionCache.resolveClass(classId,
                                (char) (49858
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10);
                        byte seed = (byte) -1;
                        Object[] nameOut = new Object[1];
                        decodeBytes(seed, (byte) (seed & 0x32), (byte) 0, nameOut);
                        String name = (String) nameOut[0];
                        Class[] types = new Class[3];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        method = holder.getMethod(name, types);
                        methods.put(-1316453390, method);
                    }
                    // The receiver is null, so the method must be static. Its boxed Character
                    // result is unboxed into the slot.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a target's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the target's own exception, while failures of
                    // the lookup itself are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                resultChars[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = permuter;
                    args[0] = permuter;
                    // Nothing else in this loop changes permuter.lowBits, so whether the loop
                    // reaches its end depends on this call moving the cursor forward.
                    Object method = methods.get(-235972900);
                    if (method == null) {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class holder = (Class) ReflectionCache.resolveClass(510
                                - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                                (char) ((android.os.Process.myTid() >> 22) + 40970),
                                11 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte seed = (byte) -1;
                        Object[] nameOut = new Object[1];
                        decodeBytes(seed, (byte) (seed & 0x38), (byte) 0, nameOut);
                        method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                        methods.put(-235972900, method);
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

            // The result skips the four mask chars. For an array of length 9, the output is the
            // five chars from index 4 to 8.
            result[0] = new String(resultChars, 4, resultChars.length - 4);
        } catch (Throwable thrown) {
            // Checked exceptions from reflection or the invoked methods propagate unchanged,
            // without being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes character pairs with a square substitution table
    private static void decodePairs(String input, byte sizeRaw, int size, Object[] result) {
        // Three phases run in order. First the substitution table and decodeChar are mapped
        // through one reflective int-to-char method, the latter giving the square's side length.
        // Next the input is decoded two chars at a time, with each pair's cells located in a
        // square where table index = row * squareSize + column. Finally every output char is XORed
        // with a fixed mask.
        try {
            int step = decodeCounter + 53;
            decodeState = step % 128;
            int parity = step % 2;
            char[] inputChars = input != null ? input.toCharArray() : null;

            // StateRecord carries the pair cursor, the two input chars and their rows and columns
            // between this method and the reflective helpers.
            StateRecord stateRecord = new StateRecord();
            char[] table = decodeTable;
            // Each entry is replaced through the method cached under id 1100363013. When
            // decodeTable is null this step is skipped and the later lookups use the null table.
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int k = 0; k < length; k++) {
                    char original = table[k];
                    char mappedChar;
                    try {
                        Object[] args = {(int) original};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1100363013);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0) + 617,
                                    (char) (64812 - Color.red(0)),
                                    MotionEvent.axisFromString("") + 11)).getMethod("", int.class);
                            methods.put(1100363013, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[k] = mappedChar;
                }
                table = mapped;
            }

            // The same cached id 1100363013 maps decodeChar; the result is the square's side
            // length used for every row and column calculation.
            char rawSize = decodeChar;
            char squareSize;
            try {
                Object[] args = {(int) rawSize};
                Map<Integer, Object> methods = ReflectionCache.methods;
                Object method = methods.get(1100363013);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 618,
                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 64812),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10)).getMethod("", int.class);
                    methods.put(1100363013, method);
                }
                squareSize = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // The output length comes from size, not from the input's length, so size must not
            // exceed the input length or the reads below go out of range.
            char[] resultChars = new char[size];

            int limit;
            // An odd size leaves the last char unpaired, and it is only shifted down by sizeRaw.
            // For size 7, chars 0 to 5 are decoded in three pairs and char 6 by subtraction.
            if (size % 2 != 0) {
                limit = size - 1;
                resultChars[limit] = (char) (inputChars[limit] - sizeRaw);
            } else {
                limit = size;
            }

            if (limit > 1) {
                stateRecord.index = 0;
                while (true) {
                    int index = stateRecord.index;
                    if (index >= limit) {
                        break;
                    }
                    int state = decodeState;
                    int loopStep = state + 121;
                    decodeCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    char first = inputChars[index];
                    stateRecord.firstChar = first;
                    char second = inputChars[index + 1];
                    stateRecord.secondChar = second;
                    // A pair of equal chars is not looked up in the table; both are shifted down
                    // by sizeRaw. The local index++ does not move the loop, which advances through
                    // stateRecord.index.
                    if (first == second) {
                        resultChars[index] = (char) (first - sizeRaw);
                        index++;
                        resultChars[index] = (char) (second - sizeRaw);
                        state += 115;
                        decodeCounter = state % 128;
                        int stateParity = state % 2;
                    } else {
                        Map<Integer, Object> methods;
                        int column;
                        try {
                            // The helper receives stateRecord and squareSize repeatedly and
                            // returns a column. firstRow, secondRow, firstColumn and secondColumn
                            // are read from stateRecord only after this call, so they come from
                            // it.
                            Object[] args = new Object[13];
                            args[12] = stateRecord;
                            args[11] = (int) squareSize;
                            args[10] = stateRecord;
                            args[9] = stateRecord;
                            args[8] = (int) squareSize;
                            args[7] = stateRecord;
                            args[6] = stateRecord;
                            args[5] = (int) squareSize;
                            args[4] = stateRecord;
                            args[3] = stateRecord;
                            args[2] = (int) squareSize;
                            args[1] = stateRecord;
                            args[0] = stateRecord;
                            methods = ReflectionCache.methods;
                            Object method = methods.get(1013822362);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class holder = (Class) ReflectionCache.resolveClass(316
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) (TextUtils.indexOf("", '0') + 23922),
                                        10 - android.os.Process.getGidForName(""));
                                byte seed = (byte) -1;
                                byte nextSeed = (byte) (seed + 4);
                                Object[] nameOut = new Object[1];
                                decodeBytes(seed, nextSeed, (byte) (nextSeed - 3), nameOut);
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
                                method = holder.getMethod(name, types);
                                methods.put(1013822362, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int secondColumn = stateRecord.secondColumn;
                        // When the returned column equals the second char's column, a second
                        // helper supplies the first output's table index. The second output's
                        // index is computed directly from the stored row and column.
                        if (column == secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = stateRecord;
                                args[9] = (int) squareSize;
                                args[8] = stateRecord;
                                args[7] = (int) squareSize;
                                args[6] = (int) squareSize;
                                args[5] = stateRecord;
                                args[4] = stateRecord;
                                args[3] = (int) squareSize;
                                args[2] = (int) squareSize;
                                args[1] = stateRecord;
                                args[0] = stateRecord;
                                Object method = methods.get(-388863423);
                                if (method == null) {
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class holder = (Class) ReflectionCache.resolveClass((nanos < 0L ? -1
                                            : nanos == 0L ? 0 : 1) + 429,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2107),
                                            TextUtils.getTrimmedLength("") + 10);
                                    byte seed = (byte) -1;
                                    byte nextSeed = (byte) (seed + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(seed, nextSeed, (byte) nextSeed, nameOut);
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
                                    method = holder.getMethod(name, types);
                                    methods.put(-388863423, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = stateRecord.secondRow * squareSize + stateRecord.secondColumn;
                            int position = stateRecord.index;
                            resultChars[position] = table[firstIndex];
                            resultChars[position + 1] = table[secondIndex];
                        } else {
                            int firstRow = stateRecord.firstRow;
                            int secondRow = stateRecord.secondRow;
                            // When both chars share a row, each column moves one to the left with
                            // wraparound. With squareSize 5, column 0 becomes (0 + 5 - 1) % 5 = 4
                            // and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                // Same row: shift both columns one to the left
                                int firstColumn = stateRecord.firstColumn = (stateRecord.firstColumn + squareSize - 1) % squareSize;
                                int shiftedColumn = stateRecord.secondColumn = (secondColumn + squareSize - 1) % squareSize;
                                int position = stateRecord.index;
                                resultChars[position] = table[firstRow * squareSize + firstColumn];
                                resultChars[position + 1] = table[secondRow * squareSize + shiftedColumn];
                                int rowStep = decodeCounter + 21;
                                decodeState = rowStep % 128;
                                int rowParity = rowStep % 2;
                            } else {
                                // Rectangle: swap the columns
                                int secondIndex = secondRow * squareSize + stateRecord.firstColumn;
                                int position = stateRecord.index;
                                resultChars[position] = table[firstRow * squareSize + secondColumn];
                                resultChars[position + 1] = table[secondIndex];
                            }
                        }
                    }
                    // Every branch emits two chars, so the cursor always moves by a whole pair.
                    stateRecord.index += 2;
                }
            }

            // The mask covers all size chars, including the unpaired last one.
            for (int k = 0; k < size; k++) {
                resultChars[k] ^= 0x359a;
            }

            result[0] = new String(resultChars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces size * 3 + 1 bytes, so size 2 gives 7. The first byte starts from j + 65, reduced
     * by i + 4 when byteTable is null. Each later byte subtracts the next table entry, starting at
     * index i + 5, from the previous one. The string is built with a high byte of 0, so each char
     * equals its byte's unsigned value.
     */
    private static void decodeBytes(int i, int j, byte size, Object[] result) {
        int length = size * 3 + 1;
        int tableIndex = i + 4;
        int value = j + 65;
        byte[] table = byteTable;
        byte[] workingBytes = new byte[length];
        int idx;
        if (table == null) {
            idx = 0;
            value = -tableIndex + value;
        } else {
            idx = 0;
        }
        while (true) {
            int next = idx + 1;
            workingBytes[idx] = (byte) value;
            // Checking after the store means size 0 returns a single byte without reading the
            // table.
            if (next == length) {
                result[0] = new String(workingBytes, 0);
                return;
            }
            tableIndex++;
            byte delta = table[tableIndex];
            idx = next;
            value = -delta + value;
        }
    }

    /**
     * Called first in the static initializer, so byteTable is assigned before any decodeBytes
     * call.
     */
    static void initByteTable() {
        byteTable = new byte[]{};
        magic = 198;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as it is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Seeds CharPermuter.permute after an XOR mask and is passed directly to each per-char call in
     * decodeChars.
     */
    private static long longField;
    /**
     * Square substitution table for decodePairs; each entry is mapped reflectively on every call
     * before use.
     */
    private static char[] decodeTable;
    /**
     * After the same reflective mapping, this gives the side length of the square in decodePairs.
     */
    private static char decodeChar;
    /**
     * Delta table read by decodeBytes; each entry is subtracted from the previous byte.
     */
    public static byte[] byteTable = null;
    public static int magic = 0;
    // Counters driving the control-flow checks
    private static int decodeCounter;
    /**
     * decodeState starts at 1 and decodeCounter at 0. Every update takes the sum modulo 128.
     */
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;

    static {
        // The tables are filled here, before any instance or static method can run, so the
        // decoders never see them unset once the class is initialised.
        initByteTable();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        initDecodeTables();
        ViewConfiguration.getKeyRepeatTimeout();
        SystemClock.uptimeMillis();
        KeyEvent.getDeadChar(0, 0);
        Color.blue(0);
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.lastIndexOf("", '0');
        PointF.length(0.0F, 0.0F);
        android.os.Process.myTid();
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getTouchSlop();
        int step = flowState + 47;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Assigns the values decodeChars and decodePairs read. Calling it again later resets them to
     * the same values.
     */
    static void initDecodeTables() {
        longField = 3055667772529420584L;
        decodeTable = new char[]{};
        decodeChar = '\uc96a';
    }

}
