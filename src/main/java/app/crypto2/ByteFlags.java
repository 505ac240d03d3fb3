package app.crypto2;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.codec.KeyedBytes;

import app.reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.TripleHolder;

public final class ByteFlags extends KeyedBytes {

    public ByteFlags(byte[] bytes) {
        super(decodeChars(TextUtils.getOffsetAfter("", 0) + 2,
                2 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                "\uFFF9\u0007", true,
                KeyEvent.normalizeMetaState(0) + 219).intern(), bytes);
    }

    static void initKeys() {
        keyBytes = new byte[] { 0x14, -38, -101, -62 };
        keyOffset = 86;
    }

    // Decodes an obfuscated string: each char is shifted and passed through a reflectively
    // resolved transform, then the result is optionally rotated and reversed.
    private static String decodeChars(int length, int keyA, String src, boolean reverse, int keyB) {
        try {
            char[] chars;
            if (src != null) {
                int counter = stringCounterA + 55;
                stringCounterB = counter % 128;
                if (counter % 2 == 0) {
                    chars = src.toCharArray();
                    int trap = 74 / 0;
                } else {
                    chars = src.toCharArray();
                }
            } else {
                chars = null;
            }
            char[] out = new char[length];
            TripleHolder n = new TripleHolder();
            n.extra = 0;
            while (true) {
                if (n.extra < length) {
                    int counter = stringCounterB + 13;
                    stringCounterA = counter % 128;
                    int idx = n.extra;
                    n.step = chars[idx];
                    out[idx] = (char) (keyB + n.step);
                    char shifted = out[idx];
                    Map<Integer, Object> cache;
                    char transformed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) shifted;
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(1896407990);
                        if (method == null) {
                            int classId = Color.alpha(0) + 369;
                            float zeroLength = PointF.length(0.0F, 0.0F);
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> target = (Class<?>) ReflectionCache.resolveClass(classId,
                                    (char) ((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 49011),
                                    11 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1));
                            method = target.getMethod(decodeName(0, (byte) 0, (byte) 0), int.class, int.class);
                            cache.put(1896407990, method);
                        }
                        transformed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    out[idx] = transformed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = n;
                        args[0] = n;
                        Object method = cache.get(-992976466);
                        if (method == null) {
                            Class<?> target = (Class<?>) ReflectionCache.resolveClass(
                                    ExpandableListView.getPackedPositionType(0L) + 462,
                                    (char) KeyEvent.normalizeMetaState(0),
                                    android.os.Process.getGidForName("") + 13);
                            method = target.getMethod(decodeName(1, (byte) 0, (byte) 0), Object.class, Object.class);
                            cache.put(-992976466, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    break;
                }
            }
            if (keyA > 0) {
                n.mark = keyA;
                char[] tmp = new char[length];
                System.arraycopy(out, 0, tmp, 0, length);
                System.arraycopy(tmp, 0, out, length - n.mark, n.mark);
                System.arraycopy(tmp, n.mark, out, 0, length - n.mark);
            }
            if (reverse) {
                int counter = stringCounterB + 65;
                stringCounterA = counter % 128;
                char[] rev = new char[length];
                n.extra = 0;
                while (true) {
                    if (n.extra < length) {
                        rev[n.extra] = out[length - n.extra - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = n;
                            args[0] = n;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-992976466);
                            if (method == null) {
                                int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 462;
                                char classKey = (char) (48 - AndroidCharacter.getMirror('0'));
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> target = (Class<?>) ReflectionCache.resolveClass(classId, classKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12);
                                method = target.getMethod(decodeName(1, (byte) 0, (byte) 0), Object.class, Object.class);
                                cache.put(-992976466, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        break;
                    }
                }
                out = rev;
            }
            return new String(out);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short ASCII string from the key bytes.
    private static String decodeName(int start, byte countKey, byte indexKey) {
        int index = 3 - indexKey * 4;
        int count = 1 - countKey * 3;
        byte[] key = keyBytes;
        int value = start * 2 + 107;
        byte[] result = new byte[count];
        int pos;
        if (key == null) {
            value += -index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (++pos == count) {
                return new String(result, 0);
            }
            index++;
            value += -key[index];
        }
    }

    public final void resetFlags() {
        int counter = counterA + 111;
        counterB = counter % 128;
        if (counter % 2 != 0) {
            getPayload()[0] = (byte) 0;
        } else {
            getPayload()[1] = (byte) 1;
        }
        counterB = (counterA + 103) % 128;
    }

    public final void clearHighBits() {
        counterA = (counterB + 67) % 128;
        getPayload()[0] = (byte) (getPayload()[0] & 63);
        int next = counterB + 119;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final boolean isHighBitsZero() {
        counterA = (counterB + 103) % 128;
        if ((byte) (getPayload()[0] & 192) != 0) {
            counterA = (counterB + 65) % 128;
            return false;
        }
        return true;
    }

    public final boolean isNotTypeB() {
        counterB = (counterA + 119) % 128;
        if (((byte) (getPayload()[0] & 192)) != (byte) (2 << 6)) {
            return false;
        }
        counterB = (counterA + 51) % 128;
        return true;
    }

    public final void setLowBitsFive() {
        counterA = (counterB + 41) % 128;
        getPayload()[0] = (byte) ((getPayload()[0] & 248) | 5);
        int next = counterA + 75;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final boolean checkLowBitsFive() {
        byte[] payload = getPayload();
        if ((byte) (payload[0] & 7) != 5) {
            return false;
        }
        int counter = counterB + 83;
        counterA = counter % 128;
        boolean result = counter % 2 == 0;
        int next = counterB + 3;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final void setLowBitsTwo() {
        int counter = counterA + 79;
        counterB = counter % 128;
        if (counter % 2 != 0) {
            getPayload()[0] = (byte) ((getPayload()[0] & 248) | 2);
        } else {
            getPayload()[1] = (byte) (getPayload()[0] | 0x191d | 4);
        }
    }

    public final void setBit4() {
        int counter = counterA + 17;
        counterB = counter % 128;
        if (counter % 2 != 0) {
            getPayload()[0] = (byte) (getPayload()[0] | 16);
        } else {
            getPayload()[0] = (byte) ((getPayload()[1] ^ 29));
        }
    }

    public final boolean isLowBitsFour() {
        int counter = counterB + 9;
        counterA = counter % 128;
        boolean matches = counter % 2 != 0
                ? (getPayload()[0] ^ 49) == 5
                : (getPayload()[0] & 7) == 4;
        if (matches) {
            int next = counterA + 71;
            counterB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    public final void setLowBitsOne() {
        int counter = counterB + 113;
        counterA = counter % 128;
        if (counter % 2 == 0) {
            getPayload()[0] = (byte) (1 | (byte) (getPayload()[0] & 248));
        } else {
            getPayload()[1] = (byte) (0 | (getPayload()[1] ^ 11152));
        }
    }

    public final void setLowBitsFour() {
        int counter = counterA + 15;
        counterB = counter % 128;
        if (counter % 2 == 0) {
            getPayload()[1] = (byte) (getPayload()[0] | 17159 | 5);
        } else {
            getPayload()[0] = (byte) ((getPayload()[0] & 248) | 4);
        }
        int next = counterB + 105;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void clearLowBits() {
        int counter = counterA + 117;
        counterB = counter % 128;
        getPayload()[0] = (byte) (getPayload()[0] & (byte) -8);
        int next = counterB + 55;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static byte[] keyBytes = null;
    public static int keyOffset;
    private static int stringCounterA;
    private static int stringCounterB;
    private static int counterA;
    private static int counterB;
    private static int seed;

    static {
        initKeys();
        stringCounterA = 0;
        stringCounterB = 1;
        counterA = 0;
        counterB = 1;
        seed = -1668653032;
    }
}
