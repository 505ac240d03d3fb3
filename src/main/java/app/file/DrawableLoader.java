/*
 * Loads an image file into an Android Drawable for the FileLoader contract, through the shared
 * INSTANCE singleton. load passes the file to loadDrawable, which reads it with
 * Drawable.createFromPath and turns a null result or an exception into a LoadException whose
 * message comes from decryptString. decryptString decodes text pair by pair, calling static
 * helpers that it finds through ReflectionCache, and gets their method names from decodeBytes. The
 * static initializer must run initData and initKeys first, since both decoders read the byte table
 * and key fields they set. The seed counters are static state that load, toString, loadDrawable
 * and decryptString step modulo 128.
 */
package app.file;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import app.cache.ReflectionCache;
import app.crypto7.IntHolder;
import app.diagnostics.FailureHook;
import app.error.LoadException;

public final class DrawableLoader implements FileLoader {
    /**
     * Four 16-bit key values set by initKeys and mixed into every decryption round; keyD and keyB
     * are folded with a 64-bit constant, while keyE and keyC go to the reflected helper unchanged.
     */
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static char keyE;
    /**
     * Byte table that decodeBytes walks when building helper method names; it is null until
     * initData assigns it, and decodeBytes takes a separate start path while it is null.
     */
    public static byte[] keyBytes = null;
    public static int flag = 0;
    /**
     * Counter pair stepped by decryptString; each update adds a constant to cipherSeed and stores
     * the sum modulo 128 in cipherSeedNext, so values stay within 0 to 127, and cipherSeed itself
     * is set only by the static initializer.
     */
    private static int cipherSeed;
    private static int cipherSeedNext;
    /**
     * Counter pair stepped by load, toString and loadDrawable in the same add-then-modulo-128 way;
     * the parity of each new sum picks branches in loadDrawable and in the static initializer.
     */
    private static int seed;
    private static int seedNext;
    /**
     * Shared loader, created only after the table and key fields are set, so calls made through it
     * can already decode strings.
     */
    public static final DrawableLoader INSTANCE;

    static {
        // initData runs before the counters are reset and before initKeys, so keyBytes and the
        // keys hold their values before INSTANCE is built or any decoder runs.
        DrawableLoader.initData();
        cipherSeed = 0;
        DrawableLoader.cipherSeedNext = 1;
        seed = 0;
        seedNext = 1;
        DrawableLoader.initKeys();
        INSTANCE = new DrawableLoader();
        int next = seed + 27;
        seedNext = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    /**
     * Returns the Drawable read from the file's absolute path, or throws LoadException. Trace from
     * class init: load leaves seedNext at 55, so next is 136, seed becomes 8 and parity is 0,
     * which takes the createFromPath branch below.
     */
    private static Drawable loadDrawable(File file) {
        try {
            int next = seedNext + 81;
            seed = next % 128;
            int parity = next % 2;
            int fallback;
            Drawable drawable;
            loaded: {
                Throwable error;
                failed: {
                    try {
                        fallback = 1;
                        // A zero parity reads the image; a non-null result leaves through the
                        // loaded label with fallback 1, while a null result reports to FailureHook
                        // and throws a LoadException with a decoded message.
                        if ((parity != 0 ? 1 : 0) != 1) {
                            drawable = Drawable.createFromPath(file.getAbsolutePath());
                            if (drawable != null) {
                                break loaded;
                            }
                            FailureHook.onFailure();
                            // The message length is 19 minus a platform call and is passed to
                            // decryptString, which cuts its output to that many chars.
                            int length = 19 - TextUtils.getOffsetBefore("", 0);
                            Object[] result = new Object[1];
                            decryptString("",
                                    length, result);
                            String message = ((String) result[0]).intern();
                            throw new LoadException(message);
                        }
                        Drawable.createFromPath(file.getAbsolutePath());
                    } catch (Exception exception) {
                        // Keeping the exception in error and leaving the failed block skips the
                        // next try, so flow goes straight to building the wrapped message below.
                        error = exception;
                        break failed;
                    }
                    try {
                        try {
                            throw null;
                        } catch (Exception exception) {
                            error = exception;
                        }
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                // The failure message is decoded text followed by error.getMessage(); a null
                // message is appended as the four letters null, because StringBuilder.append does
                // that for a null String.
                StringBuilder builder = new StringBuilder();
                int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38;
                Object[] result = new Object[1];
                decryptString("",
                        length, result);
                String message = builder.append(((String) result[0]).intern()).append(error.getMessage()).toString();
                throw new LoadException(message);
            }
            // With seed 8 from the first load, nextAfter is 125, which is odd, so the drawable is
            // returned here.
            int nextAfter = seed + 117;
            seedNext = nextAfter % 128;
            if ((nextAfter % 2 == 0 ? 0 : fallback) != 0) {
                return drawable;
            }
            int unreachable = 45 / 0;
            return drawable;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the four keys decryptString reads; they must be in place before any decryptString call,
     * which the static initializer ensures by calling this before creating INSTANCE.
     */
    static void initKeys() {
        keyC = '\u696c';
        keyD = '\ua8ea';
        keyE = '\ue80d';
        keyB = '\u5c37';
    }

    // Decrypts character pairs in 16 rounds, using helper methods resolved by reflection.
    private static void decryptString(String encoded, int length, Object[] out) {
        try {
            int next = cipherSeed + 93;
            DrawableLoader.cipherSeedNext = next % 128;
            int parity = next % 2;
            // A null encoded string passes this cast as null, so input.length below would then
            // throw NullPointerException.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // position is an IntHolder rather than a local int so the reflected step method can
            // change it; each pass of the loop reads position.value afresh.
            IntHolder position = new IntHolder();
            // output is as long as input, and each decoded pair is written back at the same index
            // it was read from.
            char[] output = new char[input.length];
            position.value = 0;
            char[] block = new char[2];
            while (true) {
                int index = position.value;
                // Loops while pairs remain; each pass reads input[index] and input[index + 1], so
                // an odd-length input makes the second read overrun the array.
                if ((index < input.length ? 0 : 1) != 1) {
                    block[0] = input[index];
                    index++;
                    block[1] = input[index];
                    // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so each
                    // round mixes a different value: 58224, then 17721, then -22782, negative from
                    // the third round on.
                    int sum = 58224;
                    for (int round = 0; (round < 16 ? 0 : 1) != 1; round++) {
                        char right = block[1];
                        char left = block[0];
                        // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                        // k), where k is the low 16 bits of keyD XOR the 64-bit constant; shifted
                        // and roundKey are the helper's other two inputs.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (keyD ^ 0x762d22e93c0fbdacL);
                        int shifted = left >>> 5;
                        char roundKey = keyE;
                        Map<Integer, Object> cache;
                        char decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            cache = ReflectionCache.cache;
                            // The helper is looked up once per cache key: on a miss its class
                            // comes from ReflectionCache.resolveClass, its name from decodeBytes
                            // and its signature is four int parameters, and the Method is stored
                            // under 60390832 so later rounds skip reflection.
                            Object method = cache.get(60390832);
                            if (method == null) {
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class target = (Class) ReflectionCache.resolveClass((childPosition < 0L ? -1
                                        : childPosition == 0L ? 0 : 1) + 244,
                                        (char) (45685 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        Color.rgb(0, 0, 0) + 16777226);
                                byte zero = (byte) 0;
                                byte offset = (byte) (zero + 1);
                                Object[] nameHolder = new Object[1];
                                // These arguments give count 0, so decodeBytes builds a name of 0
                                // * 3 + 1 = 1 byte and returns after writing its start value,
                                // without reading keyBytes.
                                decodeBytes(zero, offset, (byte) (offset - 1), nameHolder);
                                String methodName = (String) nameHolder[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = target.getMethod(methodName, types);
                                cache.put(60390832, method);
                            }
                            // The Method is static, so invoke gets a null receiver; the boxed
                            // result is unboxed as a Character and becomes the new right half.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            // Reflection wraps the helper's own exceptions in
                            // InvocationTargetException, so the cause is rethrown when present;
                            // failures without a cause, such as a missing method, are rethrown as
                            // they are.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        block[1] = decoded;
                        char first = block[0];
                        // The second half-round mirrors the first with roles swapped: the freshly
                        // decoded right half is mixed with sum, keyB and keyC to produce the new
                        // left half.
                        int mixedSecond = decoded + sum ^ (decoded << 4) + (char) (int) (keyB ^ 0x762d22e93c0fbdacL);
                        int shiftedSecond = decoded >>> 5;
                        char secondKey = keyC;
                        char decodedSecond;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = shiftedSecond;
                            args[1] = mixedSecond;
                            args[0] = (int) first;
                            // Same cache key as the first half-round, so this normally finds the
                            // Method stored there; the resolution below repeats the lookup only on
                            // a miss.
                            Object method = cache.get(60390832);
                            if (method == null) {
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class target = (Class) ReflectionCache.resolveClass(244
                                        - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 45686),
                                        View.MeasureSpec.getSize(0) + 10);
                                byte zero = (byte) 0;
                                byte offset = (byte) (zero + 1);
                                Object[] nameHolder = new Object[1];
                                decodeBytes(zero, offset, (byte) (offset - 1), nameHolder);
                                String methodName = (String) nameHolder[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = target.getMethod(methodName, types);
                                cache.put(60390832, method);
                            }
                            decodedSecond = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        block[0] = decodedSecond;
                        sum -= 40503;
                    }
                    // After all 16 rounds the decoded pair goes back to its original index in
                    // output.
                    int target = position.value;
                    output[target] = block[0];
                    output[target + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        // A second helper, cached under -1173172528 with two Object parameters,
                        // receives position twice; the loop relies on this call moving
                        // position.value forward, or the same pair would be decoded forever.
                        Object method = cache.get(-1173172528);
                        if (method == null) {
                            int classIndex = 53 - Color.alpha(0);
                            char classKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 36677);
                            float distance = PointF.length(0.0F, 0.0F);
                            Class owner = (Class) ReflectionCache.resolveClass(classIndex, classKey, (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 11);
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            // count 0 again yields a one-byte name, so the table is not read for
                            // this lookup either.
                            decodeBytes(zero, offset, (byte) offset, nameHolder);
                            method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(-1173172528, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                // The decoded chars are cut to the requested length; a length above output.length
                // makes this constructor throw IndexOutOfBoundsException, and the result reaches
                // the caller only through out[0].
                String result = new String(output, 0, length);
                int nextAfter = cipherSeed + 7;
                DrawableLoader.cipherSeedNext = nextAfter % 128;
                int parityAfter = nextAfter % 2;
                out[0] = result;
                return;
            }
        } catch (Throwable undeclared) {
            // Rethrows any failure, including the unwrapped helper exceptions, without a throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a string from running sums over the byte table.
    private static void decodeBytes(short start, int offset, short count, Object[] out) {
        byte[] table = DrawableLoader.keyBytes;
        // The name has count * 3 + 1 bytes, starts at 71 - offset and reads keyBytes from index 4
        // - start * 4; for example start 0 and count 2 give 7 bytes built from table indexes 4
        // through 9.
        int value = 71 - offset;
        int length = count * 3 + 1;
        int index = 4 - start * 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        // With no table the start value grows by last and the read index moves one further; the
        // loop still reads the table afterwards, so this path returns cleanly only when last is 0.
        if (table == null) {
            value += last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each byte is the running sum of the start value and the table bytes read so far,
            // truncated to 8 bits.
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // String(bytes, 0) uses 0 as every char's high byte, so each char is its byte's
                // unsigned value from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value = table[index] + value;
            index++;
            position = nextPosition;
        }
    }

    /**
     * Assigns the table read by decodeBytes and the flag value; the static initializer calls this
     * before anything else.
     */
    static void initData()
    {
        keyBytes = new byte[] {};
        flag = 204;
    }

    /**
     * Returns the file's Drawable as an Object because FileLoader is used raw here; LoadException
     * and any other error from loadDrawable pass through, and the seed counters are stepped before
     * and after the call.
     */
    @Override  // app.file.FileLoader
    public final Object load(File file) {
        int next = seed + 55;
        seedNext = next % 128;
        int parity = next % 2;
        Drawable drawable = DrawableLoader.loadDrawable(file);
        int nextAfter = seed + 15;
        seedNext = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return drawable;
    }

    /**
     * Returns decoded text whose length is 37 plus KeyEvent.getDeadChar(0, 0), interned so equal
     * results share one String instance.
     */
    @Override
    public final String toString() {
        int next = seed + 1;
        seedNext = next % 128;
        int parity = next % 2;
        int length = KeyEvent.getDeadChar(0, 0) + 37;
        Object[] result = new Object[1];
        decryptString("",
                length, result);
        String string = ((String) result[0]).intern();
        int nextAfter = seedNext + 35;
        seed = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return string;
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown as is;
     * the RuntimeException return type only lets callers write throw sneakyThrow(e) so the path
     * visibly ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
