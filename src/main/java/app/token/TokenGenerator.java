package app.token;

import android.content.Context;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import app.crypto7.OffsetHolder;
import app.crypto7.TripleHolder;
import app.support2.FloatHelper;
import app.support2.LocaleCharset;
import app.crypto.ByteCodec;
import app.crypto8.StringDecryptor;
import reflect.ReflectionCache;
import app.storage.CachedFile;
import app.storage.LoadFailure;
import app.storage.ResourceLoader;

/**
 * Generates two tokens: one from a seed combined with the licensee id, one from the
 * checksum of the loaded file combined with the licensee id plus 1000.
 *
 * If the file cannot be loaded, both tokens are random values.
 */
public final class TokenGenerator {

    private static char[] charTable;
    private static int charKey;
    public static byte[] nameTable = null;
    public static int seed;
    private static int flowIndex;
    private static int flowMark;
    private static int tokenIndex;
    private static int tokenMark;

    private final String firstToken;
    private final String secondToken;

    static {
        initDecodeBytes();
        flowIndex = 0;
        flowMark = 1;
        tokenIndex = 0;
        tokenMark = 1;
        initDecodeChars();
        SystemClock.elapsedRealtimeNanos();
        KeyEvent.getModifierMetaStateMask();
        TextUtils.getCapsMode("", 0, 0);
        int step = tokenMark + 15;
        tokenIndex = step % 128;
        int parity = step % 2;
    }

    public TokenGenerator(Context context, long licensee) {
        try {
            Random random;
            try {
                int[] params = {};
                Object[] out = new Object[1];
                decodeString(params, true, "", out);
                random = (SecureRandom) Class.forName(((String) out[0]).intern()).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // Random seed, replaced by a decoded one for the known file types
            String seedStr = String.valueOf(random.nextLong());
            String t1;
            String t2;
            try {
                CachedFile seedFile = ResourceLoader.load(context);
                switch (seedFile.getType()) {
                    case FIRST: {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int length = (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 9;
                        int offset = View.MeasureSpec.getMode(0) + 7;
                        int shift = (ViewConfiguration.getJumpTapTimeout() >> 16) + 222;
                        Object[] out = new Object[1];
                        decodeWithKey(length, offset, "", false, shift, out);
                        seedStr = ((String) out[0]).intern();
                        break;
                    }
                    case SECOND: {
                        int[] params = {};
                        Object[] out = new Object[1];
                        decodeString(params, false, "", out);
                        seedStr = ((String) out[0]).intern();
                        break;
                    }
                    case THIRD: {
                        int[] params = {};
                        Object[] out = new Object[1];
                        decodeString(params, true, "", out);
                        seedStr = ((String) out[0]).intern();
                        break;
                    }
                    case FOURTH: {
                        int length = 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int offset = View.resolveSizeAndState(0, 0, 0) + 2;
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        int shift = 223 - (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1));
                        Object[] out = new Object[1];
                        decodeWithKey(length, offset, "", true, shift, out);
                        seedStr = ((String) out[0]).intern();
                        break;
                    }
                    default:
                        break;
                }
                FloatHelper.isReady();
                t1 = ByteCodec.bytesToText(
                        ByteCodec.bitwiseXor(StringDecryptor.digestString(seedStr), StringDecryptor.digestString(String.valueOf(licensee)))
                );
                String checksum = checksumFile(seedFile.getFile());
                FloatHelper.isReady();
                t2 = ByteCodec.bytesToText(
                        ByteCodec.bitwiseXor(StringDecryptor.digestString(checksum), StringDecryptor.digestString(String.valueOf(licensee + 1000L)))
                );
                FloatHelper.isReady();
            } catch (LoadFailure | IOException failure) {
                // Without the file, both tokens are random values
                FloatHelper.isReady();
                Random random1;
                try {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString(params, true, "", out);
                    random1 = (SecureRandom) Class.forName(((String) out[0]).intern()).getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                t1 = String.valueOf(random1.nextLong());
                Random random2;
                try {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString(params, true, "", out);
                    random2 = (SecureRandom) Class.forName(((String) out[0]).intern()).getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                t2 = String.valueOf(random2.nextLong());
            }
            firstToken = t1;
            secondToken = t2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void initDecodeChars() {
        charTable = new char[]{};
        charKey = -1668653011;
    }

    private static String checksumFile(File file) {
        try {
            Checksum crc = new CRC32();
            try (InputStream stream = new FileInputStream(file)) {
                byte[] buf = new byte[16384];
                int step = tokenMark + 21;
                tokenIndex = step % 128;
                while (true) {
                    int parity = step % 2;
                    int read = stream.read(buf);
                    if (read <= 0) {
                        return String.valueOf(crc.getValue()).toLowerCase(LocaleCharset.getLocale());
                    }
                    crc.update(buf, 0, read);
                    step = tokenMark + 119;
                    tokenIndex = step % 128;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decodes a string from the char table, using the byte form of the input as a mask.
     */
    private static void decodeString(int[] params, boolean rev, String stringToDecrypt, Object[] ao) {
        try {
            Object data = stringToDecrypt;
            int step = flowIndex + 117;
            int mark = step % 128;
            flowMark = mark;
            check: {
                if (step % 2 != 0) {
                    if (stringToDecrypt == null) {
                        break check;
                    }
                } else {
                    int trap = 33 / 0;
                    if (stringToDecrypt == null) {
                        break check;
                    }
                }
                mark += 57;
                flowIndex = mark % 128;
                if (mark % 2 != 0) {
                    stringToDecrypt.getBytes("");
                    throw null;
                }
                data = stringToDecrypt.getBytes("");
            }
            byte[] did = (byte[]) data;
            OffsetHolder offh = new OffsetHolder();
            int start = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] table = charTable;
            if (table != null) {
                int size = table.length;
                char[] decoded = new char[size];
                for (int k = 0; k < size; k++) {
                    int loopStep = flowIndex + 101;
                    flowMark = loopStep % 128;
                    int parity = loopStep % 2;
                    char ch = table[k];
                    char converted;
                    try {
                        Object[] args = {(int) ch};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1794141556);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 21,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11)).getMethod("", int.class);
                            cache.put(1794141556, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decoded[k] = converted;
                }
                table = decoded;
            }
            char[] str = new char[length];
            System.arraycopy(table, start, str, 0, length);
            if (did != null) {
                int maskStep = flowMark + 33;
                flowIndex = maskStep % 128;
                char[] masked;
                char previous;
                if (maskStep % 2 != 0) {
                    masked = new char[length];
                    offh.offset = 1;
                    previous = '\u0001';
                } else {
                    masked = new char[length];
                    offh.offset = 0;
                    previous = '\0';
                }
                while (offh.offset < length) {
                    int pos = offh.offset;
                    if (did[pos] == 1) {
                        char current = str[pos];
                        char converted;
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(485243730);
                            if (method == null) {
                                int classKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 474;
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.resolveClass(classKey,
                                        (char) (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)),
                                        11 - TextUtils.indexOf("", '0', 0, 0));
                                byte first = (byte) -1;
                                byte count = (byte) nameTable.length;
                                Object[] names = new Object[1];
                                decodeMethodName(first, (byte) (first + 1), count, names);
                                method = type.getMethod((String) names[0], int.class, int.class);
                                cache.put(485243730, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        masked[pos] = converted;
                    } else {
                        char current = str[pos];
                        char converted;
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1302600335);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))
                                        + 485, (char) (25309 - View.combineMeasuredStates(0, 0)),
                                        MotionEvent.axisFromString("") + 13);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] names = new Object[1];
                                decodeMethodName(first, second, (byte) (second + 3), names);
                                method = type.getMethod((String) names[0], int.class, int.class);
                                cache.put(1302600335, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        masked[pos] = converted;
                        int loopStep = flowIndex + 63;
                        flowMark = loopStep % 128;
                        int parity = loopStep % 2;
                    }
                    previous = masked[offh.offset];
                    try {
                        Object[] args = {offh, offh};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-991152562);
                        if (method == null) {
                            int classKey = TextUtils.lastIndexOf("", '0', 0, 0) + 296;
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) ReflectionCache.resolveClass(classKey,
                                    (char) (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)),
                                    10 - TextUtils.indexOf("", "", 0));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] names = new Object[1];
                            decodeMethodName(first, second, (byte) second, names);
                            method = type.getMethod((String) names[0], Object.class, Object.class);
                            cache.put(-991152562, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                str = masked;
            }
            if (rotation > 0) {
                char[] miniature = new char[length];
                System.arraycopy(str, 0, miniature, 0, length);
                int split = length - rotation;
                System.arraycopy(miniature, 0, str, split, rotation);
                System.arraycopy(miniature, rotation, str, 0, split);
            }
            if (rev) {
                int revStep = flowMark + 115;
                flowIndex = revStep % 128;
                char[] o = new char[length];
                int pos = 0;
                while (true) {
                    offh.offset = pos;
                    pos = offh.offset;
                    if (pos >= length) {
                        str = o;
                        break;
                    }
                    o[pos] = str[length - pos - 1];
                    pos++;
                }
            }
            if (delta > 0) {
                int pos = 0;
                while (true) {
                    offh.offset = pos;
                    pos = offh.offset;
                    if (pos >= length) {
                        break;
                    }
                    str[pos] -= params[2];
                    pos++;
                }
            }
            ao[0] = new String(str);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decodes a string by shifting and keying each char, then rotating and optionally reversing the result.
     */
    private static void decodeWithKey(int len, int off, String inputstr, boolean key, int sc, Object[] ao) {
        try {
            int step = flowIndex + 65;
            flowMark = step % 128;
            int parity = step % 2;
            char[] dalst = inputstr != null ? inputstr.toCharArray() : null;
            TripleHolder extra = new TripleHolder();
            char[] qk = new char[len];
            extra.extra = 0;
            while (extra.extra < len) {
                int pos = extra.extra;
                char ch = qk[pos] = (char) (sc + (extra.step = dalst[pos]));
                int keyValue = charKey;
                Map<Integer, Object> cache;
                char converted;
                try {
                    Object[] args = {(int) ch, keyValue};
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(1896407990);
                    if (method == null) {
                        float complexValue = TypedValue.complexToFloat(0);
                        Class type = (Class) ReflectionCache.resolveClass(369
                                - (complexValue > 0.0F ? 1 : (complexValue == 0.0F ? 0 : -1)),
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 49011),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] names = new Object[1];
                        decodeMethodName(first, second, (byte) (second | 7), names);
                        method = type.getMethod((String) names[0], int.class, int.class);
                        cache.put(1896407990, method);
                    }
                    converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                qk[pos] = converted;
                try {
                    Object[] args = {extra, extra};
                    Object method = cache.get(-992976466);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.resolveClass(462 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] names = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 5), names);
                        method = type.getMethod((String) names[0], Object.class, Object.class);
                        cache.put(-992976466, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int loopStep = flowIndex + 109;
                flowMark = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            if (off > 0) {
                extra.mark = off;
                char[] o = new char[len];
                System.arraycopy(qk, 0, o, 0, len);
                int mark = extra.mark;
                System.arraycopy(o, 0, qk, len - mark, mark);
                int markAgain = extra.mark;
                System.arraycopy(o, markAgain, qk, 0, len - markAgain);
            }
            if (key) {
                char[] ek = new char[len];
                extra.extra = 0;
                while (true) {
                    int pos = extra.extra;
                    if (pos >= len) {
                        int endStep = flowMark + 11;
                        flowIndex = endStep % 128;
                        int endParity = endStep % 2;
                        qk = ek;
                        break;
                    }
                    int loopStep = flowMark + 79;
                    flowIndex = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        ek[pos] = qk[len - pos << 1];
                        try {
                            Object[] args = {extra, extra};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-992976466);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0) + 462,
                                        (char) TextUtils.indexOf("", ""), 60 - AndroidCharacter.getMirror('0'));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] names = new Object[1];
                                decodeMethodName(first, second, (byte) (second + 5), names);
                                method = type.getMethod((String) names[0], Object.class, Object.class);
                                cache.put(-992976466, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    } else {
                        ek[pos] = qk[len - pos - 1];
                        try {
                            Object[] args = {extra, extra};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-992976466);
                            if (method == null) {
                                float complexValue = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.resolveClass((complexValue > 0.0F ? 1 : (complexValue == 0.0F ? 0 : -1))
                                        + 462, (char) ExpandableListView.getPackedPositionType(0L),
                                        AndroidCharacter.getMirror('0') - 36);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] names = new Object[1];
                                decodeMethodName(first, second, (byte) (second + 5), names);
                                method = type.getMethod((String) names[0], Object.class, Object.class);
                                cache.put(-992976466, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                }
            }
            ao[0] = new String(qk);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a method name from the name table.
     */
    private static void decodeMethodName(int off, int len, short sc, Object[] ao) {
        int size = len * 4 + 1;
        int value = 114 - sc;
        byte[] did = nameTable;
        int index = off + 4;
        byte[] res = new byte[size];
        int last = size - 1;
        int mod = 0;
        if (did == null) {
            value = index + -value;
        }
        while (true) {
            res[mod] = (byte) value;
            if (mod == last) {
                ao[0] = new String(res, 0);
                return;
            }
            index++;
            mod++;
            value += -did[index];
        }
    }

    static void initDecodeBytes() {
        nameTable = new byte[]{};
        seed = 234;
    }

    public final String getFirstToken() {
        int mark = tokenMark;
        int step = mark + 51;
        tokenIndex = step % 128;
        int parity = step % 2;
        String token = this.firstToken;
        int nextStep = mark + 7;
        tokenIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            return token;
        }
        int trap = 3 / 0;
        return token;
    }

    public final String getSecondToken() {
        int step = tokenIndex + 13;
        int mark = tokenMark = step % 128;
        int parity = step % 2;
        String token = this.secondToken;
        int nextStep = mark + 17;
        tokenIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return token;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
