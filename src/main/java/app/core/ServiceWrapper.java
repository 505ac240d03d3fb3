/*
 * Forwards card lifecycle callbacks to a CardEventListener chosen once per instance, falling back
 * to a DefaultCardEventListener when looking up or creating the configured one fails. The strings
 * used for that lookup come from decodeString, which converts characters through helper methods
 * fetched by reflection and cached in ReflectionCache, and from buildName, which assembles those
 * method names from the static table. Static initialisation sets xorKey and table before any
 * instance is built. Every public forwarding method passes the stored context and its two strings
 * unchanged to one listener callback, updating the shared static counters index and cursor around
 * the call.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.RangeHolder;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;
import cards.events.CardEventListener;
import cards.events.DefaultCardEventListener;
import reflection.ReflectionCache;

public class ServiceWrapper {
    /**
     * Byte source read by buildName, installed by initTable in the static block, so it is set
     * before the constructor can reach decodeString.
     */
    public static byte[] table = null;
    /**
     * Only its low three bits are used, as the first buildName argument in decodeString; with 25
     * that is 25 & 7 = 1.
     */
    public static int tableSize = 0;

    /**
     * Combined with a fixed constant and XORed into every value returned by the per-character
     * helper in decodeString.
     */
    private static long xorKey;

    /**
     * phase and slot change only inside decodeString; index and cursor are rewritten by nearly
     * every method, each new value reduced modulo 128 so it stays in 0 to 127 while the sums are
     * non-negative.
     */
    private static int phase = 0;
    private static int slot = 1;
    private static int index = 0;
    private static int cursor = 1;

    static {
        // The key and table must be set first, because decodeString and buildName read them during
        // construction.
        initXorKey();
        initTable();
        MotionEvent.axisFromString("");
        View.MeasureSpec.makeMeasureSpec(0, 0);
        int i = index + 75;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Assigned once in the constructor and never reassigned; every forwarding method reaches it
     * through getService.
     */
    private final CardEventListener service;
    private final Context context;

    /**
     * The context is stored before createService runs, because createService reads this.context to
     * resolve the app code.
     */
    ServiceWrapper(Context context) {
        this.context = context;
        this.service = createService();
    }

    /**
     * Returns the stored listener unchanged; the arithmetic around it only moves index.
     */
    private CardEventListener getService() {
        int i = cursor;
        int j = i + 73;
        index = j % 128;
        int j1 = j % 2;
        CardEventListener cardEventListener = service;
        int j2 = i + 59;
        index = j2 % 128;
        int j3 = j2 % 2;
        return cardEventListener;
    }

    /**
     * Resolves an app code from the context using one decoded string, then asks
     * GeneralUtils.createInstance for a CardEventListener using that code and a second decoded
     * string.
     */
    private CardEventListener createService() {
        int i = cursor + 5;
        index = i % 128;
        int i2 = i % 2;
        CardEventListener cardEventListener;
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            Object[] appCodeResult = new Object[1];
            decodeString("", (ViewConfiguration.getEdgeSlop() >> 16) + 56611, appCodeResult);
            // intern() yields the canonical String instance for the decoded text before it is
            // passed on.
            String appCode = GeneralUtils.getAppCode(this.context, ((String) appCodeResult[0]).intern());
            Object[] loaderResult = new Object[1];
            decodeString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 56611, loaderResult);
            cardEventListener = GeneralUtils.createInstance(CardEventListener.class, appCode,
                    ((String) loaderResult[0]).intern());
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            FloatHelper.isReady();
            return new DefaultCardEventListener();
        }
        int i4 = index + 105;
        cursor = i4 % 128;
        if (i4 % 2 == 0) {
            int unused = 47 / 0;
        }
        return cardEventListener;
    }

    static void initXorKey() {
        xorKey = -5392279224162048701L;
    }

    /**
     * Installs the byte table and the size whose low bits seed decodeString's first buildName
     * call.
     */
    static void initTable() {
        table = new byte[]{};
        tableSize = 25;
    }

    // Decodes the given characters through reflectively resolved helpers and stores the text in result[0].
    private static void decodeString(String data, int key, Object[] result) {
        try {
            char[] chars;
            // A null data leaves chars null, so reading chars.length throws a
            // NullPointerException, which the outer catch passes on through rethrow.
            if (data != null) {
                int i = phase + 109;
                slot = i % 128;
                if (!(i % 2 != 0)) {
                    chars = data.toCharArray();
                    int unused = 15 / 0;
                } else {
                    chars = data.toCharArray();
                }
            } else {
                chars = null;
            }

            // holder.start carries the key into the helpers and holder.end is the loop index;
            // neither loop body changes holder.end itself, so each loop ends only when the second
            // reflective helper advances it.
            RangeHolder holder = new RangeHolder();
            holder.start = key;

            int length = chars.length;
            long[] encoded = new long[length];
            holder.end = 0;
            while (holder.end < chars.length) {
                int position = holder.end;
                char ch = chars[position];
                Map<Integer, Object> cache;
                long value;
                try {
                    Object[] args = new Object[]{(int) ch, holder, holder};
                    cache = ReflectionCache.cache;
                    // Methods are cached under fixed integer keys, so loading the class and
                    // building the name happen only when a key is missing.
                    Object method = cache.get(-885631466);
                    if (method == null) {
                        int classId = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 315;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23920),
                                11 - View.resolveSize(0, 0));
                        // With tableSize 25 the arguments are 1, 0 and -1; buildName then gets
                        // size 1 - 0 * 3 = 1, writes one byte and returns without reading table.
                        byte first = (byte) (tableSize & 7);
                        byte second = (byte) (first - 1);
                        Object[] nameResult = new Object[1];
                        buildName(first, second, (byte) (second - 1), nameResult);
                        method = type.getMethod((String) nameResult[0], int.class, Object.class, Object.class);
                        cache.put(-885631466, method);
                    }
                    // Static method called with the character code and the holder twice; its boxed
                    // Long result is unboxed.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable cause) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown when present to surface the helper's own exception.
                    Throwable inner = cause.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw cause;
                }
                // Each character's helper result is XORed with xorKey XOR a second constant before
                // being stored.
                encoded[position] = value ^ (xorKey ^ 0xd5059aae7ea675dL);
                try {
                    Object[] args = new Object[]{holder, holder};
                    // Reuses the cache map fetched in the first try block of this iteration.
                    Object method = cache.get(-1456424226);
                    if (method == null) {
                        int classId = 232 - ExpandableListView.getPackedPositionGroup(0L);
                        char marker = (char) (8000 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        float minVolume = AudioTrack.getMinVolume();
                        Class type = (Class) ReflectionCache.loadClass(classId, marker,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11);
                        // Arguments 0, 0 and -1 also give a one-byte name, so table is not read.
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] nameResult = new Object[1];
                        buildName(first, second, (byte) (second - 1), nameResult);
                        method = type.getMethod((String) nameResult[0], Object.class, Object.class);
                        cache.put(-1456424226, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable cause) {
                    Throwable inner = cause.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw cause;
                }
            }
            // Second pass: holder.end restarts at 0 and each stored long is narrowed to a char,
            // keeping its low 16 bits.
            char[] decoded = new char[length];
            holder.end = 0;
            while (holder.end < chars.length) {
                int position = holder.end;
                decoded[position] = (char) encoded[position];
                try {
                    Object[] args = new Object[]{holder, holder};
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(-1456424226);
                    if (method == null) {
                        // Same cache key as the first loop's advancing helper, so this lookup
                        // normally hits; the load arguments are built from different system calls.
                        Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0) + 232,
                                (char) (8000 - (android.os.Process.myTid() >> 22)),
                                11 - ExpandableListView.getPackedPositionType(0L));
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] nameResult = new Object[1];
                        buildName(first, second, (byte) (second - 1), nameResult);
                        method = type.getMethod((String) nameResult[0], Object.class, Object.class);
                        cache.put(-1456424226, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable cause2) {
                    Throwable inner2 = cause2.getCause();
                    if (inner2 != null) {
                        throw inner2;
                    }
                    throw cause2;
                }
                int i4 = phase + 109;
                slot = i4 % 128;
                int i5 = i4 % 2;
            }
            result[0] = new String(decoded);
        } catch (Throwable cause3) {
            // Any failure, including a helper's rethrown cause, leaves result unset and propagates
            // unchecked.
            throw rethrow(cause3);
        }
    }

    /**
     * Builds 1 - 3 * offset bytes: the first is len * 2 + 103, and each later byte adds
     * table[position] to the previous one, with position starting at start + 4 and incremented
     * before each read, so the first read is at start + 5; every value is narrowed to a byte.
     */
    private static void buildName(int len, short offset, byte start, Object[] result) {
        int l = (len * 2) + 103;
        int size = 1 - (offset * 3);
        byte[] source = table;
        int position = start + 4;
        byte[] buf = new byte[size];
        int last = size - 1;
        int i;
        // When table is null the first byte becomes last + position instead of the len-based
        // value.
        if (source == null) {
            l = last + position;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            buf[i] = (byte) l;
            position++;
            if (i == last) {
                // The String(byte[], int) constructor with hibyte 0 turns each byte into a char
                // whose high byte is zero.
                result[0] = new String(buf, 0);
                return;
            }
            i++;
            l = source[position] + l;
        }
    }

    /**
     * Forwards to onCardActivationRequired.
     */
    public final void logEvent(String c, String a) {
        int i = cursor + 69;
        index = i % 128;
        if (i % 2 == 0) {
            getService().onCardActivationRequired(context, c, a);
        } else {
            getService().onCardActivationRequired(context, c, a);
            int unused = 50 / 0;
        }
    }

    /**
     * Instances cannot be cloned, so each wrapper keeps sole use of its listener and context.
     */
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * Forwards to onCardDeleted.
     */
    public final void reportError(String c, String a) {
        int i = cursor + 57;
        index = i % 128;
        if (i % 2 != 0) {
            getService().onCardDeleted(context, c, a);
            throw null;
        }
        getService().onCardDeleted(context, c, a);
    }

    /**
     * Forwards to onCardLocked.
     */
    public final void trackView(String c, String a) {
        int i = index + 31;
        cursor = i % 128;
        if (i % 2 == 0) {
            getService().onCardLocked(context, c, a);
            throw null;
        }
        getService().onCardLocked(context, c, a);
    }

    @Override
    public final boolean equals(Object obj) {
        int i = index + 79;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return super.equals(obj);
    }

    /**
     * Forwards to onCardActivating.
     */
    public final void logWarning(String c, String a) {
        int i = cursor + 95;
        index = i % 128;
        if (i % 2 != 0) {
            getService().onCardActivating(context, c, a);
            throw null;
        }
        getService().onCardActivating(context, c, a);
        int i2 = cursor + 17;
        index = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    protected final void finalize() {
        try {
            int i = index + 77;
            cursor = i % 128;
            int i1 = i % 2;
            super.finalize();
            int i2 = cursor + 51;
            index = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Forwards to onCardPaymentInformationUpdated.
     */
    public final void recordMetric(String c, String a) {
        int i = index + 117;
        cursor = i % 128;
        int i2 = i % 2;
        getService().onCardPaymentInformationUpdated(context, c, a);
        int i3 = cursor + 23;
        index = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final int hashCode() {
        int i = index + 69;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return super.hashCode();
    }

    /**
     * Forwards to onCardDetailsUpdated.
     */
    public final void sendStatus(String c, String a) {
        int i = index + 29;
        cursor = i % 128;
        if (i % 2 != 0) {
            getService().onCardDetailsUpdated(context, c, a);
        } else {
            getService().onCardDetailsUpdated(context, c, a);
            int unused = 75 / 0;
        }
        int i2 = index + 13;
        cursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Forwards to onCardDisplayUpdated.
     */
    public final void reportCrash(String c, String a) {
        int i = index + 113;
        cursor = i % 128;
        if (i % 2 == 0) {
            getService().onCardDisplayUpdated(context, c, a);
            throw null;
        }
        getService().onCardDisplayUpdated(context, c, a);
        int i2 = index + 99;
        cursor = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Forwards to onCardPaymentKeysRefreshed.
     */
    public final void trackAction(String c, String a) {
        int i = cursor + 53;
        index = i % 128;
        int i2 = i % 2;
        getService().onCardPaymentKeysRefreshed(context, c, a);
        int i3 = cursor + 39;
        index = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Forwards to onCardRedigitized.
     */
    public final void logDebug(String c, String a) {
        int i = index + 123;
        cursor = i % 128;
        if (i % 2 != 0) {
            getService().onCardRedigitized(context, c, a);
        } else {
            getService().onCardRedigitized(context, c, a);
            int unused = 28 / 0;
        }
        int i2 = cursor + 109;
        index = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Forwards to onCardTermsAndConditionsApprovalRequired.
     */
    public final void recordEvent(String c, String a) {
        int i = index + 9;
        cursor = i % 128;
        if (i % 2 == 0) {
            getService().onCardTermsAndConditionsApprovalRequired(context, c, a);
            throw null;
        }
        getService().onCardTermsAndConditionsApprovalRequired(context, c, a);
    }

    @Override
    public final String toString() {
        int i = cursor + 51;
        index = i % 128;
        int i2 = i % 2;
        String str = super.toString();
        int i3 = cursor + 65;
        index = i3 % 128;
        if (i3 % 2 != 0) {
            int unused = 8 / 0;
        }
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
