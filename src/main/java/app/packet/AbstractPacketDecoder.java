/*
 * Turns a Document into a packet: create passes the document to decode, which reads an integer
 * unit, a short type and a byte array under keys rebuilt at runtime by decodeString. decode then
 * hands the three values to the subclass's createPacket, or throws CryptoException when the array
 * is shorter than eight bytes. decodeString assembles each string one character at a time from
 * static byte or short tables, calling helper methods found by reflection and cached in
 * ReflectionCache.methodCache. decodeName supplies some of those method names from nameTable. All
 * of these share the static tables, keys and sequence counters set up in the static initializer.
 */
package app.packet;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.command.AbstractHandler;

import app.crypto7.CharIntRecord;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.decode.ResourceDecoder;
import record.AidRecord;
import reflection.ReflectionCache;

/**
 * Converts a document to a packet.
 *
 * @param <T> the packet entity type
 */
public abstract class AbstractPacketDecoder<T extends AidRecord> implements ResourceDecoder {
    /**
     * Encoded 16-bit table read by decodeString when the byte table is null; each entry is XORed
     * with the long constant and truncated to int before use.
     */
    private static short[] shortTable;
    public static byte[] nameTable = null;
    public static int nameSeed = 0;
    /**
     * The four sequence counters form a shared cycle: each method reads one, adds a constant and
     * stores the remainder modulo 128 into another, so every stored value stays in 0..127.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int sequenceC;
    private static int sequenceD;
    /**
     * When non-null, this table takes priority over shortTable for both the length lookup and the
     * per-character deltas in decodeString.
     */
    private static byte[] byteTable;
    /**
     * Salts for the reflective helpers: keyB for the length lookup, keyA for the start index and
     * keyC for the first character. XORed with the long constant, they also serve as offsets in
     * the index and length arithmetic.
     */
    private static int keyB;
    private static int keyC;
    private static int keyA;

    static {
        // initNames runs first, so nameTable is set before decodeString can reach decodeName.
        initNames();
        sequenceA = 0;
        sequenceB = 1;
        sequenceC = 0;
        sequenceD = 1;
        byteTable = new byte[]{};
        keyB = 1122558618;
        keyC = 1094738651;
        keyA = -773371634;
    }

    /**
     * Each of the three keys, and the error message, is rebuilt from five small integers derived
     * from Android calls, always following the same pattern. Any throwable, reflective failures
     * included, leaves through rethrow without being wrapped.
     */
    private T decode (final Document doc) {
        try {
            int step = sequenceD + 117;
            sequenceC = step % 128;
            int parity = step % 2;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The shift is 64 plus the sign of the scroll friction, so it is 63, 64 or 65.
            short unitShift = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 64);
            byte unitMask = (byte) (android.os.Process.myPid() >> 22);
            int unitStart = 1827689582 + (android.os.Process.myTid() >> 22);
            int unitSeed = -61374438 - TextUtils.getTrimmedLength("");
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The length key is -2 minus the sign of the thread time compared with -1, giving -3,
            // -2 or -1.
            int unitLengthKey = -2 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] unitEntry;
            Object[] unitEntryOut = unitEntry = new Object[1];
            decodeString(unitShift, unitMask, unitStart, unitSeed, unitLengthKey, unitEntry);
            // intern() yields the canonical String instance for the key, and the boxed result is
            // unboxed to an int for createPacket.
            final int unit = doc.getInteger(((String) unitEntryOut[0]).intern()).intValue();
            short typeShift = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 23);
            byte typeMask = (byte) (TextUtils.indexOf("", '0', 0, 0) + 1);
            int typeStart = TextUtils.lastIndexOf("", '0', 0, 0) + 1827689585;
            int typeSeed = -61374430 - Color.argb(0, 0, 0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int typeLengthKey = packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1;
            Object[] typeEntry;
            Object[] typeEntryOut = typeEntry = new Object[1];
            decodeString(typeShift, typeMask, typeStart, typeSeed, typeLengthKey, typeEntry);
            final short type = doc.getShort(((String) typeEntryOut[0]).intern()).shortValue();
            short dataShift = (short) (-82 - (ViewConfiguration.getTouchSlop() >> 8));
            byte dataMask = (byte) (android.os.Process.myPid() >> 22);
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int dataStart = 1827689589 + (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
            int dataSeed = TextUtils.indexOf("", '0', 0, 0) - 61374429;
            int dataLengthKey = TextUtils.indexOf("", '0', 0) - 2;
            Object[] dataEntry;
            Object[] dataEntryOut = dataEntry = new Object[1];
            decodeString(dataShift, dataMask, dataStart, dataSeed, dataLengthKey, dataEntry);
            final byte[] data = doc.getByteArray(((String) dataEntryOut[0]).intern());
            // Only payloads of eight bytes or more become packets, and they are passed on
            // unchanged. For example, an 8-byte array reaches createPacket, while a 7-byte one
            // falls through to the CryptoException below.
            if (data.length >= 8) {
                T packet = createPacket(type, unit, data);
                int next = sequenceD + 97;
                sequenceC = next % 128;
                int nextParity = next % 2;
                return packet;
            }
            // The exception text is produced by decodeString from its own five arguments rather
            // than written as a literal.
            short messageShift = (short) (-48 - Color.alpha(0));
            byte messageMask = (byte) (KeyEvent.getMaxKeyCode() >> 16);
            int messageStart = 1827689590 - Gravity.getAbsoluteGravity(0, 0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int messageSeed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 61374463;
            int messageLengthKey = TextUtils.indexOf("", "") + 26;
            Object[] messageEntry;
            Object[] messageEntryOut = messageEntry = new Object[1];
            decodeString(messageShift, messageMask, messageStart, messageSeed, messageLengthKey, messageEntry);
            String message = ((String) messageEntryOut[0]).intern();
            throw new CryptoException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rebuilds a string from the encoded tables and stores it in result[0].
     */
    private static void decodeString (short shift, byte mask, int start, int seed, int lengthKey, Object[] result) {
        try {
            // record carries the running state of the rebuild: the index into the table, the
            // position within the string, and the current and previous characters.
            CharIntRecord record = new CharIntRecord();
            StringBuilder builder = new StringBuilder();
            int lengthSalt = AbstractPacketDecoder.keyB;
            int count;
            try {
                // The character count comes from a reflectively resolved static method taking
                // (lengthKey, keyB). The Method is looked up once and cached under a fixed integer
                // key, so later calls skip getMethod.
                Object[] arguments = new Object[2];
                arguments[1] = lengthSalt;
                arguments[0] = lengthKey;
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1558873894);
                if (method == null) {
                    Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getTapTimeout() >> 16) + 564,
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 15699),
                            10 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    method = type.getMethod("", parameterTypes);
                    cache.put(1558873894, method);
                }
                count = (Integer) ((Method) method).invoke(null, arguments);
            } catch (Throwable error) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the underlying cause is thrown when one is
                // present; otherwise the reflective error itself propagates.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            int useTable;
            // A count of -1 is a sentinel meaning that the real count must be read from a table
            // instead.
            if (count == -1) {
                useTable = 1;
            } else {
                useTable = 0;
            }
            if (useTable != 0) {
                // The byte table is first copied one byte at a time through a second cached
                // reflective method, and the copy replaces the local reference; the static field
                // itself stays unchanged.
                byte[] table = AbstractPacketDecoder.byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int i = 0; (i < tableLength ? 47 : 16) != 16; i++) {
                        byte value = table[i];
                        byte byteValue;
                        try {
                            Object[] arguments = {(int) value};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1160564298);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 474,
                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                        11 - TextUtils.indexOf("", '0', 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                // decodeName with all-zero arguments supplies the method name for
                                // this lookup.
                                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(1160564298, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, arguments);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        decoded[i] = byteValue;
                    }
                    int step = sequenceA + 15;
                    AbstractPacketDecoder.sequenceB = step % 128;
                    int parity = step % 2;
                    table = decoded;
                }
                // Without a byte table, the count is read from shortTable at start plus the
                // unmasked keyA. The unmasked keyB is then added and the sum narrowed to short.
                if ((table != null ? 1 : 0) != 1) {
                    count = (short) ((short) (int) (AbstractPacketDecoder.shortTable[start + (int) (AbstractPacketDecoder.keyA ^ 0xd56ac48342e8e29cL)]
                            ^ 0xd56ac48342e8e29cL) + (int) (AbstractPacketDecoder.keyB ^ 0xd56ac48342e8e29cL));
                } else {
                    // With a byte table, the index comes from the same reflective method as the
                    // count, this time called with (start, keyA). The entry is then unmasked,
                    // offset by keyB and narrowed to byte, so the count lies in -128..127.
                    byte[] source = AbstractPacketDecoder.byteTable;
                    int indexSalt = AbstractPacketDecoder.keyA;
                    int tableIndex;
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = indexSalt;
                        arguments[0] = start;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            int classIndex = 564 - View.combineMeasuredStates(0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class type = (Class) ReflectionCache.resolveClass(classIndex,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15699),
                                    10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod("", parameterTypes);
                            cache.put(1558873894, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    count = (byte) ((byte) (int) (source[tableIndex] ^ 0xd56ac48342e8e29cL)
                            + (int) (AbstractPacketDecoder.keyB ^ 0xd56ac48342e8e29cL));
                }
            }
            // A count of zero or less skips the rebuild entirely, and result[0] becomes the empty
            // string.
            if ((count > 0 ? 86 : 14) != 14) {
                int step = AbstractPacketDecoder.sequenceB + 21;
                sequenceA = step % 128;
                int parity = step % 2;
                // The starting index is start + count - 2 plus the unmasked keyA, plus one more
                // when the count came from a table. Characters are then consumed downward from
                // there.
                record.index = start + count - 2 + (int) (AbstractPacketDecoder.keyA ^ 0xd56ac48342e8e29cL) + ((useTable != 0 ? 59 : 57) != 59 ? 0 : 1);
                int builderKey = AbstractPacketDecoder.keyC;
                Object appended;
                try {
                    // The first character comes from a third cached reflective method taking
                    // (record, seed, keyC, builder). Its return value is cast back to
                    // StringBuilder, and record.current, as left in the record, is appended.
                    Object[] arguments = new Object[4];
                    arguments[3] = builder;
                    arguments[2] = builderKey;
                    arguments[1] = seed;
                    arguments[0] = record;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        int classIndex = 337 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.resolveClass(classIndex, (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                10 - View.MeasureSpec.getMode(0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        parameterTypes[3] = Object.class;
                        method = type.getMethod(methodName, parameterTypes);
                        cache.put(2010732789, method);
                    }
                    appended = ((Method) method).invoke(null, arguments);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                ((StringBuilder) appended).append(record.current);
                // previous must track the last appended character, because each later character is
                // computed relative to it.
                record.previous = record.current;
                byte[] table = AbstractPacketDecoder.byteTable;
                // A byte table is unmasked here into a local copy, which only decides the branch
                // below; the loop itself still reads the static byteTable and unmasks each entry
                // again.
                if ((table != null ? 0 : 1) != 1) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        decoded[i] = (byte) (int) (table[i] ^ 0xd56ac48342e8e29cL);
                    }
                    table = decoded;
                }
                int position;
                int fromBytes;
                // Bytes supply the deltas only when a table exists and the counter step is odd;
                // otherwise shortTable supplies them. Either way the loop starts at position 1,
                // because the first character is already in the builder.
                if (table != null) {
                    int next = sequenceA + 9;
                    AbstractPacketDecoder.sequenceB = next % 128;
                    if ((next % 2 == 0 ? 28 : 8) != 28) {
                        position = 1;
                        fromBytes = 1;
                    } else {
                        position = 1;
                        fromBytes = 0;
                    }
                } else {
                    position = 1;
                    fromBytes = 0;
                }
                // Each character is the previous one plus the next table entry, read backwards.
                while (true) {
                    record.position = position;
                    // The loop runs count - 1 times, so the string ends up with exactly count
                    // characters; for a count of 1, only the first character is produced.
                    if (record.position >= count) {
                        break;
                    }
                    if (fromBytes != 0) {
                        byte value = (byte) (int) (AbstractPacketDecoder.byteTable[record.index--] ^ 0xd56ac48342e8e29cL);
                        // Worked example: with previous 'A' (65), entry 3, shift 0 and mask 0, the
                        // result is (char) 68, 'D'. The char cast wraps any sum beyond 65535.
                        record.current = (char) (record.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (AbstractPacketDecoder.shortTable[record.index--] ^ 0xd56ac48342e8e29cL);
                        record.current = (char) (record.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(record.current);
                    record.previous = record.current;
                    position = record.position + 1;
                }
            }
            // result serves as an out-parameter because the method returns void; callers read
            // result[0] and cast it to String.
            result[0] = builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rebuilds a reflective method name from the name table and stores it in result[0].
     */
    private static void decodeName (int indexSeed, byte lengthSeed, int valueSeed, Object[] result) {
        // The length, first value and table index are linear in the three seeds; with all seeds
        // zero, the length is 1 and the index is 4.
        int length = 1 - lengthSeed * 2;
        int value = 119 - valueSeed;
        int index = 4 - indexSeed * 3;
        byte[] table = AbstractPacketDecoder.nameTable;
        byte[] bytes = new byte[length];
        int written;
        // A null table moves the start index up by one and lowers the first value by the length.
        if (table == null) {
            index++;
            written = 0;
            value = -length + value;
        } else {
            written = 0;
        }
        // Each byte after the first is the previous one minus the next table entry. With length 1,
        // the loop returns after one byte without reading the table, which holds for both calls in
        // decodeString, since each passes lengthSeed 0.
        while (true) {
            bytes[written] = (byte) value;
            if (++written == length) {
                // The String(byte[], int) constructor uses the given hibyte, here 0, as each
                // char's high byte, so each char equals its byte's unsigned value.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * Called from the static initializer; it sets nameTable and nameSeed.
     */
    static void initNames() {
        nameTable = new byte[]{};
        nameSeed = 114;
    }

    /**
     * Entry point for ResourceDecoder. It advances sequenceD from sequenceC and returns the packet
     * built by decode as an AbstractHandler, which T's bound AidRecord must satisfy for this to
     * compile.
     */
    @Override
    public final AbstractHandler create (final Document doc) {
        int step = sequenceC + 47;
        sequenceD = step % 128;
        if ((step % 2 == 0 ? 40 : 58) == 40) {
            decode(doc);
            throw null;
        }
        T packet = decode(doc);
        int next = sequenceC + 81;
        sequenceD = next % 128;
        int parity = next % 2;
        return packet;
    }

    /**
     * Called only after validation, so data is at least eight bytes long here.
     */
    protected abstract T createPacket (short type, int unit, byte[] data);

    /**
     * Final and always throwing, so neither this class nor any subclass can be cloned.
     */
    @Override
    protected final Object clone () throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <E extends Throwable> RuntimeException rethrow (Throwable thrown) throws E {
        // Erasure turns the cast to E into a no-op, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...) to satisfy
        // the compiler.
        throw (E) thrown;
    }
}
