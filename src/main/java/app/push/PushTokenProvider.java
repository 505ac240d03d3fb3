/*
 * Supplies a push token and an instance id from HmsInstanceId behind the AdProvider interface,
 * with StatusChecker over a SecurityResolver as its base. The constructor turns the AuthToken's
 * key, value and label into an InstanceHolder. getTitle returns the token, getSummary returns the
 * instance id, and accepts compares an incoming RemoteMessage's sender with the label. getName,
 * getType and every error message are kept encoded and rebuilt at call time by decode or
 * decodeChars. Both decoders read static key material set up by the static initializer and call
 * helper methods that are found by reflection and cached in ReflectionCache.methods. The four
 * static counter fields are rewritten on most calls and are shared by all instances.
 */
package app.push;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.RemoteMessage;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

import app.crypto7.IntHolder;
import app.crypto7.StateRecord;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;
import app.config3.AuthToken;
import app.base.SecurityResolver;
import app.base.StatusChecker;
import reflection.ReflectionCache;

/**
 * Each instance owns one AuthToken and one InstanceHolder, and both stay fixed after construction.
 * The encoding state and the counters are static and shared by all instances.
 */
public final class PushTokenProvider extends StatusChecker<SecurityResolver> implements AdProvider {
    /**
     * Substitution table read by decode. Before use, every entry is mapped through a reflectively
     * found int-to-char method, and the mapped copy is then read as a grid that is columns wide.
     */
    private static char[] key;
    /**
     * Mapped through the same reflective method as the key entries, and the result becomes the
     * grid width (columns) in decode.
     */
    private static char keyWidth;
    /**
     * The four mixKey fields are round keys for decodeChars: mixKey2 and mixKey0 are XORed with a
     * 64-bit constant and cut to their low 16 bits, while mixKey3 and mixKey1 are passed to the
     * round method unchanged.
     */
    private static char mixKey0;
    private static char mixKey1;
    private static char mixKey2;
    private static char mixKey3;
    /**
     * Byte deltas that buildName adds one after another to build a method name; initOffsetTable
     * must set it before buildName runs.
     */
    public static byte[] offsetTable = null;
    public static int baseOffset = 0;
    /**
     * cipherCounter and cipherState are rewritten inside decode and decodeChars as (other +
     * constant) % 128, so they stay in 0..127 as long as they start non-negative.
     */
    private static int cipherCounter;
    private static int cipherState;
    /**
     * flowCounter and flowState are updated the same way by the instance methods and the static
     * initializer. Their parity picks branches in several methods.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Source of the key, value and label used to build the client, to request tokens and to match
     * message senders.
     */
    private final AuthToken authToken;
    /**
     * Built once in the constructor. getTitle and getSummary read its service, and getTitle reads
     * its matched flag.
     */
    private final InstanceHolder holder;

    static {
        // The offset table and the keys are set first, so any decoding or name building that runs
        // later sees filled-in statics.
        initOffsetTable();
        cipherCounter = 0;
        cipherState = 1;
        flowCounter = 0;
        flowState = 1;
        initKeys();
        Color.red(0);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getKeyRepeatTimeout();
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getLongPressTimeout();
        KeyEvent.getMaxKeyCode();
        View.MeasureSpec.getMode(0);
        // At this point flowState is 1, so next is 94 and flowCounter becomes 94. Because 94 is
        // even, class initialization finishes normally.
        int next = flowState + 93;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * The SecurityResolver goes to the StatusChecker base, and that base supplies isAvailable for
     * the getters.
     */
    public PushTokenProvider(Context context, SecurityResolver securityResolver, AuthToken authToken) {
        super(securityResolver);
        this.authToken = authToken;
        // The client is built eagerly, so any exception from createClient leaves the object
        // unconstructed.
        this.holder = createClient(context);
    }

    /**
     * Checks the AuthToken and wraps the context, the value and the label in an InstanceHolder. On
     * the branch that returns, both value and key must be non-empty; otherwise an
     * IllegalArgumentException carrying a decoded message is thrown.
     */
    private InstanceHolder createClient(Context context) {
        // Advances the shared flow counters; the parity of next picks which path follows.
        int next = flowCounter + 93;
        flowState = next % 128;
        if (next % 2 != 0) {
            String appKey = this.authToken.getKey();
            String value = this.authToken.getValue();
            String label = this.authToken.getLabel();
            // An empty value skips holder creation and falls through to the
            // IllegalArgumentException below.
            if (!value.isEmpty()) {
                int check = flowState + 93;
                flowCounter = check % 128;
                if (check % 2 != 0) {
                    appKey.isEmpty();
                    throw null;
                }
                // The key is only checked here and is not stored in the holder. getTitle reads it
                // again from authToken when it needs it.
                if (!appKey.isEmpty()) {
                    // The holder compares label with value once, at construction, and keeps the
                    // result as its matched flag.
                    InstanceHolder instanceHolder = new InstanceHolder(context, value, label);
                    FloatHelper.isReady();
                    return instanceHolder;
                }
            }
            FloatHelper.isReady();
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) returns 0.0, so the sign term is 0 and shift comes out as 92.
            byte shift = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 92);
            // The long-press timeout is far below 65536 ms, so shifting it right by 16 gives 0 and
            // length is 25.
            int length = 25 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] result = new Object[1];
            decode("", shift, length, result);
            // intern returns the canonical String instance for the decoded text. The result is
            // used only as the exception message.
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message);
        }
        this.authToken.getKey();
        String value = this.authToken.getValue();
        this.authToken.getLabel();
        value.isEmpty();
        throw null;
    }

    /**
     * Fills the static key material that decode and decodeChars read. The class's static block
     * calls it once, after initOffsetTable.
     */
    static void initKeys() {
        key = new char[]{};
        keyWidth = '\uc96b';
        mixKey1 = '\uc7c2';
        mixKey2 = '\u9555';
        mixKey3 = '\u59f0';
        mixKey0 = '\uf0c0';
    }

    /**
     * Resets the name-building table. buildName's length-1 names return before any table entry is
     * read.
     */
    static void initOffsetTable() {
        offsetTable = new byte[]{};
        baseOffset = 79;
    }

    // Decodes a hidden string pair by pair through the substitution table in key.
    private static void decode(String input, byte shift, int length, Object[] result) {
        // Works in four stages: it maps the key table, derives the grid width, decodes the input
        // two characters at a time against that grid, and finally XORs every character with
        // 0x359a. Each reflective method is looked up once under its integer id and then reused
        // from ReflectionCache.methods. Precondition: input must hold at least length characters,
        // because it is indexed up to length - 1.
        try {
            int step = cipherCounter + 29;
            cipherState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            char[] chars = input != null ? input.toCharArray() : null;
            // Shared scratch record: the reflective helpers read and write its fields (high, head,
            // tail, low, mid, cursor, base), and the code below then uses them as the pair
            // position, rows and columns.
            StateRecord state = new StateRecord();
            char[] table = key;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                // Builds a mapped copy of the table; key itself is not changed, so each call
                // remaps from the same source.
                for (int index = 0; index < tableLength; index++) {
                    char entry = table[index];
                    char decodedEntry;
                    try {
                        Object[] args = {(int) entry};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        // The same cached id covers both this entry mapping and the column lookup
                        // below, so whichever lookup runs first fills the cache for the other.
                        Object method = methods.get(1100363013);
                        if (method == null) {
                            int classId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 617;
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.resolveClass(classId,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 64811),
                                    TextUtils.indexOf("", "", 0, 0) + 10)).getMethod("", int.class);
                            methods.put(1100363013, method);
                        }
                        decodedEntry = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps any exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause passes the real
                        // exception up, and the outer catch forwards it unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = decodedEntry;
                }
                int next = cipherState + 79;
                cipherCounter = next % 128;
                table = decodedTable;
            }
            // The width must be resolved before pairs are decoded, because every table index below
            // is row * columns + column.
            char width = keyWidth;
            char columns;
            try {
                Object[] args = {(int) width};
                Map<Integer, Object> methods = ReflectionCache.methods;
                Object method = methods.get(1100363013);
                if (method == null) {
                    int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 617;
                    char classKey = (char) (64811 - MotionEvent.axisFromString(""));
                    float pointLength = PointF.length(0.0F, 0.0F);
                    method = ((Class) ReflectionCache.resolveClass(classId, classKey,
                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 10))
                            .getMethod("", int.class);
                    methods.put(1100363013, method);
                }
                columns = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The output size comes from length, not from the input size, so the caller decides
            // how many characters are produced.
            char[] output = new char[length];
            int pairLength;
            // With an odd length, the last character has no partner and is only shifted down. For
            // example, with length 5, index 4 becomes chars[4] - shift and pairs cover indices
            // 0..3.
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (chars[pairLength] - shift);
            } else {
                pairLength = length;
            }
            // state.high serves as the pair cursor. It starts at 0 and moves by 2 after each pair,
            // up to pairLength.
            if (pairLength > 1) {
                state.high = 0;
                while (true) {
                    int position = state.high;
                    if (position >= pairLength) {
                        break;
                    }
                    char first = chars[position];
                    state.head = first;
                    char second = chars[position + 1];
                    state.tail = second;
                    // Two equal characters cannot be placed as two distinct grid cells, so each is
                    // simply shifted down by shift.
                    if (first == second) {
                        output[position] = (char) (first - shift);
                        position++;
                        output[position] = (char) (second - shift);
                    } else {
                        Map<Integer, Object> methods;
                        int firstIndex;
                        try {
                            // The helper takes the same state object and the column count several
                            // times. Its int result is compared with state.base to choose the grid
                            // rule that follows.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) columns;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) columns;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) columns;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) columns;
                            args[1] = state;
                            args[0] = state;
                            methods = ReflectionCache.methods;
                            // The owner class and the method name are resolved only when the cache
                            // misses. The thirteen parameter types must match the helper's
                            // signature exactly, or getMethod throws NoSuchMethodException.
                            Object method = methods.get(1013822362);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) ReflectionCache.resolveClass(316
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 23921),
                                        11 - Gravity.getAbsoluteGravity(0, 0));
                                byte start = (byte) 0;
                                byte count = (byte) (start + 3);
                                Object[] nameHolder = new Object[1];
                                buildName(start, count, (byte) (count - 3), nameHolder);
                                String name = (String) nameHolder[0];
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
                                methods.put(1013822362, method);
                            }
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int base = state.base;
                        // When the helper's result equals state.base, a second helper supplies the
                        // table index for the first output character. The second character comes
                        // from row mid, column base.
                        if (firstIndex == base) {
                            int secondIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) columns;
                                args[8] = state;
                                args[7] = (int) columns;
                                args[6] = (int) columns;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) columns;
                                args[2] = (int) columns;
                                args[1] = state;
                                args[0] = state;
                                Object method = methods.get(-388863423);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 431,
                                            (char) (TextUtils.getOffsetAfter("", 0) + 2108),
                                            (android.os.Process.myPid() >> 22) + 10);
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    Object[] nameHolder = new Object[1];
                                    buildName(start, count, (byte) count, nameHolder);
                                    String name = (String) nameHolder[0];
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
                                    methods.put(-388863423, method);
                                }
                                secondIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Grid position to flat index: with columns 5, row 2 and column 3, the
                            // index is 2 * 5 + 3 = 13.
                            int otherIndex = state.mid * columns + state.base;
                            int slot = state.high;
                            output[slot] = table[secondIndex];
                            output[slot + 1] = table[otherIndex];
                        } else {
                            int low = state.low;
                            int mid = state.mid;
                            // When both characters share a row (low == mid), each moves one column
                            // left and wraps around. For example, with columns 5 and column 0, the
                            // new column is (0 + 5 - 1) % 5 = 4.
                            if (low == mid) {
                                int next = cipherState + 11;
                                cipherCounter = next % 128;
                                // The new columns are written back into state, so later reads of
                                // state.cursor and state.base see the moved values.
                                int cursor = state.cursor = (state.cursor + columns - 1) % columns;
                                int newBase = state.base = (base + columns - 1) % columns;
                                int slot = state.high;
                                output[slot] = table[low * columns + cursor];
                                output[slot + 1] = table[mid * columns + newBase];
                            } else {
                                // Otherwise the two characters form a rectangle: the first takes
                                // its own row (low) and the partner's column (base), and the
                                // second takes row mid and column cursor.
                                int otherIndex = mid * columns + state.cursor;
                                int slot = state.high;
                                output[slot] = table[low * columns + base];
                                output[slot + 1] = table[otherIndex];
                            }
                        }
                    }
                    // Advances to the next pair. The loop ends once high reaches pairLength, which
                    // is even by construction.
                    state.high += 2;
                }
            }
            // The final XOR with 0x359a covers all length characters, including the odd trailing
            // one and the equal-pair ones.
            for (int index = 0; index < length; index++) {
                output[index] ^= 0x359a;
            }
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            // Forwards any checked or unchecked Throwable without wrapping it, so callers receive
            // the original exception type.
            throw rethrow(undeclared);
        }
    }

    // Decodes a hidden string in two-char blocks, 16 mixing rounds per block.
    private static void decodeChars(String input, int length, Object[] result) {
        // Decodes two characters per block. Each round updates the right half from the left half,
        // then the left half from the new right half, through one reflective four-int method. The
        // running sum starts at 58224 and drops by 40503 per round. The output array is as long as
        // the input, and only the first length characters are returned.
        try {
            char[] chars = input != null ? input.toCharArray() : null;
            IntHolder position = new IntHolder();
            // Blocks write index and index + 1, so an input with an even number of characters
            // fills output without running past its end.
            char[] output = new char[chars.length];
            position.value = 0;
            char[] block = new char[2];
            while (true) {
                int index = position.value;
                // The loop continues while position.value is inside the input. The reflective call
                // at the end of each block must advance position.value, or the loop would not end.
                if (index < chars.length) {
                    int step = cipherState + 57;
                    cipherCounter = step % 128;
                    int sum = 58224;
                    int round;
                    if (step % 2 == 0) {
                        block[0] = chars[index];
                        index++;
                        block[1] = chars[index];
                        round = 0;
                    } else {
                        block[1] = chars[index];
                        block[1] = chars[index * 0];
                        round = 1;
                    }
                    // Up to 16 rounds per block, counted from the round value set on the branch
                    // above.
                    for (; round < 16; round++) {
                        int roundStep = cipherState + 117;
                        cipherCounter = roundStep % 128;
                        char right = block[1];
                        char left = block[0];
                        // Because + binds tighter than ^, this computes (left + sum) ^ ((left <<
                        // 4) + key), where the key is the low 16 bits of mixKey2 XOR the long
                        // constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (mixKey2 ^ 0x762d22e93c0fbdacL);
                        int shifted = left >>> 5;
                        // The right half's new value comes from the helper, which receives the old
                        // right half, the mixed value, left >>> 5 and mixKey3 as ints and returns
                        // a char.
                        char roundKey = mixKey3;
                        Map<Integer, Object> methods;
                        char newRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            methods = ReflectionCache.methods;
                            Object method = methods.get(60390832);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("") + 244,
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 45686),
                                        10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte start = (byte) 0;
                                byte count = (byte) (start + 5);
                                Object[] nameHolder = new Object[1];
                                buildName(start, count, (byte) (count - 5), nameHolder);
                                String name = (String) nameHolder[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = owner.getMethod(name, parameterTypes);
                                methods.put(60390832, method);
                            }
                            // The result is stored before the left half is computed, because the
                            // left-half step reads the new right half.
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block[1] = newRight;
                        char currentLeft = block[0];
                        // Mirrors the right-half step, using the new right half and mixKey0; the
                        // key cached under the same id is reused.
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (mixKey0 ^ 0x762d22e93c0fbdacL);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = mixKey1;
                        char newLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = shiftedRight;
                            args[1] = mixedRight;
                            args[0] = (int) currentLeft;
                            Object method = methods.get(60390832);
                            if (method == null) {
                                int classId = Color.red(0) + 243;
                                char classKey = (char) (TextUtils.indexOf("", "") + 45686);
                                float minVolume = AudioTrack.getMinVolume();
                                Class owner = (Class) ReflectionCache.resolveClass(classId, classKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10);
                                byte start = (byte) 0;
                                byte count = (byte) (start + 5);
                                Object[] nameHolder = new Object[1];
                                buildName(start, count, (byte) (count - 5), nameHolder);
                                String name = (String) nameHolder[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = owner.getMethod(name, parameterTypes);
                                methods.put(60390832, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block[0] = newLeft;
                        // The sum shrinks each round: after the first round it is 58224 - 40503 =
                        // 17721. It is allowed to go negative, since only int arithmetic is
                        // involved.
                        sum -= 40503;
                    }
                    // Both halves of the finished block are written at the block's starting
                    // position, before that position is advanced.
                    int slot = position.value;
                    output[slot] = block[0];
                    output[slot + 1] = block[1];
                    // Advancing position is delegated to a reflective two-argument method that
                    // receives the same IntHolder twice.
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(-1173172528);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(53 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    (char) (36677 - KeyEvent.keyCodeFromString("")),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11);
                            byte start = (byte) 0;
                            Object[] nameHolder = new Object[1];
                            buildName(start, (byte) (start | 6), start, nameHolder);
                            method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                            methods.put(-1173172528, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Trims to the requested length, which lets the caller drop padding from the last
                // block.
                String text = new String(output, 0, length);
                int step = cipherCounter + 85;
                cipherState = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                result[0] = text;
                return;
            }
        } catch (Throwable undeclared) {
            // Forwards any Throwable from reflection or decoding with its type unchanged.
            throw rethrow(undeclared);
        }
    }

    // Builds a short method name from offsetTable.
    private static void buildName(byte indexSeed, int charOffset, byte lengthSeed, Object[] result) {
        // Every call in this class passes lengthSeed 0, which gives length 1. The result is then
        // one character, charOffset + 65, and offsetTable is never indexed.
        int length = 1 - lengthSeed * 4;
        int value = charOffset + 65;
        // Starting table index for longer names; it is incremented before each table read.
        int tableIndex = 3 - indexSeed * 2;
        byte[] table = offsetTable;
        byte[] bytes = new byte[length];
        int index;
        // With a null table, value is raised by length before the first byte is written; a
        // length-1 name needs no table entries at all.
        if (table == null) {
            value += length;
            index = 0;
        } else {
            index = 0;
        }
        // Writes the current value, then returns once length bytes are filled; only after that
        // check does it add the next table delta.
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            tableIndex++;
            if (next == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // char in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            // Each character is the running sum of the previous value and the table delta, so the
            // byte arithmetic wraps at 8 bits when cast.
            value = table[tableIndex] + value;
            index = next;
        }
    }

    @Override
    public final String getName() {
        // Steps the shared flow counters before decoding.
        int step = flowState + 83;
        flowCounter = step % 128;
        // lastIndexOf on an empty string finds nothing and returns -1, so shift is 32 + 1 = 33.
        byte shift = (byte) (32 - TextUtils.lastIndexOf("", '0'));
        // getThreadPriority returns a value in -20..19; adding 20 gives 0..39, and shifting right
        // by 6 gives 0, so length is 3.
        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3;
        Object[] result = new Object[1];
        decode("", shift, length, result);
        // The interned result is what is returned; the counter step that follows runs before the
        // return.
        String name = ((String) result[0]).intern();
        int next = flowCounter + 15;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final boolean accepts(ConfigStore configStore) {
        // Advances flowCounter before the comparison; the result does not depend on it.
        int step = flowState + 39;
        flowCounter = step % 128;
        // The owner must be a RemoteMessage, or the cast throws ClassCastException. Objects.equals
        // returns true when both sides are null and false when only one is.
        boolean matches = Objects.equals(this.authToken.getLabel(),
                GeneralUtils.normalizeNfkc(((RemoteMessage) configStore.getOwner()).getFrom()));
        FloatHelper.isReady();
        // Returns true only when the label equals the normalized sender.
        if (!matches) {
            return false;
        }
        int next = flowState + 3;
        flowCounter = next % 128;
        return true;
    }

    @Override
    public final String getType() {
        // The parity of step picks one of two ways to derive shift and length for decode.
        int step = flowState + 33;
        flowCounter = step % 128;
        Object decoded;
        // getPackedPositionChild returns -1 for a packed position that is not a child, so the odd
        // branch divides 84 by -1 and the even branch adds 44 to -1.
        if (step % 2 != 0) {
            byte shift = (byte) (84 / ExpandableListView.getPackedPositionChild(1L));
            float pointLength = PointF.length(0.0F, 1.0F);
            int length = 4 >>> (pointLength > 1.0F ? 1 : pointLength == 1.0F ? 0 : -1);
            Object[] result = new Object[1];
            decode("", shift, length, result);
            decoded = result[0];
        } else {
            byte shift = (byte) (ExpandableListView.getPackedPositionChild(0L) + 44);
            float pointLength = PointF.length(0.0F, 0.0F);
            int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3;
            Object[] result = new Object[1];
            decode("", shift, length, result);
            decoded = result[0];
        }
        // The interned result is returned after the flow counters are stepped again.
        String type = ((String) decoded).intern();
        int next = flowCounter + 33;
        flowState = next % 128;
        return type;
    }

    @Override
    public final String getTitle(Context context) {
        // Returns the push token when the base reports the context as available. Otherwise, or
        // when the token request fails or yields null, it throws a ConfigException with a decoded
        // message.
        try {
            android.os.Process.getThreadPriority(0);
            PointF.length(0.0F, 0.0F);
            // isAvailable comes from the StatusChecker base and gates all token work.
            if (isAvailable(context)) {
                String token;
                fetched: {
                    Throwable failure;
                    failed: {
                        InstanceHolder client;
                        scoped: {
                            try {
                                client = this.holder;
                                // A matched holder (label equal to value) leaves this block and
                                // requests the token with the app key and a decoded scope; an
                                // unmatched one requests it by label alone.
                                if (client.matched) {
                                    break scoped;
                                }
                                // HmsInstanceId.getToken may throw ApiException. The exception is
                                // kept as failure and becomes part of the ConfigException message
                                // below.
                                token = client.service.getToken(this.authToken.getLabel());
                            } catch (ApiException e) {
                                failure = e;
                                break failed;
                            }
                            int step = flowState + 115;
                            flowCounter = step % 128;
                            break fetched;
                        }
                        // Both branches fetch the same service and key; they differ only in the
                        // length passed to decodeChars for the scope.
                        int step = flowState + 39;
                        flowCounter = step % 128;
                        try {
                            HmsInstanceId service;
                            String appKey;
                            String scope;
                            if (step % 2 == 0) {
                                service = client.service;
                                appKey = this.authToken.getKey();
                                int length = 51 - AndroidCharacter.getMirror('0');
                                Object[] result = new Object[1];
                                decodeChars("", length, result);
                                scope = ((String) result[0]).intern();
                            } else {
                                service = client.service;
                                appKey = this.authToken.getKey();
                                int length = 19 % AndroidCharacter.getMirror('2');
                                Object[] result = new Object[1];
                                decodeChars("", length, result);
                                scope = ((String) result[0]).intern();
                            }
                            // Any ApiException from this two-argument request is handled the same
                            // way as one from the label-only request.
                            token = service.getToken(appKey, scope);
                            break fetched;
                        } catch (ApiException e) {
                            failure = e;
                        }
                    }
                    FloatHelper.isReady();
                    FloatHelper.isReady();
                    // The message is the decoded prefix followed by the ApiException's own
                    // message.
                    StringBuilder builder = new StringBuilder();
                    byte shift = (byte) (19 - Drawable.resolveOpacity(0, 0));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // After boot, uptimeMillis is positive, so its sign is 1 and length is 16.
                    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15;
                    Object[] result = new Object[1];
                    decode("", shift, length, result);
                    String message = builder.append(((String) result[0]).intern()).append(failure.getMessage()).toString();
                    throw new ConfigException(message);
                }
                FloatHelper.isReady();
                // A null token is treated as an error, not returned. A non-null token goes through
                // GeneralUtils.normalizeNfkc.
                if (token != null) {
                    return GeneralUtils.normalizeNfkc(token);
                }
                byte shift = (byte) (TextUtils.getTrimmedLength("") + 96);
                int length = (ViewConfiguration.getScrollBarSize() >> 8) + 24;
                Object[] result = new Object[1];
                decode("", shift, length, result);
                String message = ((String) result[0]).intern();
                throw new ConfigException(message);
            }
            // Reached only when isAvailable returned false.
            FloatHelper.isReady();
            byte shift = (byte) (56 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            int length = (ViewConfiguration.getTapTimeout() >> 16) + 36;
            Object[] result = new Object[1];
            decode("", shift, length, result);
            String message = ((String) result[0]).intern();
            throw new ConfigException(message);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final String getSummary(Context context) {
        try {
            // The parity of step picks between the two availability checks below.
            int step = flowCounter + 117;
            flowState = step % 128;
            // Availability is checked once, before the branch, and the same result is used on
            // either path.
            boolean available = isAvailable(context);
            unavailable: {
                if (step % 2 != 0) {
                    if (!available) {
                        break unavailable;
                    }
                } else {
                    int trap = 85 / 0;
                    if (!available) {
                        break unavailable;
                    }
                }
                String id;
                try {
                    // IllegalArgumentException from getId becomes a ConfigException with a decoded
                    // message. Other exceptions reach the outer catch and are rethrown unchanged.
                    id = this.holder.service.getId();
                } catch (IllegalArgumentException e) {
                    FloatHelper.isReady();
                    byte shift = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 92);
                    int length = Color.red(0) + 25;
                    Object[] result = new Object[1];
                    decode("", shift, length, result);
                    String message = ((String) result[0]).intern();
                    throw new ConfigException(message);
                }
                int next = flowState + 17;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                // A non-null id is normalized and returned. A null id leads to a ConfigException
                // whose message comes from decodeChars.
                if (id != null) {
                    String normalized = GeneralUtils.normalizeNfkc(id);
                    int last = flowCounter + 97;
                    flowState = last % 128;
                    if (last % 2 == 0) {
                        throw null;
                    }
                    return normalized;
                }
                // getTouchSlop is well below 256 pixels, so the shift gives 0 and length is 30.
                int length = 30 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] result = new Object[1];
                decodeChars("", length, result);
                String message = ((String) result[0]).intern();
                throw new ConfigException(message);
            }
            // Reached only when isAvailable returned false.
            FloatHelper.isReady();
            byte shift = (byte) (TextUtils.indexOf("", '0', 0) + 57);
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = 37 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode("", shift, length, result);
            String message = ((String) result[0]).intern();
            throw new ConfigException(message);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Makes the compiler treat any Throwable as unchecked. The cast to T is erased at runtime, so
     * the original object is thrown with its real type. The RuntimeException return type lets
     * callers write throw rethrow(e), so the compiler sees the method as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the HmsInstanceId client together with the one-time comparison result that getTitle
     * uses to choose its token request.
     */
    static final class InstanceHolder {
        /**
         * Obtained from HmsInstanceId.getInstance with the constructor's context.
         */
        final HmsInstanceId service;
        /**
         * True when label equals value. getTitle then requests the token with the app key and a
         * scope instead of the label.
         */
        final boolean matched;

        InstanceHolder(Context context, String value, String label) {
            this.service = HmsInstanceId.getInstance(context);
            // label must not be null, since equals is called on it; a null value simply yields
            // false.
            this.matched = label.equals(value);
        }
    }
}
