/*
 * Manages one key-store key pair and a Base64 blob kept in private shared preferences, and turns
 * that blob back into plaintext with the private key. Every literal it needs, such as the
 * preference names, the key alias, the key-store type, the algorithm names and the error messages,
 * is rebuilt at run time by decodeString from a static character table and seed. The static
 * initialiser fills that table, and the instance methods read it afterwards. initialize must run
 * first. It loads the store, checks the key and reads the blob. createKeyPair, save, encrypt,
 * getCertificateChain and clear then act on that state, and each throws KeystoreException when
 * initialize has not run.
 */
package app.session2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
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
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.crypto.error.ConfigList;
import app.crypto.error.CryptoException;
import app.crypto7.CountHolder;
import app.support2.FloatHelper;
import reflection.ReflectionCache;

/**
 * Instances keep the loaded store, the checked private key and the stored bytes between calls, so
 * one helper must be used across the whole initialize-then-use sequence.
 */
public final class KeystoreHelper {

    /**
     * decodeString reads this table at offset plus index, so it must be filled before any string
     * is decoded.
     */
    private static char[] charTable;
    /**
     * Passed unchanged into every per-character decode step, together with the position and the
     * per-string key.
     */
    private static long charSeed;
    /**
     * decodeName reads this array. initKey sets it to an empty, non-null array, so decodeName
     * takes its non-null branch.
     */
    public static byte[] nameKey = null;
    public static int keyMarker = 0;

    /**
     * Only initialize sets this to true. encrypt, clear, getCertificateChain and createKeyPair all
     * throw KeystoreException while it is false.
     */
    private boolean initialized;
    private KeyStore keyStore;
    private PrivateKey privateKey;
    /**
     * The raw bytes decoded from the stored Base64 string. It is null when nothing is stored or
     * the key was dropped.
     */
    private byte[] cipherText;

    static {
        // The static block runs once at class load, before any instance method can decode a
        // string, and initKey runs before loadTable.
        initKey();
        loadTable();
    }

    // reads the encrypted bytes from shared preferences
    private static byte[] readStoredBytes(Context context) {
        Object[] prefsName = new Object[1];
        decodeString(1542, 47, (char) 48489, prefsName);
        // readStoredBytes, resetPreferences and storeData decode the same preference file name and
        // entry key, so all three must keep the same offsets and keys or they will address
        // different entries.
        SharedPreferences sp = context.getSharedPreferences(((String) prefsName[0]).intern(), Context.MODE_PRIVATE);
        Object[] prefsKey = new Object[1];
        decodeString(1589, 8, (char) 0, prefsKey);
        String encoded = sp.getString(((String) prefsKey[0]).intern(), "");
        boolean empty = encoded.isEmpty();
        FloatHelper.isReady();
        // A missing entry yields the default "", and resetPreferences writes "". Both cases
        // therefore return null and mean that nothing is stored.
        if (empty) {
            return null;
        }
        return Base64.decode(encoded, Base64.NO_WRAP);
    }

    // clears the stored value in shared preferences
    @SuppressLint("ApplySharedPref")
    private static void resetPreferences(Context context) {
        FloatHelper.isReady();
        Object[] prefsName = new Object[1];
        decodeString(1542, 47, (char) 48489, prefsName);
        SharedPreferences.Editor e = context.getSharedPreferences(((String) prefsName[0]).intern(), Context.MODE_PRIVATE).edit();
        Object[] prefsKey = new Object[1];
        decodeString(1589, 8, (char) 0, prefsKey);
        // commit writes synchronously, so the cleared value is on disk before deleteKeyEntry runs
        // in clear.
        e.putString(((String) prefsKey[0]).intern(), "")
         .commit();
    }

    // stores the encrypted bytes in shared preferences
    @SuppressLint("ApplySharedPref")
    private static void storeData(Context context, String encoded) {
        FloatHelper.isReady();
        Object[] prefsName = new Object[1];
        decodeString(1542, 47, (char) 48489, prefsName);
        SharedPreferences.Editor e = context.getSharedPreferences(((String) prefsName[0]).intern(), Context.MODE_PRIVATE).edit();
        Object[] prefsKey = new Object[1];
        decodeString(1589, 8, (char) 0, prefsKey);
        e.putString(((String) prefsKey[0]).intern(), encoded)
         .commit();
    }

    // loads and returns the key store
    private static KeyStore loadKeyStore() throws KeyStoreException, IOException, NoSuchAlgorithmException,
            CertificateException {
        Object[] type = new Object[1];
        decodeString(689, 15, (char) 41051, type);
        KeyStore keyStore = KeyStore.getInstance(((String) type[0]).intern());
        // A provider-backed store is loaded with a null parameter, so no stream or password is
        // supplied.
        keyStore.load(null);
        return keyStore;
    }

    // returns the private key stored under the alias, or null when there is none
    private static PrivateKey loadPrivateKey(KeyStore keyStore, String alias) throws KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException, NoSuchPaddingException, InvalidKeyException {
        FloatHelper.isReady();
        Certificate certificate = keyStore.getCertificate(alias);
        // With no certificate under the alias, the key is treated as absent and getKey is never
        // called.
        if (certificate == null) {
            FloatHelper.isReady();
            return null;
        }
        // The key is fetched with a null password.
        Key key = keyStore.getKey(alias, null);
        if (key == null) {
            FloatHelper.isReady();
            return null;
        }
        PrivateKey privateKey = (PrivateKey) key;
        Object[] transformation = new Object[1];
        decodeString(421, 20, (char) 55681, transformation);
        String cipherName = ((String) transformation[0]).intern();
        // the key is checked by initialising a cipher with it
        Cipher cipher;
        try {
            Object[] className = new Object[1];
            decodeString(441, 19, (char) 24875, className);
            Class<?> type = Class.forName(((String) className[0]).intern());
            Object[] methodName = new Object[1];
            decodeString(460, 11, (char) 0, methodName);
            cipher = (Cipher) type.getMethod(((String) methodName[0]).intern(), String.class)
                    .invoke(null, new Object[]{cipherName});
        } catch (Throwable t) {
            // A reflective call wraps failures in an invocation exception. Unwrapping the cause
            // lets callers see the original, such as NoSuchAlgorithmException.
            Throwable cause = t.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(t);
        }
        // An unusable key makes init throw InvalidKeyException here. initialize catches it and
        // drops the key instead of keeping it.
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        FloatHelper.isReady();
        return privateKey;
    }

    // fills the character table used to decode strings
    static void loadTable() {
        try {
            char[] table = new char[1738];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1738);
            charTable = table;
            // The seed is set together with the table, so every decode sees a matching pair.
            charSeed = 3179984796258030160L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // deletes the key entry from the key store
    private static void deleteKeyEntry(KeyStore keyStore) throws KeyStoreException {
        FloatHelper.isReady();
        Object[] alias = new Object[1];
        decodeString(25, 6, (char) 0, alias);
        // This same alias decode, with offset 25, length 6 and key 0, is used in initialize,
        // getCertificateChain and createKeyPair, so all of them address one entry.
        keyStore.deleteEntry(((String) alias[0]).intern());
    }

    // returns whether the helper has been initialized
    private boolean isInitialized() {
        return initialized;
    }

    // decodes a string from the character table, stepping through it with reflectively resolved helpers
    private static void decodeString(int offset, int length, char key, Object[] out) {
        try {
            CountHolder holder = new CountHolder();
            // Each decoded value is held as a long first and only narrowed to a char in the second
            // loop.
            long[] values = new long[length];
            holder.count = 0;
            while (holder.count < length) {
                int index = holder.count;
                char encoded = charTable[offset + index];
                Map<Integer, Object> methods = ReflectionCache.methods;
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    // The resolved Method is cached in the shared map under a fixed integer key.
                    // The first call resolves the class and name, and later calls reuse the cached
                    // Method without reflection lookups.
                    Object method = methods.get(-432259014);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.resolve(326, (char) 431, 11);
                        Object[] name = new Object[1];
                        // decodeName with base 2 produces the one-character name of the mapping
                        // method.
                        decodeName((byte) 2, 0, (short) 0, name);
                        method = type.getMethod((String) name[0], int.class);
                        methods.put(-432259014, method);
                    }
                    // The target is static, so it is invoked on null, and its Long result is
                    // unboxed.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                long position = holder.count;
                long seed = charSeed;
                long decoded;
                try {
                    // The same table character gives a different result for each position, seed
                    // and key, so moving a string or changing its key changes what is decoded.
                    Object[] args = {mapped, position, seed, (int) key};
                    Object method = methods.get(-1543183762);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.resolve(326, (char) 431, 11);
                        Object[] name = new Object[1];
                        decodeName((byte) 1, 0, (short) 0, name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        methods.put(-1543183762, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // values is filled at index, which is read before advance runs, so each slot
                // matches the table character it came from.
                values[index] = decoded;
                // The loop ends only because advance raises holder.count. If it stopped raising
                // the count, this loop would never finish.
                advance(holder);
            }
            char[] chars = new char[length];
            holder.count = 0;
            while (holder.count < length) {
                int index = holder.count;
                // The cast keeps the low 16 bits of each long.
                chars[index] = (char) values[index];
                advance(holder);
            }
            out[0] = new String(chars);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // moves the holder on to the next position through the reflectively resolved helper
    private static void advance(CountHolder holder) throws Throwable {
        try {
            // The same holder is passed as both arguments to the resolved two-Object helper.
            Object[] args = {holder, holder};
            Map<Integer, Object> methods = ReflectionCache.methods;
            Object method = methods.get(1588276246);
            if (method == null) {
                Class<?> type = (Class<?>) ReflectionCache.resolve(263, (char) 0, 11);
                Object[] name = new Object[1];
                decodeName((byte) 0, 0, (short) 0, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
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
    }

    // decodes a short method name from the name key
    private static void decodeName(byte base, int offset, short count, Object[] out) {
        // With offset 0 this starts at 3.
        int index = 3 - offset * 3;
        int value = 106 - base * 2;
        byte[] key = nameKey;
        // length is 1 - count * 3. Every caller passes count 0, so exactly one byte is built.
        int length = 1 - count * 3;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        // Only a null key lowers the start value by index. With the empty array from initKey,
        // value stays at 106 - base * 2.
        if (key == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // For base 1 and a non-null key, 106 - 2 = 104 is written at position 0. Because last
            // is 0, the method returns at once.
            bytes[position] = (byte) value;
            int next = position + 1;
            index++;
            if (position == last) {
                // This constructor takes 0 as the high byte, so each char is the byte's low 8
                // bits.
                out[0] = new String(bytes, 0);
                return;
            }
            // This line is reached only when more than one byte is built, since a one-byte result
            // returns before it.
            value += -key[index];
            position = next;
        }
    }

    static void initKey() {
        // nameKey is non-null here, and keyMarker is set to 12 with it.
        nameKey = new byte[]{};
        keyMarker = 12;
    }

    // decrypts the stored bytes with the private key and returns them Base64-encoded
    final String encrypt() {
        try {
            FloatHelper.isReady();
            // The checks run in a fixed order: uninitialized, then missing key, then missing
            // stored bytes. Each case gets its own message.
            if (!initialized) {
                FloatHelper.isReady();
                Object[] message = new Object[1];
                decodeString(262, 28, (char) 0, message);
                throw new KeystoreException(((String) message[0]).intern());
            }
            if (privateKey == null) {
                FloatHelper.isReady();
                Object[] message = new Object[1];
                decodeString(333, 23, (char) 27726, message);
                throw new KeystoreException(((String) message[0]).intern());
            }
            if (cipherText == null) {
                FloatHelper.isReady();
                Object[] message = new Object[1];
                decodeString(395, 26, (char) 64451, message);
                throw new KeystoreException(((String) message[0]).intern());
            }
            try {
                Object[] transformation = new Object[1];
                decodeString(421, 20, (char) 55681, transformation);
                String cipherName = ((String) transformation[0]).intern();
                Cipher cipher;
                try {
                    Object[] className = new Object[1];
                    decodeString(441, 19, (char) 24875, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    Object[] methodName = new Object[1];
                    decodeString(460, 11, (char) 0, methodName);
                    cipher = (Cipher) type.getMethod(((String) methodName[0]).intern(), String.class)
                            .invoke(null, new Object[]{cipherName});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The cipher is built the same way as in loadPrivateKey, so the transformation
                // checked at initialize is the one used here.
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                byte[] bytes;
                try {
                    Object[] args = {cipherText};
                    Object[] className = new Object[1];
                    decodeString(441, 19, (char) 24875, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    Object[] methodName = new Object[1];
                    // The resolved method takes a byte[] and is invoked on the cipher with
                    // cipherText. Its byte[] result is the decrypted data that is then
                    // Base64-encoded.
                    decodeString(471, 7, (char) 0, methodName);
                    bytes = (byte[]) type.getMethod(((String) methodName[0]).intern(), byte[].class)
                            .invoke(cipher, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                FloatHelper.isReady();
                return Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (BadPaddingException | IllegalBlockSizeException | InvalidKeyException |
                     NoSuchAlgorithmException | NoSuchPaddingException e) {
                FloatHelper.isReady();
                throw new KeystoreException(e.getMessage());
            }
        } catch (Throwable t) {
            // rethrow lets KeystoreException and the unwrapped reflective causes escape, even
            // though encrypt declares no checked exceptions.
            throw rethrow(t);
        }
    }

    // clears the stored value and deletes the key entry
    public final void clear(Context context) {
        try {
            FloatHelper.isReady();
            // The preferences are cleared before the key entry is deleted. A failed delete still
            // leaves the stored value emptied.
            if (initialized) {
                try {
                    resetPreferences(context);
                    deleteKeyEntry(keyStore);
                } catch (KeyStoreException e) {
                    FloatHelper.isReady();
                    Object[] message = new Object[1];
                    decodeString(1316, 19, (char) 38588, message);
                    throw new KeystoreException(((String) message[0]).intern());
                }
                // clear leaves privateKey and cipherText unchanged. initialize nulls them itself
                // after calling it.
                return;
            }
            FloatHelper.isReady();
            Object[] message = new Object[1];
            decodeString(262, 28, (char) 0, message);
            throw new KeystoreException(((String) message[0]).intern());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // returns the key's certificate chain as Base64 strings
    public final ConfigList getCertificateChain() throws KeystoreException {
        if (isInitialized()) {
            Certificate[] chain;
            try {
                Object[] alias = new Object[1];
                decodeString(25, 6, (char) 0, alias);
                // The chain is read under the same decoded alias that createKeyPair generates.
                chain = keyStore.getCertificateChain(((String) alias[0]).intern());
            } catch (KeyStoreException e) {
                FloatHelper.isReady();
                throw new KeystoreException(e.getMessage());
            }
            // A missing alias returns null rather than an empty list.
            if (chain == null) {
                FloatHelper.isReady();
                return null;
            }
            ConfigList back = new ConfigList();
            try {
                for (int i = 0, j = 0; i < chain.length; i++, j++) {
                    // i and j always advance together, so entry j is certificate i. Each one is
                    // encoded URL-safe with no line wraps.
                    back.add(j, Base64.encodeToString(chain[i].getEncoded(), Base64.NO_WRAP | Base64.URL_SAFE));
                    FloatHelper.isReady();
                }
            } catch (CertificateEncodingException | CryptoException e) {
                FloatHelper.isReady();
                throw new KeystoreException(e.getMessage());
            }
            FloatHelper.isReady();
            return back;
        }
        Object[] message = new Object[1];
        decodeString(262, 28, (char) 0, message);
        throw new KeystoreException(((String) message[0]).intern());
    }

    /**
     * The string is persisted first and then decoded into cipherText, so the in-memory bytes match
     * what readStoredBytes would load. Base64.decode throws IllegalArgumentException on malformed
     * input.
     */
    final void save(Context context, String encrypted) {
        FloatHelper.isReady();
        storeData(context, encrypted);
        cipherText = Base64.decode(encrypted,
                Base64.NO_WRAP);
    }

    // returns whether the private key and the stored bytes are available
    final boolean isReady() {
        // This is true only after initialize, with both a usable key and stored bytes present.
        return initialized && cipherText != null && privateKey != null;
    }

    // loads the key store, the private key and the stored bytes
    public final void initialize(Context context) {
        try {
            FloatHelper.isReady();
            try {
                keyStore = loadKeyStore();
                Object[] alias = new Object[1];
                decodeString(25, 6, (char) 0, alias);
                privateKey = loadPrivateKey(keyStore, ((String) alias[0]).intern());
                // When no key exists, the preferences are not read and cipherText keeps whatever
                // value it had.
                if (privateKey == null) {
                    FloatHelper.isReady();
                } else {
                    FloatHelper.isReady();
                    cipherText = readStoredBytes(context);
                }
            } catch (KeyStoreException | IOException | CertificateException |
                     NoSuchAlgorithmException | NoSuchPaddingException e) {
                // Store and provider failures all map to a single fixed message, and the original
                // exception is not attached.
                FloatHelper.isReady();
                Object[] message = new Object[1];
                decodeString(122, 24, (char) 0, message);
                throw new KeystoreException(((String) message[0]).intern());
            } catch (InvalidKeyException | UnrecoverableKeyException e) {
                // the stored key can no longer be used, so it is dropped
                FloatHelper.isReady();
                FloatHelper.isReady();
                // initialized must be true before clear, because clear throws when it is false.
                initialized = true;
                clear(context);
                // Both fields are nulled after clear, so isReady reports false until a new key
                // pair is generated and data is saved.
                privateKey = null;
                cipherText = null;
            }
            // This is also reached after the key was dropped, so the helper is usable for
            // createKeyPair afterwards.
            initialized = true;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // generates a 2048-bit key pair in the key store
    final void createKeyPair(Context context) throws KeystoreException {
        FloatHelper.isReady();
        if (initialized) {
            try {
                Object[] algorithm = new Object[1];
                decodeString(686, 3, (char) 28113, algorithm);
                Object[] provider = new Object[1];
                // The provider name uses the same decode call as the key-store type in
                // loadKeyStore, so the pair is generated inside that store.
                decodeString(689, 15, (char) 41051, provider);
                KeyPairGenerator generator = KeyPairGenerator.getInstance(((String) algorithm[0]).intern(),
                        ((String) provider[0]).intern());
                Object[] alias = new Object[1];
                decodeString(25, 6, (char) 0, alias);
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(((String) alias[0]).intern(),
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
                Object[] blockMode = new Object[1];
                decodeString(704, 3, (char) 39728, blockMode);
                builder.setBlockModes(((String) blockMode[0]).intern());
                Object[] padding = new Object[1];
                decodeString(707, 12, (char) 51835, padding);
                builder.setEncryptionPaddings(((String) padding[0]).intern())
                        .setKeySize(2048);
                Object[] challenge = new Object[1];
                decodeString(719, 10, (char) 45303, challenge);
                // The challenge is a decoded literal encoded as UTF-8 bytes.
                builder.setAttestationChallenge(((String) challenge[0]).intern()
                        .getBytes(StandardCharsets.UTF_8));
                // setDevicePropertiesAttestationIncluded exists only from API 31, so the version
                // check is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // include the device properties in the attestation
                    builder.setDevicePropertiesAttestationIncluded(true);
                }
                KeyPair keyPair;
                // initialize on the generator must see the built spec before generateKeyPair is
                // called.
                generator.initialize(builder.build());
                try {
                    keyPair = generator.generateKeyPair();
                } catch (ProviderException e) {
                    // retry without attestation when the provider rejects it
                    FloatHelper.isReady();
                    FloatHelper.isReady();
                    // The retry clears the challenge and, on API 31 and up, turns device
                    // properties off, then rebuilds the spec.
                    builder.setAttestationChallenge(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        builder.setDevicePropertiesAttestationIncluded(false);
                    }
                    generator.initialize(builder
                            .build());
                    try {
                        keyPair = generator.generateKeyPair();
                    } catch (ProviderException retryFailure) {
                        FloatHelper.isReady();
                        // The message comes from the first failure, e, not from retryFailure.
                        throw new KeystoreException(e.getMessage());
                    }
                }
                FloatHelper.isReady();
                // Only privateKey is updated. cipherText stays as it was until save is called.
                privateKey = keyPair.getPrivate();
                return;
            } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException |
                     NoSuchProviderException e) {
                FloatHelper.isReady();
                throw new KeystoreException(e.getMessage());
            }
        }
        FloatHelper.isReady();
        Object[] message = new Object[1];
        decodeString(262, 28, (char) 0, message);
        throw new KeystoreException(((String) message[0]).intern());
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and T is inferred as an unchecked type, so any Throwable is
        // rethrown unchanged. Returning RuntimeException lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    // thrown when a key store operation fails
    public static final class KeystoreException extends Exception {
        /**
         * The constructor is package-private, so only code in this package can create this checked
         * exception.
         */
        KeystoreException(String s) { super(s); }
    }

}
