package app.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto.DecodeState;
import reflection.ReflectionCache;

public final class CodecA extends KeyedBytes {
    public static byte[] keyBytes = null;
    public static int limit;
    private static int counter;
    private static int counterBase;
    private static int rotation;
    private static int position;
    private static char[] alphabet;
    private static char pad;
    private final int code;

    static {
        initTables();
        counter = 0;
        counterBase = 1;
        rotation = 0;
        position = 1;
        alphabet = new char[]{'\uFCC1', '\uFCC4', '\uFCCE', '\uFCB1'};
        pad = '\uC96F';
    }

    static void initTables() {
        keyBytes = new byte[]{20, -126, 34, 119};
        limit = 184;
    }

    public CodecA(final int code) {
        super(initKey(), null);
        this.code = code;
    }

    @Override
    public final byte[] copyPayload() {
        int step = position + 47;
        int next = rotation = step % 128;
        final byte[] bytes = new byte[2];
        int code = this.code;
        bytes[0] = (byte) (code >> 8);
        bytes[1] = (byte) code;
        int check = next + 107;
        position = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return bytes;
    }

    private static void decodeString(final String input, final byte offset, final int length, final Object[] out) {
        try {
            char[] cipherChars = input != null ? input.toCharArray() : null;
            final DecodeState state = new DecodeState();
            // The static alphabet stays untouched; each call maps a fresh copy.
            char[] alphabet = CodecA.alphabet;
            if (alphabet != null) {
                counter = (counterBase + 57) % 128;
                int size = alphabet.length;
                final char[] translated = new char[size];
                for (int idx = 0; idx < size; idx++) {
                    counter = (counterBase + 93) % 128;
                    char ch = alphabet[idx];
                    char mapped;
                    try {
                        Object[] invokeArgs = {(int) ch};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1100363013);
                        if (method == null) {
                            int classIndex = Color.argb(0, 0, 0, 0) + 617;
                            char classKey = (char) ((android.os.Process.myTid() >> 22) + 64812);
                            long uptime = SystemClock.uptimeMillis();
                            method = ((Class<?>) ReflectionCache.loadClass(classIndex, classKey,
                                    Long.signum(uptime) + 9)).getMethod("x", int.class);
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
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    method = ((Class<?>) ReflectionCache.loadClass(618 - Long.compare(threadTime, -1L),
                            (char) (64812 - Long.signum(packedGroup)),
                            10 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("x", int.class);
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
                        plainChars[state.high] = (char) (head - offset);
                        plainChars[state.high + 1] = (char) (tail - offset);
                    } else {
                        Map<Integer, Object> cache;
                        int selected;
                        try {
                            Object[] invokeArgs = {state, state, (int) padMarker, state, state, (int) padMarker,
                                    state, state, (int) padMarker, state, state, (int) padMarker, state};
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(1013822362);
                            if (method == null) {
                                Class<?> target = (Class<?>) ReflectionCache.loadClass(315 - Color.green(0),
                                        (char) (23921 - TextUtils.indexOf("", "")), 11 - KeyEvent.normalizeMetaState(0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameOut = new Object[1];
                                buildKey(zero, minusOne, (byte) -minusOne, nameOut);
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
                                int row = state.mid * padMarker + (state.cursor);
                                int col = state.low * padMarker + (state.base);
                                plainChars[state.high] = alphabet[col];
                                plainChars[state.high + 1] = alphabet[row];
                            } else {
                                state.cursor = (state.cursor + padMarker - 1) % padMarker;
                                state.base = (state.base + padMarker - 1) % padMarker;
                                plainChars[state.high] = alphabet[state.low * padMarker + state.cursor];
                                plainChars[state.high + 1] = alphabet[state.mid * padMarker + state.base];
                            }
                        } else {
                            int col;
                            try {
                                Object[] invokeArgs = {state, state, (int) padMarker, (int) padMarker, state, state,
                                        (int) padMarker, (int) padMarker, state, (int) padMarker, state};
                                Object method = cache.get(-388863423);
                                if (method == null) {
                                    Class<?> target = (Class<?>) ReflectionCache.loadClass(
                                            430 - KeyEvent.keyCodeFromString(""),
                                            (char) (AndroidCharacter.getMirror('0') + 2060),
                                            View.getDefaultSize(0, 0) + 10);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] nameOut = new Object[1];
                                    buildKey(zero, minusOne, (byte) (minusOne + 1), nameOut);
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
                            int idx = state.mid * padMarker + (state.base);
                            plainChars[state.high] = alphabet[col];
                            plainChars[state.high + 1] = alphabet[idx];
                        }
                    }
                    state.high += 2;
                }
            }
            counter = (counterBase + 113) % 128;
            for (int i = 0; i < length; i++) {
                plainChars[i] = (char) (plainChars[i] ^ 0x359a);
            }
            out[0] = new String(plainChars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static String initKey() {
        int offset = (byte) (111 + (KeyEvent.getMaxKeyCode() >> 16));
        int length = Long.signum(SystemClock.elapsedRealtime()) + 3;
        final Object[] result = new Object[1];
        decodeString("\u0003\u0002\u0000\u0001", (byte) offset, length, result);
        return ((String) result[0]).intern();
    }

    // Builds a reflective method name from the key table.
    private static void buildKey(final short lengthSeed, final byte tableSeed, final byte valueSeed, final Object[] out) {
        int len = (lengthSeed * 3) + 1;
        int secondary = (valueSeed * 3) + 65;
        int table = (tableSeed + 4);
        byte[] keyBytes = CodecA.keyBytes;
        byte[] result = new byte[len];
        int cap = len - 1;
        int probe = 0;
        if (keyBytes == null) {
            secondary += -table;
        }
        while (true) {
            result[probe] = (byte) secondary;
            table++;
            if (probe == cap) {
                out[0] = new String(result, 0);
                return;
            }
            probe++;
            secondary += -keyBytes[table];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
