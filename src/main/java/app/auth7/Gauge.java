/*
 * Tracks a short level against a short capacity, plus an active flag, on top of ProfileStore, and
 * uses them to narrow the parent's status decision. resolveStatus asks the parent first and
 * applies its own checks only when the parent returns ActionResult.NONE. An active gauge then
 * denies non-system contexts, some categories fall back to NONE, and a level at or above capacity
 * gives LIMIT_REACHED. Callers move the level through updateLevel and resetLevel, and set the
 * ceiling through setCapacity or copyFrom. The static counters flowSeed and flowMix are shared by
 * every instance and rewritten by the accessors and by the status, equality, copy and string
 * methods.
 */
package app.auth7;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

import cr.ReflectionCache;
import app.support2.EventReporter;
import app.crypto7.OffsetHolder;
import app.auth6.ActionContext;
import app.auth6.ActionResult;
import app.auth6.SystemActionContext;

public class Gauge extends ProfileStore {
    /**
     * Source characters for decodeString; each call maps them into a fresh array before slicing,
     * so this array itself is left as it is.
     */
    private static char[] KEY_CHARS;
    /**
     * Byte table read by buildString; its length also feeds one of the name arguments inside
     * decodeString.
     */
    public static byte[] DATA = null;
    public static int SEED = 0;
    /**
     * Counters kept for decodeString, which reads decodeSeed and overwrites decodeMix; both stay
     * in 0..127 while the sums stay non-negative.
     */
    private static int decodeSeed;
    private static int decodeMix;
    /**
     * Shared by all instances: each method derives one counter from the other modulo 128, so calls
     * on any Gauge change the parities later calls branch on.
     */
    private static int flowMix;
    private static int flowSeed;
    /**
     * When true, resolveStatus accepts only a SystemActionContext.
     */
    private boolean active;
    /**
     * Running count compared with capacity; copyFrom leaves it untouched.
     */
    private short level;
    private short capacity;

    static {
        // The static initializer runs initData before initChars, then fixes the counters, so
        // decodeSeed starts at 0 and flowSeed at 1.
        initData();
        decodeSeed = 0;
        decodeMix = 1;
        flowMix = 0;
        flowSeed = 1;
        initChars();
        // flowMix becomes (1 + 7) % 128 = 8; the parity value i1 is computed but discarded.
        int i = flowSeed + 7;
        flowMix = i % 128;
        int i1 = i % 2;
    }

    /**
     * Level, capacity and active start at zero or false; only the parent receives authMode.
     */
    public Gauge(AuthMode authMode) {
        super(authMode);
    }

    /**
     * Called from the static initializer after initData; decodeString reads the array it leaves in
     * KEY_CHARS.
     */
    static void initChars() {
        KEY_CHARS = new char[]{};
    }

    // Decodes an obfuscated string from KEY_CHARS into resultHolder[0]
    private static void decodeString(int[] is, boolean z, String s, Object[] os) {
        try {
            Object o1 = s;
            int i = decodeSeed + 41;
            decodeMix = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            // bs is null only when s is null, and a null bs skips the per-position pass below.
            byte[] bs = (byte[]) (s != null ? s.getBytes("") : o1);
            OffsetHolder holder = new OffsetHolder();
            // The four ints are a start offset, a length, a subtractive shift and a rotation
            // count, read once at the start.
            int i1 = is[0];
            int i2 = is[1];
            int i3 = is[2];
            int i4 = is[3];
            char[] cs = KEY_CHARS;
            // Each source char is first mapped through a cached single-int reflective method into
            // cs1, which then replaces cs for slicing.
            if (cs != null) {
                int length = cs.length;
                char[] cs1 = new char[length];
                int i5 = 0;
                while (true) {
                    if ((i5 < length ? 37 : 55) != 37) {
                        cs = cs1;
                        break;
                    }
                    char c = cs[i5];
                    char charValue;
                    try {
                        Object[] os1 = {(int) c};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // Each Method is looked up once and stored in ReflectionCache.methodCache
                        // under a fixed integer key; later calls reuse it without another lookup.
                        Object o2 = cache.get(1794141556);
                        if (o2 == null) {
                            o2 = ((Class) ReflectionCache.loadClass(Color.red(0) + 20,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    11 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", int.class);
                            cache.put(1794141556, o2);
                        }
                        charValue = (Character) ((Method) o2).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cs1[i5] = charValue;
                    i5++;
                }
            }
            // Copies i2 chars starting at offset i1; for example, is = {3, 5, ...} keeps source
            // chars 3 through 7.
            char[] cs1 = new char[i2];
            System.arraycopy(cs, i1, cs1, 0, i2);
            // Runs only when s was given: each position goes through one of two cached two-int
            // methods, chosen by whether bs at that position equals 1, with the previous output
            // char as the second argument.
            if ((bs != null ? 31 : 32) != 32) {
                int i5 = decodeSeed + 81;
                decodeMix = i5 % 128;
                int i6 = i5 % 2;
                char[] cs2 = new char[i2];
                holder.offset = 0;
                char c = '\0';
                while (true) {
                    int b = holder.offset;
                    if ((b < i2 ? 0 : 1) != 0) {
                        cs1 = cs2;
                        break;
                    }
                    if (bs[b] == 1) {
                        int i7 = decodeSeed + 19;
                        decodeMix = i7 % 128;
                        int i8 = i7 % 2;
                        char c1 = cs1[b];
                        char charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = (int) c;
                            os1[0] = (int) c1;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object o2 = cache.get(485243730);
                            if (o2 == null) {
                                Class c2 = (Class) ReflectionCache.loadClass(474 - Color.argb(0, 0, 0, 0),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 13);
                                byte b1 = (byte) DATA.length;
                                Object[] os2 = new Object[1];
                                buildString((byte) 0, b1, (byte) (b1 - 5), os2);
                                String s1 = (String) os2[0];
                                Class[] cs3 = new Class[2];
                                cs3[1] = cs3[0] = int.class;
                                o2 = c2.getMethod(s1, cs3);
                                cache.put(485243730, o2);
                            }
                            charValue = (Character) ((Method) o2).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        cs2[b] = charValue;
                    } else {
                        char c1 = cs1[b];
                        char charValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = (int) c;
                            os1[0] = (int) c1;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object o2 = cache.get(1302600335);
                            if (o2 == null) {
                                Class c2 = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 487,
                                        (char) (Color.alpha(0) + 25309),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 + 3);
                                Object[] os2 = new Object[1];
                                buildString(b1, b2, (byte) (b2 - 4), os2);
                                String s1 = (String) os2[0];
                                Class[] cs3 = new Class[2];
                                cs3[1] = cs3[0] = int.class;
                                o2 = c2.getMethod(s1, cs3);
                                cache.put(1302600335, o2);
                            }
                            charValue = (Character) ((Method) o2).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        cs2[b] = charValue;
                    }
                    // The char just produced becomes the chaining input for the next position, so
                    // each output depends on all earlier ones.
                    c = cs2[holder.offset];
                    // The loop reads its index from holder.offset on every pass and the body never
                    // assigns it, so its progress depends on this cached call, which gets the
                    // holder as both arguments.
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = holder;
                        os1[0] = holder;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object o2 = cache.get(-991152562);
                        if (o2 == null) {
                            int i7 = 295 - KeyEvent.normalizeMetaState(0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class c1 = (Class) ReflectionCache.loadClass(i7,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    TextUtils.lastIndexOf("", '0') + 11);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            Object[] os2 = new Object[1];
                            buildString(b1, b2, (byte) (b2 - 1), os2);
                            o2 = c1.getMethod((String) os2[0], Object.class, Object.class);
                            cache.put(-991152562, o2);
                        }
                        ((Method) o2).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            int i5;
            // Rotates left by i4: with i2 = 5 and i4 = 2, abcde becomes cdeab.
            if (i4 > 0) {
                char[] cs2 = new char[i2];
                i5 = 0;
                System.arraycopy(cs1, 0, cs2, 0, i2);
                int i6 = i2 - i4;
                System.arraycopy(cs2, 0, cs1, i6, i4);
                System.arraycopy(cs2, i4, cs1, 0, i6);
            } else {
                i5 = 0;
            }
            // When z is true the result is reversed, so cdeab becomes baedc.
            if (z) {
                char[] cs2 = new char[i2];
                while (true) {
                    holder.offset = i5;
                    i5 = holder.offset;
                    if ((i5 < i2 ? 17 : 97) != 17) {
                        cs1 = cs2;
                        break;
                    }
                    cs2[i5] = cs1[i2 - i5 - 1];
                    i5++;
                }
            }
            // The start index i7 is 0 when decodeSeed + 21 is odd and 1 otherwise. With decodeSeed
            // at 0, 21 is odd, so every char is lowered by is[2]; a shift of 3 turns d into a.
            if (i3 > 0) {
                int i6 = decodeSeed + 21;
                decodeMix = i6 % 128;
                int i7;
                if ((i6 % 2 == 0 ? 0 : 1) != 0) {
                    i7 = 0;
                } else {
                    i7 = 1;
                }
                while (true) {
                    holder.offset = i7;
                    i7 = holder.offset;
                    if (i7 >= i2) {
                        break;
                    }
                    cs1[i7] -= is[2];
                    i7++;
                }
            }
            os[0] = new String(cs1);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, escapes unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    // Builds a method name from DATA into os[0]
    private static void buildString(byte b, short s, short s1, Object[] os) {
        // The running byte starts at 114 - s and the DATA read index at s1 + 4. The output length
        // is 1 - 3*b, so b = 0 gives one byte.
        int i = 114 - s;
        int i1 = s1 + 4;
        byte[] bs = DATA;
        int i2 = 1 - b * 3;
        byte[] bs1 = new byte[i2];
        int i3 = -1;
        int i4 = i2 - 1;
        // When DATA is null, the start value is reduced by the index instead of reading the table.
        if (bs == null) {
            i += -i1;
            i3 = -1;
        }
        // Each step writes the current value, then subtracts the next DATA byte. With b = 0 the
        // loop returns after the first write, so DATA is never read.
        while (true) {
            i1++;
            i3++;
            bs1[i3] = (byte) i;
            if (i3 == i4) {
                // This String constructor takes each byte as the low half of a char with high byte
                // 0.
                os[0] = new String(bs1, 0);
                return;
            }
            i += -bs[i1];
        }
    }

    /**
     * Called first by the static initializer; it sets DATA and SEED before any other static code
     * reads them.
     */
    static void initData() {
        DATA = new byte[]{};
        SEED = 45;
    }

    /**
     * Returns the stored ceiling; the counter writes before and after the read do not affect the
     * result.
     */
    public final short getCapacity() {
        int i = flowSeed;
        int i1 = i + 125;
        flowMix = i1 % 128;
        int i2 = i1 % 2;
        short capacity = this.capacity;
        int i3 = i + 55;
        flowMix = i3 % 128;
        int i4 = i3 % 2;
        return capacity;
    }

    /**
     * The ceiling that isCapacityReached compares the level against; copyFrom also sets it from
     * another Gauge.
     */
    public final void setCapacity(short capacity) {
        int i = flowSeed + 19;
        int i1 = i % 128;
        flowMix = i1;
        int i2 = i % 2 != 0 ? 1 : 0;
        this.capacity = capacity;
        if (i2 == 1) {
            throw null;
        }
        i1 += 81;
        flowSeed = i1 % 128;
        int i3 = i1 % 2;
    }

    // Stores the new level and reports whether it differs from the previous one
    final boolean updateLevel(Short newLevel) {
        boolean changed;
        // Compares unboxed values, so a null newLevel throws NullPointerException before the field
        // changes. Level 3 with newLevel 3 gives false; level 3 with newLevel 4 gives true.
        if ((level != newLevel.shortValue() ? 66 : 32) != 66) {
            changed = false;
        } else {
            int i = flowMix + 115;
            int i1 = flowSeed = i % 128;
            int i2 = i % 2;
            int i3 = i1 + 77;
            flowMix = i3 % 128;
            int i4 = i3 % 2;
            changed = true;
        }
        // The field is overwritten in both branches, so the stored level always matches the last
        // argument.
        level = newLevel.shortValue();
        return changed;
    }

    /**
     * flowMix is read once into i, so both counter writes start from the same value and only the
     * second write to flowSeed remains.
     */
    public short getLevel() {
        int i = flowMix;
        int i1 = i + 13;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        short level = this.level;
        int i3 = i + 71;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return level;
    }

    /**
     * Stores the flag that makes resolveStatus require a SystemActionContext.
     */
    public final void setActive(boolean active) {
        int i = flowMix + 109;
        int i1 = i % 128;
        flowSeed = i1;
        int i2 = i % 2 == 0 ? 95 : 24;
        this.active = active;
        if (i2 == 95) {
            int i3 = 97 / 0;
        }
        i1 += 101;
        flowMix = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            int i3 = 74 / 0;
        }
    }

    /**
     * Returns the flag set by setActive; resolveStatus consults it once per decision that the
     * parent leaves at NONE.
     */
    public final boolean isActive() {
        int i = flowSeed + 45;
        int i1 = i % 128;
        flowMix = i1;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        boolean active = this.active;
        i1 += 115;
        flowSeed = i1 % 128;
        if ((i1 % 2 == 0 ? 94 : 39) != 39) {
            throw null;
        }
        return active;
    }

    /**
     * Sets level to 0 when flowMix + 55 is odd and to 1 when it is even; for example, flowMix 8
     * gives 63, which is odd, so level becomes 0.
     */
    public final void resetLevel() {
        int i = flowMix;
        int i1 = i + 55;
        flowSeed = i1 % 128;
        int i2 = i1 % 2 == 0 ? 57 : 42;
        int i3 = 0;
        if (i2 != 57) {
            level = 0;
        } else {
            level = 1;
        }
        i += 15;
        flowSeed = i % 128;
        if ((i % 2 != 0 ? 1 : i3) != 1) {
            throw null;
        }
    }

    /**
     * True when level is at or above capacity, such as level 5 with capacity 5. With both at their
     * initial zero it is already true.
     */
    public final boolean isCapacityReached() {
        int i = flowMix + 39;
        flowSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 0) {
            getLevel();
            getCapacity();
            throw null;
        }
        if (getLevel() >= getCapacity()) {
            int i1 = flowSeed + 15;
            int i2 = flowMix = i1 % 128;
            int i3 = i1 % 2;
            int i4 = i2 + 111;
            flowSeed = i4 % 128;
            int i5 = i4 % 2;
            return true;
        }
        return false;
    }

    @Override
    public final ActionResult resolveStatus(ActionContext context, Category category, boolean z) {
        // Any parent result other than NONE skips every local check and is returned unchanged at
        // the end.
        ActionResult result = super.resolveStatus(context, category, z);
        ActionResult none = ActionResult.NONE;
        int i = 1;
        int i1 = 2;
        if ((result != none ? 40 : 95) != 40) {
            // An active gauge refuses any context that is not a SystemActionContext, and calls
            // EventReporter.report before returning DENIED.
            if ((isActive() ? 15 : 44) != 44) {
                int i2 = flowMix + 73;
                int i3 = i2 % 128;
                flowSeed = i3;
                int i4 = i2 % 2;
                if (!(context instanceof SystemActionContext)) {
                    i3 += 57;
                    flowMix = i3 % 128;
                    int i5 = i3 % 2;
                    EventReporter.report();
                    return ActionResult.DENIED;
                }
            }
            // For a non-PRIMARY category, anything other than SECONDARY returns NONE, and
            // SECONDARY continues only when z is true.
            if ((category != Category.PRIMARY ? 1 : 0) != 0) {
                int i2 = flowSeed + 29;
                flowMix = i2 % 128;
                int i3 = i2 % 2 == 0 ? 0 : i;
                Category secondary = Category.SECONDARY;
                if (i3 != 0) {
                    int i4 = 12 / 0;
                    if ((category == secondary ? 42 : 81) != 42) {
                        return none;
                    }
                } else if ((category != secondary ? 34 : i1) == 34) {
                    return none;
                }
                if ((!z ? 32 : 14) != 32) {
                    return none;
                }
            }
            // Reached for PRIMARY, or for SECONDARY with z set; a full gauge is reported and
            // yields LIMIT_REACHED, otherwise NONE.
            if (isCapacityReached()) {
                EventReporter.report();
                return ActionResult.LIMIT_REACHED;
            }
            return none;
        }
        int i2 = flowSeed + 1;
        flowMix = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps any subclass instance unequal to a
        // plain Gauge.
        if (o1 != null && getClass() == o1.getClass()) {
            if (!super.equals(o1)) {
                int i = flowSeed + 9;
                flowMix = i % 128;
                int i1 = i % 2;
                return false;
            }
            Gauge other = (Gauge) o1;
            if ((Objects.equals(Short.valueOf(level), Short.valueOf(other.level)) ? 18 : 79) == 18) {
                int i = flowMix + 101;
                flowSeed = i % 128;
                if (i % 2 == 0) {
                    Objects.equals(Short.valueOf(capacity), Short.valueOf(other.capacity));
                    throw null;
                }
                if (Objects.equals(Short.valueOf(capacity), Short.valueOf(other.capacity))) {
                    int i1 = flowSeed + 29;
                    flowMix = i1 % 128;
                    int i2 = i1 % 2;
                    return true;
                }
            }
            int i = flowMix + 89;
            flowSeed = i % 128;
            if ((i % 2 == 0 ? 74 : 56) != 56) {
                throw null;
            }
            return false;
        }
        return false;
    }

    @Override
    final void copyFrom(Context context, ProfileStore source) {
        int i = flowMix + 7;
        flowSeed = i % 128;
        int i1 = i % 2;
        super.copyFrom(context, source);
        capacity = ((Gauge) source).capacity;
        int i2 = flowSeed + 13;
        flowMix = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(super.toString());
        int[] is = {};
        Object[] os = new Object[1];
        decodeString(is, false,
                "",
                os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(level);
        int[] is1 = {};
        Object[] os1 = new Object[1];
        decodeString(is1, true, "", os1);
        String s = builder1.append(((String) os1[0]).intern()).append(capacity).append('}').toString();
        int i = flowSeed + 117;
        flowMix = i % 128;
        if ((i % 2 != 0 ? 26 : 20) != 20) {
            throw null;
        }
        return s;
    }

    /**
     * The unchecked cast lets a checked Throwable leave decodeString without a throws clause; the
     * declared RuntimeException is never actually returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
