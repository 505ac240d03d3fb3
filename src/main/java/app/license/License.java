/*
 * Holds a license record whose serial, level, creation and expiry dates and source document are
 * set once in the constructor, and renders it as text. Equality rests on serial and level alone,
 * so equals and hashCode agree while ignoring dates and source. toString builds its labels through
 * decode, which reads characters from ENCODED and transforms each through helper methods looked up
 * by reflection and cached in ReflectionCache.methods under integer keys. methodName builds those
 * method names from NAME_BYTES, and sneakyThrow lets decode rethrow any failure without declaring
 * it.
 */
package app.license;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import app.crypto.error.Document;
import app.crypto7.CountHolder;
import reflect.ReflectionCache;

public final class License {
    // Byte table used to build the reflective method names.
    public static final byte[] NAME_BYTES = new byte[]{};
    /**
     * Only its low two bits are used, as the base for one methodName call in decode.
     */
    public static final int NAME_KEY = 190;
    /**
     * Source characters for decode; each label is the run that starts at its offset and spans its
     * length.
     */
    private static final char[] ENCODED = new char[]{};
    /**
     * Passed unchanged as the third argument to the per-character helper in decode.
     */
    private static final long SEED = 4774802017073917033L;

    private final long serial;
    private final Kind level;
    private final Date createdAt;
    private final Date expiresAt;
    private final Document source;

    /**
     * Stores all arguments as given, nulls included; isExpired handles a null expiry, but equals
     * needs a non-null level.
     */
    public License(long serial, Kind level, Date createdAt, Date expiresAt, Document source) {
        this.serial = serial;
        this.level = level;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.source = source;
    }

    public long getSerial() {
        return serial;
    }

    public Kind getLevel() {
        return level;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    /**
     * A null expiry never expires, and an expiry equal to the current instant still counts as
     * valid because before is strict.
     */
    public boolean isExpired() {
        return expiresAt != null && expiresAt.before(new Date());
    }

    public Document getSource() {
        return source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        License license = (License) o;
        // Levels are compared by ordinal, so two licenses with the same serial and level are equal
        // whatever their dates or source.
        return (serial != license.serial) ? false : (level.ordinal() != license.level.ordinal()) ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal licenses always produce equal
        // hash codes.
        return Objects.hash(serial, level);
    }

    @Override
    public String toString() {
        // Computed once and used as an argument to one decode call below.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Each label comes from decode with its own offset, length and key. intern makes repeated
        // calls return the same String instance for each label.
        StringBuilder sb = new StringBuilder()
                .append(decode(Gravity.getAbsoluteGravity(0, 0), 27 - View.combineMeasuredStates(0, 0), (char) (39923 + KeyEvent.normalizeMetaState(0))).intern()).append(serial)
                .append(decode(27 + TextUtils.indexOf("", "", 0, 0), 9 + android.graphics.Color.blue(0), (char) (12903 - (ViewConfiguration.getTapTimeout() >> 16))).intern()).append(level)
                .append(decode(36 - View.resolveSize(0, 0), 15 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())).intern()).append(createdAt)
                .append(decode(51 + TextUtils.indexOf("", ""), 8 - android.os.Process.getGidForName(""), (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern()).append(expiresAt)
                .append(decode(60 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 10 - android.graphics.Color.argb(0, 0, 0, 0), (char) (56351 + (android.os.Process.myPid() >> 22))).intern()).append(source)
                .append('}');
        return sb.toString();
    }

    // Decodes a run of ENCODED through reflectively resolved helper methods.
    private static String decode(int offset, int length, char key) {
        // Runs in two passes. The first fills values with one long per character, and the second
        // narrows each long to a char. Any failure is rethrown unchecked through sneakyThrow.
        try {
            CountHolder counter = new CountHolder();
            long[] values = new long[length];
            // counter.count is the loop index for both passes. In the shown code it changes only
            // through the helper cached under 1588276246, which receives the counter as both
            // arguments.
            counter.count = 0;
            while (true) {
                int index = counter.count;
                // Once every position is filled, the same counter is reset and reused for the
                // narrowing pass.
                if (index >= length) {
                    char[] chars = new char[length];
                    counter.count = 0;
                    while (true) {
                        int position = counter.count;
                        if (position >= length) {
                            return new String(chars);
                        }
                        // The cast keeps only the low 16 bits of each computed long.
                        chars[position] = (char) (int) values[position];
                        try {
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            // The reflective lookup happens only on a cache miss; later calls
                            // reuse the Method stored under the same key.
                            Object method = methods.get(1588276246);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.resolveClass(Color.blue(0) + 263,
                                        (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                        11 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte first = (byte) 0;
                                byte second = first;
                                method = type.getMethod(methodName(first, second, (byte) (second - 1)), Object.class, Object.class);
                                methods.put(1588276246, method);
                            }
                            ((Method) method).invoke(null, counter, counter);
                        } catch (Throwable e) {
                            // Method.invoke wraps a helper's exception in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // helper's own exception. Lookup errors without a cause are rethrown
                            // as they are.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
                // Reads ENCODED at offset plus the current index, so offset plus length must stay
                // within the array.
                char encoded = ENCODED[offset + index];
                Map<Integer, Object> methods;
                long mixed;
                try {
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-432259014);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(326
                                - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 431),
                                Drawable.resolveOpacity(0, 0) + 11);
                        byte first = (byte) (NAME_KEY & 3);
                        byte second = (byte) (first - 2);
                        method = type.getMethod(methodName(first, second, (byte) (second - 1)), int.class);
                        methods.put(-432259014, method);
                    }
                    // This helper maps the raw character code to a long. The next helper combines
                    // that long with the position, SEED and key.
                    mixed = (Long) ((Method) method).invoke(null, (int) encoded);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The index is read before the advance below, so each character is combined with
                // its own position.
                long current = counter.count;
                long result;
                try {
                    Object method = methods.get(-1543183762);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarSize() >> 8) + 326,
                                (char) (431 - (KeyEvent.getMaxKeyCode() >> 16)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 11);
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        method = type.getMethod(methodName(first, second, (byte) (second - 1)),
                                long.class, long.class, long.class, int.class);
                        methods.put(-1543183762, method);
                    }
                    result = (Long) ((Method) method).invoke(null, mixed, current, SEED, (int) key);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[index] = result;
                try {
                    Object method = methods.get(1588276246);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0) + 263,
                                (char) TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11);
                        byte first = (byte) 0;
                        byte second = first;
                        method = type.getMethod(methodName(first, second, (byte) (second - 1)), Object.class, Object.class);
                        methods.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, counter, counter);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_BYTES.
    private static String methodName(short base, short sizeFactor, short position) {
        // Each name starts at 106 minus twice base, and every later byte adds the next NAME_BYTES
        // entry as a running sum.
        int value = 106 - base * 2;
        // cursor is incremented before each read, so the first table byte used is at position plus
        // 5.
        int cursor = position + 4;
        // The length is 1 minus three times sizeFactor: a sizeFactor of 0 gives a one-byte name,
        // and -1 gives four bytes.
        int size = 1 - sizeFactor * 3;
        byte[] table = NAME_BYTES;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index = 0;
        if (table == null) {
            value += last;
        }
        while (true) {
            // Stored as a byte, so the running sum keeps only its low eight bits.
            bytes[index] = (byte) value;
            if (index == last) {
                // A high byte of 0 makes each char equal to its byte read as unsigned, from 0 to
                // 255.
                return new String(bytes, 0);
            }
            cursor++;
            value = table[cursor] + value;
            index++;
        }
    }

    /**
     * Casts to the type parameter, which the caller infers as RuntimeException, so checked
     * throwables leave decode without a throws clause. The declared return type lets the call site
     * be written as throw, so the compiler sees that decode ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
