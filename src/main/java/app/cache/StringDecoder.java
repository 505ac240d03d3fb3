/*
 * Builds a response spec around a HostKey made from a constructor string, and supplies fixed
 * loader and decryptor singletons as its decoder and type. Its toString takes three labels from
 * packed int arrays, which decodeInto runs through a 16-round Feistel cipher using the static
 * keyTable. The round function and the key transform are resolved by reflection through
 * ReflectionCache and kept in its shared method cache. The static initializer has to fill
 * seedBytes and keyTable before any decoding, and the static mix counters are shared by every
 * method and instance.
 */
package app.cache;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.crypto7.BlowfishState;
import app.domain.Hashable;
import app.domain.HostKey;
import app.file.DrawableLoader;
import app.file.FileLoader;
import reflect.ReflectionCache;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;
import strdecode.StringDecryptor;
import strdecode.TextSource;

public final class StringDecoder implements ResponseSpec {

    /**
     * Holds 18 round keys: decodeInto XORs entries 0 to 15 in the rounds and entries 16 and 17 in
     * the final whitening step, so a shorter table would throw ArrayIndexOutOfBoundsException.
     */
    private static int[] keyTable;

    /**
     * Seed bytes that decodeBytes subtracts one at a time, starting from index needed+1, to build
     * each output byte.
     */
    public static byte[] seedBytes;
    public static int seedTag;

    /**
     * Each method rewrites these counters as (another counter + constant) % 128, so they stay in
     * 0..127, and the parity of the sum picks which branch runs.
     */
    private static int mixHigh;
    private static int mixLow;
    private static int mixCursor;
    private static int mixIndex;
    /**
     * Sole instance state, used by equals, hashCode, getSource and toString.
     */
    private final HostKey source;

    static {
        // Seeds and counters are set before the key table so that every field has a value before
        // the first decode.
        initSeedBytes();
        mixHigh = 0;
        mixLow = 1;
        mixCursor = 0;
        mixIndex = 1;
        initKeyTable();
        ViewConfiguration.getDoubleTapTimeout();
        int i = mixIndex + 61;
        mixCursor = i % 128;
        int i1 = i % 2;
    }

    /**
     * Wraps the raw string in a HostKey once, and that key is then returned unchanged by
     * getHostKey.
     */
    public StringDecoder(String str) {
        this.source = new HostKey(str);
    }

    // Decrypts the packed int pairs in iArr and stores the first `length` chars as a string in out[0].
    private static void decodeInto(int[] iArr, int length, Object[] out) {
        int[] keys;
        try {
            BlowfishState blowfishState = new BlowfishState();
            char[] charBuffer = new char[4];
            char[] resultBuffer = new char[iArr.length * 2];
            int[] resolvedKeys = keyTable;
            // With a null keyTable this transform is skipped and resolvedKeys.length below throws
            // NullPointerException, which the outer catch rethrows.
            if (resolvedKeys != null) {
                int i1 = mixLow + 101;
                mixHigh = i1 % 128;
                int i2 = i1 % 2;
                int[] intermediate = new int[resolvedKeys.length];
                for (int p = 0; p < intermediate.length; p++) {
                    int i3 = mixHigh + 27;
                    mixLow = i3 % 128;
                    int i4 = i3 % 2;
                    int key = resolvedKeys[p];
                    try {
                        Object[] reflectionArgs = {key};
                        Map cache = ReflectionCache.methodCache;
                        Object entry = cache.get(-1941348160);
                        if (entry == null) {
                            // Looks up the class that owns the one-int method "C", then caches the
                            // Method under a fixed key so later calls skip the class lookup.
                            Class klass = (Class) ReflectionCache.findClass(9 - TextUtils.lastIndexOf("", '0'), (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 45738), 10 + (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            entry = klass.getMethod("C", Integer.TYPE);
                            cache.put(-1941348160, entry);
                        }
                        intermediate[p] = ((Integer) ((Method) entry).invoke(null, reflectionArgs)).intValue();
                    } catch (Throwable th) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // error.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                resolvedKeys = intermediate;
            }
            keys = new int[resolvedKeys.length];
            // The keys actually used in the rounds come from a second pass of keyTable through
            // "C", copied below into an array sized by the first pass.
            int[] data = keyTable;
            if ((data != null ? '4' : 17) != 17) {
                int[] fallback = new int[data.length];
                int m = 0;
                while (m < data.length) {
                    int i2 = mixLow + 73;
                    mixHigh = i2 % 128;
                    if ((i2 % 2 != 0 ? '\'' : '9') != '9') {
                        int value = data[m];
                        try {
                            Object[] reflectionArgs = {value};
                            Map cache = ReflectionCache.methodCache;
                            Object entry = cache.get(-1941348160);
                            if (entry == null) {
                                Class klass = (Class) ReflectionCache.findClass(10 - TextUtils.getOffsetBefore("", 0), (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 45738), 10 - View.MeasureSpec.getSize(0));
                                entry = klass.getMethod("C", Integer.TYPE);
                                cache.put(-1941348160, entry);
                            }
                            fallback[m] = ((Integer) ((Method) entry).invoke(null, reflectionArgs)).intValue();
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        m *= 1;
                    } else {
                        int value = data[m];
                        try {
                            Object[] reflectionArgs = {value};
                            Map cache = ReflectionCache.methodCache;
                            Object entry = cache.get(-1941348160);
                            if (entry == null) {
                                Class klass = (Class) ReflectionCache.findClass(TextUtils.lastIndexOf("", '0', 0, 0) + 11, (char) (45738 - KeyEvent.normalizeMetaState(0)), TextUtils.indexOf("", '0') + 11);
                                entry = klass.getMethod("C", Integer.TYPE);
                                cache.put(-1941348160, entry);
                            }
                            fallback[m] = ((Integer) ((Method) entry).invoke(null, reflectionArgs)).intValue();
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        m++;
                    }
                }
                data = fallback;
            }
            // Copies into a fresh array because reverseArray changes keys in place and keyTable
            // itself has to stay as it is.
            System.arraycopy(data, 0, keys, 0, keys.length);
            blowfishState.index = 0;
            // Nothing in this loop body changes blowfishState.index, so the loop only advances
            // through the reflective "z" call at the end of each pass.
            while (blowfishState.index < iArr.length) {
                int i4 = mixLow + 93;
                mixHigh = i4 % 128;
                int i5 = i4 % 2;
                // Reads an int pair, so iArr needs an even length, or iArr[index] goes past the
                // end on the last odd element.
                int value = iArr[blowfishState.index];
                int index = blowfishState.index + 1;
                charBuffer[0] = (char) (value >> 16);
                charBuffer[1] = (char) value;
                charBuffer[2] = (char) (iArr[index] >> 16);
                charBuffer[3] = (char) iArr[index];
                blowfishState.left = (charBuffer[0] << 16) + charBuffer[1];
                blowfishState.right = (charBuffer[2] << 16) + charBuffer[3];
                // Calls reverseArray on keys here and again after the block, so if it reverses in
                // place, the rounds read the keys back to front and the table is restored for the
                // next block.
                BlowfishState.reverseArray(keys);
                // Each round XORs the left half with a key, feeds it through sBoxLookup and the
                // reflective round function, then swaps the halves: new left is the old right, new
                // right is the function result.
                for (int n = 0; n < 16; n++) {
                    blowfishState.left ^= keys[n];
                    int boxResult = BlowfishState.sBoxLookup(blowfishState.left);
                    try {
                        Object[] reflectionArgs = {blowfishState, boxResult, blowfishState, blowfishState};
                        Map cache = ReflectionCache.methodCache;
                        Object entry = cache.get(1999335721);
                        if (entry == null) {
                            Class klass = (Class) ReflectionCache.findClass(243 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (45686 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 10 + TextUtils.getOffsetAfter("", 0));
                            byte key = (byte) 0;
                            byte key2 = (byte) key;
                            Object[] decryptBuffer = new Object[1];
                            decodeBytes(key, key2, (byte) key2, decryptBuffer);
                            // Gets the round method's name from decodeBytes with all-zero
                            // arguments rather than from a literal, and caches it under its own
                            // key.
                            entry = klass.getMethod((String) decryptBuffer[0], Object.class, Integer.TYPE, Object.class, Object.class);
                            cache.put(1999335721, entry);
                        }
                        int result = ((Integer) ((Method) entry).invoke(null, reflectionArgs)).intValue();
                        blowfishState.left = blowfishState.right;
                        blowfishState.right = result;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                // Undoes the swap from the last round while whitening: right becomes old left XOR
                // keys[16], and left becomes old right XOR keys[17].
                int val1 = blowfishState.left;
                int val2 = blowfishState.right;
                blowfishState.right = val1 ^ keys[16];
                blowfishState.left = val2 ^ keys[17];
                charBuffer[0] = (char) (blowfishState.left >>> 16);
                charBuffer[1] = (char) blowfishState.left;
                charBuffer[2] = (char) (blowfishState.right >>> 16);
                charBuffer[3] = (char) blowfishState.right;
                BlowfishState.reverseArray(keys);
                // Two ints make four chars, so the block at int offset index fills chars index*2
                // to index*2+3 of resultBuffer, which is sized iArr.length*2.
                int base = blowfishState.index * 2;
                resultBuffer[base] = charBuffer[0];
                resultBuffer[base + 1] = charBuffer[1];
                resultBuffer[base + 2] = charBuffer[2];
                resultBuffer[base + 3] = charBuffer[3];
                try {
                    Object[] reflectionArgs = {blowfishState, blowfishState};
                    Map cache = ReflectionCache.methodCache;
                    Object entry = cache.get(-931898020);
                    if (entry == null) {
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class klass = (Class) ReflectionCache.findClass((nanos < 0 ? -1 : nanos == 0 ? 0 : 1) + 9, (char) (45739 - (cpuTime < 0 ? -1 : cpuTime == 0 ? 0 : 1)), 10 + TextUtils.getTrimmedLength(""));
                        entry = klass.getMethod("z", Object.class, Object.class);
                        cache.put(-931898020, entry);
                    }
                    ((Method) entry).invoke(null, reflectionArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Keeps only the first `length` chars, so trailing padding chars are dropped, and a
            // length above iArr.length*2 throws StringIndexOutOfBoundsException.
            out[0] = new String(resultBuffer, 0, length);
        } catch (Throwable th) {
            // Rethrows any Throwable unchecked, so callers see the original exception type without
            // this method declaring it.
            throw sneakyRethrow(th);
        }
    }

    private static StringDecryptor getDefaults() {
        int i = mixIndex + 63;
        mixCursor = i % 128;
        if ((i % 2 != 0 ? 'A' : 'E') != 'A') {
            return StringDecryptor.INSTANCE;
        }
        StringDecryptor stringDecryptor = StringDecryptor.INSTANCE;
        int i2 = 36 / 0;
        return stringDecryptor;
    }

    // Builds a short string from the seed bytes and stores it in out[0].
    private static void decodeBytes(int offset, byte lengthByte, short keyShort, Object[] out) {
        // Output length is keyShort*4+1 bytes, so the all-zero call in decodeInto yields one byte,
        // with the first byte being 66 + lengthByte*4.
        int resultLen = keyShort * 4 + 1;
        int needed = 3 - offset * 2;
        byte[] data = seedBytes;
        int computed = lengthByte * 4 + 66;
        byte[] buffer = new byte[resultLen];
        int pos = 0;
        if (data == null) {
            computed = needed + -computed;
        }
        while (true) {
            int next = pos + 1;
            buffer[pos] = (byte) computed;
            if (next == resultLen) {
                // The hibyte constructor makes each char (0 << 8) | (byte & 0xff), so each byte
                // becomes one char in the range 0..255.
                out[0] = new String(buffer, 0);
                return;
            }
            needed++;
            computed += -data[needed];
            pos = next;
        }
    }

    static void initKeyTable() {
        // Eighteen ints, which covers the 16 round keys plus the two whitening keys.
        keyTable = new int[]{1670279671, -54240216, 1123085660, 927349838, 685970373, -404324371, -899990865, 1903650002, 937862379, 2002747509, 1519053538, 1559186423, -1445112476, -1364382339, -601170266, 1123936928, 1870637327, -742375840};
    }

    static void initSeedBytes() {
        // Four bytes, which are enough for decodeBytes because each output byte after the first
        // consumes one seed byte.
        seedBytes = new byte[]{71, -50, -52, -118};
        seedTag = 77;
    }

    private static DrawableLoader getCodec() {
        int i = mixIndex + 43;
        mixCursor = i % 128;
        int i2 = i % 2;
        // Always hands back the same DrawableLoader singleton, and getDecoder and toString both
        // reach the loader through here.
        DrawableLoader enumResult = DrawableLoader.INSTANCE;
        int i3 = mixCursor + 119;
        mixIndex = i3 % 128;
        int i4 = i3 % 2;
        return enumResult;
    }

    @Override
    public final FileLoader getDecoder() {
        int i = mixCursor + 35;
        mixIndex = i % 128;
        int i2 = i % 2;
        // Exposes the DrawableLoader singleton as this spec's FileLoader.
        DrawableLoader enumResult = getCodec();
        int i3 = mixIndex + 59;
        mixCursor = i3 % 128;
        if (i3 % 2 == 0) {
            return enumResult;
        }
        throw null;
    }

    @Override
    public final Hashable getSource() {
        int i = mixIndex + 121;
        mixCursor = i % 128;
        if ((i % 2 != 0 ? (char) 0 : 'K') == 0) {
            getHostKey();
            throw null;
        }
        // Returns the HostKey built in the constructor, typed as Hashable for the interface.
        HostKey hostKey = getHostKey();
        int i2 = mixCursor + 23;
        mixIndex = i2 % 128;
        if ((i2 % 2 != 0 ? '\f' : ';') == ';') {
            int i3 = 9 / 0;
        }
        return hostKey;
    }

    @Override
    public final String getKey() {
        int i = mixCursor + 97;
        mixIndex = i % 128;
        if ((i % 2 != 0 ? false : true) == true) {
            throw null;
        }
        return null;
    }

    @Override
    public final TextSource getType() {
        int i = mixCursor + 77;
        mixIndex = i % 128;
        int i2 = i % 2;
        // Returns the StringDecryptor singleton from getDefaults as the TextSource.
        StringDecryptor defaults = getDefaults();
        int i3 = mixIndex + 27;
        mixCursor = i3 % 128;
        if ((i3 % 2 != 0 ? 'V' : (char) 0) != 0) {
            int i4 = 10 / 0;
        }
        return defaults;
    }

    public final HostKey getHostKey() {
        int i = mixIndex;
        int i2 = i + 9;
        mixCursor = i2 % 128;
        int i3 = i2 % 2;
        // Returns the same HostKey object on every call, so callers share one instance.
        HostKey hostKey = this.source;
        int i4 = i + 51;
        mixCursor = i4 % 128;
        if ((i4 % 2 != 0 ? 'J' : '\t') == 'J') {
            throw null;
        }
        return hostKey;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = mixIndex;
        int i2 = i + 59;
        mixCursor = i2 % 128;
        int i2Bit = i2 % 2;
        // Identity short-circuit before any class or field comparison.
        if ((this == obj ? (char) 20 : ',') == 20) {
            return true;
        }
        if (obj != null) {
            int i5 = (mixIndex + 85) % 128;
            mixCursor = i5;
            int i6 = i5 % 2;
            Class objClass = obj.getClass();
            // Requires the exact class, not a subclass, then compares sources with Objects.equals
            // so that two null sources count as equal.
            if ((StringDecoder.class != objClass ? (char) 17 : '!') == '!') {
                return Objects.equals(this.source, ((StringDecoder) obj).source);
            }
        }
        int i7 = mixIndex + 19;
        mixCursor = i7 % 128;
        int i8 = i7 % 2;
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only source, matching equals, and Objects.hashCode gives 0 when source is null.
        return Objects.hashCode(this.source);
    }

    @Override
    public final String toString() {
        // The string is built as decoded label, decryptor, decoded label, host key, decoded label,
        // loader, then a closing brace.
        StringBuilder sb = new StringBuilder();
        int[] firstData = {-1375124, 1350280328, 928715636, 219116196, 1970841086, -488592706, -866156615, -592308366, -1152037557, -832406268, 1976241461, -1402651039, -1908041047, -681382449, 1312565592, -2007670224, -560317954, 995821769, 431798988, 583572174, -321441478, -1161115667, 1683267058, -902653058, 2045943587, 478345862};
        float friction = ViewConfiguration.getScrollFriction();
        Object[] decodedField = new Object[1];
        // firstData has 26 ints, giving 52 chars, and with a positive scroll friction the length
        // is 53 - 1 = 52, so the whole buffer is kept.
        decodeInto(firstData, 53 - (friction > 0.0f ? 1 : friction == 0.0f ? 0 : -1), decodedField);
        sb.append(((String) decodedField[0]).intern()).append(getDefaults().toString());

        int[] secondData = {-899162014, 2028288598, -854067201, 1215399496, 948708728, 366193173};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] secondField = new Object[1];
        decodeInto(secondData, 12 + (packedPosition < 0 ? -1 : packedPosition == 0 ? 0 : 1), secondField);
        // secondData has 6 ints, which give a 12-char buffer, and the requested length is 12 plus
        // the sign of the packed group position.
        sb.append(((String) secondField[0]).intern()).append(getHostKey().toString());

        int[] thirdData = {-899162014, 2028288598, -565795908, -238827475, -1180272660, 904866703, 472862076, -1977461909};
        Object[] thirdField = new Object[1];
        // makeMeasureSpec(0, 0) is 0, so the length is 13, and the last 3 of the 16 chars from
        // thirdData's 8 ints are dropped.
        decodeInto(thirdData, 13 - View.MeasureSpec.makeMeasureSpec(0, 0), thirdField);
        // The decoded labels are interned, so repeated calls reuse one String instance for each
        // label.
        sb.append(((String) thirdField[0]).intern()).append(getCodec().toString()).append('}');
        int xored = mixIndex + 29;
        mixCursor = xored % 128;
        int xoredBit = xored % 2;
        return sb.toString();
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable passes through without
     * wrapping, and the declared return type lets callers write `throw`.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }
}
