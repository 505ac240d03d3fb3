/*
 * Keeps one consent state in app-private SharedPreferences and tracks whether a delayed flush is
 * pending, using the static flag scheduled. scheduleFlush sets the flag and posts onScheduledFlush
 * on the main looper; flushPending or that callback later clears it. saveIfChanged reads the
 * stored state through loadState before storeState overwrites it, which lets it report a change
 * into UNKNOWN. The preference file name and key are not literals but are built on each call by
 * decode and decodeName, whose tables the static initializer fills before any method can run.
 */
package app.sync5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Looper;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reflection.ReflectionCache;

import app.crypto7.StateRecord;
import app.support2.DeviceInfo;
import app.support2.FloatHelper;
import app.support2.MessageDispatcher;

import java.lang.reflect.Method;
import java.util.Map;

public final class StateScheduler {

    /**
     * Grid characters for decode. Each decode call passes every entry through a reflected
     * char-to-char method before use; this array itself is never replaced by that mapping.
     */
    private static char[] decodeChars;
    /**
     * Source value for the grid width. decode passes it through the same reflected method that
     * maps the table.
     */
    private static char decodeKey;
    /**
     * Byte deltas that decodeName adds one at a time to build each character after the first; set
     * by initDecodeKey.
     */
    public static byte[] decodeBytes = null;
    public static int decodeOffset = 0;
    /**
     * These four counters are always written as a sum modulo 128, so every value written stays in
     * 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int counterA;
    private static int counterB;
    /**
     * True from a successful scheduleFlush until flushPending or the delayed callback clears it;
     * every public entry point reads it.
     */
    private static boolean scheduled;

    static {
        // Both decode tables are filled here, so decode and decodeName see them set before any
        // static method runs.
        initDecodeKey();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        initDecodeTable();
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getKeyRepeatTimeout();
        // Starting false means the first scheduleFlush always posts a callback.
        scheduled = false;
        int next = counterB + 49;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns with no side effect when nothing is pending. Otherwise it clears the flag but leaves
     * the posted callback queued; that callback checks the flag when it runs.
     */
    public static void flushPending() {
        int next = counterA + 17;
        counterB = next % 128;
        if (!scheduled) {
            next = counterB + 103;
            counterA = next % 128;
            return;
        }
        FloatHelper.isReady();
        scheduled = false;
    }

    /**
     * While the flag is set, a call posts nothing and just returns, so repeated calls do not stack
     * callbacks.
     */
    public static void scheduleFlush() {
        int current = counterA;
        int next = current + 41;
        counterB = next % 128;
        if (scheduled) {
            next = current + 63;
            counterB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return;
        }
        FloatHelper.isReady();
        // The flag is set before DeviceInfo.refresh and the post, so any call made during them
        // already sees a flush as pending.
        scheduled = true;
        DeviceInfo.refresh();
        // The delay is TimeUnit.MINUTES.toMillis(5), i.e. 300000 ms, measured on the main looper.
        new MessageDispatcher(Looper.getMainLooper()).postDelayed(
                StateScheduler::onScheduledFlush,
                java.util.concurrent.TimeUnit.MINUTES.toMillis(5)
        );
    }

    /**
     * Always stores a non-null state, but returns true only for a transition into UNKNOWN. For
     * example, READY-to-UNKNOWN style changes return true, while UNKNOWN to UNKNOWN, or any change
     * to another state, returns false even though it was written.
     */
    public static boolean saveIfChanged(Context context, ConsentState state) {
        // A null state writes nothing and reports no change.
        if (state == null) {
            int next = counterA + 59;
            counterB = next % 128;
            return false;
        }
        // The previous value must be read before storeState, because the write replaces it.
        ConsentState previous = loadState(context);
        storeState(context, state);
        if (state == ConsentState.UNKNOWN) {
            int next = counterB + 41;
            counterA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            if (previous != ConsentState.UNKNOWN) {
                FloatHelper.isReady();
                return true;
            }
        }
        return false;
    }

    public static boolean isScheduled() {
        // The flag and both counter updates come from one snapshot of counterB, taken before the
        // flag is read.
        int current = counterB;
        int next = current + 93;
        counterA = next % 128;
        boolean result = scheduled;
        next = current + 123;
        counterA = next % 128;
        return result;
    }

    /**
     * An empty table makes decode's mapping loop run zero times; only the key still feeds the grid
     * width.
     */
    static void initDecodeTable() {
        decodeChars = new char[]{};
        decodeKey = '\uc96b';
    }

    /**
     * The write uses commit rather than apply, so it is on disk when this method returns; the lint
     * suppression covers that choice.
     */
    @SuppressLint("ApplySharedPref")
    private static void storeState(Context context, ConsentState state) {
        // Null writes nothing, so a stored value is never cleared through this path.
        if (state == null) {
            int next = counterA + 75;
            counterB = next % 128;
            if (next % 2 == 0) {
                int fault = 53 / 0;
            }
            return;
        }
        FloatHelper.isReady();
        // The double-tap timeout shifted right by 16 is 0 for any timeout below 65536 ms, so the
        // file-name shift becomes 19.
        byte nameShift = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 19);
        int nameLength = TextUtils.lastIndexOf("", '0') + 48;
        Object[] name = new Object[1];
        decode("", nameShift, nameLength, name);
        // The file name and key decoded here must come out identical to the ones in loadState, or
        // reads would miss what was written.
        SharedPreferences.Editor editor = context.getSharedPreferences(
                ((String) name[0]).intern(), Context.MODE_PRIVATE).edit();
        byte keyShift = (byte) (4 - (byte) KeyEvent.getModifierMetaStateMask());
        int keyLength = 14 - TextUtils.indexOf("", "", 0, 0);
        Object[] key = new Object[1];
        decode("", keyShift, keyLength, key);
        // The state is saved in its storage form; loadState turns it back through
        // ConsentState.fromString.
        editor.putString(((String) key[0]).intern(), state.toStorageValue()).commit();
        int next = counterA + 123;
        counterB = next % 128;
    }

    public static ConsentState loadState(Context context) {
        int next = counterB + 79;
        counterA = next % 128;
        FloatHelper.isReady();
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so adding 16777235 gives
        // 19, the same shift storeState uses for the file name.
        byte nameShift = (byte) (Color.rgb(0, 0, 0) + 16777235);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // A packed child position has its top bit set, so it is negative and the sign term is -1,
        // giving a name length of 47.
        int nameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 48;
        Object[] name = new Object[1];
        decode("", nameShift, nameLength, name);
        // No editor is opened here; this method only reads.
        SharedPreferences prefs = context.getSharedPreferences(
                ((String) name[0]).intern(), Context.MODE_PRIVATE);
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is positive, so the sign term is 1 and the key shift is 5.
        byte keyShift = (byte) (6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The zoom-controls timeout is positive, so the key length comes to 14.
        int keyLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 13;
        Object[] key = new Object[1];
        decode("", keyShift, keyLength, key);
        // A missing key yields the empty default, and ConsentState.fromString decides what that
        // becomes.
        ConsentState state = ConsentState.fromString(prefs.getString(((String) key[0]).intern(), ""));
        next = counterB + 63;
        counterA = next % 128;
        return state;
    }

    /**
     * Runs on the main looper after the delay. It returns early if flushPending already cleared
     * the flag; otherwise it clears the flag and calls FloatHelper.isReady.
     */
    private static void onScheduledFlush() {
        int next = counterB + 87;
        counterA = next % 128;
        if (next % 2 == 0) {
            if (!scheduled) {
                return;
            }
        } else {
            boolean wasScheduled = scheduled;
            int fault = 49 / 0;
            if (!wasScheduled) {
                return;
            }
        }
        scheduled = false;
        FloatHelper.isReady();
        next = counterA + 23;
        counterB = next % 128;
        if (next % 2 == 0) {
            int fault = 9 / 0;
        }
    }

    // Decodes a string pairwise through a character grid, then removes the XOR mask.
    private static void decode(String encoded, byte shift, int length, Object[] out) {
        try {
            int next = decodeCounterB + 3;
            decodeCounterA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            // A null encoded string leaves input null.
            char[] input = encoded != null ? encoded.toCharArray() : null;
            StateRecord record = new StateRecord();
            // The mapped copy is local, so the table is remapped on every call and decodeChars
            // keeps its raw values.
            char[] table = decodeChars;
            if (table != null) {
                int step = decodeCounterA + 23;
                decodeCounterB = step % 128;
                int size = table.length;
                char[] mapped = new char[size];
                for (int index = 0; index < size; index++) {
                    char source = table[index];
                    char value;
                    try {
                        Object[] args = {(int) source};
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // The reflected Method is cached in the shared ReflectionCache map under a
                        // fixed key, so the class is resolved once and later calls reuse it.
                        Object method = cache.get(1100363013);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 617,
                                    (char) (Color.alpha(0) + 64812), ExpandableListView.getPackedPositionChild(0L) + 11))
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
                }
                table = mapped;
            }
            // Width is the row length of the grid: cell (row, column) lives at table[row * width +
            // column].
            char keySource = decodeKey;
            char width;
            try {
                Object[] args = {(int) keySource};
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(1100363013);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolve(617 - View.combineMeasuredStates(0, 0),
                            (char) (64812 - (KeyEvent.getMaxKeyCode() >> 16)), View.getDefaultSize(0, 0) + 10))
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
            // For an odd length, the last character is handled apart from the pairs, and end marks
            // where pair processing stops. For example, length 47 gives end 46: pairs cover 0..45,
            // and index 46 is done alone.
            char[] result = new char[length];
            int end;
            if (length % 2 != 0) {
                int step = decodeCounterA + 103;
                decodeCounterB = step % 128;
                if (step % 2 == 0) {
                    end = length + 120;
                    result[end] = (char) (input[end] >> shift);
                } else {
                    end = length - 1;
                    result[end] = (char) (input[end] - shift);
                }
            } else {
                end = length;
            }
            // With end 0 or 1 there is no full pair, so the loop is skipped and only the mask step
            // below runs.
            if (end > 1) {
                record.position = 0;
                while (true) {
                    int position = record.position;
                    if (position >= end) {
                        break;
                    }
                    int step = decodeCounterA + 29;
                    decodeCounterB = step % 128;
                    char first = input[position];
                    record.firstChar = first;
                    char second = input[position + 1];
                    record.secondChar = second;
                    // Two equal characters have no grid rectangle, so each is just shifted down by
                    // the same amount.
                    if (first == second) {
                        result[position] = (char) (first - shift);
                        position++;
                        result[position] = (char) (second - shift);
                    } else {
                        Map<Integer, Object> cache;
                        int column;
                        try {
                            // The reflected call gets the shared record and the width. From the
                            // reads that follow, it leaves the row and column of both characters
                            // in the record, and its result is compared with the second column.
                            Object[] args = new Object[13];
                            args[12] = record;
                            args[11] = (int) width;
                            args[10] = record;
                            args[9] = record;
                            args[8] = (int) width;
                            args[7] = record;
                            args[6] = record;
                            args[5] = (int) width;
                            args[4] = record;
                            args[3] = record;
                            args[2] = (int) width;
                            args[1] = record;
                            args[0] = record;
                            cache = ReflectionCache.cache;
                            Object method = cache.get(1013822362);
                            if (method == null) {
                                int classId = TextUtils.indexOf("", '0') + 316;
                                char classKey = (char) (23921 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) ReflectionCache.resolve(classId, classKey,
                                        11 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1));
                                byte zero = (byte) 0;
                                byte offset = zero;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, offset, offset, nameOut);
                                String methodName = (String) nameOut[0];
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
                                method = owner.getMethod(methodName, types);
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
                        int secondColumn = record.secondColumn;
                        // Same-column case. The first output index comes from a second reflected
                        // call, and the second is computed directly from the record's row and
                        // column.
                        if (column == secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = record;
                                args[9] = (int) width;
                                args[8] = record;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = record;
                                args[4] = record;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = record;
                                args[0] = record;
                                Object method = cache.get(-388863423);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolve(Color.blue(0) + 430,
                                            (char) (2108 - TextUtils.indexOf("", "", 0, 0)),
                                            10 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    byte zero = (byte) 0;
                                    byte offset = zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, offset, (byte) (offset + 1), nameOut);
                                    String methodName = (String) nameOut[0];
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
                                    method = owner.getMethod(methodName, types);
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
                            int secondIndex = record.secondRow * width + record.secondColumn;
                            int pos = record.position;
                            result[pos] = table[firstIndex];
                            result[pos + 1] = table[secondIndex];
                        } else {
                            // Different rows and columns: the pair takes the opposite corners of
                            // their rectangle. With width 5, (1,2) and (3,4) give table[1*5+4] =
                            // table[9] and table[3*5+2] = table[17].
                            int firstRow = record.firstRow;
                            int secondRow = record.secondRow;
                            if (firstRow != secondRow) {
                                int secondIndex = secondRow * width + record.firstColumn;
                                int pos = record.position;
                                result[pos] = table[firstRow * width + secondColumn];
                                result[pos + 1] = table[secondIndex];
                                step = decodeCounterA + 45;
                                decodeCounterB = step % 128;
                            } else {
                                step = decodeCounterB + 73;
                                decodeCounterA = step % 128;
                                // Same row: each column moves left by one and wraps around. Adding
                                // width before subtracting keeps the value non-negative, so with
                                // width 5, column 0 becomes (0+5-1)%5 = 4. The record's columns
                                // are overwritten with the new values.
                                int firstColumn = record.firstColumn = (record.firstColumn + width - 1) % width;
                                int shiftedColumn = record.secondColumn = (secondColumn + width - 1) % width;
                                int pos = record.position;
                                result[pos] = table[firstRow * width + firstColumn];
                                result[pos + 1] = table[secondRow * width + shiftedColumn];
                            }
                        }
                    }
                    // The loop is driven by record.position, not the local position, so every pass
                    // advances by exactly one pair.
                    record.position += 2;
                }
            }
            // The XOR runs over the whole length, including the odd tail character, so it is
            // always the final step.
            for (int index = 0; index < length; index++) {
                int step = decodeCounterB + 65;
                decodeCounterA = step % 128;
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Checked throwables from reflection leave unwrapped, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The starting value, index and count come from the seeds as 68 - 3*v, 4 - 2*i and 1 - 4*l.
     * With a zero lengthSeed, count is 1, so one character is written and decodeBytes is never
     * read.
     */
    private static void decodeName(short lengthSeed, int indexSeed, int valueSeed, Object[] out) {
        byte[] bytes = decodeBytes;
        int value = 68 - valueSeed * 3;
        int index = 4 - indexSeed * 2;
        int count = 1 - lengthSeed * 4;
        byte[] chars = new byte[count];
        int written;
        if (bytes == null) {
            value = index++ + value;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            // Each step keeps only the low 8 bits of the running value.
            chars[written] = (byte) value;
            if (nextWritten == count) {
                // The hibyte constructor sets each char's high byte to 0, so every byte becomes a
                // char in 0..255.
                out[0] = new String(chars, 0);
                return;
            }
            // Each later character is the previous value plus the next delta, read from index
            // onward.
            byte delta = bytes[index];
            index++;
            value += delta;
            written = nextWritten;
        }
    }

    /**
     * decodeOffset is set here, alongside the empty delta table.
     */
    static void initDecodeKey() {
        decodeBytes = new byte[]{};
        decodeOffset = 178;
    }

    /**
     * The unchecked cast is erased, so the original throwable is rethrown unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t) where the compiler
     * expects a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
