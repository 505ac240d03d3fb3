package app.crypto;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import reflection.ReflectionCache;
import app.support2.GeneralUtils;
import app.crypto7.CharPermuter;

/**
 * Byte/string helpers: hex decoding and formatting, text/byte conversions,
 * simple byte-array bitwise ops, and locale-fixed date formatting.
 */
public final class ByteCodec {

    // ── Hex ───────────────────────────────────────────────────────────────────

    private static int hexDigitValue(char nibble) {
        // Returns 0 to 15 for a hex digit in either case, for example 'c' gives 12, and returns -1
        // as a sentinel for any other character.
        if (nibble >= '0' && nibble <= '9') return nibble - '0';
        if (nibble >= 'A' && nibble <= 'F') return nibble - 'A' + 10;
        if (nibble >= 'a' && nibble <= 'f') return nibble - 'a' + 10;
        return -1;
    }

    public static byte hexToByte(String hexPair) {
        // Only exactly two digits are accepted, so an input such as "F" or "0FF" is rejected.
        if (hexPair.length() != 2) {
            throw new IllegalArgumentException(deobfuscate("", 0) + hexPair);
        }
        final int high = hexDigitValue(hexPair.charAt(0));
        final int low  = hexDigitValue(hexPair.charAt(1));
        if (high == -1 || low == -1) {
            throw new IllegalArgumentException(deobfuscate("", 0) + hexPair);
        }
        // Example: "7F" gives 7<<4 + 15 = 127, and "FF" gives 255, which the byte cast turns into
        // -1.
        return (byte) ((high << 4) + low);
    }

    public static String joinBytes(byte[] data, final String delim) {
        if (data == null) return "";
        // A null delimiter acts as an empty one, and the check below puts delimiters between
        // elements only, never after the last one.
        final String d = (delim == null) ? "" : delim;
        final StringBuilder sb = new StringBuilder();
        final int n = data.length;
        for (int i = 0; i < n; i++) {
            sb.append(String.format(deobfuscate("", 0), data[i]));
            if (i + 1 < n) sb.append(d);
        }
        return sb.toString();
    }

    // ── Text ↔ bytes ──────────────────────────────────────────────────────────

    public static String bytesToText(final byte[] data) {
        // The bytes are formatted with joinBytes' pattern and joined with no separator.
        return joinBytes(data, "");
    }

    public static byte[] hexToBytes(String hex) {
        // Rejects null, empty and odd-length input before any decoding, so every index i + 1 in
        // the loop exists.
        if (hex == null || hex.length() == 0 || hex.length() % 2 != 0) {
            throw new IllegalArgumentException(deobfuscate("", 0) + hex);
        }
        final int n = hex.length();
        final byte[] out = new byte[n / 2];
        for (int i = 0; i < n; i += 2) {
            final int hi = hexDigitValue(hex.charAt(i));
            final int lo = hexDigitValue(hex.charAt(i + 1));
            if (hi == -1 || lo == -1) {
                throw new IllegalArgumentException(deobfuscate("", 0) + hex);
            }
            // Example: "0a1B" gives out[0] = 10 and out[1] = 27.
            out[i / 2] = (byte) ((hi << 4) + lo);
        }
        return out;
    }

    public static BigDecimal toBigDecimal(final byte[] data) {
        final String t = bytesToText(data);
        // Null or zero-length data gives empty text, which is rejected here with a message-free
        // NumberFormatException; other text that does not parse fails inside the BigDecimal
        // constructor.
        if ("".equals(t)) {
            throw new NumberFormatException();
        }
        return new BigDecimal(t);
    }

    // ── Classification helpers ────────────────────────────────────────────────

    public static int indexOfArray(final List<int[]> haystack, final int[] needle) {
        for (int i = 0; i < haystack.size(); i++) {
            // Compares contents rather than references, returns the first matching index, and
            // counts a null needle as equal to a null element.
            if (Arrays.equals(haystack.get(i), needle)) {
                return i;
            }
        }
        return -1;
    }

    public static String lastDayOfMonth(int month, int year) {
        // Month is 1-based.
        Calendar cal = Calendar.getInstance();
        // Setting the day to 1 together with the month keeps the calendar inside the target month,
        // so getActualMaximum reads that month's length (29 for February in a leap year) rather
        // than a rolled-over one.
        cal.set(year, month - 1, 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.getTime(); // force recompute
        // Deobfuscate format string
        String pat = deobfuscate("", 0);
        // The locale is fixed so that month and day names do not depend on the default locale; the
        // time zone and time of day still come from Calendar.getInstance.
        SimpleDateFormat fmt = new SimpleDateFormat(pat, Locale.ENGLISH);
        String res = fmt.format(cal.getTime());

        return res;
    }

    public static boolean isNonLetterByte(final byte b) {
        // Formats the byte with the decoded pattern and returns false as soon as any formatted
        // character is a letter.
        final char[] chars = String.format(deobfuscate("", 0), b).toCharArray();
        boolean res;
        for (final char c : chars) {
            res = Character.isLetter(c);
            if (res) {
                return false;
            }
        }
        return true;
    }

    public static boolean allNonLetterBytes(final byte[] data) {
        // An empty array has no byte to fail the check, so it returns true.
        for (final byte b : data) {
            if (!isNonLetterByte(b)) return false;
        }
        return true;
    }

    public static byte[] bitwiseOr(final byte[] a, final byte[] b) {
        final int n = a.length;
        // Both arrays must have the same length, and a null array fails on length access. Example:
        // 0x0F | 0xF0 gives 0xFF, stored as -1.
        if (n != b.length) {
            throw new IllegalArgumentException(deobfuscate("", 0));
        }
        final byte[] r = new byte[n];
        for (int i = 0; i < n; i++) {
            r[i] = (byte) (a[i] | b[i]);
        }
        return r;
    }

    public static byte[] bitwiseAnd(final byte[] a, final byte[] b) {
        final int n = a.length;
        // Same length rule as bitwiseOr. Example: 0x3C & 0x0F gives 0x0C.
        if (n != b.length) {
            throw new IllegalArgumentException(deobfuscate("", 0));
        }
        final byte[] r = new byte[n];
        for (int i = 0; i < n; i++) {
            r[i] = (byte) (a[i] & b[i]);
        }
        return r;
    }

    public static byte[] bitwiseXor(final byte[] a, final byte[] b) {
        final int n = a.length;
        // Unlike bitwiseOr and bitwiseAnd, a length mismatch here throws a plain RuntimeException.
        if (b.length != n) {
            throw new RuntimeException(deobfuscate("", 0));
        }
        final byte[] r = new byte[n];
        for (int i = 0; i < n; i++) {
            r[i] = (byte) (a[i] ^ b[i]);
        }
        return r;
    }

    // ── Misc helpers ──────────────────────────────────────────────────────────

    public static boolean hasPrefixBytes(final byte[] data, final byte[] prefix) {
        final boolean res;
        // An empty prefix always matches, and a prefix longer than data returns false before
        // arraycopy could go out of bounds.
        if (prefix.length > data.length) return false;
        final byte[] head = new byte[prefix.length];
        System.arraycopy(data, 0, head, 0, prefix.length);
        res = Arrays.equals(head, prefix);
        return res;
    }

    public static String trimOrNull(final String s) {
        // Null passes straight through; any other string goes to GeneralUtils.lastFour.
        return (s != null) ? GeneralUtils.lastFour(s) : null;
    }

    // ── Internal ──────────────────────────────────────────────────────────────

    private static String deobfuscate(String cipherText, int seed) {
        // The single-slot array carries decryptInto's result back, and interning makes equal
        // decoded strings share one instance.
        Object[] msgBuffer = new Object[1];
        decryptInto(cipherText, seed, msgBuffer);
        String pat = ((String) msgBuffer[0]).intern();
        return pat;
    }

    /**
     * Decrypts an embedded string. Characters from index 4 on are transformed
     * through reflectively resolved, cached helper methods; the result skips
     * the first four characters.
     */
    private static void decryptInto(String str2, int seed, Object[] arr) {
        try {
            char[] ctext = str2 != null ? str2.toCharArray() : null;
            CharPermuter cipher = new CharPermuter();
            // The stored key is XORed with a constant before permuting, so permute never receives
            // key itself.
            char[] swapped = CharPermuter.permute(key ^ 0x63423ed69f43729aL, ctext, seed);
            cipher.lowBits = 4;
            while (cipher.lowBits < swapped.length) {
                int pos = cipher.lowBits;
                // highBits is the character's offset past the four leading characters, and it is
                // passed to the helper with key.
                cipher.highBits = pos - 4;
                Object[] charArgs = new Object[] {
                        (long) (swapped[pos] ^ swapped[pos % 4]),
                        (long) cipher.highBits,
                        key
                };
                Map<Integer, Object> cache;
                char decoded;
                try {
                    cache = ReflectionCache.methodCache;
                    // The Method is resolved once per cache id and reused on later calls and
                    // iterations.
                    Object charMethod = cache.get(-1316453390);
                    if (charMethod == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(221, (char) 49859, 11);
                        charMethod = owner.getMethod(decodeMethodName((short) 0, (byte) 1, -1),
                                long.class, long.class, long.class);
                        cache.put(-1316453390, charMethod);
                    }
                    decoded = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable e) {
                    // Reflection failures are unwrapped so that the helper's own exception, not
                    // InvocationTargetException, reaches the caller.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                swapped[pos] = decoded;
                try {
                    // The loop relies on this call to move cipher.lowBits, since nothing else here
                    // changes it.
                    Object[] stepArgs = new Object[] {cipher, cipher};
                    Object stepMethod = cache.get(-235972900);
                    if (stepMethod == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(509, (char) 40970, 12);
                        stepMethod = owner.getMethod(decodeMethodName((short) 0, (byte) 0, -1),
                                Object.class, Object.class);
                        cache.put(-235972900, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The first four characters seed the XOR above and are left out of the result.
            arr[0] = new String(swapped, 4, swapped.length - 4);
        } catch (Throwable thrown) {
            // Rethrows any failure, checked or not, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Table read by decodeMethodName, assigned in initFields.
     */
    public static byte[] emptyBytes;

    public static int maxLength;

    /** Builds a method name from the byte table, one running value per character. */
    private static String decodeMethodName(short count, byte seed, int index) {
        // With count 0 the array holds one byte, so the table is never indexed and the result is
        // the single character for this starting value.
        int value = 121 - seed * 6;
        int tableIndex = index + 4;
        final byte[] table = emptyBytes;
        final byte[] cs = new byte[count * 4 + 1];
        int pos = 0;
        if (table == null) {
            value = -cs.length + value;
        }
        while (true) {
            cs[pos] = (byte) value;
            if (++pos == cs.length) {
                // The two-argument String constructor uses the given value as each char's high
                // byte, so each byte becomes one char.
                return new String(cs, 0);
            }
            tableIndex++;
            value = -table[tableIndex] + value;
        }
    }

    private static long key;

    static void initKey() {
        key = 2380568938251031748L;
    }

    static {
        // initFields runs first, so emptyBytes is set before key.
        initFields();
        initKey();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static void initFields() {
        emptyBytes = new byte[] {  };
        maxLength = 248;
    }

}
