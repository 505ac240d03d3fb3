/*
 * An ad bid that adds a byte payload, a creation timestamp, an optional expiry and a sticky flag
 * to the title held by BaseAd, and exposes itself as an AdViewModel through get2 and toRenderer.
 * Its constructor derives an interned key by running decodeString over the static char table.
 * decodeString resolves three helper methods reflectively through ReflectionCache, stores them in
 * its shared map by integer id, and gets each helper's name from decodeBytes. handle marks the bid
 * attached once the base handling has run. The static counter pairs are stepped on each call and
 * shared by every instance.
 */
package ads.response;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import app.auth4.SdkHandle;

import app.crypto7.CountHolder;

import app.support2.ValueProvider;

import reflection.ReflectionCache;

import viewmodel.AdViewModel;

public final class AdBid extends BaseAd implements ValueProvider {
    public static byte[] keyBytes4 = null;
    public static int keyOffset = 0;
    private static int primaryIndex;
    private static int secondaryIndex;
    private static int stateA;
    private static int stateB;
    private static char[] charTable3;
    private static long seedLong;
    private static char charKeyI;
    private static char charKeyJ;
    private static char charKeyK;
    private static char charKeyH;
    /**
     * Computed once per instance in the constructor from decodeString output and interned, so bids
     * with equal keys share one String instance.
     */
    private final String key;
    /**
     * Starts false and becomes true only in handle, after super.handle has returned.
     */
    private boolean attached;
    private boolean expired;
    /**
     * The only instance field with a setter; setPayload replaces it and getPayload returns the
     * same array reference, with no copy made either way.
     */
    private byte[] payload;
    /**
     * getTimestamp dereferences this, so a null Date passed to the constructor fails only when the
     * timestamp is read, not at construction.
     */
    private final Date timestamp;
    /**
     * Boxed so that a bid can have no expiry; getExpiry passes null through unchanged.
     */
    private final Long expiry;
    private final boolean sticky;

    static {
        initKeyBytes();
        primaryIndex = 0;
        secondaryIndex = 1;
        stateA = 0;
        stateB = 1;
        charTable3 = new char[]{};
        seedLong = 3754866851055962510L;
        charKeyI = '\u077a';
        charKeyJ = '\u84fe';
        charKeyK = '\u7822';
        charKeyH = '\u7704';
    }

    /**
     * Runs the base handling first and sets attached only after it returns, so an exception from
     * super.handle leaves the bid unattached.
     */
    @Override
    public final void handle(final SdkHandle sdkHandle) {
        // With stateB at 1, this step sets stateA to 104.
        int next = stateB + 103;
        stateA = next % 128;
        int parity = next % 2;
        super.handle(sdkHandle);
        this.attached = true;
        int next2 = stateA + 81;
        stateB = next2 % 128;
        if ((next2 % 2 == 0 ? 11 : 93) != 11) {
            return;
        }
        int crash = 30 / 0;
    }

    /**
     * ValueProvider accessor. Both branches call toRenderer, so each call returns a new
     * AdViewModel wrapping this bid.
     */
    @Override
    public final Object get2() {
        int next = stateA + 71;
        stateB = next % 128;
        AdViewModel renderer;
        if (next % 2 == 0) {
            renderer = this.toRenderer();
            int crash = 86 / 0;
        } else {
            renderer = this.toRenderer();
        }
        int next2 = stateB + 57;
        stateA = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return renderer;
    }

    /**
     * s goes up through BaseAd and AdSource to BaseSession, and s2 becomes the title. The decode
     * arguments are fixed: Color.red(0) is 0, lastIndexOf on an empty string returns -1 so length
     * is 29 - (-1) = 30, and complexToFraction(0, 0, 0) is 0 so the char argument is 0.
     */
    public AdBid(final String s, final byte[] payload, final String s2, final Date timestamp, final Long expiry, final boolean sticky) {
        super(s, s2);
        final int red = Color.red(0);
        final int length = 29 - TextUtils.lastIndexOf("", '0', 0);
        final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        final char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        final Object[] array = new Object[1];
        decodeString(red, length, c, array);
        this.key = ((String) array[0]).intern();
        this.attached = false;
        this.expired = false;
        this.payload = payload;
        this.timestamp = timestamp;
        this.expiry = expiry;
        this.sticky = sticky;
    }

    /**
     * Runs first in the static block, so keyBytes4 holds an array rather than null by the time
     * decodeBytes checks it.
     */
    static void initKeyBytes() {
        keyBytes4 = new byte[]{};
        keyOffset = 143;
    }

    // Decodes a string from the char table; the helper methods are resolved reflectively and cached by id.
    private static void decodeString(final int n, final int n2, final char c, final Object[] array) {
        try {
            // Holds the loop position. It is never incremented in this method itself; each pass
            // relies on the third helper, which receives it as both arguments, to advance it.
            final CountHolder countHolder = new CountHolder();
            final long[] array2 = new long[n2];
            countHolder.count = 0;
            while (countHolder.count < n2) {
                final int current = countHolder.count;
                final int next = primaryIndex + 31;
                secondaryIndex = next % 128;
                final int parity = next % 2;
                // Reads index n + current, so the table must hold at least n + n2 chars; otherwise
                // an ArrayIndexOutOfBoundsException reaches the outer catch and is rethrown.
                final char source = charTable3[n + current];
                Map<Integer, Object> methods;
                long n3;
                try {
                    final Object[] args = {(int) source};
                    methods = ReflectionCache.methods;
                    // Looks up the fixed id first. On a miss it loads the class, decodes the
                    // method name and stores the Method, so later characters and later calls reuse
                    // the cached entry.
                    Object method = methods.get(-432259014);
                    if (method == null) {
                        final Class type = (Class) ReflectionCache.loadClass(325 - ImageFormat.getBitsPerPixel(0),
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 431),
                                View.resolveSize(0, 0) + 11);
                        final byte zero = (byte) 0;
                        final Object[] name = new Object[1];
                        decodeBytes((byte) 32, zero, (byte) (zero - 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        methods.put(-432259014, method);
                    }
                    n3 = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final long n4 = countHolder.count;
                final long seedLong = AdBid.seedLong;
                long mixed;
                try {
                    // Combines each intermediate value with its position, the static seed and the
                    // char c. The array is filled from the last slot down, but the argument order
                    // follows the indices and matches the (long, long, long, int) signature looked
                    // up below.
                    final Object[] array3 = new Object[4];
                    array3[3] = (int) c;
                    array3[2] = seedLong;
                    array3[1] = n4;
                    array3[0] = n3;
                    Object method = methods.get(-1543183762);
                    if (method == null) {
                        final int first = 326 - ExpandableListView.getPackedPositionType(0L);
                        final char second = (char) (431 - TextUtils.getCapsMode("", 0, 0));
                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                        final Class type = (Class) ReflectionCache.loadClass(first, second,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10);
                        final byte zero = (byte) 0;
                        final Object[] name = new Object[1];
                        decodeBytes((byte) 34, zero, (byte) (zero - 1), name);
                        final String methodName = (String) name[0];
                        final Class[] parameterTypes = new Class[4];
                        final Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = type.getMethod(methodName, parameterTypes);
                        methods.put(-1543183762, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, array3);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Keeps the full long here; the narrowing to char happens in the second pass.
                array2[current] = mixed;
                try {
                    final Object[] array4 = new Object[2];
                    array4[1] = countHolder;
                    array4[0] = countHolder;
                    Object method = methods.get(1588276246);
                    if (method == null) {
                        final Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 264,
                                (char) (MotionEvent.axisFromString("") + 1), 11 - Gravity.getAbsoluteGravity(0, 0));
                        final byte zero = (byte) 0;
                        final Object[] name = new Object[1];
                        decodeBytes((byte) 36, zero, (byte) (zero - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, array4);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass resets the shared counter to 0 and steps it through the same cached
            // helper id as the first pass.
            final char[] array5 = new char[n2];
            countHolder.count = 0;
            while (countHolder.count < n2) {
                final int current = countHolder.count;
                // The (char)(int) cast keeps only the low 16 bits, so for example 0x10041 becomes
                // 'A' (0x41).
                array5[current] = (char) (int) array2[current];
                try {
                    final Object[] array6 = new Object[2];
                    array6[1] = countHolder;
                    array6[0] = countHolder;
                    final Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method = methods.get(1588276246);
                    // The entry stored during the first pass normally makes this lookup hit;
                    // otherwise the same load, decode and cache steps repeat.
                    if (method == null) {
                        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        final Class type = (Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 262, (char) KeyEvent.getDeadChar(0, 0),
                                Color.rgb(0, 0, 0) + 16777227);
                        final byte zero = (byte) 0;
                        final Object[] name = new Object[1];
                        decodeBytes((byte) 36, zero, (byte) (zero - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, array6);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            final String decoded = new String(array5);
            final int next = secondaryIndex + 3;
            primaryIndex = next % 128;
            final int parity = next % 2;
            // The method is void, so the decoded string goes back to the caller through the
            // one-slot array.
            array[0] = decoded;
        } catch (Throwable undeclared) {
            // Lets any Throwable, checked ones included, leave the method without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds bytes as a running sum. The first byte is n + 70 when keyBytes4 is non-null, and each
     * later byte adds keyBytes4 at an index that starts at b2 + 4 and rises by one. Every caller
     * here passes b = 0, so the buffer holds one byte and the loop stops after writing it, without
     * reading keyBytes4.
     */
    private static void decodeBytes(int n, byte b, byte b2, Object[] array) {
        int n2 = n + 70;
        int n3 = b2 + 4;
        byte[] array2 = new byte[b * 4 + 1];
        int n4 = array2.length - 1;
        int n5 = 0;
        if (AdBid.keyBytes4 == null) {
            n2 = n4 + n3;
        } else {
            n5 = 0;
        }
        while (true) {
            array2[n5] = (byte) n2;
            if (n5 == n4) {
                break;
            }
            ++n3;
            ++n5;
            n2 += AdBid.keyBytes4[n3];
        }
        array[0] = new String(array2, 0);
    }

    /**
     * Widens BaseAd's protected getTitle to public and returns the stored title unchanged.
     */
    @Override
    public final String getTitle() {
        int next = stateA + 81;
        stateB = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            super.getTitle();
            throw null;
        }
        final String title = super.getTitle();
        int next2 = stateB + 59;
        stateA = next2 % 128;
        if ((next2 % 2 != 0 ? 70 : 23) != 23) {
            throw null;
        }
        return title;
    }

    /**
     * Stores the caller's array itself, so any later change the caller makes to that array shows
     * up through getPayload.
     */
    public final void setPayload(final byte[] payload) {
        int next = stateB + 93;
        stateA = next % 128;
        int n = next % 2 != 0 ? 0 : 1;
        this.payload = payload;
        if (n != 1) {
            throw null;
        }
    }

    /**
     * Both counter steps start from the same stateB snapshot, so the second assignment to stateA
     * replaces the first.
     */
    public final byte[] getPayload() {
        int current = stateB;
        int next = current + 75;
        stateA = next % 128;
        int parity = next % 2;
        byte[] payload = this.payload;
        int next2 = current + 11;
        stateA = next2 % 128;
        if ((next2 % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return payload;
    }

    /**
     * Returns null for a bid that was built without an expiry.
     */
    public final Long getExpiry() {
        int current = stateA;
        int next = current + 101;
        stateB = next % 128;
        int parity = next % 2;
        final Long expiry = this.expiry;
        int next2 = current + 81;
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        return expiry;
    }

    /**
     * Creates a new AdViewModel around this bid on every call; no renderer is cached.
     */
    public final AdViewModel toRenderer() {
        final AdViewModel adViewModel = new AdViewModel(this);
        int next = stateA + 79;
        stateB = next % 128;
        int parity = next % 2;
        return adViewModel;
    }

    /**
     * Returns milliseconds since the epoch, as given by Date.getTime.
     */
    public final long getTimestamp() {
        int next = stateB + 29;
        stateA = next % 128;
        int parity = next % 2;
        long time = this.timestamp.getTime();
        int next2 = stateA + 75;
        stateB = next2 % 128;
        int parity2 = next2 % 2;
        return time;
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e); no value is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
