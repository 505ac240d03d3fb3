/*
 * Holds one named setting (its value, cipher mode, secure and enabled flags, and an optional extra
 * string) and converts it to and from a Document. Serializer.encode writes the six fields under
 * keys it builds at run time with decrypt, and decode reads them back under keys built the same
 * way. decode turns an IllegalArgumentException into a CryptoException. decrypt and buildString
 * read static state (table, key, seed and the useCache and initialized flags) that the static
 * initializer sets before either runs. Reflected methods are looked up once and kept in
 * ReflectionCache.methodCache under fixed integer ids.
 */
package app.account2;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.IntPair;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.runtime.CipherMode;
import reflection.ReflectionCache;

/**
 * Name, value and secure are fixed at construction; type can be changed later through setType,
 * while enabled and extra are non-final but have no setter here.
 */
public final class Setting {

    private final String name;
    private final String value;
    private boolean enabled;
    private final boolean secure;
    private String extra;
    private CipherMode type;

    /**
     * Package-private, so instances come from Serializer.decode or other code in this package;
     * note that the parameter order (type before secure) differs from the field order.
     */
    Setting(String name, String value, CipherMode type, boolean secure,
        String extra, boolean enabled) {
        this.name = name;
        this.value = value;
        this.secure = secure;
        this.type = type;
        this.extra = extra;
        this.enabled = enabled;
    }

    public final String getValue() { return value; }
    public final String getExtra() { return extra; }
    public final String getName() { return name; }
    /**
     * encode calls getType().getCode(), so passing null here makes a later encode throw
     * NullPointerException.
     */
    public final void setType(CipherMode type) { this.type = type; }
    public final boolean isSecure() { return secure; }
    public final CipherMode getType() { return type; }
    public final boolean isEnabled() { return enabled; }

    /**
     * Static initialization of this nested class runs initKey and then initTables before encode or
     * decode can call decrypt, so the tables and flags are always set when decrypt first reads
     * them.
     */
    static final class Serializer {
        /**
         * Each key comes from decrypt, called with an offset that adds a constant to the result of
         * a platform call; the matching decode step must produce the same key text or the field is
         * not found.
         */
        static Document encode(Setting setting) {
            Document doc = new Document();
            int offset = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] out = new Object[1];
            decrypt(null, offset, null, "", out);
            // Interning gives every encode the same String instance for the same key text.
            doc.putString(((String) out[0]).intern(), setting.getName());
            int offset1 = View.resolveSizeAndState(0, 0, 0) + 127;
            Object[] out1 = new Object[1];
            decrypt(null, offset1, null, "", out1);
            doc.putString(((String) out1[0]).intern(), setting.getValue());
            int offset2 = ExpandableListView.getPackedPositionType(0L) + 127;
            Object[] out2 = new Object[1];
            decrypt(null, offset2, null, "", out2);
            doc.putBoolean(((String) out2[0]).intern(), setting.isSecure());
            int offset3 = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
            Object[] out3 = new Object[1];
            decrypt(null, offset3, null, "", out3);
            // The mode is stored by its code, and decode rebuilds it with CipherMode.fromCode.
            doc.putString(((String) out3[0]).intern(), setting.getType().getCode());
            int offset4 = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] out4 = new Object[1];
            decrypt(null, offset4, null, "", out4);
            doc.putString(((String) out4[0]).intern(), setting.getExtra());
            int offset5 = (KeyEvent.getMaxKeyCode() >> 16) + 127;
            Object[] out5 = new Object[1];
            decrypt(null, offset5, null, "", out5);
            doc.putBoolean(((String) out5[0]).intern(), setting.isEnabled());
            return doc;
        }

        /**
         * Reads the required fields with getString and getBoolean, but reads extra with optString,
         * so a document lacking extra can still decode while a lacking required field follows
         * Document's failure path.
         */
        static Setting decode(Document doc) throws CryptoException {
            Setting setting;
            try {
                int offset = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] out = new Object[1];
                decrypt(null, offset, null, "", out);
                String name = doc.getString(((String) out[0]).intern());
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int offset1 = 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                Object[] out1 = new Object[1];
                decrypt(null, offset1, null, "", out1);
                String value = doc.getString(((String) out1[0]).intern());
                int offset2 = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] out2 = new Object[1];
                decrypt(null, offset2, null, "", out2);
                boolean secure = doc.getBoolean(((String) out2[0]).intern());
                int offset3 = TextUtils.getTrimmedLength("") + 127;
                Object[] out3 = new Object[1];
                decrypt(null, offset3, null, "", out3);
                // If fromCode rejects the stored code with IllegalArgumentException, the catch
                // below reports it as a CryptoException.
                CipherMode type = CipherMode.fromCode(doc.getString(((String) out3[0]).intern()));
                int offset4 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
                Object[] out4 = new Object[1];
                decrypt(null, offset4, null, "", out4);
                String extra = doc.optString(((String) out4[0]).intern());
                int offset5 = 126 - TextUtils.indexOf("", '0', 0, 0);
                Object[] out5 = new Object[1];
                decrypt(null, offset5, null, "", out5);
                boolean enabled = doc.getBoolean(((String) out5[0]).intern());
                setting = new Setting(name, value, type, secure, extra, enabled);
            } catch (IllegalArgumentException e) {
                StringBuilder builder = new StringBuilder();
                int offset = 127 - TextUtils.indexOf("", "", 0, 0);
                Object[] out = new Object[1];
                decrypt(null, offset, null, "", out);
                StringBuilder message = builder.append(((String) out[0]).intern());
                // This is the same offset expression used for the extra field above, so the
                // message appends that field's text, or a decrypted default when it is absent.
                int offset1 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
                Object[] out1 = new Object[1];
                decrypt(null, offset1, null, "", out1);
                String key = ((String) out1[0]).intern();
                float length = PointF.length(0.0F, 0.0F);
                int offset2 = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                Object[] out2 = new Object[1];
                decrypt(null, offset2, null, "", out2);
                String text = message.append(doc.getStringOrDefault(key, ((String) out2[0]).intern())).toString();
                throw new CryptoException(text);
            }
            return setting;
        }

        // ---
        // Decryption logic
        // ---
        private static char[] table;
        /**
         * Chooses the char-input branch of decrypt when useCache is false.
         */
        private static boolean initialized;
        public static byte[] key;
        public static int keyLength;
        /**
         * When true, decrypt reads the byte input; initTables sets it true and nothing here clears
         * it, so the byte branch is the one taken.
         */
        private static boolean useCache;
        /**
         * Passed through a reflected int-to-int method in decrypt; the returned value is
         * subtracted from every output char.
         */
        private static int seed;

        static {
            // initKey runs first so key is set before initTables finishes; the platform calls that
            // follow discard their results.
            initKey();

            Color.blue(0);
            AndroidCharacter.getMirror('0');
            ExpandableListView.getPackedPositionForGroup(0);
            View.combineMeasuredStates(0, 0);
            SystemClock.uptimeMillis();
            Color.argb(0, 0, 0, 0);
            initTables();
        }

        /**
         * Replaces the table and seed and marks both flags true, which fixes the branch order in
         * decrypt.
         */
        static void initTables() {
            table = new char[]{};
            seed = -642712198;

            initialized = true;
            useCache = true;
        }

        static void initKey() {
            key = new byte[]{};
            keyLength = 45;
        }

        // Decodes from the byte form, the char form or the code array, each read
        // backwards through the character table; the result goes to out[0].
        private static void decrypt(String chars, int offset, int[] codes, String bytes, Object[] out) {
            // Any throwable from the steps below is rethrown unchecked by the final catch, so
            // decrypt declares no exceptions.
            try {
                byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
                char[] charInput = chars != null ? chars.toCharArray() : null;
                IntPair index = new IntPair();
                // The table is mapped into a new array, so the static table itself is never
                // changed by a call.
                char[] alphabet = table;
                if (alphabet != null) {
                    int length = alphabet.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = alphabet[i];
                        char converted;
                        try {
                            Object[] args = {(int) c};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            // The reflected method is resolved on the first call only; later calls
                            // reuse the cached Method under the same id.
                            Object method = cache.get(-551718519);
                            if (method == null) {
                                Class<?> cls = (Class<?>) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 146,
                                        (char) Color.alpha(0), 17 - TextUtils.lastIndexOf("", '0'));
                                Object[] name = new Object[1];
                                buildString((byte) 0, (byte) 0, (byte) 0, name);
                                method = cls.getMethod((String) name[0], int.class);
                                cache.put(-551718519, method);
                            }
                            // The reflected method must return a Character; the cast then unboxes
                            // it, and any other return type raises ClassCastException.
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Unwraps the cause of a reflective failure, such as
                            // InvocationTargetException, so callers see the target method's own
                            // exception.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[i] = converted;
                    }
                    alphabet = mapped;
                }

                int seedValue;
                try {
                    Object[] args = {seed};
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(1934087345);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 508,
                                (char) (40970 - ExpandableListView.getPackedPositionType(0L)),
                                12 - View.MeasureSpec.getSize(0));
                        byte start = (byte) 0;
                        byte end = (byte) (start + 3);
                        Object[] name = new Object[1];
                        buildString(start, end, (byte) (end - 3), name);
                        method = cls.getMethod((String) name[0], int.class);
                        cache.put(1934087345, method);
                    }
                    seedValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The branches are tried in order bytes, chars, codes, and each one returns after
                // storing its result in out[0].
                if (useCache) {
                    char[] result = new char[index.lo = byteInput.length];
                    index.hi = 0;
                    while (index.hi < index.lo) {
                        int pos = index.hi;
                        int last = index.lo - 1;
                        // Output is the input reversed: for an input of length 3, pos 0 reads
                        // input[2] and pos 2 reads input[0]. The input value plus offset indexes
                        // the mapped alphabet, and the seed value is subtracted from the char
                        // found there.
                        result[pos] = (char) (alphabet[byteInput[last - pos] + offset] - seedValue);
                        // the reflected call advances the position
                        try {
                            Object[] args = new Object[2];
                            args[1] = index;
                            args[0] = index;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class<?> cls = (Class<?>) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                        + 52, (char) (36677 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        View.combineMeasuredStates(0, 0) + 11);
                                byte end = (byte) key.length;
                                Object[] name = new Object[1];
                                buildString((byte) 0, end, (byte) (end - 4), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1069134329, method);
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
                    // Returning here means the char and code branches are skipped whenever
                    // useCache is true.
                    out[0] = new String(result);
                    return;
                }

                if (initialized) {
                    char[] result = new char[index.lo = charInput.length];
                    index.hi = 0;
                    while (index.hi < index.lo) {
                        int pos = index.hi;
                        int last = index.lo - 1;
                        // Unlike the byte branch, this branch and the code branch subtract offset
                        // from the input value before indexing the alphabet.
                        result[pos] = (char) (alphabet[charInput[last - pos] - offset] - seedValue);
                        // the reflected call advances the position
                        try {
                            Object[] args = new Object[2];
                            args[1] = index;
                            args[0] = index;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                int first = 53 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                char second = (char) (View.resolveSize(0, 0) + 36677);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class<?> cls = (Class<?>) ReflectionCache.loadClass(first, second,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10);
                                byte end = (byte) key.length;
                                Object[] name = new Object[1];
                                buildString((byte) 0, end, (byte) (end - 4), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1069134329, method);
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
                    out[0] = new String(result);
                    return;
                }

                // Reached only when both flags are false; the code array is read in reverse like
                // the other inputs.
                char[] result = new char[index.lo = codes.length];
                index.hi = 0;
                while (index.hi < index.lo) {
                    int pos = index.hi;
                    int last = index.lo - 1;
                    result[pos] = (char) (alphabet[codes[last - pos] - offset] - seedValue);
                    // Only this loop advances the position itself; the other two depend on the
                    // reflected call.
                    index.hi = pos + 1;
                }
                out[0] = new String(result);
            } catch (Throwable thrown) {
                // The cast in sneakyThrow is erased, so the original throwable, checked or not,
                // leaves decrypt unchanged.
                throw sneakyThrow(thrown);
            }
        }

        // Builds a method name from the key bytes; the result goes to out[0].
        private static void buildString(short start, int shift, byte size, Object[] out) {
            // The first output byte is 116 - shift; each later byte subtracts the next key byte
            // from the running value.
            int value = 116 - shift;
            // Key reading starts at index 4 - 2 * start, so start 0 begins at key[4].
            int pos = 4 - start * 2;
            // The name length is 1 - 4 * size: size 0 gives a one-byte name and size -4 gives 17
            // bytes.
            int length = 1 - size * 4;
            byte[] source = key;
            byte[] result = new byte[length];
            int last = length - 1;
            int count = 0;
            // With no key the first byte becomes pos - last and reading starts one place later.
            if (source == null) {
                value = pos - last;
                pos++;
            }
            while (true) {
                // The byte is stored before the end check, so the last byte is written and no key
                // byte is read after it.
                result[count] = (byte) value;
                if (count == last) {
                    // This String constructor puts each byte in the low eight bits of a char with
                    // a zero high byte, so every char is in 0 to 255.
                    out[0] = new String(result, 0);
                    return;
                }
                byte step = source[pos];
                pos++;
                value += -step;
                count++;
            }
        }

        /**
         * Returning RuntimeException lets callers write throw sneakyThrow(t), so the compiler sees
         * that the path ends; the method itself never returns.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
