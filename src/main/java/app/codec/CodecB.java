package app.codec;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import app.crypto.DecodeState;
import reflection.ReflectionCache;

public final class CodecB extends KeyedBytes {
    public static byte[] keyBytes = null;
    public static int limit;
    private static int counter;
    private static int counterBase;
    private static int rotation;
    private static int position;
    private static char[] alphabet;
    private static char pad;

    static {
        initTables();
        counter = 0;
        counterBase = 1;
        rotation = 0;
        position = 1;
        alphabet = new char[]{'\uFCC3', '\uFCB1', '\uFCB3', '\uFCB5'};
        pad = '\uC96F';
    }

    static void initTables() {
        keyBytes = new byte[]{45, -21, -97, 36};
        limit = 83;
    }

    public CodecB() {
        super(initKey(), new byte[]{0, 0, 0});
    }

    public final void setFlagBit() {
        int step = rotation + 87;
        position = step % 128;
        if (step % 2 == 0) {
            getPayload()[1] = (byte) (getPayload()[0] & 0x29);
        } else {
            getPayload()[1] = (byte) (getPayload()[1] | 8);
        }
    }

    public final boolean isZeroed() {
        int step = position + 109;
        rotation = step % 128;
        if (step % 2 != 0) {
            Arrays.equals(getPayload(), new byte[]{0, 0, 0});
            throw null;
        }
        return Arrays.equals(getPayload(), new byte[]{0, 0, 0});
    }

    public final void updateFlags() {
        int step = position + 73;
        rotation = step % 128;
        if (step % 2 == 0) {
            getPayload()[1] = (byte) (getPayload()[1] & 0xFE);
            getPayload()[1] = (byte) (getPayload()[1] | 0x10);
        } else {
            getPayload()[0] = (byte) (getPayload()[1] ^ 0x4C97);
            getPayload()[0] = (byte) (getPayload()[0] ^ 0x26);
        }
        int check = rotation + 65;
        position = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }

    public final void clearFlagBits() {
        rotation = (position + 47) % 128;
        getPayload()[1] = (byte) (getPayload()[1] & 0xEF);
        getPayload()[1] = (byte) (getPayload()[1] | 1);
        int check = position + 67;
        rotation = check % 128;
        if (check % 2 != 0) {
            int trap = 4 / 0;
        }
    }

    private static String initKey() {
        int offset = (byte) (77 - (ViewConfiguration.getPressedStateDuration() >> 16));
        int length = (byte) KeyEvent.getModifierMetaStateMask() + 5;
        final Object[] result = new Object[1];
        decodeString("\u0003\u0000\u0001\u0002", (byte) offset, length, result);
        return ((String) result[0]).intern();
    }

    private static void decodeString(final String input, final byte offset, final int length, final Object[] out) {
        try {
            char[] cipherChars = input != null ? input.toCharArray() : null;
            final DecodeState state = new DecodeState();
            // The static alphabet stays untouched; each call maps a fresh copy.
            char[] alphabet = CodecB.alphabet;
            if (alphabet != null) {
                int size = alphabet.length;
                final char[] translated = new char[size];
                for (int idx = 0; idx < size; idx++) {
                    final char ch = alphabet[idx];
                    char mapped;
                    try {
                        Object[] invokeArgs = {(int) ch};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1100363013);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(617 - TextUtils.getTrimmedLength(""),
                                    (char) (64812 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("x", int.class);
                            cache.put(1100363013, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    translated[idx] = mapped;
                }
                alphabet = translated;
            }
            char padMarker;
            try {
                Object[] invokeArgs = {(int) pad};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1100363013);
                if (method == null) {
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    method = ((Class<?>) ReflectionCache.loadClass(Long.signum(packedChild) + 618,
                            (char) (64812 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                            9 - TextUtils.indexOf("", '0', 0, 0))).getMethod("x", int.class);
                    cache.put(1100363013, method);
                }
                padMarker = (Character) ((Method) method).invoke(null, invokeArgs);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] plainChars = new char[length];
            int primaryLimit = length;
            if (primaryLimit % 2 != 0) {
                primaryLimit--;
                plainChars[primaryLimit] = (char) (cipherChars[primaryLimit] - offset);
            }
            if (primaryLimit > 1) {
                state.high = 0;
                while (state.high < primaryLimit) {
                    char head = cipherChars[state.high];
                    state.head = head;
                    char tail = cipherChars[state.high + 1];
                    state.tail = tail;
                    if (head == tail) {
                        int step = counterBase + 113;
                        counter = step % 128;
                        if (step % 2 != 0) {
                            plainChars[state.high] = (char) (head >>> offset);
                            plainChars[state.high] = (char) (tail + offset);
                        } else {
                            plainChars[state.high] = (char) (head - offset);
                            plainChars[state.high + 1] = (char) (tail - offset);
                        }
                    } else {
                        Map<Integer, Object> cache;
                        int selected;
                        try {
                            Object[] invokeArgs = {state, state, (int) padMarker, state, state, (int) padMarker,
                                    state, state, (int) padMarker, state, state, (int) padMarker, state};
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(1013822362);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int classIndex = Long.compare(threadTime, -1L) + 314;
                                char classKey = (char) (MotionEvent.axisFromString("") + 23922);
                                long uptime = SystemClock.uptimeMillis();
                                Class<?> target = (Class<?>) ReflectionCache.loadClass(classIndex, classKey,
                                        Long.signum(uptime) + 10);
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                buildKey(zero, zero, (byte) (zero + 1), nameOut);
                                String methodName = (String) nameOut[0];
                                method = target.getMethod(methodName, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                cache.put(1013822362, method);
                            }
                            selected = (Integer) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        if (selected != state.base) {
                            if (state.low != state.mid) {
                                int row = state.mid * padMarker + state.cursor;
                                int col = state.low * padMarker + state.base;
                                plainChars[state.high] = alphabet[col];
                                plainChars[state.high + 1] = alphabet[row];
                            } else {
                                state.cursor = (state.cursor + padMarker - 1) % padMarker;
                                state.base = (state.base + padMarker - 1) % padMarker;
                                plainChars[state.high] = alphabet[state.low * padMarker + state.cursor];
                                plainChars[state.high + 1] = alphabet[state.mid * padMarker + state.base];
                                counter = (counterBase + 85) % 128;
                            }
                        } else {
                            int col;
                            try {
                                Object[] invokeArgs = {state, state, (int) padMarker, (int) padMarker, state, state,
                                        (int) padMarker, (int) padMarker, state, (int) padMarker, state};
                                Object method = cache.get(-388863423);
                                if (method == null) {
                                    int classIndex = 430 - Drawable.resolveOpacity(0, 0);
                                    float scaled = TypedValue.complexToFloat(0);
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class<?> target = (Class<?>) ReflectionCache.loadClass(classIndex,
                                            (char) ((scaled > 0.0F ? 1 : scaled == 0.0F ? 0 : -1) + 2108),
                                            11 - Long.signum(zoomTimeout));
                                    byte zero = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    buildKey(zero, zero, zero, nameOut);
                                    String methodName = (String) nameOut[0];
                                    method = target.getMethod(methodName, Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    cache.put(-388863423, method);
                                }
                                col = (Integer) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            int row = state.mid * padMarker + state.base;
                            plainChars[state.high] = alphabet[col];
                            plainChars[state.high + 1] = alphabet[row];
                        }
                    }
                    state.high += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                counterBase = (counter + 111) % 128;
                plainChars[i] = (char) (plainChars[i] ^ 0x359a);
            }
            final String output = new String(plainChars);
            counter = (counterBase + 7) % 128;
            out[0] = output;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Builds a reflective method name from the key table.
    private static void buildKey(final int offsetSeed, final byte sizeSeed, final short baseSeed, final Object[] r) {
        int size = sizeSeed * 4 + 1;
        int offset = 3 - offsetSeed * 3;
        byte[] data = CodecB.keyBytes;
        int base = baseSeed * 3 + 65;
        byte[] result = new byte[size];
        int pos = 0;
        if (data == null) {
            base = offset - size;
        }
        while (true) {
            offset++;
            int next = pos + 1;
            result[pos] = (byte) base;
            if (next == size) {
                r[0] = new String(result, 0);
                return;
            }
            pos = next;
            base += -data[offset];
        }
    }
}
