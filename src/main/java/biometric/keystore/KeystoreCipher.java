/*
 * Wraps a keystore key pair for decryption that needs the user to authenticate. createKeyPair
 * generates a 2048-bit pair under one alias and returns the public key's encoding, while
 * setEncryptedData stores ciphertext that decrypt later opens with the private key. isKeyValid
 * checks whether that private key can still start a decrypting cipher and deletes the entry when
 * the failure cannot be retried; deleteKey removes the entry outright. The keystore type, alias,
 * algorithm, transformation and reflective class and method names are rebuilt at run time by
 * decodeString from charTable, using offsets computed from platform calls on zero or empty
 * arguments. Failures that look transient are retried up to ten times, 100 ms apart, through the
 * per-instance counters retryCount and attemptCount.
 */
package biometric.keystore;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.crypto7.CountHolder;
import app.support2.FloatHelper;
import reflect.ReflectionCache;

/**
 * Implements Authenticator with per-instance state: the validity window, the ciphertext and one
 * retry counter each for isKeyValid and decrypt. The decode tables and branch counters are static
 * and shared by all instances.
 */
public final class KeystoreCipher implements Authenticator {

    /**
     * Holds the 1508 chars that decodeString reads at charTable[offset + i]; any offset plus
     * length passed in must stay within it, e.g. the largest use is 1405 + 33 = 1438. It is filled
     * once by the static block.
     */
    private static char[] charTable;
    /**
     * Salt passed as the third argument to decodeString's per-character combining helper; it is
     * set together with charTable, so the table and salt only make sense as a pair.
     */
    private static long seed;
    /**
     * Bytes that decodeLookup subtracts one by one from a running value to build helper method
     * names; initKeyBytes sets them before initCharTable runs.
     */
    public static byte[] keyBytes;
    public static int keyLength;
    /**
     * Advanced by decodeString modulo 128 on every call; each of the two counters is derived from
     * the other, so their values depend on how many strings have been decoded so far.
     */
    private static int sequenceIndex = 0;
    private static int sequenceSeed = 1;
    /**
     * Static counters that most methods advance by a constant modulo 128, sometimes one from the
     * other; the parity of the sum picks a branch. They are shared across all instances.
     */
    private static int flagState = 0;
    private static int flagSeed = 1;
    /**
     * Number of seconds one user authentication keeps the key usable. Only createKeyPair reads it,
     * so setValiditySeconds must be called first or the key spec gets the default 0.
     */
    private int validitySeconds;
    /**
     * Ciphertext that decrypt consumes. While it is null, decrypt throws a CryptoException before
     * it opens the keystore.
     */
    private byte[] encryptedData;
    /**
     * Depth of isKeyValid's retry recursion. It is reset to 0 on success, on the
     * authentication-required result, when retries run out and on the delete path, so each new
     * probe starts with a full budget.
     */
    private int retryCount = 0;
    /**
     * Retry depth for decrypt. It is reset when decrypt succeeds and when it gives up or reports a
     * failure after inspecting the cause.
     */
    private int attemptCount = 0;

    static {
        // keyBytes must exist before any decode, because the first lookup of each helper inside
        // decodeString calls decodeLookup. The platform calls that follow discard their results.
        initKeyBytes();
        initCharTable();
        android.os.Process.getElapsedCpuTime();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getTouchSlop();
        TextUtils.lastIndexOf("", '0', 0);
        Color.alpha(0);
        android.os.Process.myPid();
        Color.blue(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        // flagSeed still holds its initial 1 here, so flagCycle is 88, flagState becomes 88 and
        // the even sum skips the throw.
        int flagCycle = flagSeed + 87;
        flagState = flagCycle % 128;
        boolean flagParity = (flagCycle % 2 != 0);
        if (flagParity) {
            throw null;
        }
    }

    /**
     * Reads the source bytes as big-endian UTF-16, which is ByteBuffer's default order, so every
     * two bytes give one char. It copies exactly 1508 chars and then fixes the seed used by every
     * later decode.
     */
    static void initCharTable() {
        try {
            char[] table = new char[1508];
            byte[] source = "".getBytes("ISO-8859-1");
            ByteBuffer buf = ByteBuffer.wrap(source);
            CharBuffer cb = buf.asCharBuffer();
            cb.get(table, 0, table.length);
            charTable = table;
            seed = 6955849367379511164L;
        } catch (Throwable thrown) {
            // rethrow lets the failure escape a static initialiser path that declares no checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    // Rebuilds a string from the character table; helper methods are looked up by reflection and cached.
    private static void decodeString(int offset, int length, char key, Object[] output) {
        // Works in two passes over one CountHolder index. The first pass turns each table char
        // into a long through two cached helper methods; the second narrows each long to a char.
        // The result goes out through output[0] because the method returns void.
        try {
            // counter is passed to the third helper as both of its arguments. Nothing else in
            // either loop changes counter.count, so each loop ends only because that helper
            // advances it.
            CountHolder counter = new CountHolder();
            long[] v = new long[length];
            counter.count = 0;
            while (counter.count < length) {
                int position = counter.count;
                char c = charTable[offset + position];
                Map<Integer, Object> cache;
                long mapped;
                try {
                    Object[] args = {(int) c};
                    // Helper methods are cached in ReflectionCache.methodCache under fixed integer
                    // keys. The class load and name lookup therefore happen once per process, and
                    // later calls go straight to invoke.
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-432259014);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // The locator arguments come from calls with constant inputs.
                        // complexToFloat(0) is 0.0, so the sign term is 0 and the first argument
                        // is 326; lastIndexOf on an empty string is -1, giving char 431.
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 326,
                                (char) (TextUtils.lastIndexOf("", '0') + 432),
                                11 - (android.os.Process.myPid() >> 22));
                        // first is -1 and second is 0, so decodeLookup builds a one-character name
                        // set only by its third argument. The three helpers pass 0, 1 and 2, which
                        // gives three distinct names.
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeLookup(first, second, second, name);
                        method = cls.getMethod((String) name[0], int.class);
                        cache.put(-432259014, method);
                    }
                    // The first helper is static (invoked on null) and maps the char, widened to
                    // int, to a long.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable invokeErr) {
                    // Method.invoke wraps anything the helper throws in an
                    // InvocationTargetException. Throwing the cause restores the helper's own
                    // exception, and the outer catch passes it on unchecked through rethrow.
                    Throwable cause = invokeErr.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeErr;
                }
                // The second helper combines the mapped value, the position, the class-wide seed
                // and the caller's key into one code. The same offset and length with a different
                // key therefore yield a different string.
                long b = counter.count;
                long salt = seed;
                long rawCode;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = salt;
                    args[1] = b;
                    args[0] = mapped;
                    Object method = cache.get(-1543183762);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 325,
                                (char) (TextUtils.indexOf("", "", 0, 0) + 431),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeLookup(first, second, (byte) (second + 1), name);
                        String methodName = (String) name[0];
                        Class<?>[] types = new Class<?>[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        method = cls.getMethod(methodName, types);
                        cache.put(-1543183762, method);
                    }
                    rawCode = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable invokeErr) {
                    Throwable cause = invokeErr.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeErr;
                }
                // Codes are kept as longs until the second pass, which narrows all of them at
                // once.
                v[position] = rawCode;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    // Key 1588276246 is the counter-advancing helper; the second pass looks it up
                    // again under the same key, so only one reflective lookup is ever made for it.
                    Object method = cache.get(1588276246);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 263,
                                (char) Color.red(0), Drawable.resolveOpacity(0, 0) + 11);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeLookup(first, second, (byte) (second + 2), name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable invokeErr) {
                    Throwable cause = invokeErr.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeErr;
                }
            }
            // Second pass: the cast keeps only the low 16 bits of each code, and the counter is
            // advanced again through the cached helper.
            char[] charBuffer = new char[length];
            counter.count = 0;
            while (counter.count < length) {
                int position = counter.count;
                // sequenceSeed is reset to sequenceIndex + 105 modulo 128 for each character;
                // starting from 0 it becomes 105.
                int idx = sequenceIndex + 105;
                sequenceSeed = idx % 128;
                boolean parity = idx % 2 != 0;
                charBuffer[position] = (char) (int) v[position];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(1588276246);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(Color.alpha(0) + 263,
                                (char) TextUtils.indexOf("", "", 0), 11 - Color.green(0));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeLookup(first, second, (byte) (second + 2), name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable invokeErr) {
                    Throwable cause = invokeErr.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeErr;
                }
            }
            String result = new String(charBuffer);
            // sequenceIndex becomes sequenceSeed + 69 modulo 128 once per string, so the two
            // sequence counters feed each other across calls.
            int flagCycle2 = sequenceSeed + 69;
            sequenceIndex = flagCycle2 % 128;
            boolean tag = (flagCycle2 % 2 != 0);
            if (tag) {
                int dummy = 93 / 0;
                output[0] = result;
                return;
            }
            // Callers read output[0] and intern it. Each use in this class passes a fresh
            // one-element array.
            output[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyLength = 166;
    }

    // Rebuilds a short name from keyBytes.
    private static void decodeLookup(int offset, int length, byte token, Object[] output) {
        // The index is incremented before each read, so the first byte subtracted is raw[offset +
        // 5]. The callers in decodeString pass an offset of -1 and a length of 0.
        int intermediateToken = offset + 4;
        byte[] raw = keyBytes;
        // The first stored byte is token * 2 + 102. Each later byte is the previous value minus
        // the next raw byte, truncated to 8 bits when stored.
        int arrEndToken = token * 2 + 102;
        // A length of 0 gives one byte. In that case the loop returns before raw is ever indexed,
        // and only the token decides the name.
        int arrEnd = length * 3 + 1;
        byte[] stored = new byte[arrEnd];
        int arrOff;
        // With no raw bytes, the starting value becomes the index minus the token value.
        if (raw == null) {
            arrOff = 0;
            arrEndToken = intermediateToken + -arrEndToken;
        } else {
            arrOff = 0;
        }
        while (true) {
            intermediateToken++;
            stored[arrOff] = (byte) arrEndToken;
            if (++arrOff == arrEnd) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same unsigned value, from 0 to 255.
                output[0] = new String(stored, 0);
                return;
            }
            arrEndToken += -raw[intermediateToken];
        }
    }

    /**
     * Stores the authentication validity window that createKeyPair copies into the key spec;
     * changing it afterwards does not affect a key that was already generated. From the initial
     * flagSeed of 1, step is 116, which is even.
     */
    public final void setValiditySeconds(int seconds) {
        int seedValue = flagSeed;
        int step = seedValue + 115;
        flagState = step % 128;
        boolean conditional = (step % 2 != 0);
        validitySeconds = seconds;
        if (conditional) {
            throw null;
        }
        seedValue += 29;
        flagState = seedValue % 128;
        if (seedValue % 2 != 0) {
            int alt = 23 / 0;
        }
    }

    /**
     * Reports whether the stored private key exists and can still start a decrypting cipher. It
     * also returns true when the only problem is that the user must authenticate again. Failures
     * that look transient are retried; other failures with a key present delete the entry.
     */
    @Override
    public final boolean isKeyValid() {
        try {
            KeyEvent.normalizeMetaState(0);
            ViewConfiguration.getKeyRepeatTimeout();
            TextUtils.lastIndexOf("", '0');
            FloatHelper.isReady();
            KeyStore keyStore = null;
            Key keyRef = null;
            Throwable error;
            try {
                Object[] typeArr = new Object[1];
                // Keystore type: offset 140, and getGidForName of an unknown name returns -1,
                // giving length 15.
                decodeString(140 - TextUtils.getCapsMode("", 0, 0), 14 - android.os.Process.getGidForName(""),
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 56112), typeArr);
                keyStore = KeyStore.getInstance(((String) typeArr[0]).intern());
                // A keystore must be loaded before getKey; null supplies no stream and no
                // password.
                keyStore.load(null);
                try {
                    float length = PointF.length(0.0F, 0.0F);
                    Object[] keyInfoArr = new Object[1];
                    // Alias: offset 155, length 9 and key 0 for ordinary pid and scroll-bar sizes.
                    // deleteKey, decrypt and createKeyPair reach the same triple, so they all
                    // address one entry.
                    decodeString(155 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (android.os.Process.myPid() >> 22) + 9,
                            (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), keyInfoArr);
                    String aliasStr = ((String) keyInfoArr[0]).intern();
                    // With a null password the lookup uses only the alias; a missing entry yields
                    // null.
                    Key recovered = keyStore.getKey(aliasStr, null);
                    keyRef = recovered;
                } catch (RuntimeException runErr) {
                    FloatHelper.isReady();
                    return false;
                }
                int lifeSecs = flagSeed + 7;
                flagState = lifeSecs % 128;
                boolean branchCond = (lifeSecs % 2 != 0);
                if (branchCond) {
                    int fail = 10 / 0;
                }
                // No entry under the alias: report invalid. There is nothing to delete.
                if (keyRef == null) {
                    FloatHelper.isReady();
                    int tail = flagSeed + 59;
                    flagState = tail % 128;
                    if (tail % 2 != 0) {
                        int fail = 75 / 0;
                    }
                    return false;
                }
                // An entry that is not a private key also reports invalid, without deletion.
                if (!(keyRef instanceof PrivateKey)) {
                    return false;
                }
                PrivateKey keyCast = (PrivateKey) keyRef;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] cipherNameObjArr = new Object[1];
                // Transformation: offset 271, length 20, key 12678. Thread priority 0 gives (0 +
                // 20) >> 6 = 0. decrypt builds the same transformation.
                decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 271,
                        21 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 12678), cipherNameObjArr);
                String transform = ((String) cipherNameObjArr[0]).intern();
                Cipher cipher;
                // The Cipher factory is reached reflectively. The class name is read at 291 with
                // length 19, and the method name at 310 with length 11, since lastIndexOf on an
                // empty string is -1. The method is then called statically with the
                // transformation.
                try {
                    Object[] args = {transform};
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Object[] classNameArr = new Object[1];
                    decodeString(291 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1), classNameArr);
                    Class<?> cipherCls = Class.forName(((String) classNameArr[0]).intern());
                    Object[] methodNameArr = new Object[1];
                    decodeString(310 - TextUtils.indexOf("", "", 0), 10 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (char) (KeyEvent.keyCodeFromString("") + 17519), methodNameArr);
                    Method getInstanceMeth = cipherCls.getMethod(((String) methodNameArr[0]).intern(), String.class);
                    cipher = (Cipher) getInstanceMeth.invoke(null, args);
                } catch (Throwable invokeErr) {
                    // Unwrapping lets NoSuchAlgorithmException or NoSuchPaddingException from the
                    // factory reach the multi-catch below.
                    Throwable rootCause = invokeErr.getCause();
                    if (rootCause != null) {
                        throw rootCause;
                    }
                    throw invokeErr;
                }
                // Initialising for decryption is the real test: the keystore rejects it when the
                // key has been invalidated or the user has not authenticated recently enough.
                cipher.init(Cipher.DECRYPT_MODE, keyCast);
                FloatHelper.isReady();
                retryCount = 0;
                int bitSeed = flagSeed + 57;
                flagState = bitSeed % 128;
                int bitParity = bitSeed % 2;
                return true;
            } catch (KeyStoreException | UnrecoverableKeyException | IOException | CertificateException
                    | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException caught) {
                // keyStore and keyRef keep whatever was reached before the failure. keyRef can be
                // non-null only after the keystore has loaded, and the delete step below relies on
                // that.
                error = caught;
            }
            FloatHelper.isReady();
            // UserNotAuthenticatedException extends InvalidKeyException, so it lands in the catch
            // above. The key still exists and only needs a fresh authentication, so it counts as
            // valid.
            if (error instanceof UserNotAuthenticatedException) {
                FloatHelper.isReady();
                retryCount = 0;
                int x = flagSeed + 125;
                flagState = x % 128;
                int paritySign = x % 2;
                return true;
            }
            try {
                boolean retry = false;
                // The retry decision looks only at the cause's message. A message starting with
                // the decoded prefix (offset 464, length 45, key 59973) retries; any other message
                // is parsed as an integer and compared with a threshold.
                if (error.getCause() != null) {
                    int fl = flagSeed + 65;
                    flagState = fl % 128;
                    if (fl % 2 != 0) {
                        error.getCause().getMessage();
                        throw null;
                    }
                    if (error.getCause().getMessage() != null) {
                        String errMsg = error.getCause().getMessage();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Object[] prefixArr = new Object[1];
                        decodeString(463 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 45,
                                (char) (59972 - TextUtils.lastIndexOf("", '0', 0, 0)), prefixArr);
                        if (errMsg.startsWith(((String) prefixArr[0]).intern())) {
                            retry = true;
                        } else {
                            int next = flagSeed + 105;
                            flagState = next % 128;
                            // The threshold is 71 or 17 depending on counter parity. A non-numeric
                            // message throws NumberFormatException, which is caught below, skips
                            // the retry and falls through to deletion.
                            retry = next % 2 != 0
                                    ? Integer.valueOf(error.getCause().getMessage()).intValue() > 71
                                    : Integer.valueOf(error.getCause().getMessage()).intValue() > 17;
                        }
                    }
                }
                if (retry) {
                    FloatHelper.isReady();
                    // Up to ten attempts, 100 ms apart.
                    if (retryCount < 10) {
                        FloatHelper.isReady();
                        // retryCount starts at 0, so the recursion runs at most ten more times
                        // before the count reaches 10. The recursive call's result is returned
                        // unchanged.
                        retryCount++;
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException intr) {
                        }
                        return isKeyValid();
                    }
                    // Retries exhausted: reset the counter and report invalid without deleting the
                    // key.
                    FloatHelper.isReady();
                    retryCount = 0;
                    return false;
                }
            } catch (NumberFormatException nfe) {
            }
            FloatHelper.isReady();
            // A non-retryable failure with a key present deletes the entry. A KeyStoreException
            // during deletion is swallowed, and false is returned either way.
            if (keyRef != null) {
                try {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // getPackedPositionForChild sets the child-type flag in the top bit, so the
                    // value is negative and 154 - (-1) = 155. indexOf of '0' in an empty string is
                    // -1, so the length is 9.
                    int aliasOffset = 154 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    int aliasLength = TextUtils.indexOf("", '0') + 10;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char aliasKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                    Object[] deleteAlias = new Object[1];
                    decodeString(aliasOffset, aliasLength, aliasKey, deleteAlias);
                    keyStore.deleteEntry(((String) deleteAlias[0]).intern());
                } catch (KeyStoreException delEx) {
                    FloatHelper.isReady();
                }
            }
            retryCount = 0;
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Removes the alias entry regardless of its state. Keystore, I/O, algorithm and certificate
     * errors become a CryptoException that carries only the message.
     */
    @Override
    public final void deleteKey() throws CryptoException {
        int local = flagSeed + 97;
        flagState = local % 128;
        int marker = local % 2;
        FloatHelper.isReady();
        try {
            Object[] ks = new Object[1];
            // Keystore type at offset 140: getBitsPerPixel(0) is -1 for an unknown format, giving
            // length 15 and matching the other methods.
            decodeString(140 - View.MeasureSpec.getSize(0), ImageFormat.getBitsPerPixel(0) + 16,
                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 56111), ks);
            String ksType = ((String) ks[0]).intern();
            java.security.KeyStore store = java.security.KeyStore.getInstance(ksType);
            store.load(null);
            int aliasOffset = View.MeasureSpec.getSize(0) + 155;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // globalActionKeyTimeout is positive, so the length is 10 - 1 = 9, and Color.blue(0)
            // gives key 0. This is the shared alias triple.
            int aliasLength = 10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] remove = new Object[1];
            decodeString(aliasOffset, aliasLength, (char) Color.blue(0), remove);
            String aliasRemove = ((String) remove[0]).intern();
            store.deleteEntry(aliasRemove);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException kex) {
            FloatHelper.isReady();
            throw new CryptoException(kex.getMessage());
        }
        int tail = flagSeed + 103;
        flagState = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Decrypts encryptedData with the stored private key in a single cipher call. Missing data, a
     * missing key or a non-private entry throw CryptoException. An expired authentication throws
     * AuthenticationRequiredException, and transient failures are retried through attemptCount.
     */
    public final byte[] decrypt() {
        try {
            TextUtils.getTrimmedLength("");
            TextUtils.indexOf("", "");
            View.combineMeasuredStates(0, 0);
            FloatHelper.isReady();
            Throwable error;
            try {
                // Checked before the keystore is opened. The counter is reset so the next decrypt
                // starts with a full retry budget.
                if (encryptedData == null) {
                    attemptCount = 0;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int a = 823 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int b = 23 - KeyEvent.keyCodeFromString("");
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char c = (char) (50980 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    Object[] decoded = new Object[1];
                    decodeString(a, b, c, decoded);
                    String flagSub = ((String) decoded[0]).intern();
                    throw new CryptoException(flagSub);
                }
                Object[] first = new Object[1];
                int a2 = 140 - Color.blue(0);
                int b2 = View.getDefaultSize(0, 0) + 15;
                char c2 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 56111);
                decodeString(a2, b2, c2, first);
                // Same keystore type as the other methods: getMaxKeyCode() >> 16 is 0, giving key
                // 56111.
                KeyStore ks = KeyStore.getInstance(((String) first[0]).intern());
                ks.load(null);
                Key secretKey;
                try {
                    Object[] objs = new Object[1];
                    int a = (ViewConfiguration.getWindowTouchSlop() >> 8) + 155;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int b = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10;
                    char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    decodeString(a, b, c, objs);
                    String alias = ((String) objs[0]).intern();
                    Key lookupKey = ks.getKey(alias, null);
                    secretKey = lookupKey;
                } catch (RuntimeException rex) {
                    String secMsg = rex.getMessage();
                    throw new CryptoException(secMsg);
                }
                int flag = flagSeed + 21;
                flagState = flag % 128;
                if (flag % 2 != 0) {
                    throw null;
                }
                // Checks run in order: the key must exist, then it must be a private key, before
                // any cipher is built.
                if (secretKey != null) {
                    if (secretKey instanceof PrivateKey) {
                        PrivateKey pk = (PrivateKey) secretKey;
                        Object[] data = new Object[1];
                        int aa = 271 - Color.alpha(0);
                        int bb = 20 - TextUtils.getTrimmedLength("");
                        char cc = (char) (ImageFormat.getBitsPerPixel(0) + 12679);
                        decodeString(aa, bb, cc, data);
                        String keyAlg = ((String) data[0]).intern();
                        Cipher cipher;
                        try {
                            Object[] alg = {keyAlg};
                            Object[] classNameArr = new Object[1];
                            decodeString(291 - TextUtils.getOffsetBefore("", 0),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 19,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16), classNameArr);
                            Class<?> cipherClass = Class.forName(((String) classNameArr[0]).intern());
                            Object[] res = new Object[1];
                            decodeString(310 - TextUtils.indexOf("", "", 0),
                                    11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) (17519 - TextUtils.getCapsMode("", 0, 0)), res);
                            cipher = (Cipher) cipherClass.getMethod(((String) res[0]).intern(), String.class)
                                    .invoke(null, alg);
                        } catch (Throwable thr) {
                            Throwable cause = thr.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thr;
                        }
                        // Initialising with the private key is where a key that needs fresh
                        // authentication throws UserNotAuthenticatedException.
                        cipher.init(Cipher.DECRYPT_MODE, pk);
                        byte[] input = encryptedData;
                        byte[] decrypted;
                        try {
                            Object[] argInBytes = new Object[1];
                            argInBytes[0] = input;
                            Object[] classNameArr = new Object[1];
                            // Uses the same cipher class. The method name at offset 1052 with
                            // length 7 is looked up with a byte[] parameter and invoked on the
                            // cipher, so the whole ciphertext is processed in one call and the
                            // resulting byte[] is returned.
                            decodeString(View.MeasureSpec.getMode(0) + 291,
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19,
                                    (char) TextUtils.getCapsMode("", 0, 0), classNameArr);
                            Class<?> cArrClass = Class.forName(((String) classNameArr[0]).intern());
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Object[] methodNameArr = new Object[1];
                            decodeString((ViewConfiguration.getTouchSlop() >> 8) + 1052,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7,
                                    (char) (-1 - TextUtils.indexOf("", '0')), methodNameArr);
                            Method cMeth = cArrClass.getMethod(((String) methodNameArr[0]).intern(), byte[].class);
                            Object resultBytes = cMeth.invoke(cipher, argInBytes);
                            decrypted = (byte[]) resultBytes;
                        } catch (Throwable thr2) {
                            // Unwrapping lets BadPaddingException and IllegalBlockSizeException
                            // from the cipher reach the multi-catch below, so they follow the same
                            // retry rules.
                            Throwable cause2 = thr2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw thr2;
                        }
                        FloatHelper.isReady();
                        attemptCount = 0;
                        return decrypted;
                    }
                    // A non-private entry under the alias is reported without a retry.
                    attemptCount = 0;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Object[] arrWho = new Object[1];
                    decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 1017,
                            35 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (36226 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                            arrWho);
                    throw new CryptoException(((String) arrWho[0]).intern());
                }
                // Missing entry: the message is a decoded format string filled with the decoded
                // alias (offset 155, length 9, key 0) as its only argument.
                attemptCount = 0;
                Object[] formatArr = new Object[1];
                decodeString(963 - TextUtils.lastIndexOf("", '0', 0), 53 - View.resolveSize(0, 0),
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 38), formatArr);
                String format = ((String) formatArr[0]).intern();
                Object[] formatArgs = new Object[1];
                Object[] opt = new Object[1];
                decodeString(154 - TextUtils.lastIndexOf("", '0'), (ViewConfiguration.getLongPressTimeout() >> 16) + 9,
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8), opt);
                formatArgs[0] = ((String) opt[0]).intern();
                String formatted = String.format(format, formatArgs);
                throw new CryptoException(formatted);
            } catch (KeyStoreException | UnrecoverableKeyException | IOException | CertificateException
                    | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException
                    | IllegalBlockSizeException caught) {
                // Captured so the retry and authentication checks below can inspect it; exceptions
                // of other types go straight to rethrow.
                error = caught;
            }
            FloatHelper.isReady();
            // Checked first so that an expired authentication never consumes retries.
            boolean authRequired = error instanceof UserNotAuthenticatedException;
            FloatHelper.isReady();
            if (!authRequired) {
                try {
                    boolean retry = false;
                    if (error.getCause() != null) {
                        int step = flagState + 25;
                        flagSeed = step % 128;
                        int parity = step % 2;
                        if (error.getCause().getMessage() != null) {
                            String aMsg = error.getCause().getMessage();
                            Object[] arrA = new Object[1];
                            decodeString(Drawable.resolveOpacity(0, 0) + 464,
                                    45 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (char) (59972 - TextUtils.lastIndexOf("", '0', 0)), arrA);
                            // Uses the same prefix as isKeyValid. A match means a transient
                            // keystore failure worth retrying.
                            if (aMsg.startsWith(((String) arrA[0]).intern())) {
                                retry = true;
                            } else {
                                int extraStep = flagState + 1;
                                flagSeed = extraStep % 128;
                                int extraParity = extraStep % 2;
                                // Here the threshold is always 17, while isKeyValid switches
                                // between 17 and 71 depending on counter parity.
                                retry = Integer.valueOf(error.getCause().getMessage()).intValue() > 17;
                            }
                        }
                    }
                    if (retry) {
                        FloatHelper.isReady();
                        // Up to ten attempts, 100 ms apart.
                        if (attemptCount < 10) {
                            FloatHelper.isReady();
                            attemptCount++;
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException intr) {
                            }
                            // Each retry re-reads the keystore and the key from scratch and
                            // returns the recursive result.
                            return decrypt();
                        }
                        FloatHelper.isReady();
                        attemptCount = 0;
                        // After ten retries, the message is a decoded prefix (offset 1405, length
                        // 33, key 0) followed by the original exception's message.
                        StringBuilder sbMsg = new StringBuilder();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Object[] prefixHolder = new Object[1];
                        decodeString(1405 - Color.blue(0), View.resolveSizeAndState(0, 0, 0) + 33,
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), prefixHolder);
                        String fullMessage = sbMsg.append(((String) prefixHolder[0]).intern())
                                .append(error.getMessage()).toString();
                        throw new CryptoException(fullMessage);
                    }
                } catch (NumberFormatException nfe) {
                }
                // Non-retryable path, which includes non-numeric cause messages. The prefix
                // resolves to the same triple: 34 - 1 = 33, and getPackedPositionChild(0L) is -1
                // for a group position, giving key 0.
                FloatHelper.isReady();
                attemptCount = 0;
                StringBuilder builder = new StringBuilder();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] tmp = new Object[1];
                decodeString(1405 - Gravity.getAbsoluteGravity(0, 0),
                        34 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1), tmp);
                String finalMessage = builder.append(((String) tmp[0]).intern()).append(error.getMessage()).toString();
                throw new CryptoException(finalMessage);
            }
            // The key needs a fresh user authentication. Callers can prompt the user and then call
            // decrypt again.
            attemptCount = 0;
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] authArr = new Object[1];
            decodeString((ViewConfiguration.getTouchSlop() >> 8) + 1189,
                    22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (char) (20078 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), authArr);
            throw new AuthenticationRequiredException(((String) authArr[0]).intern());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Generates a 2048-bit pair under the shared alias, usable for encryption and decryption only
     * after user authentication, and returns the public key's encoded bytes.
     */
    @Override
    public final byte[] createKeyPair(Context param) throws CryptoException {
        int step = flagState + 19;
        flagSeed = step % 128;
        int parity = step % 2;
        FloatHelper.isReady();

        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float length = PointF.length(0.0F, 0.0F);
            Object[] algorithmArr = new Object[1];
            // Algorithm: scroll friction is positive, so the offset is 138 - 1 = 137. The length
            // is 3, and getPackedPositionType(0L) is 0, giving key 63222.
            decodeString(138 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3,
                    (char) (63222 - ExpandableListView.getPackedPositionType(0L)), algorithmArr);
            String algorithm = ((String) algorithmArr[0]).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] providerArr = new Object[1];
            // Provider: offset 140, length 0 + 1 + 14 = 15, key 56111. This is the triple the
            // other methods use for the keystore type, so the pair lands in the store they load.
            decodeString((android.os.Process.myTid() >> 22) + 140,
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14,
                    (char) (56111 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                    providerArr);
            String provider = ((String) providerArr[0]).intern();
            KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, provider);
            // Before API 30, only the validity window is set. From API 30,
            // setUserAuthenticationParameters also limits the key to device credential or strong
            // biometric, which is the set canAuthenticate checks.
            if (Build.VERSION.SDK_INT < 30) {
                Object[] objAlias = new Object[1];
                decodeString(154 - TextUtils.indexOf("", '0', 0, 0), 9 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) Color.argb(0, 0, 0, 0), objAlias);
                String alias = ((String) objAlias[0]).intern();
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                ).setUserAuthenticationRequired(true);
                Object[] objModeTwo = new Object[1];
                // Block mode: offset 164, length 3, key 61049. The API 30 branch computes the same
                // triple, since getDeadChar(0, 0) is 0.
                decodeString(
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 164,
                    View.getDefaultSize(0, 0) + 3,
                    (char) (Color.green(0) + 61049),
                    objModeTwo
                );
                String modeTwo = ((String) objModeTwo[0]).intern();
                String[] blockModes = new String[]{modeTwo};
                KeyGenParameterSpec.Builder b2 = builder.setBlockModes(blockModes);
                Object[] objPadOne = new Object[1];
                // Padding: offset 167, length 12, and key -1 - (-1) = 0 because axisFromString
                // returns -1 for an empty name. The other branch reaches the same triple.
                decodeString(
                    View.MeasureSpec.getSize(0) + 167,
                    12 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (char) (-1 - MotionEvent.axisFromString("")),
                    objPadOne
                );
                String padOne = ((String) objPadOne[0]).intern();
                String[] paddings = new String[]{padOne};
                KeyGenParameterSpec.Builder b3 = b2.setEncryptionPaddings(paddings);
                int modulus = 2048;
                KeyGenParameterSpec.Builder b4 = b3.setKeySize(modulus);
                // The value of validitySeconds at this moment is fixed into the key.
                int timeout = validitySeconds;
                b4 = b4.setUserAuthenticationValidityDurationSeconds(timeout);
                KeyGenParameterSpec spec = b4.build();
                generator.initialize(spec);
            } else {
                Object[] objAlias = new Object[1];
                decodeString(
                    TextUtils.getOffsetAfter("", 0) + 155,
                    Color.blue(0) + 9,
                    (char) Color.argb(0, 0, 0, 0),
                    objAlias
                );
                String aliasX = ((String) objAlias[0]).intern();
                KeyGenParameterSpec.Builder built = new KeyGenParameterSpec.Builder(
                    aliasX,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                ).setUserAuthenticationRequired(true);
                Object[] objMode2 = new Object[1];
                decodeString(
                    (ViewConfiguration.getTapTimeout() >> 16) + 164,
                    3 - KeyEvent.getDeadChar(0, 0),
                    (char) (61049 - TextUtils.getOffsetAfter("", 0)),
                    objMode2
                );
                String modeB = ((String) objMode2[0]).intern();
                String[] blocks = new String[]{modeB};
                KeyGenParameterSpec.Builder built2 = built.setBlockModes(blocks);
                Object[] objPadA = new Object[1];
                decodeString(
                    View.resolveSize(0, 0) + 167,
                    (ViewConfiguration.getTouchSlop() >> 8) + 12,
                    (char) (android.os.Process.myTid() >> 22),
                    objPadA
                );
                String padA = ((String) objPadA[0]).intern();
                String[] paddingsB = new String[]{padA};
                KeyGenParameterSpec.Builder built3 = built2.setEncryptionPaddings(paddingsB);
                KeyGenParameterSpec.Builder built4 = built3.setKeySize(2048);
                int globalValiditySeconds = validitySeconds;
                KeyGenParameterSpec.Builder built5 = built4.setUserAuthenticationParameters(globalValiditySeconds, KeyProperties.AUTH_DEVICE_CREDENTIAL | KeyProperties.AUTH_BIOMETRIC_STRONG);
                KeyGenParameterSpec finalSpec = built5.build();
                generator.initialize(finalSpec);
                int tail = flagState + 73;
                flagSeed = tail % 128;
                int tailParity = tail % 2;
            }

            // The private half stays in the keystore. Only the public key's encoding leaves this
            // method, for the caller to encrypt with.
            KeyPair generated = generator.generateKeyPair();
            FloatHelper.isReady();
            PublicKey pub = generated.getPublic();
            byte[] encoded = pub.getEncoded();
            return encoded;
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | ProviderException e) {
            Throwable t = e;
            String topMessage = t.getMessage();
            // Keeps both the message and the cause, unlike deleteKey, which passes on only the
            // message.
            throw new CryptoException(topMessage, t);
        }
    }

    /**
     * Returns true without consulting the context whenever it returns. Starting from flagSeed 1,
     * push is 34 and tmp is 121, which is odd.
     */
    @Override
    public final boolean isAvailable(Context ctx) {
        int push = flagSeed + 33;
        flagState = push % 128;
        int pushParity = push % 2;
        int tmp = flagState + 87;
        flagSeed = tmp % 128;
        if (tmp % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * Checks whether the user can authenticate for the key. From API 30 it asks BiometricManager
     * about strong biometric or device credential; earlier it requires a secure lock screen
     * through KeyguardManager.
     */
    @Override
    public final boolean canAuthenticate(Context context) {
        boolean cond = (Build.VERSION.SDK_INT >= 30);
        if (cond) {
            BiometricManager bm = context.getSystemService(BiometricManager.class);
            // A missing system service means the device cannot authenticate.
            if (bm == null) {
                FloatHelper.isReady();
                return false;
            }
            int can = bm.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
            if (can == BiometricManager.BIOMETRIC_SUCCESS) {
                int flag = flagSeed + 29;
                flagState = flag % 128;
                int fp = flag % 2;
                return true;
            }
            return false;
        }
        Object[] serviceName = new Object[1];
        // Service name: offset 75, and length -1 + 9 = 8 because axisFromString of an empty name
        // is -1. The key is 49630.
        decodeString(75 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), MotionEvent.axisFromString("") + 9,
                (char) (KeyEvent.normalizeMetaState(0) + 49630), serviceName);
        // getSystemService(String) returns Object, so the result is cast to KeyguardManager.
        KeyguardManager km = (KeyguardManager) context.getSystemService(((String) serviceName[0]).intern());
        if (km == null) {
            int flag = flagState + 31;
            flagSeed = flag % 128;
            int fp = flag % 2;
            FloatHelper.isReady();
            return false;
        }
        int flag2 = flagState + 83;
        flagSeed = flag2 % 128;
        int fp2 = flag2 % 2;
        return km.isDeviceSecure();
    }

    /**
     * Stores the caller's array reference for the next decrypt. Because it is not copied, changes
     * the caller makes before decrypt are seen.
     */
    @Override
    public final void setEncryptedData(byte[] bytes) {
        int step = flagSeed + 63;
        flagState = step % 128;
        int odd = step % 2 != 0 ? 1 : 0;
        FloatHelper.isReady();
        encryptedData = bytes;
        if (odd == 1) {
            int fail = 35 / 0;
        }
        int tail = flagState + 43;
        flagSeed = tail % 128;
        int tailParity = tail % 2;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each throw rethrow(...) site, so checked throwables
        // escape undeclared. The erased cast never checks the type, and the RuntimeException
        // return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

}
