package app.loader2;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

import app.crypto.text.TlvNode;
import app.crypto7.DecodeState2;
import app.support2.GeneralUtils;
import app.support2.LocaleCharset;
import app.support2.TextFormatter;
import cr.ReflectionCache;

public final class EntryDecoder {

    private static char[] charTable;
    private static char charKey;
    public static byte[] keyBytes = null;
    public static int sentinel = 0;
    private static int seedA;
    private static int seedB;
    private static int cursorA;
    private static int cursorB;
    private int start;
    private int end;
    private byte[] data;

    static {
        initKeyBytes();
        seedA = 0;
        seedB = 1;
        cursorA = 0;
        cursorB = 1;
        initCharTable();
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getZoomControlsTimeout();
        int counter = cursorB + 65;
        cursorA = counter % 128;
        if ((counter % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    public EntryDecoder(int start, int end, byte[] data) {
        this.start = start;
        this.end = end;
        this.data = data;
    }

    static void initCharTable() {
        charTable = new char[]{'\uc96a', '\ufccd', '\ufc9e', '\ufcc2', '\ufc81', '\uc965', '\ufcb6', '\ufcb9', '\uc96c',
                '\uc96f', '\ufc85', '\uc969', '\uc96e', '\ufc83', '\ufc9a', '\uc96b', '\ufcd7', '\ufc92', '\ufca7',
                '\ufc93', '\ufc94', '\ufca5', '\uc968', '\ufc98', '\ufc91'};
        charKey = '\uc968';
    }

    // Decodes an obfuscated string by substituting character pairs through the character table.
    private static void decodeString(String encoded, byte shift, int length, Object[] out) {
        try {
            char[] input = (char[]) ((encoded != null ? 68 : 90) != 68 ? encoded : encoded.toCharArray());
            DecodeState2 state = new DecodeState2();
            char[] table = EntryDecoder.charTable;
            if ((table != null ? 90 : 50) == 90) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    int counter = seedA + 71;
                    seedB = counter % 128;
                    if (counter % 2 == 0) {
                        char entry = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) entry};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1100363013);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(617 - (KeyEvent.getMaxKeyCode() >> 16),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 64812),
                                        TextUtils.lastIndexOf("", '0') + 11)).getMethod("x", int.class);
                                cache.put(1100363013, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        decodedTable[index] = decoded;
                        index *= 0;
                        continue;
                    }
                    char entry = table[index];
                    char decoded;
                    try {
                        Object[] args = {(int) entry};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1100363013);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 617,
                                    (char) (Color.argb(0, 0, 0, 0) + 64812), TextUtils.getOffsetBefore("", 0) + 10))
                                    .getMethod("x", int.class);
                            cache.put(1100363013, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decodedTable[index] = decoded;
                    index++;
                }
                table = decodedTable;
            }
            char key = EntryDecoder.charKey;
            char width;
            try {
                Object[] args = {(int) key};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1100363013);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(617 - TextUtils.getTrimmedLength(""),
                            (char) (View.combineMeasuredStates(0, 0) + 64812), 9 - TextUtils.indexOf("", '0', 0)))
                            .getMethod("x", int.class);
                    cache.put(1100363013, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            char[] result = new char[length];
            int pairEnd;
            // An odd trailing character is shifted on its own
            if (length % 2 != 0) {
                int counter = seedA + 85;
                seedB = counter % 128;
                if (counter % 2 == 0) {
                    pairEnd = length + 14;
                    result[pairEnd] = (char) (input[pairEnd] + shift);
                } else {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (input[pairEnd] - shift);
                }
            } else {
                pairEnd = length;
            }
            if ((pairEnd > 1 ? 1 : 0) != 0) {
                int counter = seedA + 121;
                seedB = counter % 128;
                if ((counter % 2 == 0 ? 23 : 18) != 23) {
                    state.position = 0;
                } else {
                    state.position = 1;
                }
                while (true) {
                    int position = state.position;
                    if (position >= pairEnd) {
                        break;
                    }
                    char first = input[position];
                    state.firstChar = first;
                    char second = input[position + 1];
                    state.secondChar = second;
                    if (first == second) {
                        result[position] = (char) (first - shift);
                        position++;
                        result[position] = (char) (second - shift);
                    } else {
                        Map<Integer, Object> cache;
                        int lookupColumn;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(1013822362);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) ReflectionCache.loadClass(316
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (23921 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        11 - TextUtils.indexOf("", "", 0));
                                byte nameOffset = (byte) 0;
                                byte nameBase = (byte) (nameOffset + 1);
                                Object[] nameOut = new Object[1];
                                decodeKey(nameOffset, nameBase, (byte) (nameBase - 1), nameOut);
                                String methodName = (String) nameOut[0];
                                Class[] paramTypes = new Class[13];
                                paramTypes[0] = Object.class;
                                paramTypes[1] = Object.class;
                                Class<Integer> intType = int.class;
                                paramTypes[2] = intType;
                                paramTypes[3] = Object.class;
                                paramTypes[4] = Object.class;
                                paramTypes[5] = intType;
                                paramTypes[6] = Object.class;
                                paramTypes[7] = Object.class;
                                paramTypes[8] = intType;
                                paramTypes[9] = Object.class;
                                paramTypes[10] = Object.class;
                                paramTypes[11] = intType;
                                paramTypes[12] = Object.class;
                                method = owner.getMethod(methodName, paramTypes);
                                cache.put(1013822362, method);
                            }
                            lookupColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        int secondColumn = state.secondColumn;
                        if ((lookupColumn == secondColumn ? 61 : 44) != 44) {
                            int lookupIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = cache.get(-388863423);
                                if (method == null) {
                                    int classId = 429 - TextUtils.indexOf("", '0');
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) ReflectionCache.loadClass(classId,
                                            (char) (2109
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                            10 - TextUtils.indexOf("", ""));
                                    byte nameOffset = (byte) 0;
                                    byte nameBase = (byte) nameOffset;
                                    Object[] nameOut = new Object[1];
                                    decodeKey(nameOffset, nameBase, (byte) nameBase, nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] paramTypes = new Class[11];
                                    paramTypes[0] = Object.class;
                                    paramTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    paramTypes[2] = intType;
                                    paramTypes[3] = intType;
                                    paramTypes[4] = Object.class;
                                    paramTypes[5] = Object.class;
                                    paramTypes[6] = intType;
                                    paramTypes[7] = intType;
                                    paramTypes[8] = Object.class;
                                    paramTypes[9] = intType;
                                    paramTypes[10] = Object.class;
                                    method = owner.getMethod(methodName, paramTypes);
                                    cache.put(-388863423, method);
                                }
                                lookupIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            int target = state.position;
                            result[target] = table[lookupIndex];
                            result[target + 1] = table[secondIndex];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            if ((firstRow == secondRow ? 57 : 84) != 84) {
                                // Same row: step both columns back by one
                                int rowCounter = seedA + 117;
                                seedB = rowCounter % 128;
                                int parity = rowCounter % 2;
                                int shiftedFirst = state.firstColumn = (state.firstColumn + width - 1) % width;
                                int shiftedSecond = state.secondColumn = (secondColumn + width - 1) % width;
                                int target = state.position;
                                result[target] = table[firstRow * width + shiftedFirst];
                                result[target + 1] = table[secondRow * width + shiftedSecond];
                            } else {
                                // Rectangle: swap the columns of the pair
                                int secondIndex = secondRow * width + state.firstColumn;
                                int target = state.position;
                                result[target] = table[firstRow * width + secondColumn];
                                result[target + 1] = table[secondIndex];
                            }
                        }
                    }
                    state.position += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void decodeKey(short keyOffset, int charBase, int lengthSeed, Object[] out) {
        int length = 1 - lengthSeed * 4;
        int current = charBase * 3 + 65;
        byte[] keys = EntryDecoder.keyBytes;
        int keyIndex = 3 - keyOffset * 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (keys == null) {
            current += -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) current;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            keyIndex++;
            byte delta = keys[keyIndex];
            position++;
            current += -delta;
        }
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{112, 25, 2, -68};
        sentinel = 107;
    }

    public final String findTaggedValue() {
        Iterator<TlvNode> iterator = TlvNode.parseAll(this.data).iterator();
        TlvNode node;
        String tag;
        int zero;
        Object[] out;
        do {
            if ((iterator.hasNext() ? 55 : 64) != 55) {
                return null;
            }
            int counter = cursorB + 111;
            cursorA = counter % 128;
            int parity = counter % 2;
            node = iterator.next();
            tag = node.getTag();
            zero = 0;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            byte shift = (byte) (123 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            int length = ExpandableListView.getPackedPositionChild(0L) + 3;
            out = new Object[1];
            decodeString("\u0001\b", shift, length, out);
        } while ((tag.equals(((String) out[0]).intern()) ? 8 : 2) == 2);
        int counter = cursorB + 47;
        cursorA = counter % 128;
        int flag = counter % 2 != 0 ? 1 : zero;
        GeneralUtils.initialize();
        String value = node.getValue().toLowerCase(LocaleCharset.getLocale());
        if (flag == 1) {
            TextFormatter.format(value);
            throw null;
        }
        return TextFormatter.format(value);
    }

    public final byte[] getData() {
        int counter = cursorA + 111;
        int next = counter % 128;
        cursorB = next;
        if ((counter % 2 == 0 ? 59 : 10) == 59) {
            throw null;
        }
        byte[] data = this.data;
        next += 39;
        cursorA = next % 128;
        int parity = next % 2;
        return data;
    }

    public final int getStart() {
        int counter = cursorA + 73;
        cursorB = counter % 128;
        if ((counter % 2 == 0 ? 7 : 14) != 14) {
            throw null;
        }
        return start;
    }

    public final int getEnd() {
        int counter = cursorB + 119;
        int next = cursorA = counter % 128;
        int parity = counter % 2;
        int end = this.end;
        int nextCounter = next + 93;
        cursorB = nextCounter % 128;
        if ((nextCounter % 2 == 0 ? 15 : 11) == 15) {
            throw null;
        }
        return end;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
