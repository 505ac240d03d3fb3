/*
 * Persists the contents of a SettingsStore as one encrypted text entry in SharedPreferences and
 * restores it later. saveCredentials wraps the store's bundle in a Document, encrypts its string
 * form with ScmCipher and commits it; on a CryptoException it commits an empty string under the
 * entry key instead. loadCredentials reads that entry, returns early when it is empty, decrypts
 * and parses it, and passes the nested section to the store's restore. Preference file names and
 * keys are built at run time by decode, which maps each char through reflectively resolved methods
 * and then rotates and optionally reverses the result. The static counters offsetA to offsetD are
 * shared across all calls.
 */
package app.mapping2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.support2.FloatHelper;
import app.crypto7.TripleHolder;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.reflect.ReflectionCache;
import welvivik.session.PayloadException;
import crypto.ScmCipher;

public final class CredentialStore {
    /**
     * The in-memory settings that saveCredentials serializes and loadCredentials refills; each
     * CredentialStore creates and owns its own instance.
     */
    private final SettingsStore store;

    public CredentialStore() {
        this.store = new SettingsStore();
    }

    @SuppressLint({"ApplySharedPref"})
    public final void saveCredentials(Context context) {
        // The decode arguments are computed from platform values, so the decoded name must come
        // out the same in saveCredentials and loadCredentials for both to open the same preference
        // file.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] prefsName = new Object[1];
        decode(47 - TextUtils.indexOf((CharSequence) "", "", 0), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19, "", true, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 260, prefsName);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences(((String) prefsName[0]).intern(), 0);
        try {
            Document payload = new Document();
            Document bundle = this.store.toBundle();
            // With an empty bundle nothing is added, so an encrypted empty Document is still
            // written and overwrites any earlier entry.
            if (bundle.size() == 0) {
                FloatHelper.isReady();
            } else {
                // These counter updates change only the shared static counters and do not feed
                // into the stored payload.
                int counter = offsetD + 53;
                offsetC = counter % 128;
                FloatHelper.isReady();
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] bundleKey = new Object[1];
                decode((Process.myPid() >> 22) + 18, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17, "", true, 257 - (Process.getThreadPriority(0) + 20 >> 6), bundleKey);
                // The bundle is nested under a decoded key rather than stored at top level;
                // loadCredentials checks for a section key before restoring.
                payload.put(((String) bundleKey[0]).intern(), bundle);
                counter = offsetD + 63;
                offsetC = counter % 128;
            }
            // A fresh ScmCipher is built from the context on each save, and the whole serialized
            // Document is encrypted as one string.
            String encrypted = new ScmCipher(context).encryptText(payload.asString());
            FloatHelper.isReady();
            SharedPreferences.Editor editor = prefs.edit();
            Object[] entryKey = new Object[1];
            decode(3 - ExpandableListView.getPackedPositionGroup(0L), 3 - (Process.myTid() >> 22), "", false, Color.argb(0, 0, 0, 0) + 262, entryKey);
            // commit() writes synchronously, which is why ApplySharedPref is suppressed; the entry
            // is on disk before the method returns, and the boolean result is ignored.
            editor.putString(((String) entryKey[0]).intern(), encrypted).commit();
        } catch (CryptoException unused) {
            FloatHelper.isReady();
            SharedPreferences.Editor editor = prefs.edit();
            Object[] entryKey = new Object[1];
            decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3, "", false, View.getDefaultSize(0, 0) + 262, entryKey);
            editor.putString(((String) entryKey[0]).intern(), "").commit();
        }
    }

    /**
     * Mirrors saveCredentials: it reads the same entry, decrypts it, and restores the store only
     * when the expected section is present; any failure leaves the store as it was.
     */
    public final void loadCredentials(Context context) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] prefsName = new Object[1];
            decode(48 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), TextUtils.indexOf((CharSequence) "", '0') + 21, "", true, 260 - TextUtils.indexOf((CharSequence) "", "", 0, 0), prefsName);
            SharedPreferences prefs = context.getSharedPreferences(((String) prefsName[0]).intern(), 0);
            float minVolume = AudioTrack.getMinVolume();
            Object[] entryKey = new Object[1];
            decode(Color.alpha(0) + 3, 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "", false, Color.blue(0) + 262, entryKey);
            // The default of "" means a missing key and an empty value take the same early-return
            // path below.
            String string = prefs.getString(((String) entryKey[0]).intern(), "");
            if (string.isEmpty()) {
                int counter = offsetC + 107;
                offsetD = counter % 128;
                FloatHelper.isReady();
                counter = offsetD + 33;
                offsetC = counter % 128;
                return;
            }
            FloatHelper.isReady();
            // A null or empty decryption result skips the restore and falls through to the end
            // without throwing.
            String decryptText = new ScmCipher(context).decryptText(string);
            FloatHelper.isReady();
            if (decryptText != null) {
                int counter = offsetC + 93;
                offsetD = counter % 128;
                if (counter % 2 == 0) {
                    decryptText.isEmpty();
                    throw null;
                }
                if (!decryptText.isEmpty()) {
                    try {
                        Document doc = new Document(decryptText);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Object[] sectionKey = new Object[1];
                        decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 18, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17, "", true, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 257, sectionKey);
                        // When the section key is absent, the method returns without touching the
                        // store.
                        if (doc.has(((String) sectionKey[0]).intern())) {
                            Object[] sectionName = new Object[1];
                            decode(18 - TextUtils.getOffsetBefore((CharSequence) "", 0), 18 - Color.alpha(0), "", true, 257 - Color.blue(0), sectionName);
                            Document returnValue = doc.getDocument(((String) sectionName[0]).intern());
                            this.store.restore(returnValue);
                        }
                        return;
                    } catch (CryptoException e) {
                        Object[] messagePrefix = new Object[1];
                        decode(46 - Color.red(0), 11 - ExpandableListView.getPackedPositionChild(0L), "", false, 254 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), messagePrefix);
                        // A parse failure is reported as a PayloadException whose message is a
                        // decoded prefix followed by the original message.
                        throw new PayloadException(((String) messagePrefix[0]).intern() + e.getMessage());
                    }
                }
            }
            FloatHelper.isReady();
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, is rethrown unchanged through rethrow rather
            // than wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Clears only the in-memory store and writes nothing to SharedPreferences itself; the
     * persisted entry changes only on the next saveCredentials.
     */
    public final void clearCredentials() {
        int counter = offsetD + 109;
        offsetC = counter % 128;
        FloatHelper.isReady();
        this.store.clear();
        counter = offsetD + 95;
        offsetC = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    private static long seed;
    public static int keyLength;

    private static int shift;
    private static int offsetA;
    private static int offsetB;
    private static int offsetC;
    private static int offsetD;
    /**
     * Byte table read by expand; initTables sets it to an empty array.
     */
    public static byte[] keyBytes;

    /**
     * Runs from the static initializer before the counters are set.
     */
    static void initTables() {
        keyBytes = new byte[]{};
        keyLength = 35;
    }

    /**
     * Sets shift, which decode passes as the second int argument to its per-char reflective
     * method.
     */
    static void initKeys() {
        seed = 2520930280076734575L;
        shift = -1668653030;
    }

    static {
        // Order matters only in that the tables and keys are set before any decode call can run.
        initTables();
        offsetA = 0;
        offsetB = 1;
        offsetC = 0;
        offsetD = 1;
        initKeys();
        int counter = offsetC + 67;
        offsetD = counter % 128;
        if (counter % 2 == 0) {
            int failure = 36 / 0;
        }
    }

    // Builds a reflective method name from the keyBytes table into result[0].
    private static void expand(short lengthSeed, int indexSeed, short valueSeed, Object[] result) {
        // Output length is lengthSeed * 3 + 1: each call here passes lengthSeed 0, so size is 1,
        // the loop stops after writing one byte, and payload is never indexed.
        int size = lengthSeed * 3 + 1;
        // The first byte is 109 - valueSeed * 2: 109 for valueSeed 0 and 107 for valueSeed 1,
        // which is how the two reflective method names differ.
        int seed = 109 - (valueSeed * 2);
        int index = 3 - (indexSeed * 2);
        byte[] payload = keyBytes;
        int pos = 0;
        byte[] buf = new byte[size];
        if (payload == null) {
            pos = 0;
            seed += size;
        }
        while (true) {
            int next = pos + 1;
            buf[pos] = (byte) seed;
            index++;
            if (next == size) {
                // The deprecated String(byte[], int hibyte) constructor makes each char from
                // hibyte 0 and one byte, so no charset is involved.
                result[0] = new String(buf, 0);
                return;
            } else {
                seed += payload[index];
                pos = next;
            }
        }
    }

    // Decodes an encoded string into result[0], using reflectively resolved helpers.
    private static void decode(int length, int rotation, String text, boolean reverse, int offset, Object[] result) {
        try {
            int counter = offsetA + 53;
            offsetB = counter % 128;
            Object source;
            if (text == null) {
                source = text;
            } else {
                source = text.toCharArray();
                counter = offsetB + 81;
                offsetA = counter % 128;
            }
            char[] chars = (char[]) source;
            TripleHolder state = new TripleHolder();
            // The loop reads text up to length chars, so text must hold at least that many.
            char[] buf = new char[length];
            state.extra = 0;
            while (length > state.extra) {
                int index = state.extra;
                state.step = chars[index];
                // Each char is first shifted by offset and then passed through the cached
                // reflective method together with shift.
                buf[index] = (char) (state.step + offset);
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                char transformed;
                try {
                    Object[] args = new Object[]{(int) buf[index], shift};
                    // The Method is looked up once via ReflectionCache and stored in methodCache
                    // under a fixed integer key, so later calls skip the class lookup and
                    // getMethod.
                    Object iface = cache.get(1896407990);
                    if (iface == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(369 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 49011), 12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        Object[] name = new Object[1];
                        expand((byte) 0, (byte) 0, (byte) 1, name);
                        iface = owner.getMethod((String) name[0], int.class, int.class);
                        cache.put(1896407990, iface);
                    }
                    transformed = (Character) ((Method) iface).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the InvocationTargetException from Method.invoke so the callee's own
                    // exception propagates.
                    if (e.getCause() != null) {
                        throw e.getCause();
                    }
                    throw e;
                }
                buf[index] = transformed;
                try {
                    // Nothing else in this loop changes state.extra, so the loop only ends because
                    // this call advances it.
                    Object[] args = new Object[]{state, state};
                    Object resolved = cache.get(-992976466);
                    if (resolved == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(462 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        Object[] name = new Object[1];
                        expand((byte) 0, (byte) 0, (byte) 0, name);
                        resolved = owner.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-992976466, resolved);
                    }
                    ((Method) resolved).invoke(null, args);
                } catch (Throwable e2) {
                    if (e2.getCause() != null) {
                        throw e2.getCause();
                    }
                    throw e2;
                }
            }
            // Left-rotates the buffer by rotation, which must not exceed length; for example, with
            // length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                state.mark = rotation;
                char[] buf2 = new char[length];
                System.arraycopy(buf, 0, buf2, 0, length);
                System.arraycopy(buf2, 0, buf, length - state.mark, state.mark);
                System.arraycopy(buf2, state.mark, buf, 0, length - state.mark);
            }
            // Reversal builds buf3[i] = buf[length - 1 - i], again relying on the reflective call
            // to advance state.extra.
            if (reverse) {
                char[] buf3 = new char[length];
                state.extra = 0;
                while (length > state.extra) {
                    buf3[state.extra] = buf[(length - state.extra) - 1];
                    try {
                        Object[] args = new Object[]{state, state};
                        Map<Integer, Object> cache3 = ReflectionCache.methodCache;
                        Object resolved2 = cache3.get(-992976466);
                        if (resolved2 == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class<?> owner = (Class<?>) ReflectionCache.lookupClass(KeyEvent.keyCodeFromString("") + 462, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12);
                            Object[] name = new Object[1];
                            expand((byte) 0, (byte) 0, (byte) 0, name);
                            resolved2 = owner.getMethod((String) name[0], Object.class, Object.class);
                            cache3.put(-992976466, resolved2);
                        }
                        ((Method) resolved2).invoke(null, args);
                    } catch (Throwable e3) {
                        if (e3.getCause() != null) {
                            throw e3.getCause();
                        }
                        throw e3;
                    }
                }
                counter = offsetA + 39;
                offsetB = counter % 128;
                buf = buf3;
            }
            // The decoded string is returned through result[0] because the method itself is void.
            result[0] = new String(buf);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Because the generic cast is erased, any Throwable, checked ones included, is thrown without
     * being declared; the method never returns normally, and its return type lets callers write
     * throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
