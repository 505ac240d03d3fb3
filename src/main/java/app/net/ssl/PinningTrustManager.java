/*
 * Wraps another X509TrustManager and adds a subject check, and an optional pin check, to server
 * chains. checkServerTrusted first lets the delegate validate the chain. It then uses
 * extractDnField to read two fields from the leaf certificate's subject name, comparing one to
 * expectedSubject and, when expectedPin is non-empty, the other to expectedPin. Field names and
 * error messages come from decodeString, which builds characters from charTable and seedLong
 * through reflectively found methods whose names decodeBytes builds from byteTable. The static
 * initializer fills both tables before any decoding, and the cursor fields are static counters
 * shared by most methods.
 */
package app.net.ssl;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.X509TrustManager;

import app.crypto7.CountHolder;
import app.support2.FloatHelper;
import reflect.ReflectionCache;

@SuppressLint("CustomX509TrustManager")
public final class PinningTrustManager implements X509TrustManager {
    /**
     * Source bytes for decodeBytes; element 1 also serves as the stride when decodeString builds
     * method names on a cache miss.
     */
    public static byte[] byteTable = null;
    /**
     * Only its low bits are used: masked with 2 or 1 to form name keys in decodeString.
     */
    public static int byteKey;
    /**
     * Read at offset plus index in decodeString, so every offset plus length passed there must
     * stay inside this array.
     */
    private static char[] charTable;
    /**
     * Passed as the third argument of the second reflective call for every character decoded.
     */
    private static long seedLong;
    /**
     * The four cursors are shared static counters; each update adds a constant and takes the
     * result mod 128, so starting from 0 or 1 they stay within 0 to 127.
     */
    private static int cursorA;
    private static int cursorB;
    private static int cursorC;
    private static int cursorD;
    /**
     * Performs the standard chain validation that always runs before the subject and pin
     * comparisons.
     */
    private final X509TrustManager delegate;
    /**
     * Compared with equals in checkServerTrusted, so it must not be null.
     */
    private final String expectedSubject;
    /**
     * An empty value turns the pin comparison off; a null value throws when a subject match
     * reaches the isEmpty call.
     */
    private final String expectedPin;

    static {
        // Order matters: decodeString reads charTable, and on cache misses also byteTable, so both
        // init calls must run before the decodeString call below.
        PinningTrustManager.byteKey = 0;
        initByteTable();
        PinningTrustManager.cursorB = 0;
        PinningTrustManager.cursorA = 1;
        PinningTrustManager.cursorC = 0;
        PinningTrustManager.cursorD = 1;
        initCharTable();
        int offset = 295 - TextUtils.indexOf("", '0');
        int length = 18 - TextUtils.getOffsetBefore("", 0);
        long tmp = SystemClock.uptimeMillis();
        // uptimeMillis is positive once the device is up, so its sign is 1 and key is 0; a zero
        // uptime would give key 1.
        char key = (char) (1 - (tmp < 0L ? -1 : tmp == 0L ? 0 : 1));
        Object[] initResult = new Object[1];
        decodeString(offset, length, key, initResult);
        String initValue = (String) initResult[0];
        int step = PinningTrustManager.cursorD + 99;
        PinningTrustManager.cursorC = step % 128;
        int parity = step % 2;
    }

    /**
     * Stores the three references as given, without copying or null checks.
     */
    PinningTrustManager(X509TrustManager delegate, String expectedSubject, String expectedPin) {
        this.delegate = delegate;
        this.expectedSubject = expectedSubject;
        this.expectedPin = expectedPin;
    }

    /**
     * Returns the text following field in the principal's name, up to the next separator or the
     * end of the name. For example, with field found at index 4, field length 3 and the next
     * separator at index 9, the result is the substring from 7 to 9. Returns null when the field
     * is absent or the separator comes before the field ends.
     */
    private static String extractDnField(String field, Principal principal) {
        String dn = principal.getName();
        int start = dn.indexOf(field);
        int offset = TextUtils.getTrimmedLength("") + 295;
        // getKeyRepeatDelay is far below 65536 milliseconds, so the shift gives 0 and the
        // separator decoded below is one character long.
        int shift = ViewConfiguration.getKeyRepeatDelay() >> 16;
        int one = 1;
        char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] separatorResult = new Object[1];
        decodeString(offset, 1 - shift, key, separatorResult);
        // The search starts at the field's start index, not after it, so a separator inside the
        // field name itself would end the value early.
        int end = dn.indexOf(((String) separatorResult[0]).intern(), start);
        // No separator after the field means the value runs to the end of the name.
        if ((end == -1 ? 32 : 11) == 32) {
            int step = PinningTrustManager.cursorC + 61;
            PinningTrustManager.cursorD = step % 128;
            if ((step % 2 == 0 ? 36 : 23) != 23) {
                throw null;
            }
            end = dn.length();
        }
        // start of -1 means the field was not found; end must also be at or past the field's last
        // character.
        if (start >= 0 && (end < field.length() + start ? 0 : one) != 0) {
            int step = PinningTrustManager.cursorC + 41;
            PinningTrustManager.cursorD = step % 128;
            int branch = step % 2 == 0 ? 54 : 27;
            int fieldLength = field.length();
            return dn.substring(branch != 27 ? start / fieldLength : start + fieldLength, end);
        }
        return null;
    }

    /**
     * Initializes the char table and seed used by {@link #decodeString}.
     */
    static void initCharTable() {
        PinningTrustManager.charTable = new char[]{};
        PinningTrustManager.seedLong = -5939038966977326995L;
    }

    /**
     * Decodes an obfuscated string from the char table into {@code result[0]}.
     */
    private static void decodeString(final int offset, final int length, final char key, Object[] result) {
        try {
            // holder.count is the loop index for both passes; no line here increments it, so
            // advancing it is left to the reflective call that receives holder twice.
            final CountHolder holder = new CountHolder();
            // One long per output character, filled in the first pass and narrowed to char in the
            // second.
            long[] seeds = new long[length];
            holder.count = 0;
            while (holder.count < length) {
                int step = PinningTrustManager.cursorB + 59;
                PinningTrustManager.cursorA = step % 128;
                int parity = step % 2;
                // A negative offset or one running past the table throws
                // ArrayIndexOutOfBoundsException, which the outer catch rethrows.
                final char cipherChar = charTable[offset + holder.count];
                Map<Integer, Object> cache;
                long stepResult;
                try {
                    final Object[] args0 = new Object[]{(int) cipherChar};
                    cache = ReflectionCache.methodCache;
                    // Each Method is cached in ReflectionCache.methodCache under a fixed integer
                    // key, so class resolution and name building run only on a miss for that key.
                    Object cachedObj = cache.get(-432259014);
                    if (cachedObj == null) {
                        int classId = 326 - (android.os.Process.myPid() >> 22);
                        char classKey = (char) (430 - android.os.Process.getGidForName(""));
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class targetClass = (Class) ReflectionCache.resolveClass(classId, classKey,
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10);
                        byte nameKey = (byte) (byteKey & 2);
                        byte nameStride = (byte) byteTable[1];
                        Object[] nameResult = new Object[1];
                        decodeBytes(nameKey, (byte) (nameKey - 3), nameStride, nameResult);
                        // Looks up a public method with one int parameter; it is invoked
                        // statically with a null target and its result is unboxed to Long.
                        cachedObj = targetClass.getMethod((String) nameResult[0], int.class);
                        cache.put(-432259014, cachedObj);
                    }
                    stepResult = (Long) ((Method) cachedObj).invoke(null, args0);
                } catch (final Throwable e) {
                    // Reflection wraps the target's exception, so the cause is rethrown when
                    // present and the original error reaches the caller.
                    final Throwable t = e.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw e;
                }
                long position = holder.count;
                long seedValue = PinningTrustManager.seedLong;
                long seed;
                try {
                    // Arguments are filled in reverse but end up ordered long, long, long, int,
                    // matching the parameter types below: first result, index, seedLong, key.
                    final Object[] args1 = new Object[4];
                    args1[3] = (int) key;
                    args1[2] = seedValue;
                    args1[1] = position;
                    args1[0] = stepResult;
                    Object cachedObj = cache.get(-1543183762);
                    if (cachedObj == null) {
                        Class targetClass = (Class) ReflectionCache.resolveClass(325 - ImageFormat.getBitsPerPixel(0),
                                (char) (431 - (android.os.Process.myTid() >> 22)), Color.alpha(0) + 11);
                        byte nameKey = (byte) (byteKey & 1);
                        byte nameStride = (byte) byteTable[1];
                        Object[] nameResult = new Object[1];
                        decodeBytes(nameKey, (byte) -nameKey, nameStride, nameResult);
                        String methodName = (String) nameResult[0];
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        cachedObj = targetClass.getMethod(methodName, parameterTypes);
                        cache.put(-1543183762, cachedObj);
                    }
                    seed = (Long) ((Method) cachedObj).invoke(null, args1);
                } catch (final Throwable e) {
                    final Throwable t = e.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw e;
                }
                // Stored per index because the characters are only produced in the second pass.
                seeds[holder.count] = seed;
                try {
                    final Object[] args2 = new Object[]{holder, holder};
                    Object cachedObj = cache.get(1588276246);
                    if (cachedObj == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class targetClass = (Class) ReflectionCache.resolveClass(263
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) KeyEvent.keyCodeFromString(""), (android.os.Process.myTid() >> 22) + 11);
                        byte nameStride = byteTable[1];
                        Object[] nameResult = new Object[1];
                        decodeBytes(nameStride, (byte) (nameStride - 1), nameStride, nameResult);
                        cachedObj = targetClass.getMethod((String) nameResult[0], Object.class, Object.class);
                        cache.put(1588276246, cachedObj);
                    }
                    ((Method) cachedObj).invoke(null, args2);
                    // Skips straight to the next character once the index has been advanced.
                    continue;
                } catch (final Throwable e) {
                    final Throwable t = e.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw e;
                }
            }
            final char[] plainChars = new char[length];
            // Resets the shared index so the second pass starts again at 0.
            holder.count = 0;
            while (holder.count < length) {
                int step = PinningTrustManager.cursorB + 35;
                PinningTrustManager.cursorA = step % 128;
                if ((step % 2 == 0 ? 24 : 87) != 24) {
                    // The int and char casts keep only the low 16 bits of each seed as the
                    // character.
                    plainChars[holder.count] = (char) (int) seeds[holder.count];
                    try {
                        final Object[] args3 = new Object[]{holder, holder};
                        final Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object cachedObj = cache.get(1588276246);
                        if (cachedObj == null) {
                            int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 263;
                            char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class targetClass = (Class) ReflectionCache.resolveClass(classId, classKey,
                                    11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                            byte nameStride = byteTable[1];
                            Object[] nameResult = new Object[1];
                            decodeBytes(nameStride, (byte) (nameStride - 1), nameStride, nameResult);
                            cachedObj = targetClass.getMethod((String) nameResult[0], Object.class, Object.class);
                            cache.put(1588276246, cachedObj);
                        }
                        ((Method) cachedObj).invoke(null, args3);
                        // Uses the same cached advance method as the first pass, then moves to the
                        // next character.
                        continue;
                    } catch (final Throwable e) {
                        final Throwable t = e.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw e;
                    }
                }
                plainChars[holder.count] = (char) (int) seeds[holder.count];
                try {
                    final Object[] args4 = new Object[]{holder, holder};
                    final Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object cachedObj = cache.get(1588276246);
                    if (cachedObj == null) {
                        Class targetClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout() >> 16) + 263,
                                (char) KeyEvent.keyCodeFromString(""),
                                11 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte nameStride = byteTable[1];
                        Object[] nameResult = new Object[1];
                        decodeBytes(nameStride, (byte) (nameStride - 1), nameStride, nameResult);
                        cachedObj = targetClass.getMethod((String) nameResult[0], Object.class, Object.class);
                        cache.put(1588276246, cachedObj);
                    }
                    ((Method) cachedObj).invoke(null, args4);
                } catch (final Throwable e) {
                    final Throwable t = e.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw e;
                }
                throw null;
            }
            // Result is returned through the array because the method itself is void.
            result[0] = (new String(plainChars));
        } catch (final Throwable e) {
            // Rethrows the original Throwable unwrapped, so checked exceptions pass out of this
            // void method undeclared.
            throw sneakyThrow(e);
        }
    }

    /**
     * Decodes a method name from the byte table into {@code result[0]}.
     */
    private static void decodeBytes(final short keyInfo, final int length, final byte stride, Object[] result) {
        // Builds a byte string as a running sum. The first byte is 106 minus twice keyInfo, so
        // keyInfo 1 starts at 104. Each later byte adds the next table byte, read from index
        // length plus 5 onwards. stride 2 gives 9 output bytes.
        final int keyOffset = 106 - (keyInfo * 2);
        final int keyIndex = 4;
        final int blockCount = (stride * 4 + 1);
        int dataOffset = length + keyIndex;
        int acc = keyOffset;
        final byte[] localTable = PinningTrustManager.byteTable;
        final byte[] plain = new byte[blockCount];
        final int end = blockCount - 1;
        int idx;
        if (localTable == null) {
            acc += dataOffset;
            idx = 0;
        } else {
            idx = 0;
        }
        while (true) {
            // Only the low 8 bits of the running sum are stored for each output byte.
            plain[idx] = (byte) acc;
            if (idx == end) {
                // The deprecated String constructor with high byte 0 turns each byte into the
                // character of the same unsigned value.
                result[0] = new String(plain, 0);
                return;
            }
            dataOffset++;
            idx++;
            acc = localTable[dataOffset] + acc;
        }
    }

    /**
     * Initializes the byte table and key used by {@link #decodeBytes}.
     */
    static void initByteTable() {
        PinningTrustManager.byteTable = new byte[]{};
        PinningTrustManager.byteKey = 143;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Client chains are checked only by the delegate; no subject or pin comparison applies
        // here.
        int step = PinningTrustManager.cursorD + 43;
        PinningTrustManager.cursorC = step % 128;
        if ((step % 2 != 0 ? 20 : 70) != 70) {
            delegate.checkClientTrusted(chain, authType);
            int trap = 70 / 0;
        } else {
            delegate.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        int step = PinningTrustManager.cursorC + 5;
        PinningTrustManager.cursorD = step % 128;
        int parity = step % 2;
        try {
            // A delegate rejection is rethrown unchanged, after FloatHelper.isReady is called, so
            // the field checks run only on chains the delegate accepts.
            delegate.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            FloatHelper.isReady();
            throw e;
        }
        int nextStep = PinningTrustManager.cursorD + 97;
        PinningTrustManager.cursorC = nextStep % 128;
        int nextParity = nextStep % 2;
        // Index 0 is taken as the leaf certificate, so the chain must be non-empty here.
        X509Certificate leaf = chain[0];
        final Principal subject = leaf.getSubjectDN();
        int subjectOffset = 50 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        // Scroll bar sizes below 256 pixels shift to 0, giving a field-name length of 3.
        int subjectLength = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // A positive scroll friction has sign 1, so the key is 0.
        char subjectKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        Object[] subjectFieldResult = new Object[1];
        decodeString(subjectOffset, subjectLength, subjectKey, subjectFieldResult);
        String subjectValue = extractDnField(((String) subjectFieldResult[0]).intern(), subject);
        // A missing field gives null, and equals on null is false, so an absent subject field is
        // rejected like a mismatch.
        if ((expectedSubject.equals(subjectValue) ? 51 : 3) != 3) {
            int pinOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 53;
            int pinLength = View.combineMeasuredStates(0, 0) + 2;
            char pinKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 41695);
            Object[] pinFieldResult = new Object[1];
            decodeString(pinOffset, pinLength, pinKey, pinFieldResult);
            // The second field is also read from the subject name of the same leaf certificate.
            String pinValue = extractDnField(((String) pinFieldResult[0]).intern(), subject);
            // The pin comparison runs only when expectedPin is non-empty; then an absent or
            // different value throws.
            if ((!expectedPin.isEmpty() ? 0 : 1) != 1 && !expectedPin.equals(pinValue)) {
                FloatHelper.isReady();
                int messageOffset = 158 - TextUtils.lastIndexOf("", '0', 0);
                int messageLength = View.MeasureSpec.getMode(0) + 25;
                char messageKey = (char) (Drawable.resolveOpacity(0, 0) + 59515);
                Object[] pinMessageResult = new Object[1];
                decodeString(messageOffset, messageLength, messageKey, pinMessageResult);
                throw new CertificateException(((String) pinMessageResult[0]).intern());
            }
            // Reaching this return means the delegate accepted the chain, the subject matched, and
            // the pin matched or was not required.
            return;
        }
        // Subject mismatch path: throws with a different decoded message than the pin failure
        // above.
        FloatHelper.isReady();
        int messageOffset = 275 - TextUtils.indexOf("", '0', 0, 0);
        int messageLength = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        char messageKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] subjectMessageResult = new Object[1];
        decodeString(messageOffset, messageLength, messageKey, subjectMessageResult);
        throw new CertificateException(((String) subjectMessageResult[0]).intern());
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        int step = PinningTrustManager.cursorD + 119;
        PinningTrustManager.cursorC = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 1) {
            delegate.getAcceptedIssuers();
            throw null;
        }
        // Returns the delegate's array directly; this class adds no issuers of its own.
        X509Certificate[] acceptedIssuers = delegate.getAcceptedIssuers();
        int nextStep = PinningTrustManager.cursorC + 15;
        PinningTrustManager.cursorD = nextStep % 128;
        int parity = nextStep % 2;
        return acceptedIssuers;
    }

    /**
     * The cast to T is erased, so t is thrown as is. The RuntimeException return type lets callers
     * write throw sneakyThrow(e) to end a path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
