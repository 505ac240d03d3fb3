/*
 * Converts two kinds of objects to and from Document: rule-group entities, whose label is stored
 * under one key, and timestamp records, whose optional last-accept and last-event times are stored
 * as epoch milliseconds. Each public override delegates to a private helper. On save, the helper
 * first lets the superclass write the base fields and then adds its own; on read, it lets the
 * superclass build the object and then fills in the extra fields. Every key string is rebuilt at
 * run time by decode, from the static char table, with helper methods looked up reflectively and
 * cached. The static counters flowState and flowToggle are shared by all instances and are
 * rewritten, modulo 128, on each call.
 */
package app.mapping;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.Map;

import app.codec2.CodecBase;
import app.codec2.ReflectiveDecoder;
import app.codec2.RuleGroup;
import app.command.AbstractHandler;
import app.command.ChannelState;
import app.command.CommandHandler;
import app.crypto.error.Document;
import app.crypto7.OffsetHolder;
import app.reflection.ReflectionCache;
import app.timeformat.TimestampEnricher;

/**
 * Mapper for the RECORD codec kind; it has no per-call state beyond the two keys it resolves at
 * construction.
 */
public final class RecordMapper extends ReflectiveDecoder {
    /**
     * Source characters for decode; each one is passed through a reflective mapping before any
     * slice is taken.
     */
    private static char[] charTable;
    /**
     * Byte table that decodeName subtracts from, one step at a time; its length also seeds one of
     * the name lookups in decode.
     */
    public static byte[] keyBytes = null;
    /**
     * Set to 29 by initKeyBytes; decode uses its low two bits (29 & 3 = 1) as the name base for
     * the unmasked-character method.
     */
    public static int keySeed;
    /**
     * decodeCounter and decodeBase are a counter pair used only inside decode, kept as (base +
     * constant) % 128.
     */
    private static int decodeCounter;
    private static int decodeBase;
    /**
     * flowState and flowToggle alternate: each method reads one, adds a constant and stores the
     * result modulo 128 in the other.
     */
    private static int flowState;
    private static int flowToggle;
    /**
     * Both keys are decoded once per instance and interned, so equal keys share a single String
     * object.
     */
    private final String createdAtKey;
    private final String updatedAtKey;

    static {
        // The key bytes must be set before the char table, so that both tables exist before any
        // decode call.
        keySeed = 0;
        initKeyBytes();
        decodeCounter = 0;
        decodeBase = 1;
        flowState = 0;
        flowToggle = 1;
        initCharTable();
        // With flowState at 0, turn is 91, so flowToggle becomes 91 and the parity test sees an
        // odd value and does not throw.
        int turn = flowState + 91;
        flowToggle = turn % 128;
        if ((turn % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    /**
     * Resolves the created-at and updated-at keys through two separate decode calls, each writing
     * its string into a one-slot result array.
     */
    public RecordMapper() {
        int[] params = {};
        Object[] result = new Object[1];
        decode(params, false, "", result);
        this.createdAtKey = ((String) result[0]).intern();
        int[] updatedParams = {};
        Object[] updatedResult = new Object[1];
        decode(updatedParams, false, "", updatedResult);
        this.updatedAtKey = ((String) updatedResult[0]).intern();
    }

    /**
     * Fills the subtraction table used by decodeName and fixes keySeed; it is called from the
     * static block before initCharTable.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keySeed = 29;
    }

    /**
     * The two branches differ only in the reverse flag passed to decode, which controls whether
     * the key's characters are flipped before the shift step.
     */
    private Document writeEntity(StringDecoder rules) {
        int turn = flowToggle + 93;
        flowState = turn % 128;
        Document doc;
        Object key;
        if ((turn % 2 != 0 ? 5 : 11) != 11) {
            doc = super.saveEntity(rules);
            int[] params = {};
            Object[] result = new Object[1];
            decode(params, true,
                    "",
                    result);
            key = result[0];
        } else {
            doc = super.saveEntity(rules);
            int[] params = {};
            Object[] result = new Object[1];
            decode(params, false,
                    "",
                    result);
            key = result[0];
        }
        // The superclass document already holds the base fields; only the label is added here,
        // under the decoded key.
        doc.put(((String) key).intern(), rules.getLabel());
        return doc;
    }

    private Document writeTimestamps(TimestampEnricher model) {
        int turn = flowToggle + 11;
        flowState = turn % 128;
        if ((turn % 2 != 0 ? 1 : 0) == 1) {
            super.writeEntry(model);
            model.getLastAcceptTime();
            throw null;
        }
        // The base fields come from the superclass; the two timestamps are then layered on top of
        // the same document.
        Document doc = super.writeEntry(model);
        // A timestamp is written only when it is non-null, so an absent key means null on read,
        // which is how readTimestamps treats it.
        if ((model.getLastAcceptTime() != null ? 1 : 0) == 1) {
            int[] params = {};
            Object[] result = new Object[1];
            decode(params, false, "", result);
            // Timestamp.getTime() gives milliseconds since the epoch, so any precision finer than
            // a millisecond is dropped here.
            doc.putLong(((String) result[0]).intern(), model.getLastAcceptTime().getTime());
        }
        // The 50/42 pair is only a flag: 50 means lastEventTime is set, so its millisecond value
        // is written.
        if ((model.getLastEventTime() != null ? 50 : 42) != 42) {
            int[] params = {};
            Object[] result = new Object[1];
            decode(params, false, "", result);
            doc.putLong(((String) result[0]).intern(), model.getLastEventTime().getTime());
        }
        int next = flowToggle + 23;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 3 / 0;
        }
        return doc;
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Builds a StringDecoder entity from the three values and advances flowToggle from flowState.
     */
    private static StringDecoder newEntity(String label, String code, boolean compress) {
        StringDecoder rules = new StringDecoder(label, code, compress);
        int turn = flowState + 79;
        flowToggle = turn % 128;
        if ((turn % 2 == 0 ? 63 : 94) != 94) {
            int trap = 48 / 0;
        }
        return rules;
    }

    /**
     * Mirrors writeEntity: the superclass builds the entity from the document, and the label is
     * then read back under the same decoded key.
     */
    private StringDecoder toEntity(Document doc) {
        int turn = flowToggle + 23;
        flowState = turn % 128;
        StringDecoder label;
        Object key;
        if ((turn % 2 != 0 ? 9 : 64) != 9) {
            label = (StringDecoder) super.readEntity(doc);
            int[] params = {};
            Object[] result = new Object[1];
            decode(params, false,
                    "",
                    result);
            key = result[0];
        } else {
            label = (StringDecoder) super.readEntity(doc);
            int[] params = {};
            Object[] result = new Object[1];
            decode(params, false,
                    "",
                    result);
            key = result[0];
        }
        // The superclass result is cast to StringDecoder, so readEntity must yield that type for
        // this document kind.
        label.setLabel(doc.get(((String) key).intern()));
        return label;
    }

    /**
     * Wraps the handler and id in a fresh TimestampEnricher; no timestamps are set until a
     * document is read into it.
     */
    private static TimestampEnricher newRecord(boolean flag, ChannelState handler, short id) {
        TimestampEnricher model = new TimestampEnricher(false, handler, id);
        int turn = flowState + 103;
        flowToggle = turn % 128;
        int parity = turn % 2;
        return model;
    }

    private TimestampEnricher readTimestamps(Document doc) {
        int turn = flowToggle + 111;
        flowState = turn % 128;
        int parity = turn % 2;
        // The superclass result is cast to TimestampEnricher, so the base reader must create that
        // type.
        TimestampEnricher model = (TimestampEnricher) super.readEntry(doc);
        int[] params = {};
        Object[] result = new Object[1];
        decode(params, false, "", result);
        // The key is decoded once for the presence check and again for the read; both calls pass
        // the same arguments, so they name the same field.
        if (doc.has(((String) result[0]).intern())) {
            int[] keyParams = {};
            Object[] keyResult = new Object[1];
            decode(keyParams, false, "", keyResult);
            long value = doc.getLong(((String) keyResult[0]).intern()).longValue();
            // The millisecond value becomes a new Timestamp, so a save followed by a read keeps
            // only millisecond precision.
            model.setLastAcceptTime(new Timestamp(value));
        }
        int[] eventParams = {};
        Object[] eventResult = new Object[1];
        decode(eventParams, false, "", eventResult);
        // lastEventTime follows the same has-then-getLong pattern; a missing key leaves the value
        // the superclass set.
        if (doc.has(((String) eventResult[0]).intern())) {
            int[] keyParams = {};
            Object[] keyResult = new Object[1];
            decode(keyParams, false, "", keyResult);
            long value = doc.getLong(((String) keyResult[0]).intern()).longValue();
            model.setLastEventTime(new Timestamp(value));
        }
        int next = flowToggle + 47;
        flowState = next % 128;
        int nextParity = next % 2;
        return model;
    }

    // Rebuilds a string from the char table, an optional mask and a four-value parameter block.
    private static void decode(int[] params, boolean reverse, String mask, Object[] result) {
        // Every Throwable, checked or not, ends in rethrow, so this method declares no exceptions
        // yet can throw any of them.
        try {
            Object maskSource = mask;
            // A null mask leaves maskBytes null, and the whole per-character masking pass is
            // skipped.
            if (mask != null) {
                int turn = decodeBase + 105;
                decodeCounter = turn % 128;
                if ((turn % 2 != 0 ? 0 : 1) == 0) {
                    mask.getBytes("");
                    throw null;
                }
                maskSource = mask.getBytes("");
            }
            byte[] maskBytes = (byte[]) maskSource;
            OffsetHolder holder = new OffsetHolder();
            // params must hold at least four ints: start index into the table, output length,
            // shift amount and rotation count.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = charTable;
            // Each table character is first remapped through a one-int static method that is
            // cached after the first lookup.
            if ((chars != null ? 1 : 0) == 1) {
                int tableLength = chars.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char source = chars[index];
                    char charValue;
                    try {
                        Object[] args = {(int) source};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // The cache is keyed by a fixed int, so the reflective lookup happens only
                        // on the first call and later calls reuse the Method.
                        Object method = cache.get(1794141556);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(19 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0), 10 - ImageFormat.getBitsPerPixel(0)))
                                    .getMethod("", int.class);
                            cache.put(1794141556, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; the cause is rethrown so callers see the real
                        // error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                chars = mapped;
            }
            char[] output = new char[length];
            // Copies table[start .. start+length); if start + length exceeds the table size,
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(chars, start, output, 0, length);
            if (maskBytes != null) {
                char[] masked = new char[length];
                holder.offset = 0;
                // Each masked step receives the previously produced character, so every output
                // character depends on the one before it; the first step sees '\0'.
                char previous = '\0';
                while (true) {
                    int position = holder.offset;
                    if (position < length) {
                        // The mask byte at each position picks one of two cached two-int methods;
                        // maskBytes must be at least length bytes long.
                        if (maskBytes[position] == 1) {
                            char current = output[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(485243730);
                                if (method == null) {
                                    int classIndex = (ViewConfiguration.getScrollBarSize() >> 8) + 474;
                                    char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class ownerClass = (Class) ReflectionCache.resolveClass(classIndex, classKey,
                                            11
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    byte nameBase = (byte) 0;
                                    byte nameOffset = (byte) nameBase;
                                    Object[] nameResult = new Object[1];
                                    decodeName(nameBase, nameOffset, (byte) nameOffset, nameResult);
                                    String methodName = (String) nameResult[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = ownerClass.getMethod(methodName, parameterTypes);
                                    cache.put(485243730, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[position] = charValue;
                        } else {
                            char current = output[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(1302600335);
                                if (method == null) {
                                    Class ownerClass = (Class) ReflectionCache.resolveClass(486 - (KeyEvent.getMaxKeyCode() >> 16),
                                            (char) (25308 - android.os.Process.getGidForName("")),
                                            12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte nameBase = (byte) (keySeed & 3);
                                    byte nameOffset = (byte) (nameBase - 1);
                                    Object[] nameResult = new Object[1];
                                    decodeName(nameBase, nameOffset, (byte) nameOffset, nameResult);
                                    String methodName = (String) nameResult[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = ownerClass.getMethod(methodName, parameterTypes);
                                    cache.put(1302600335, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[position] = charValue;
                            int turn = decodeBase + 11;
                            decodeCounter = turn % 128;
                            int parity = turn % 2;
                        }
                        // The result at the current offset is carried into the next step as the
                        // chaining input.
                        previous = masked[holder.offset];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-991152562);
                            if (method == null) {
                                Class ownerClass = (Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0) + 295,
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                        KeyEvent.normalizeMetaState(0) + 10);
                                byte nameBase = (byte) keyBytes.length;
                                byte nameOffset = (byte) (nameBase - 4);
                                Object[] nameResult = new Object[1];
                                decodeName(nameBase, nameOffset, (byte) nameOffset, nameResult);
                                method = ownerClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                cache.put(-991152562, method);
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
                    // The loop is left only here, once offset reaches length, and the masked array
                    // then replaces the output.
                    int turn = decodeBase + 103;
                    decodeCounter = turn % 128;
                    int parity = turn % 2;
                    output = masked;
                    break;
                }
            }
            // This rotates left by rotation places: with length 5, rotation 2 and "abcde",
            // copy[0..2) goes to the end and copy[2..5) goes to the front, giving "cdeab"; a
            // rotation larger than length makes split negative and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, output, split, rotation);
                System.arraycopy(copy, rotation, output, 0, split);
            }
            // The output is reversed after rotation, so "cdeab" becomes "baedc"; the order of
            // these steps changes the result.
            if ((reverse ? 1 : 0) == 1) {
                char[] reversed = new char[length];
                int index = 0;
                while (true) {
                    holder.offset = index;
                    index = holder.offset;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = output[length - index - 1];
                    index++;
                }
                output = reversed;
            }
            // Each character is lowered by the shift amount with char wraparound; for example, 'd'
            // (100) with shift 3 becomes 'a' (97).
            if (shift > 0) {
                int turn = decodeBase + 85;
                decodeCounter = turn % 128;
                int parity = turn % 2;
                int index = 0;
                while (true) {
                    holder.offset = index;
                    index = holder.offset;
                    if (index >= length) {
                        break;
                    }
                    output[index] -= params[2];
                    index++;
                }
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rebuilds a reflective member name from the key bytes.
    private static void decodeName(int base, int offset, byte sizeKey, Object[] result) {
        // size is 1 - 2*sizeKey, so sizeKey 0 gives one byte and sizeKey -1 gives three; a
        // positive sizeKey makes size negative and array creation throws.
        int size = 1 - sizeKey * 2;
        // Reading starts at key index offset*2 + 4, and the first output byte is base + 110.
        int index = offset * 2 + 4;
        byte[] key = keyBytes;
        int value = base + 110;
        byte[] out = new byte[size];
        int last = size - 1;
        int position;
        if (key == null) {
            value = index + -last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The running value is stored and then reduced by the next key byte, so each byte
            // equals the previous one minus key[index].
            out[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 turns each
                // byte into a char in 0–255 without any charset.
                result[0] = new String(out, 0);
                return;
            }
            value += -key[index];
            index++;
            position = next;
        }
    }

    @Override
    public final CommandHandler readRecord(Document doc) {
        int turn = flowState + 15;
        flowToggle = turn % 128;
        int parity = turn % 2;
        TimestampEnricher model = readTimestamps(doc);
        int next = flowToggle + 99;
        flowState = next % 128;
        int nextParity = next % 2;
        return model;
    }

    @Override
    public final CodecBase.CodecMode getKind() {
        int turn = flowToggle + 25;
        flowState = turn % 128;
        CodecBase.CodecMode km;
        if ((turn % 2 != 0 ? 72 : 95) != 95) {
            km = CodecBase.CodecMode.RECORD;
            int trap = 39 / 0;
        } else {
            km = CodecBase.CodecMode.RECORD;
        }
        int next = flowState + 61;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            int trap = 99 / 0;
        }
        return km;
    }

    @Override
    public final RuleGroup readEntity(Document doc) {
        int turn = flowState + 15;
        flowToggle = turn % 128;
        int marker = turn % 2 == 0 ? 45 : 23;
        StringDecoder rules = toEntity(doc);
        if (marker != 23) {
            int trap = 61 / 0;
        }
        int next = flowToggle + 1;
        flowState = next % 128;
        int nextParity = next % 2;
        return rules;
    }

    @Override
    public final CommandHandler createRecord(ChannelState handler, short id) {
        int turn = flowToggle + 119;
        flowState = turn % 128;
        if (turn % 2 != 0) {}
        return newRecord(false, handler, id);
    }

    @Override
    public final Document saveRecord(CommandHandler rule) {
        int turn = flowToggle + 41;
        flowState = turn % 128;
        int parity = turn % 2;
        Document doc = writeTimestamps((TimestampEnricher) rule);
        int next = flowToggle + 11;
        flowState = next % 128;
        int nextParity = next % 2;
        return doc;
    }

    @Override
    public final RuleGroup createEntity(String label, String code, boolean compress) {
        int turn = flowToggle + 107;
        flowState = turn % 128;
        int marker = turn % 2 != 0 ? 22 : 80;
        StringDecoder rules = newEntity(label, code, compress);
        if (marker == 22) {
            int trap = 5 / 0;
        }
        int next = flowState + 75;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 33 : 21) == 33) {
            throw null;
        }
        return rules;
    }

    @Override
    public final Document saveEntity(RuleGroup rules) {
        int turn = flowState + 89;
        flowToggle = turn % 128;
        int parity = turn % 2;
        Document doc = writeEntity((StringDecoder) rules);
        int next = flowState + 75;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return doc;
    }

    @Override
    public final AbstractHandler readEntry(Document doc) {
        int turn = flowState + 33;
        flowToggle = turn % 128;
        int parity = turn % 2;
        int zero = 0;
        if ((parity == 0 ? 0 : 1) == 0) {
            readTimestamps(doc);
            throw null;
        }
        TimestampEnricher model = readTimestamps(doc);
        int next = flowState + 29;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 1 : zero) == 1) {
            throw null;
        }
        return model;
    }

    @Override
    public final Document writeEntry(AbstractHandler model) {
        int turn = flowToggle + 9;
        flowState = turn % 128;
        int parity = turn % 2;
        Document doc = writeTimestamps((TimestampEnricher) model);
        int next = flowState + 29;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            int trap = 2 / 0;
        }
        return doc;
    }

    /**
     * Type erasure turns the cast to T into a no-op, so checked exceptions escape undeclared; the
     * RuntimeException return type lets callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
