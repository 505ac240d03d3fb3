/*
 * Manages an asymmetric key pair in an Android key store and uses it to recover a wrapped secret
 * after the user authenticates. generateKeyPair creates a 2048-bit pair whose use needs user
 * authentication and returns the encoded public key. getKeyCipher loads the private key and
 * returns a Cipher set to decrypt, tagged with a provider property. unwrapKey checks that cipher
 * and then applies it to the bytes handed to setWrappedKey. isKeyValid tests whether the stored
 * key can still start a decryption and removes it if not; deleteKey removes it outright;
 * hasFingerprintSupport and hasEnrolledCredentials query the platform's biometric services. Store
 * types, aliases, algorithm and transformation names and reflective class and method names all
 * come from decodeInts, decodeChars and decodeBytes, which read static tables the static
 * initializer fills before its first decode call.
 */
package biometric.keystore;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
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
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import androidx.core.content.ContextCompat;
import app.crypto7.BlowfishState;
import app.crypto7.CountHolder;
import app.support2.FloatHelper;
import reflect.ReflectionCache;

/**
 * Each instance holds only the wrapped key bytes. Every other field is static, so the key store
 * entry, the decoded names and the counters are shared by all instances and threads, with no
 * synchronization around the counter writes.
 */
public final class BiometricKeyHelper implements Authenticator {
    /**
     * Subkey material for decodeInts. Each entry is first passed through a reflectively resolved
     * int-to-int method, and only the converted values fill the round keys.
     */
    private static int[] keyTable;
    /**
     * Source characters for decodeChars. A call reads the range from offset to offset plus length,
     * so each caller's offset and length must stay inside this array.
     */
    private static char[] charTable;
    /**
     * Fixed value passed, with each character's position and the caller's seed, into the second
     * per-character transform in decodeChars.
     */
    private static long charKey;
    /**
     * Read by decodeBytes as a list of running-sum deltas and indexed directly in decodeChars when
     * it builds a reflective method name; initByteTable sets it before anything else in the static
     * initializer.
     */
    public static byte[] byteTable = null;
    public static int byteLimit = 0;
    /**
     * decodeCounter and decodeIndex are rewritten by the decode helpers, and rotateIndex and
     * rotateCounter by the public methods, each time as another counter plus a constant, modulo
     * 128, so their values always stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeIndex;
    private static int rotateIndex;
    private static int rotateCounter;
    /**
     * Decoded once in the static initializer. generateKeyPair passes it to setBlockModes, and it
     * also forms the second piece of keyAlgorithm, so the key's allowed mode and the cipher's
     * transformation match.
     */
    private static final String blockMode;
    /**
     * Decoded once at class load. It is both the encryption padding the key is generated with and
     * the last piece of keyAlgorithm.
     */
    private static final String paddingName;
    /**
     * Transformation string joined from four decoded pieces. isKeyValid builds its probe cipher
     * with it, and unwrapKey rejects any cipher whose getAlgorithm differs from it.
     */
    private static final String keyAlgorithm;
    /**
     * Bytes stored by setWrappedKey and read by unwrapKey; null until setWrappedKey is called, in
     * which case unwrapKey throws a CryptoException.
     */
    private byte[] wrappedKey;

    static {
        // byteTable must exist before any decodeChars call because that method indexes byteTable
        // to build a reflective method name; initDecodeTables must likewise run before the first
        // decodeInts or decodeChars call.
        initByteTable();
        decodeCounter = 0;
        decodeIndex = 1;
        rotateIndex = 0;
        rotateCounter = 1;
        initDecodeTables();
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.indexOf("", "", 0);
        ExpandableListView.getPackedPositionType(0L);
        ExpandableListView.getPackedPositionGroup(0L);
        View.resolveSize(0, 0);
        TextUtils.getTrimmedLength("");
        View.getDefaultSize(0, 0);
        int step = rotateCounter + 5;
        rotateIndex = step % 128;
        int parity = step % 2;
        int[] blockModeData = {319885367, 1953935372};
        // KeyEvent.getDeadChar(0, 0) yields 0, so the length is 3. The two ints decode to four
        // characters, and decodeInts keeps the first three.
        int blockModeLength = 3 - KeyEvent.getDeadChar(0, 0);
        Object[] blockModeResult = new Object[1];
        decodeInts(blockModeData, blockModeLength, blockModeResult);
        blockMode = ((String) blockModeResult[0]).intern();
        // Process.getGidForName("") returns -1 for an unknown name, so the offset into charTable
        // is 462. The length works out to 12, because normalizeMetaState(0) is 0, and the seed to
        // 49546.
        int paddingOffset = 461 - android.os.Process.getGidForName("");
        int paddingLength = 12 - KeyEvent.normalizeMetaState(0);
        char paddingSeed = (char) (49546 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] paddingResult = new Object[1];
        decodeChars(paddingOffset, paddingLength, paddingSeed, paddingResult);
        paddingName = ((String) paddingResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        // Any process id below 2^22 shifts to 0, so this piece is 4 characters read from charTable
        // offset 474 with seed 64403.
        int prefixOffset = 474 - (android.os.Process.myPid() >> 22);
        int prefixLength = (android.os.Process.myPid() >> 22) + 4;
        char prefixSeed = (char) (64403 - View.getDefaultSize(0, 0));
        Object[] prefixResult = new Object[1];
        decodeChars(prefixOffset, prefixLength, prefixSeed, prefixResult);
        StringBuilder withMode = builder.append(((String) prefixResult[0]).intern()).append(blockMode);
        int[] middleData = {1849074085, 2017383686};
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so its sign is 0 and the length is 1. Only the
        // first of the four decoded characters is kept.
        int middleLength = 1 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] middleResult = new Object[1];
        decodeInts(middleData, middleLength, middleResult);
        // The order is prefix, blockMode, middle piece, paddingName. Changing the order or any
        // piece changes keyAlgorithm, and with it both the cipher isKeyValid builds and the check
        // in unwrapKey.
        keyAlgorithm = withMode.append(((String) middleResult[0]).intern()).append(paddingName).toString();
        int nextStep = rotateCounter + 51;
        rotateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Fills keyTable, charTable and charKey, the three inputs decodeInts and decodeChars read. It
     * is called from the static initializer before the first decode call there.
     */
    static void initDecodeTables() {
        keyTable = new int[]{};
        charTable = new char[]{};
        charKey = 1928570938659457483L;
    }

    /**
     * Opens the key store, loads the private key and builds a Cipher for it through a reflectively
     * called static factory. It then puts the cipher in decrypt mode and sets a marker property on
     * its provider before returning it. Checked key store and cipher failures end in a
     * CryptoException that carries only the failure's message. A RuntimeException thrown while
     * reading the key is also turned into a CryptoException. Any other throwable passes through
     * rethrow unchanged.
     */
    public static Cipher getKeyCipher() {
        try {
            Throwable error;
            keyLookup: {
                Key key;
                try {
                    if (false) {
                        throw (NoSuchPaddingException) null;
                    }
                    if (false) {
                        throw (InvalidKeyException) null;
                    }
                    int[] storeData = {};
                    // A touch slop below 256 shifts to 0, so the store type is decoded with length
                    // 15. isKeyValid, deleteKey and generateKeyPair reach the same length, so
                    // every method opens the same store.
                    int storeLength = 15 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] storeResult = new Object[1];
                    decodeInts(storeData, storeLength, storeResult);
                    KeyStore keyStore = KeyStore.getInstance(((String) storeResult[0]).intern());
                    // A KeyStore must be loaded before getKey can be called; passing null loads it
                    // without an input stream or password.
                    keyStore.load(null);
                    try {
                        int[] aliasData = {};
                        // The key repeat timeout is far below 2^16, so the alias length is 14, the
                        // same value used by isKeyValid, deleteKey and generateKeyPair.
                        int aliasLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
                        Object[] aliasResult = new Object[1];
                        decodeInts(aliasData, aliasLength, aliasResult);
                        key = keyStore.getKey(((String) aliasResult[0]).intern(), null);
                    } catch (RuntimeException e) {
                        // A RuntimeException thrown by getKey is wrapped here, so callers see a
                        // CryptoException, not the raw unchecked type.
                        throw new CryptoException(e.getMessage());
                    }
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableKeyException | NoSuchPaddingException | InvalidKeyException e) {
                    // Breaking out of keyLookup skips the rest of the setup and lands on the
                    // CryptoException below, built from this failure's message.
                    error = e;
                    break keyLookup;
                }
                int step = rotateIndex + 1;
                rotateCounter = step % 128;
                int parity = step % 2;
                PrivateKey privateKey;
                String transformation;
                try {
                    if (false) {
                        throw (KeyStoreException) null;
                    }
                    if (false) {
                        throw (CertificateException) null;
                    }
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (UnrecoverableKeyException) null;
                    }
                    if (false) {
                        throw (NoSuchPaddingException) null;
                    }
                    if (false) {
                        throw (InvalidKeyException) null;
                    }
                    // A key that is not a PrivateKey fails this cast with a ClassCastException.
                    // That exception is not in the catch list, so it leaves through the outer
                    // catch unchanged.
                    privateKey = (PrivateKey) key;
                    // makeMeasureSpec(0, 0) is 0, so the offset is 300. AndroidCharacter.getMirror
                    // returns '0' (48) unchanged, which gives a length of 20. The key-code maximum
                    // shifts to 0, leaving the seed at 63533.
                    int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 300;
                    int length = AndroidCharacter.getMirror('0') - 28;
                    char seed = (char) (63533 - (KeyEvent.getMaxKeyCode() >> 16));
                    Object[] result = new Object[1];
                    decodeChars(offset, length, seed, result);
                    transformation = ((String) result[0]).intern();
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableKeyException | NoSuchPaddingException | InvalidKeyException e) {
                    error = e;
                    break keyLookup;
                }
                int nextStep = rotateCounter + 35;
                rotateIndex = nextStep % 128;
                int nextParity = nextStep % 2;
                Cipher cipher;
                try {
                    Object[] args = {transformation};
                    int[] classData = {};
                    // getPackedPositionChild(0L) returns -1 for a group position, so the class
                    // name is decoded with length 19. isKeyValid and unwrapKey arrive at the same
                    // length by other calls.
                    int classLength = ExpandableListView.getPackedPositionChild(0L) + 20;
                    Object[] classResult = new Object[1];
                    decodeInts(classData, classLength, classResult);
                    Class<?> cipherClass = Class.forName(((String) classResult[0]).intern());
                    // The minimum fling velocity shifts to 0, giving offset 234. indexOf on an
                    // empty string returns -1, giving length 11. isKeyValid decodes the factory
                    // name with the same three values.
                    int methodOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 234;
                    int methodLength = 10 - TextUtils.indexOf("", '0');
                    char methodSeed = (char) (Color.argb(0, 0, 0, 0) + 56400);
                    Object[] methodResult = new Object[1];
                    decodeChars(methodOffset, methodLength, methodSeed, methodResult);
                    // The factory is static, so it is invoked with a null target and the
                    // transformation as its single String argument, and its result is cast to
                    // Cipher.
                    cipher = (Cipher) cipherClass.getMethod(((String) methodResult[0]).intern(), String.class).invoke(null, args);
                } catch (Throwable t) {
                    try {
                        // Method.invoke wraps the factory's own exception in an
                        // InvocationTargetException; throwing the cause lets the catch below match
                        // the real NoSuchAlgorithmException or NoSuchPaddingException.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableKeyException | NoSuchPaddingException | InvalidKeyException e) {
                        error = e;
                        break keyLookup;
                    }
                }
                try {
                    if (false) {
                        throw (KeyStoreException) null;
                    }
                    if (false) {
                        throw (CertificateException) null;
                    }
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (UnrecoverableKeyException) null;
                    }
                    if (false) {
                        throw (NoSuchPaddingException) null;
                    }
                    // 2 is Cipher.DECRYPT_MODE. Initialising with the private key is what
                    // unwrapKey later relies on to recover the wrapped bytes.
                    cipher.init(2, privateKey);
                    // Provider extends Properties, so the cipher's provider can carry a name/value
                    // pair that unwrapKey reads back.
                    Properties provider = cipher.getProvider();
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // convertQuartSecToDecDegrees(0) and PointF.length(0, 0) are both zero, so the
                    // name is 14 characters from offset 320. elapsedRealtime is positive on a
                    // running device, so the seed is 1 - 1 = 0. unwrapKey decodes the name from
                    // the same offset, length and seed.
                    int nameOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 320;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int nameLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 14;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char nameSeed = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    Object[] nameResult = new Object[1];
                    decodeChars(nameOffset, nameLength, nameSeed, nameResult);
                    String propertyName = ((String) nameResult[0]).intern();
                    int[] valueData = {};
                    // A touch slop below 256 gives a 64-character value, the same length unwrapKey
                    // decodes for the value it expects.
                    int valueLength = (ViewConfiguration.getTouchSlop() >> 8) + 64;
                    Object[] valueResult = new Object[1];
                    decodeInts(valueData, valueLength, valueResult);
                    // This must happen after init and before the return: unwrapKey throws
                    // IllegalArgumentException for a cipher whose provider lacks this property
                    // value.
                    provider.setProperty(propertyName, ((String) valueResult[0]).intern());
                    return cipher;
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | UnrecoverableKeyException | NoSuchPaddingException | InvalidKeyException e) {
                    error = e;
                }
            }
            FloatHelper.isReady();
            // Reached only from the breaks above. The CryptoException keeps the message but not
            // the original exception as its cause.
            throw new CryptoException(error.getMessage());
        } catch (Throwable thrown) {
            // Catches the CryptoException thrown above along with any unmatched throwable and
            // throws it on unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the raw BiometricManager status code, which hasFingerprintSupport and
     * hasEnrolledCredentials compare against fixed values.
     */
    private static int getAuthenticatorStatus(BiometricManager manager) {
        int sdk = Build.VERSION.SDK_INT;
        int flag = 1;
        int status;
        // canAuthenticate(int) exists only from API 30. Flag value 15 is
        // BiometricManager.Authenticators.BIOMETRIC_STRONG, so on newer systems only strong
        // biometrics count.
        if ((sdk >= 30 ? 1 : 0) != 0) {
            status = manager.canAuthenticate(15);
        } else {
            // The no-argument canAuthenticate is the API 29 form and does not let the caller
            // choose authenticator strength.
            status = manager.canAuthenticate();
            int step = rotateIndex + 75;
            rotateCounter = step % 128;
            int parity = step % 2;
        }
        int step = rotateCounter + 73;
        rotateIndex = step % 128;
        if ((step % 2 == 0 ? 0 : flag) != 0) {
            throw null;
        }
        return status;
    }

    // Decodes a string from the character table, resolving the per-character transforms reflectively.
    private static void decodeChars(int offset, int length, char seed, Object[] out) {
        // Two passes over length positions: the first turns each table character into a long
        // through two cached reflective methods; the second narrows those longs into the string.
        // Every reflective method is looked up once, stored in ReflectionCache.methods under a
        // fixed int id and reused on later calls.
        try {
            CountHolder counter = new CountHolder();
            long[] decoded = new long[length];
            counter.index = 0;
            int step = decodeIndex + 7;
            decodeCounter = step % 128;
            int parity = step % 2;
            while (true) {
                int position = counter.index;
                // The ternary compares constants, so the branch runs exactly while position <
                // length; with length 0 the loop is skipped and an empty string results.
                if ((position < length ? 44 : 31) != 31) {
                    int loopStep = decodeCounter + 65;
                    decodeIndex = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Reads charTable[offset + position]; an offset or length reaching past the
                    // table throws ArrayIndexOutOfBoundsException, which rethrow passes to the
                    // caller unchanged.
                    char source = charTable[offset + position];
                    Map<Integer, Object> methods;
                    long transformed;
                    try {
                        Object[] args = {(int) source};
                        methods = ReflectionCache.methods;
                        // On a cache miss the class comes from ReflectionCache.loadClass and the
                        // method name from decodeBytes; storing it under the id means only the
                        // first character of the first call pays for the lookup.
                        Object method = methods.get(-432259014);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.loadClass(Color.red(0) + 326,
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 431),
                                    11 - TextUtils.getCapsMode("", 0, 0));
                            byte first = (byte) (BiometricKeyHelper.byteTable[3] + 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytes(first, zero, (byte) zero, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            methods.put(-432259014, method);
                        }
                        // First transform maps the raw character to a long; the following call
                        // combines that value with the position, charKey and the caller's seed.
                        transformed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    long index = counter.index;
                    // The argument order is transformed value, position, charKey, then seed
                    // widened to int, matching the parameter types long, long, long and int used
                    // to resolve the method.
                    long tableKey = BiometricKeyHelper.charKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = tableKey;
                        args[1] = index;
                        args[0] = transformed;
                        Object method = methods.get(-1543183762);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.loadClass(326 - View.resolveSize(0, 0),
                                    (char) (431 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    View.getDefaultSize(0, 0) + 11);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytes((byte) 19, zero, (byte) zero, name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = loaded.getMethod(methodName, types);
                            methods.put(-1543183762, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The mixed value is stored at the current position before the counter moves
                    // on, so decoded[i] always corresponds to charTable[offset + i].
                    decoded[position] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        // counter is passed as both arguments. Nothing else in this loop changes
                        // counter.index, so the loop ends only because this call advances it.
                        Object method = methods.get(1588276246);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 263,
                                    (char) Gravity.getAbsoluteGravity(0, 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytes((byte) 20, zero, (byte) zero, name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(1588276246, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the top of the first pass, which rereads counter.index as the
                        // new position.
                        continue;
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                // Resetting counter.index to 0 is required because the first pass left it at
                // length.
                char[] chars = new char[length];
                counter.index = 0;
                while (true) {
                    int charIndex = counter.index;
                    if ((charIndex < length ? 60 : 3) != 3) {
                        // The cast through int to char keeps only the low 16 bits of each decoded
                        // long, so any higher bits produced by the transforms are dropped.
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1588276246);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 264,
                                        (char) TextUtils.getOffsetAfter("", 0), Color.green(0) + 11);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes((byte) 20, zero, (byte) zero, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(1588276246, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        int loopStep = decodeCounter + 37;
                        decodeIndex = loopStep % 128;
                        int loopParity = loopStep % 2;
                        continue;
                    }
                    // The result is handed back through out[0] instead of a return value; every
                    // caller passes a one-element array and reads slot 0.
                    out[0] = new String(chars);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Reflective failures and table overruns leave through rethrow as their original
            // types, undeclared.
            throw rethrow(thrown);
        }
    }

    /**
     * Fills byteTable for decodeBytes and sets byteLimit to 45; the static initializer calls it
     * before any other step.
     */
    static void initByteTable() {
        byteTable = new byte[]{};
        byteLimit = 45;
    }

    // Decodes a string from packed int pairs with a Feistel-style block decoder.
    private static void decodeInts(int[] data, int length, Object[] out) {
        // Converts keyTable into round keys, then decodes data two ints at a time through 16
        // Feistel rounds plus a final whitening step, writing four 16-bit characters per pair. The
        // result is the first length characters of that output.
        try {
            BlowfishState state = new BlowfishState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] table = BiometricKeyHelper.keyTable;
            // The ternary reduces to table != null; a null keyTable skips conversion and fails at
            // table.length below.
            if ((table != null ? 47 : 72) != 72) {
                int step = decodeCounter + 19;
                decodeIndex = step % 128;
                int parity = step % 2;
                int tableLength = table.length;
                int[] converted = new int[tableLength];
                int n = 0;
                while (true) {
                    // True once n reaches tableLength, at which point the converted copy replaces
                    // table and the loop stops.
                    if ((n < tableLength ? 27 : 93) != 27) {
                        table = converted;
                        break;
                    }
                    int entry = table[n];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(-1941348160);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int classId = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9;
                            char classSeed = (char) (KeyEvent.normalizeMetaState(0) + 45738);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classId, classSeed, 10 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class);
                            methods.put(-1941348160, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    converted[n] = intValue;
                    n++;
                }
            }
            // subkeys takes its size from the converted table, and the copy below fills it from a
            // second conversion of keyTable, so both have keyTable's length.
            int tableLength = table.length;
            int[] subkeys = new int[tableLength];
            int[] source = BiometricKeyHelper.keyTable;
            if ((source != null ? 6 : 66) != 66) {
                int sourceLength = source.length;
                int[] converted = new int[sourceLength];
                for (int n = 0; n < sourceLength; n++) {
                    int entry = source[n];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(-1941348160);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10,
                                    (char) (45738 - (android.os.Process.myTid() >> 22)),
                                    MotionEvent.axisFromString("") + 11)).getMethod("", int.class);
                            methods.put(-1941348160, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    converted[n] = intValue;
                }
                int step = decodeIndex + 67;
                decodeCounter = step % 128;
                int parity = step % 2;
                source = converted;
            }
            // Round keys 0..15 are used in the rounds and 16 and 17 in the final step, so keyTable
            // needs at least 18 entries whenever data is not empty.
            System.arraycopy(source, 0, subkeys, 0, tableLength);
            state.index = 0;
            blocks: while (true) {
                int position = state.index;
                // state.index counts ints consumed; each block reads data[position] and
                // data[position + 1], so data must hold whole pairs or the second read runs past
                // the end.
                if (position < data.length) {
                    int word = data[position];
                    // Each int is split into its high and low 16 bits; block keeps these four
                    // halves before the rounds run.
                    char high = block[0] = (char) (word >> 16);
                    char low = block[1] = (char) word;
                    char nextHigh = block[2] = (char) (data[position + 1] >> 16);
                    position++;
                    char nextLow = block[3] = (char) data[position];
                    // Rebuilds the two 32-bit halves for the rounds: left from the first int's
                    // halves, right from the second's.
                    state.left = (high << 16) + low;
                    state.right = (nextHigh << 16) + nextLow;
                    BlowfishState.permute(subkeys);
                    int round = 0;
                    while (true) {
                        // The ternary yields 1 only when round >= 16, so this branch runs once,
                        // after the sixteenth round of the block.
                        if ((round < 16 ? 0 : 1) != 0) {
                            int left = state.left;
                            int right = state.right;
                            // Left and right swap while being XORed with subkeys[16] and
                            // subkeys[17], undoing the swap the last round made.
                            int newRight = left ^ subkeys[16];
                            state.right = newRight;
                            int newLeft = right ^ subkeys[17];
                            state.left = newLeft;
                            block[0] = (char) (newLeft >>> 16);
                            block[1] = (char) newLeft;
                            block[2] = (char) (newRight >>> 16);
                            block[3] = (char) newRight;
                            BlowfishState.permute(subkeys);
                            int current = state.index;
                            // Characters go to current * 2 through current * 2 + 3. With data of
                            // two ints and index 0 they fill chars[0..3], which exactly fills the
                            // array sized data.length * 2.
                            chars[current * 2] = block[0];
                            chars[current * 2 + 1] = block[1];
                            chars[current * 2 + 2] = block[2];
                            chars[current * 2 + 3] = block[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> methods = ReflectionCache.methods;
                                Object method = methods.get(-931898020);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(10 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            (char) (45737 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 10))
                                            .getMethod("", Object.class, Object.class);
                                    methods.put(-931898020, method);
                                }
                                ((Method) method).invoke(null, args);
                                // The reflective call receives state twice and must advance
                                // state.index by two, since each block consumes two ints; nothing
                                // else moves it.
                                continue blocks;
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                        int step = decodeCounter + 7;
                        decodeIndex = step % 128;
                        if (step % 2 == 0) {
                            int mixed = BlowfishState.mix(state.left &= subkeys[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map<Integer, Object> methods = ReflectionCache.methods;
                                Object method = methods.get(1999335721);
                                if (method == null) {
                                    int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 243;
                                    char classSeed = (char) (45686 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class loaded = (Class) ReflectionCache.loadClass(classId, classSeed,
                                            10
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = loaded.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    methods.put(1999335721, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            state.left = state.right;
                            state.right = intValue;
                            round += 88;
                            continue;
                        }
                        // One round: left is XORed with subkeys[round], mixed by
                        // BlowfishState.mix, and passed to the reflective round method, whose int
                        // result becomes the new right.
                        int mixed = BlowfishState.mix(state.left ^= subkeys[round]);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1999335721);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(Color.alpha(0) + 243,
                                        (char) (45685 - TextUtils.lastIndexOf("", '0', 0)),
                                        10 - TextUtils.getTrimmedLength(""));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                method = loaded.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                methods.put(1999335721, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // Left takes the old right and right takes the round result, the swap that
                        // makes each round operate on the other half.
                        state.left = state.right;
                        state.right = intValue;
                        round++;
                    }
                }
                // Keeps the first length characters. The block mode, for example, decodes two ints
                // into four characters and keeps three; a length above data.length * 2 throws
                // StringIndexOutOfBoundsException.
                out[0] = new String(chars, 0, length);
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short name from running sums over the byte table.
    private static void decodeBytes(byte base, short start, short size, Object[] out) {
        // index starts at 4 - 2 * start, count is 1 - 4 * size and the first byte is 2 * base +
        // 66. Every caller passes zero for start and size, giving count 1, so the string is the
        // single byte 2 * base + 66 and the table is never read.
        int index = 4 - start * 2;
        int count = 1 - size * 4;
        int value = base * 2 + 66;
        byte[] table = BiometricKeyHelper.byteTable;
        byte[] bytes = new byte[count];
        int last = count - 1;
        int position;
        // With no table, value is raised by last and index moved one step, though the loop below
        // still reads the table whenever count is above 1.
        if (table == null) {
            value += last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each further byte is the previous one plus the next table entry, so the output is a
            // running sum starting at value.
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The String(byte[], int) constructor uses its int as the high byte of every char,
                // so with 0 each byte becomes the char of its unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            value = table[index] + value;
            index++;
            position = nextPosition;
        }
    }

    /**
     * Returns true only when the stored entry is a PrivateKey that can start a decryption under
     * keyAlgorithm. A missing key or a key that is not a PrivateKey gives false with the store
     * left as it is. A key that fails to initialise gives false after its entry is deleted. A
     * RuntimeException while reading the key also gives false.
     */
    @Override
    public final boolean isKeyValid() {
        try {
            ViewConfiguration.getWindowTouchSlop();
            Key key = null;
            KeyStore keyStore = null;
            keyLookup: {
                try {
                    if (false) {
                        throw (NoSuchPaddingException) null;
                    }
                    if (false) {
                        throw (InvalidKeyException) null;
                    }
                    int[] storeData = {};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // Thread CPU time is never below -1, so the comparison yields 1 and the length
                    // is 15, the same store type getKeyCipher opens.
                    int storeLength = 16 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] storeResult = new Object[1];
                    decodeInts(storeData, storeLength, storeResult);
                    keyStore = KeyStore.getInstance(((String) storeResult[0]).intern());
                    keyStore.load(null);
                    try {
                        int[] aliasData = {};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // Elapsed CPU time is positive in a running process, so the alias length
                        // is 15 - 1 = 14, matching the alias other methods use.
                        int aliasLength = 15 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        Object[] aliasResult = new Object[1];
                        decodeInts(aliasData, aliasLength, aliasResult);
                        key = keyStore.getKey(((String) aliasResult[0]).intern(), null);
                    } catch (RuntimeException e) {
                        // Returns false at once; no entry is deleted on this path.
                        FloatHelper.isReady();
                        return false;
                    }
                } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | NoSuchPaddingException | InvalidKeyException e) {
                    // With key still null, control falls to the deletion block, which is skipped,
                    // so a store that cannot be opened or read yields false.
                    break keyLookup;
                }
                int counter = rotateCounter;
                int step = counter + 25;
                rotateIndex = step % 128;
                int parity = step % 2;
                cipherCheck: {
                    Exception error;
                    // The ternary is 1 for a null key, so this branch handles a present key and
                    // the else branch returns false for an absent one.
                    if ((key == null ? 1 : 0) != 1) {
                        // A key under the alias that is not a PrivateKey returns false without
                        // deleting the entry.
                        if (!(key instanceof PrivateKey)) {
                            return false;
                        }
                        PrivateKey privateKey;
                        String transformation;
                        try {
                            if (false) {
                                throw (KeyStoreException) null;
                            }
                            if (false) {
                                throw (IOException) null;
                            }
                            if (false) {
                                throw (NoSuchAlgorithmException) null;
                            }
                            if (false) {
                                throw (CertificateException) null;
                            }
                            if (false) {
                                throw (UnrecoverableEntryException) null;
                            }
                            if (false) {
                                throw (NoSuchPaddingException) null;
                            }
                            if (false) {
                                throw (InvalidKeyException) null;
                            }
                            privateKey = (PrivateKey) key;
                            // Uses keyAlgorithm, whereas getKeyCipher decodes its transformation
                            // from charTable.
                            transformation = BiometricKeyHelper.keyAlgorithm;
                        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | NoSuchPaddingException | InvalidKeyException e) {
                            error = e;
                            break cipherCheck;
                        }
                        counter += 107;
                        rotateIndex = counter % 128;
                        int nextParity = counter % 2;
                        Cipher cipher;
                        try {
                            Object[] args = {transformation};
                            int[] classData = {};
                            int classLength = TextUtils.indexOf("", '0') + 20;
                            Object[] classResult = new Object[1];
                            decodeInts(classData, classLength, classResult);
                            Class<?> cipherClass = Class.forName(((String) classResult[0]).intern());
                            int methodOffset = 233 - android.os.Process.getGidForName("");
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int methodLength = 12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            char methodSeed = (char) (View.resolveSize(0, 0) + 56400);
                            Object[] methodResult = new Object[1];
                            decodeChars(methodOffset, methodLength, methodSeed, methodResult);
                            cipher = (Cipher) cipherClass.getMethod(((String) methodResult[0]).intern(), String.class).invoke(null, args);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | NoSuchPaddingException | InvalidKeyException e) {
                                error = e;
                                break cipherCheck;
                            }
                        }
                        try {
                            if (false) {
                                throw (KeyStoreException) null;
                            }
                            if (false) {
                                throw (IOException) null;
                            }
                            if (false) {
                                throw (NoSuchAlgorithmException) null;
                            }
                            if (false) {
                                throw (CertificateException) null;
                            }
                            if (false) {
                                throw (UnrecoverableEntryException) null;
                            }
                            if (false) {
                                throw (NoSuchPaddingException) null;
                            }
                            // Decrypt mode again; for a key that needs authentication, init only
                            // checks that the key is usable, and success returns true.
                            cipher.init(2, privateKey);
                            FloatHelper.isReady();
                            return true;
                        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | NoSuchPaddingException | InvalidKeyException e) {
                            // KeyPermanentlyInvalidatedException extends InvalidKeyException, so a
                            // permanently invalidated key is caught here and its entry deleted
                            // below.
                            error = e;
                        }
                    } else {
                        counter += 81;
                        rotateIndex = counter % 128;
                        int nextParity = counter % 2;
                        try {
                            if (false) {
                                throw (KeyStoreException) null;
                            }
                            if (false) {
                                throw (IOException) null;
                            }
                            if (false) {
                                throw (NoSuchAlgorithmException) null;
                            }
                            if (false) {
                                throw (CertificateException) null;
                            }
                            if (false) {
                                throw (UnrecoverableEntryException) null;
                            }
                            if (false) {
                                throw (NoSuchPaddingException) null;
                            }
                            if (false) {
                                throw (InvalidKeyException) null;
                            }
                            FloatHelper.isReady();
                            return false;
                        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | NoSuchPaddingException | InvalidKeyException e) {
                            error = e;
                        }
                    }
                }
            }
            FloatHelper.isReady();
            // A key that can no longer be used is removed from the store.
            if (key != null) {
                try {
                    int[] aliasData = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0.0, so the alias length is 14, the alias the key was
                    // read from.
                    int aliasLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14;
                    Object[] aliasResult = new Object[1];
                    decodeInts(aliasData, aliasLength, aliasResult);
                    keyStore.deleteEntry(((String) aliasResult[0]).intern());
                } catch (KeyStoreException e) {
                    FloatHelper.isReady();
                    return false;
                }
                int step = rotateCounter + 7;
                rotateIndex = step % 128;
                int parity = step % 2;
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Loads the store and deletes the entry under the shared alias. Store failures become a
     * CryptoException carrying only the message.
     */
    @Override
    public final void deleteKey() throws CryptoException {
        int step = rotateCounter + 85;
        rotateIndex = step % 128;
        int parity = step % 2;
        FloatHelper.isReady();
        try {
            int[] storeData = {};
            // makeMeasureSpec(0, 0) is 0, so the store type length is 15 and the alias length
            // below 14, matching getKeyCipher.
            int storeLength = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] storeResult = new Object[1];
            decodeInts(storeData, storeLength, storeResult);
            KeyStore keyStore = KeyStore.getInstance(((String) storeResult[0]).intern());
            keyStore.load(null);
            int[] aliasData = {};
            int aliasLength = 14 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] aliasResult = new Object[1];
            decodeInts(aliasData, aliasLength, aliasResult);
            keyStore.deleteEntry(((String) aliasResult[0]).intern());
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            FloatHelper.isReady();
            // The original exception is not attached as cause here, unlike generateKeyPair.
            throw new CryptoException(e.getMessage());
        }
        int nextStep = rotateCounter + 43;
        rotateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Creates the key pair in the provider named by the decoded string and returns the public
     * key's encoded bytes. The private half stays in the store under the shared alias for
     * getKeyCipher and isKeyValid. The context argument is not read.
     */
    @Override
    @SuppressLint("WrongConstant")
    public final byte[] generateKeyPair(Context context) throws CryptoException {
        int step = rotateCounter + 5;
        rotateIndex = step % 128;
        int parity = step % 2;
        FloatHelper.isReady();
        try {
            int[] algorithmData = {1689537422, -1620570047};
            // getOffsetAfter("", 0) returns 0, so the algorithm name is the first 3 of the 4
            // characters decoded from the two ints.
            int algorithmLength = TextUtils.getOffsetAfter("", 0) + 3;
            Object[] algorithmResult = new Object[1];
            decodeInts(algorithmData, algorithmLength, algorithmResult);
            String algorithm = ((String) algorithmResult[0]).intern();
            int[] providerData = {};
            // indexOf("", "") is 0, giving length 15, the same store type the other methods open
            // through KeyStore.getInstance.
            int providerLength = 15 - TextUtils.indexOf("", "");
            Object[] providerResult = new Object[1];
            decodeInts(providerData, providerLength, providerResult);
            KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, ((String) providerResult[0]).intern());
            int[] aliasData = {};
            int aliasLength = 14 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] aliasResult = new Object[1];
            decodeInts(aliasData, aliasLength, aliasResult);
            String alias = ((String) aliasResult[0]).intern();
            // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT. setUserAuthenticationRequired(true)
            // with a validity of -1 demands authentication for every use of the key. blockMode and
            // paddingName restrict the key to those settings.
            generator.initialize(new KeyGenParameterSpec.Builder(alias, 3).setUserAuthenticationRequired(true)
                    .setBlockModes(blockMode).setEncryptionPaddings(BiometricKeyHelper.paddingName).setKeySize(2048)
                    .setUserAuthenticationValidityDurationSeconds(-1).build());
            KeyPair keyPair = generator.generateKeyPair();
            FloatHelper.isReady();
            // getEncoded returns the public key in its standard encoded form; callers get no
            // handle to the private key.
            return keyPair.getPublic().getEncoded();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | ProviderException e) {
            Throwable cause = e;
            String message = cause.getMessage();
            throw new CryptoException(message, cause);
        }
    }

    /**
     * Reports whether biometric hardware is usable. On API 29 and later any BiometricManager
     * status of 0 or 11 counts. Earlier versions need fingerprint hardware plus a granted
     * permission.
     */
    @Override
    public final boolean hasFingerprintSupport(Context context) {
        ExpandableListView.getPackedPositionForChild(0, 0);
        // BiometricManager exists from API 29, so older systems fall back to FingerprintManager.
        if (Build.VERSION.SDK_INT >= 29) {
            int step = rotateIndex + 19;
            rotateCounter = step % 128;
            int parity = step % 2;
            BiometricManager biometricManager = context.getSystemService(BiometricManager.class);
            if (biometricManager == null) {
                int nextStep = rotateCounter + 65;
                rotateIndex = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                int status = getAuthenticatorStatus(biometricManager);
                // 0 is BIOMETRIC_SUCCESS and 11 is BIOMETRIC_ERROR_NONE_ENROLLED, so hardware
                // without enrolled biometrics still counts as support; hasEnrolledCredentials
                // accepts only 0.
                if (status == 0 || status == 11) {
                    return true;
                }
            }
        } else {
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
            // The ternary reduces to a non-null check, so isHardwareDetected is called only on an
            // existing manager.
            if ((fingerprintManager != null ? 15 : 38) != 38 && fingerprintManager.isHardwareDetected()) {
                int step = rotateIndex + 55;
                rotateCounter = step % 128;
                if ((step % 2 == 0 ? 6 : 93) != 93) {
                    int offset = ViewConfiguration.getScrollBarFadeDuration() << 60;
                    float complexToFraction = TypedValue.complexToFraction(1, 1.0F, 0.0F);
                    int length = 20 - (complexToFraction > 2.0F ? 1 : complexToFraction == 2.0F ? 0 : -1);
                    char seed = (char) (1104 / KeyEvent.getDeadChar(1, 1));
                    Object[] permission = new Object[1];
                    decodeChars(offset, length, seed, permission);
                    // 0 is PackageManager.PERMISSION_GRANTED; without the permission the method
                    // falls through to false.
                    if (ContextCompat.checkSelfPermission(context, ((String) permission[0]).intern()) == 0) {
                        return true;
                    }
                } else {
                    int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = 34 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    char seed = (char) (10516 - KeyEvent.getDeadChar(0, 0));
                    Object[] permission = new Object[1];
                    decodeChars(offset, length, seed, permission);
                    if ((ContextCompat.checkSelfPermission(context, ((String) permission[0]).intern()) == 0 ? 0 : 1)
                            != 1) {
                        return true;
                    }
                }
            }
        }
        FloatHelper.isReady();
        return false;
    }

    /**
     * Reports whether the user has biometrics ready to use. On API 29 and later this requires a
     * BiometricManager status of 0. Earlier versions need a secure keyguard and at least one
     * enrolled fingerprint.
     */
    @Override
    public final boolean hasEnrolledCredentials(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        int marker = 2;
        if (sdk >= 29) {
            int step = rotateIndex + 67;
            rotateCounter = step % 128;
            if (step % 2 == 0) {
                BiometricManager biometricManager = context.getSystemService(BiometricManager.class);
                throw null;
            }
            BiometricManager biometricManager = context.getSystemService(BiometricManager.class);
            // Only BIOMETRIC_SUCCESS counts here, so hardware with no enrolment (status 11)
            // returns false.
            if ((biometricManager != null ? 0 : 1) != 1 && getAuthenticatorStatus(biometricManager) == 0) {
                int nextStep = rotateCounter + 95;
                rotateIndex = nextStep % 128;
                int parity = nextStep % 2;
                return true;
            }
        } else {
            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
            int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 193;
            int length = 8 - TextUtils.getOffsetBefore("", 0);
            char seed = (char) Gravity.getAbsoluteGravity(0, 0);
            Object[] serviceName = new Object[1];
            decodeChars(offset, length, seed, serviceName);
            // The service is fetched by a decoded name and cast to KeyguardManager; a null result
            // falls through to false.
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(((String) serviceName[0]).intern());
            if (keyguardManager != null && keyguardManager.isKeyguardSecure()) {
                int step = rotateIndex + 89;
                rotateCounter = step % 128;
                int parity = step % 2;
                // The ternary yields marker (2) when fingerprints are enrolled and 89 otherwise,
                // so true is returned only with at least one enrolled fingerprint.
                if (fingerprintManager != null && (!fingerprintManager.hasEnrolledFingerprints() ? 89 : marker) != 89) {
                    return true;
                }
            }
        }
        FloatHelper.isReady();
        return false;
    }

    /**
     * Stores the bytes unwrapKey will later recover; the context-free setter can be called again
     * to replace them.
     */
    @Override
    public final void setWrappedKey(byte[] wrappedKey) {
        int step = rotateIndex + 99;
        rotateCounter = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        FloatHelper.isReady();
        // The array is stored as given, not copied, so later changes by the caller are seen by
        // unwrapKey.
        this.wrappedKey = wrappedKey;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Accepts only a cipher whose algorithm equals keyAlgorithm, whose block size is 0 or 2048,
     * and whose provider carries the marker getKeyCipher sets. Otherwise it throws
     * IllegalArgumentException. It then applies a reflectively resolved byte[] method of the
     * cipher to the stored wrapped key and returns the result, or throws a CryptoException if no
     * wrapped key was set.
     */
    public final byte[] unwrapKey(Cipher cipher) {
        try {
            int step = rotateIndex + 73;
            rotateCounter = step % 128;
            boolean algorithmMatches;
            boolean blockSizeMatches;
            blockCheck: {
                sizeAccepted: {
                    if (step % 2 == 0) {
                        // Both branches compute the same plain equals result.
                        algorithmMatches = keyAlgorithm.equals(cipher.getAlgorithm()) ^ false;
                        // A block size of 0 skips the 2048 comparison and counts as matching.
                        if (cipher.getBlockSize() == 0) {
                            break sizeAccepted;
                        }
                    } else {
                        algorithmMatches = keyAlgorithm.equals(cipher.getAlgorithm()) & true;
                        if (cipher.getBlockSize() == 0) {
                            break sizeAccepted;
                        }
                    }
                    // The ternary is 50 only for exactly 2048; any other non-zero block size, for
                    // example 16, sets blockSizeMatches to false.
                    if ((2048 == cipher.getBlockSize() ? 50 : 42) != 50) {
                        blockSizeMatches = false;
                        break blockCheck;
                    }
                }
                int nextStep = rotateIndex + 59;
                rotateCounter = nextStep % 128;
                int parity = nextStep % 2;
                blockSizeMatches = true;
            }
            // The non-short-circuit & means every check is evaluated, including the property
            // lookup below, before the decision is made.
            boolean valid = algorithmMatches & blockSizeMatches;
            int[] expectedData = {};
            int expectedLength = (android.os.Process.myPid() >> 22) + 64;
            Object[] expectedResult = new Object[1];
            decodeInts(expectedData, expectedLength, expectedResult);
            String expected = ((String) expectedResult[0]).intern();
            Properties provider = cipher.getProvider();
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the offset is 320. With
            // length 14 and seed 0 from getMinVolume's 0.0, this is the property name getKeyCipher
            // sets.
            int nameOffset = Color.rgb(0, 0, 0) + 16777536;
            int nameLength = (android.os.Process.myPid() >> 22) + 14;
            float minVolume = AudioTrack.getMinVolume();
            char nameSeed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] nameResult = new Object[1];
            decodeChars(nameOffset, nameLength, nameSeed, nameResult);
            // getProperty with a default of "" means a provider lacking the property compares ""
            // with the expected 64-character value and fails.
            if (!(valid & expected.equals(provider.getProperty(((String) nameResult[0]).intern(), "")))) {
                throw new IllegalArgumentException();
            }
            byte[] wrappedKey = this.wrappedKey;
            // With no bytes set through setWrappedKey, control skips to the CryptoException with a
            // decoded message below.
            if (wrappedKey != null) {
                byte[] unwrapped;
                try {
                    Object[] args = {wrappedKey};
                    int[] classData = {};
                    int classLength = KeyEvent.keyCodeFromString("") + 19;
                    Object[] classResult = new Object[1];
                    decodeInts(classData, classLength, classResult);
                    Class<?> cipherClass = Class.forName(((String) classResult[0]).intern());
                    int[] methodData = {};
                    int methodLength = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] methodResult = new Object[1];
                    decodeInts(methodData, methodLength, methodResult);
                    // Invoked on the cipher instance with the wrapped key as the single byte[]
                    // argument; the returned array is passed straight back to the caller.
                    unwrapped = (byte[]) cipherClass.getMethod(((String) methodResult[0]).intern(), byte[].class).invoke(cipher, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        // Surfaces the cipher's own exception, such as a failed decryption,
                        // instead of the reflective wrapper; the outer catch then rethrows it
                        // undeclared.
                        throw cause;
                    }
                    throw t;
                }
                FloatHelper.isReady();
                return unwrapped;
            }
            FloatHelper.isReady();
            int messageOffset = ExpandableListView.getPackedPositionChild(0L) + 440;
            int messageLength = Color.alpha(0) + 23;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char messageSeed = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 45106);
            Object[] messageResult = new Object[1];
            decodeChars(messageOffset, messageLength, messageSeed, messageResult);
            String message = ((String) messageResult[0]).intern();
            throw new CryptoException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so any throwable, checked or not, leaves a method
        // that does not declare it. The RuntimeException return type only lets callers write throw
        // rethrow(...) so the compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
