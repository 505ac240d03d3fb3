/*
 * Carries an amount as a BigDecimal plus six int attributes. Each field getter first decodes a
 * label and passes it to EnableGuard.requireEnabled before returning its field. decryptChars
 * rebuilds labels by turning each input char into a long through a reflected method, XORing it
 * with a mask derived from sKey and narrowing it back to a char. The reflected Method objects are
 * kept in ReflectionCache.methodCache. wrapAmount and getVersionCode call the getters and catch
 * InvalidPayloadException to supply a null amount or an app code from the Context. Static counters
 * shared by all instances are advanced on each call, and their parity picks branches.
 */
package app.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Map;

import app.auth7.ItemRegistry;
import app.crypto7.RangeHolder;
import welvivik.session.InvalidPayloadException;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;
import reflection.ReflectionCache;
import result.AccessMode;
import result.Result;

public final class Money extends EnableGuard<Money> {
    /**
     * XORed with a fixed constant in decryptChars to form the mask applied to every decoded char.
     * It is assigned only by initKey from the static block.
     */
    private static long sKey;
    /**
     * Byte table that decodeString reads as successive differences. The static block sets it
     * through initBytes before any method can run.
     */
    public static byte[] sBytes = null;
    public static int sZero = 0;
    private static int sIndexN;
    private static int sIndexO;
    private static int sIndexL;
    private static int sIndexM;
    /**
     * Compared with BigDecimal.equals in sameAs, which checks scale. So 1.0 and 1.00 count as
     * different amounts.
     */
    private final BigDecimal amount;
    /**
     * Never zero when set by the seven-argument constructor, which turns a 0 argument into 1. The
     * no-arg constructor leaves it at 0.
     */
    private final int divisor;
    private final int unit;
    private final int tier;
    private final int count;
    private final int flags;
    private final int code;

    static {
        // Sets sBytes and, below, sKey before any getter can reach decodeString or decryptChars.
        initBytes();
        sIndexN = 0;
        sIndexO = 1;
        sIndexL = 0;
        sIndexM = 1;
        initKey();
        // The results of these three platform calls are not used.
        AudioTrack.getMinVolume();
        ViewConfiguration.getScrollDefaultDelay();
        Color.alpha(0);
        // With sIndexM at 1 the sum is 68, which is even, so sIndexL becomes 68 and the static
        // block finishes normally.
        int i = sIndexM + 67;
        sIndexL = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    /**
     * Empty instance: passes false to EnableGuard, leaves amount null and sets every int to 0,
     * including divisor.
     */
    public Money() {
        super(false);
        this.amount = null;
        this.divisor = 0;
        this.unit = 0;
        this.tier = 0;
        this.count = 0;
        this.flags = 0;
        this.code = 0;
    }

    public Money(BigDecimal amount2, int divisor2, int unit2, int tier2, int count2, int flags2, int code2) {
        super(true);
        this.amount = amount2;
        if (divisor2 == 0) {
            divisor2 = 1;
        }
        this.divisor = divisor2;
        this.unit = unit2;
        this.tier = tier2;
        this.count = count2;
        this.flags = flags2;
        this.code = code2;
        // Only touches the ItemRegistry singleton; the returned instance is not kept.
        ItemRegistry.getInstance();
    }

    static void initKey() {
        sKey = -2367292408660064442L;
    }

    private int getDivisor() {
        int i = sIndexM + 27;
        sIndexL = i % 128;
        int i1 = i % 2;
        int i2 = (ViewConfiguration.getEdgeSlop() >> 16) + 23251;
        Object[] objArr = new Object[1];
        decryptChars("",
                i2, objArr);
        // The guard runs before the field is read, so a failing check stops the divisor from being
        // returned. getVersionCode wraps this call in a catch for InvalidPayloadException and
        // falls back to an app code when it is thrown.
        requireEnabled(((String) objArr[0]).intern());
        int i3 = this.divisor;
        int i4 = sIndexL + 123;
        sIndexM = i4 % 128;
        if ((i4 % 2 == 0 ? 59 : 29) != 29) {
            throw null;
        }
        return i3;
    }

    static void initBytes() {
        sBytes = new byte[]{};
        sZero = 52;
    }

    // Decodes an obfuscated string into objArr[0], resolving the per-character helpers by reflection.
    private static void decryptChars(String str, int i, Object[] objArr) {
        try {
            Object obj;
            if (str != null) {
                int i2 = sIndexN + 15;
                sIndexO = i2 % 128;
                int i3 = i2 % 2;
                obj = str.toCharArray();
                int i4 = sIndexN + 93;
                sIndexO = i4 % 128;
                int i5 = i4 % 2;
            } else {
                obj = str;
            }
            char[] cArr = (char[]) obj;
            // RangeHolder carries the key and the loop index. Both reflected methods receive it,
            // and the loops read range.index afresh on each pass instead of keeping their own
            // counter.
            RangeHolder range = new RangeHolder();
            range.key = i;
            int length = cArr.length;
            long[] jArr = new long[length];
            range.index = 0;
            while (true) {
                int i4 = range.index;
                // The first pass ends once range.index reaches the input length. The loop has no
                // increment of its own, so range.index must be moved by the reflected calls.
                if ((i4 < cArr.length ? 98 : 50) != 50) {
                    char c = cArr[i4];
                    Map<Integer, Object> cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = range;
                        args[1] = range;
                        args[0] = (int) c;
                        cache = ReflectionCache.methodCache;
                        // The resolved Method is stored under a fixed int key, so class resolution
                        // and name decoding are skipped on later calls once the entry exists.
                        Object method = cache.get(-885631466);
                        if (method == null) {
                            int i5 = ImageFormat.getBitsPerPixel(0) + 316;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class cls = (Class) ReflectionCache.resolveClass(i5,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23921),
                                    12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeString(b, b2, (byte) b2, nameOut);
                            // Looked up as a static method taking (int, Object, Object) and
                            // invoked with a null receiver. It receives the char code and the
                            // RangeHolder twice, and its result is cast to Long.
                            method = cls.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            cache.put(-885631466, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions from the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original failure. A Throwable without a cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The per-char mask is sKey XOR a fixed constant, applied to the long returned
                    // for this char.
                    jArr[i4] = longValue ^ (sKey ^ 0xd5059aae7ea675dL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = range;
                        args[0] = range;
                        Object method = cache.get(-1456424226);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class cls = (Class) ReflectionCache.resolveClass(233
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (TextUtils.indexOf("", '0') + 8001),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 11);
                            byte b = (byte) 1;
                            byte b2 = (byte) (b - 1);
                            Object[] nameOut = new Object[1];
                            decodeString(b, b2, (byte) b2, nameOut);
                            // This static method takes (Object, Object) and its return value is
                            // ignored. The loop continues straight after the call, so range.index
                            // must have moved by then for the pass to end.
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-1456424226, method);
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
                // The second pass fills a fresh array of the input's length, narrowing each long
                // to its low 16 bits as a char. It reuses the same cached method to step
                // range.index.
                char[] cArr2 = new char[length];
                range.index = 0;
                while (true) {
                    int i5 = range.index;
                    if (i5 < cArr.length) {
                        cArr2[i5] = (char) (int) jArr[i5];
                        try {
                            Object[] args = new Object[2];
                            args[1] = range;
                            args[0] = range;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1456424226);
                            if (method == null) {
                                float length1 = PointF.length(0.0F, 0.0F);
                                Class cls = (Class) ReflectionCache.resolveClass((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 232,
                                        (char) (8000 - TextUtils.getTrimmedLength("")),
                                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte b = (byte) 1;
                                byte b2 = (byte) (b - 1);
                                Object[] nameOut = new Object[1];
                                decodeString(b, b2, (byte) b2, nameOut);
                                method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(-1456424226, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int i6 = sIndexN + 93;
                        sIndexO = i6 % 128;
                        int i7 = i6 % 2;
                        continue;
                    }
                    // The result is passed back through objArr[0], not as a return value. Callers
                    // intern it before passing it to requireEnabled.
                    objArr[0] = new String(cArr2);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked throwables from reflection leave through rethrowUnchecked, so decryptChars
            // needs no throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a short string from sBytes, starting at an offset derived from the arguments.
    private static void decodeString(byte b, short s, short s2, Object[] objArr) {
        // The starting value is 105 minus twice b. Each later char is the previous one minus the
        // next byte of sBytes.
        int i = 105 - b * 2;
        // The output length is 1 - 3*s2, so s2 at 0 yields one byte. The loop then returns after
        // storing the starting value, before any read of sBytes.
        int i2 = 1 - s2 * 3;
        byte[] bArr = sBytes;
        // The read position in sBytes starts at 3*s + 4.
        int i3 = s * 3 + 4;
        byte[] bArr2 = new byte[i2];
        int i4;
        if (bArr == null) {
            i3++;
            i += -i2;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bArr2[i4] = (byte) i;
            if (i5 == i2) {
                // String(byte[], int hibyte) sets the high byte of each char to 0, so every char
                // is the stored byte's low 8 bits.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            byte b2 = bArr[i3];
            i3++;
            i += -b2;
            i4 = i5;
        }
    }

    public final int getUnit() {
        int i = sIndexM + 27;
        sIndexL = i % 128;
        int i1 = i % 2;
        // combineMeasuredStates(0, 0) is 0, so the key is 23251. getCount reaches the same key
        // through Color.green(0), which is 0.
        int i2 = View.combineMeasuredStates(0, 0) + 23251;
        Object[] objArr = new Object[1];
        decryptChars("",
                i2, objArr);
        requireEnabled(((String) objArr[0]).intern());
        int i3 = this.unit;
        int i4 = sIndexM + 3;
        sIndexL = i4 % 128;
        int i5 = i4 % 2;
        return i3;
    }

    public final Result<BigDecimal> wrapAmount() {
        // On a first call after the static block, sIndexL is 68, so i is 177. That is odd, so i1
        // is 1 and the amount is taken from getAmount.
        int i = sIndexL + 109;
        sIndexM = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        BigDecimal amount2 = null;
        l1: {
            try {
                if (false) {
                    throw (InvalidPayloadException) null;
                }
                if (i1 == 1) {
                    amount2 = getAmount();
                    break l1;
                }
                getAmount();
            } catch (InvalidPayloadException unused) {
                // When getAmount's guard throws InvalidPayloadException, amount2 stays null and
                // the Result is still built.
                break l1;
            }
            throw null;
        }
        // The amount, or null after a failed check, is returned in a Result marked
        // AccessMode.ReadOnly.
        Result<BigDecimal> result = new Result<>(amount2, AccessMode.ReadOnly);
        int i2 = sIndexM + 101;
        sIndexL = i2 % 128;
        if ((i2 % 2 != 0 ? 35 : 30) != 30) {
            throw null;
        }
        return result;
    }

    /**
     * other must be non-null, since its fields are read directly.
     */
    public final boolean sameAs(Money other) {
        BigDecimal amount2 = this.amount;
        int i;
        // Two null amounts count as equal. A null on one side only makes the amounts differ.
        if (amount2 != null) {
            if ((amount2.equals(other.amount) ? 1 : 0) == 0) {
                i = 0;
            } else {
                int i1 = sIndexM + 81;
                sIndexL = i1 % 128;
                int i2 = i1 % 2;
                i = 1;
            }
        } else if (other.amount != null) {
            i = 0;
        } else {
            i = 1;
        }
        int i1;
        if (i != 0 && this.divisor == other.divisor) {
            int i2 = sIndexM + 119;
            sIndexL = i2 % 128;
            int i3 = i2 % 2;
            i1 = 1;
        } else {
            i1 = 0;
        }
        int i2;
        if (i1 != 0) {
            int i3 = sIndexL + 3;
            sIndexM = i3 % 128;
            if (i3 % 2 == 0) {
                int unit2 = other.unit;
                throw null;
            }
            if ((this.unit == other.unit ? 1 : 0) == 1) {
                i2 = 1;
            } else {
                i2 = 0;
            }
        } else {
            i2 = 0;
        }
        int i3;
        // The nested ternaries reduce to this: the earlier fields are equal and tier is equal.
        // Only then is count compared.
        if (((i2 != 0 && (this.tier == other.tier ? 0 : 1) != 1 ? 1 : 0) != 0 ? 0 : 1) == 0) {
            int i4 = sIndexL + 25;
            sIndexM = i4 % 128;
            int i5 = i4 % 2;
            if (this.count == other.count) {
                i3 = 1;
            } else {
                i3 = 0;
            }
        } else {
            i3 = 0;
        }
        // Flags and code are checked last. All seven fields must match for the result to be true.
        if ((i3 != 0 && this.flags == other.flags ? 1 : 0) != 0 && this.code == other.code) {
            int i4 = sIndexL + 121;
            sIndexM = i4 % 128;
            int i5 = i4 % 2;
            return true;
        }
        return false;
    }

    public final int getVersionCode(Context context) {
        // With sIndexM still at its initial 1, the sum is 66, which is even. So i1 is 18 and the
        // divisor from getDivisor is returned.
        int i = sIndexM + 65;
        sIndexL = i % 128;
        int i1 = i % 2 != 0 ? 81 : 18;
        int divisor2;
        l1: {
            try {
                if (false) {
                    throw (InvalidPayloadException) null;
                }
                if (i1 == 18) {
                    divisor2 = getDivisor();
                    break l1;
                }
                getDivisor();
            } catch (InvalidPayloadException unused) {
                FloatHelper.isReady();
                try {
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int i2 = 38838 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    Object[] objArr = new Object[1];
                    decryptChars("",
                            i2, objArr);
                    // When the divisor check fails, a label is decoded and GeneralUtils.getAppCode
                    // reads text for it from the Context. That text must parse as an int, or
                    // Integer.parseInt throws NumberFormatException.
                    return Integer.parseInt(GeneralUtils.getAppCode(context, ((String) objArr[0]).intern()));
                } catch (PackageManager.NameNotFoundException unused2) {
                    FloatHelper.isReady();
                    // A NameNotFoundException yields the fixed fallback 60.
                    return 60;
                }
            }
            throw null;
        }
        int i2 = sIndexM + 45;
        sIndexL = i2 % 128;
        int i3 = i2 % 2;
        return divisor2;
    }

    public final BigDecimal getAmount() {
        int i = sIndexM + 105;
        sIndexL = i % 128;
        Object obj;
        // Call parity picks one of two key expressions. On the even path, 23299 minus '0' (48)
        // gives 23251, the key that getUnit and getCount use.
        if ((i % 2 != 0 ? 22 : 89) != 89) {
            int i1 = 18805 / AndroidCharacter.getMirror('i');
            Object[] objArr = new Object[1];
            decryptChars("",
                    i1, objArr);
            obj = objArr[0];
        } else {
            int i1 = 23299 - AndroidCharacter.getMirror('0');
            Object[] objArr = new Object[1];
            decryptChars("",
                    i1, objArr);
            obj = objArr[0];
        }
        requireEnabled(((String) obj).intern());
        BigDecimal bigDecimal = this.amount;
        int i1 = sIndexL + 55;
        sIndexM = i1 % 128;
        int i2 = i1 % 2;
        return bigDecimal;
    }

    public final int getCount() {
        int i = sIndexM + 83;
        sIndexL = i % 128;
        int i1 = i % 2;
        int i2 = 23251 - Color.green(0);
        Object[] objArr = new Object[1];
        decryptChars("",
                i2, objArr);
        // Same guard-then-read order as the other getters: count is read only after requireEnabled
        // returns.
        requireEnabled(((String) objArr[0]).intern());
        int i3 = this.count;
        int i4 = sIndexL + 31;
        sIndexM = i4 % 128;
        if ((i4 % 2 == 0 ? 15 : 27) == 15) {
            throw null;
        }
        return i3;
    }

    public final int getFlags() {
        int i = sIndexL + 15;
        sIndexM = i % 128;
        Object obj;
        // Parity of sIndexL + 15 picks the key expression. On the odd path, getLongPressTimeout()
        // shifted right by 16 is subtracted from 23251.
        if ((i % 2 == 0 ? 70 : 4) != 4) {
            int i1 = 18845 / (ViewConfiguration.getLongPressTimeout() << 28);
            Object[] objArr = new Object[1];
            decryptChars("",
                    i1, objArr);
            obj = objArr[0];
        } else {
            int i1 = 23251 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] objArr = new Object[1];
            decryptChars("",
                    i1, objArr);
            obj = objArr[0];
        }
        requireEnabled(((String) obj).intern());
        int i1 = this.flags;
        int i2 = sIndexM + 81;
        sIndexL = i2 % 128;
        int i3 = i2 % 2;
        return i1;
    }

    public final int getCode() {
        int i = sIndexM + 77;
        sIndexL = i % 128;
        int i1 = i % 2;
        int i2 = 23250 - TextUtils.indexOf("", '0', 0);
        Object[] objArr = new Object[1];
        decryptChars("",
                i2, objArr);
        // The code field is read only after the guard, matching the other getters.
        requireEnabled(((String) objArr[0]).intern());
        int i3 = this.code;
        int i4 = sIndexL + 1;
        sIndexM = i4 % 128;
        int i5 = i4 % 2;
        return i3;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through at runtime. The
        // RuntimeException return type lets callers write throw rethrowUnchecked(...), so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
