/*
 * Builds HttpsURLConnection objects and sets their TLS trust in one of three ways: one trust
 * manager per bundled certificate text from v_2.c, a trust manager factory built on a key store
 * whose type and algorithm are decoded at run time, or no change, which leaves the connection's
 * default socket factory. Names for the system property, request header, certificate factory,
 * alias, key store type, trust algorithm and URL parts come at run time from decodeIndexed and
 * decodeKeyed. Those decoders look up helper methods by reflection and cache them in
 * ReflectionCache.methods under fixed integer keys. openConnection calls canConnect to choose
 * between openFallbackConnection and openPlatformConnection, and openTrustedConnection goes
 * straight to buildConnection. The static counters flowState and flowSeed are shared by the
 * connection methods, and decodeState and decodeSeed by the decoders.
 */
package app.net.ssl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import fr.welvivik.sdk.v_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.support2.Diagnostics;
import app.support2.GeneralUtils;
import app.crypto7.SizedChar;
import app.crypto7.OffsetHolder;
import reflection.ReflectionCache;

/**
 * Declares no constructor, so the default one lets callers create an instance for openConnection;
 * every other entry point is static and works only on the static fields below.
 */
public final class TlsConnector {
    /**
     * Source characters for decodeIndexed; when it is non-null, each entry is first passed through
     * a reflectively loaded helper before a slice is taken from the mapped copy.
     */
    private static char[] charTable;
    /**
     * longKey, intKey and charKey are each XORed with the same 64-bit constant inside decodeKeyed
     * before being mixed into an output char, so only the low 16 bits of each result reach the
     * decoded text.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;
    /**
     * Read by decodeBytes as a start value plus a run of deltas; decodeIndexed also casts its
     * length to a byte and passes it as decodeBytes' base argument.
     */
    public static byte[] byteTable;
    public static int byteTableSize;
    /**
     * decodeState and decodeSeed are kept in 0..127 by the decoders, each update setting one to
     * the other plus a constant, mod 128; in decodeIndexed the parity of the sum picks where
     * mapping starts and where the mask loop starts.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * flowState and flowSeed are updated the same way by the connection methods; canConnect uses
     * the parity of flowSeed + 73 to choose which of its two decode paths runs.
     */
    private static int flowState;
    private static int flowSeed;

    static {
        // Tables and keys are filled in the static initializer, so they exist before any decode
        // call can run; the counters start at 0 and 1.
        initTable();
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        initKeys();
        ExpandableListView.getPackedPositionChild(0L);
        Color.rgb(0, 0, 0);
        // With flowSeed still 1, next is 68 and flowState becomes 68 % 128 = 68.
        int next = flowSeed + 67;
        flowState = next % 128;
    }

    /**
     * Opens a connection that trusts only the pinned certificates.
     * Failures are rethrown as {@link PinningException}.
     *
     * @param url  The desired destination.
     * @return A configured connection to that destination.
     */
    public static HttpsURLConnection openTrustedConnection(URL url) {
        // The outer catch passes every throwable, including the PinningException built below, to
        // sneakyThrow, which rethrows it unchanged rather than wrapping it, so callers see the
        // PinningException itself.
        try {
            int next = flowSeed + 71;
            flowState = next % 128;
            HttpsURLConnection connection;
            try {
                // Passing false makes buildConnection install the per-certificate trust managers
                // built from v_2.c.
                connection = buildConnection(url, false);
            } catch (IOException | KeyStoreException | NoSuchAlgorithmException | CertificateException | KeyManagementException e) {
                // Diagnostics.report runs first; the PinningException then carries only the
                // message text, and the original exception is not attached as its cause.
                Diagnostics.report();
                throw new PinningException(e.getMessage());
            }
            int after = flowState + 57;
            flowSeed = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return connection;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a connection to the given <b>url</b>.
     * <p>
     * Unless <code>trustUserCertificates</code> is set, the connection trusts only
     * the certificates bundled in {@link v_2}.
     *
     * @param url  The desired destination.
     * @param trustUserCertificates  Whether to skip pinning to the bundled certificates.
     * @return A connection that meets the specified requirements.
     * @throws IOException if unable to open a connection to the given <code>url</code>.
     * @throws KeyStoreException if a bundled certificate cannot be stored.
     * @throws NoSuchAlgorithmException if trust managers cannot be generated.
     * @throws CertificateException if a bundled certificate fails to load.
     * @throws KeyManagementException if the socket factory cannot be created.
     */
    private static HttpsURLConnection buildConnection(URL url, boolean trustUserCertificates)
            throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException, KeyManagementException {
        // Each update stores (flowSeed + constant) % 128 into flowState; with flowSeed 1 this
        // gives 60.
        int next = flowSeed + 59;
        flowState = next % 128;
        // The decoders hand back their result through a one-element Object array, so slot 0 must
        // be read and cast to String after the call; intern() returns the canonical String
        // instance for that text.
        Object[] decodedName = new Object[1];
        decodeIndexed(new int[]{}, false, "", decodedName);
        String propertyName = ((String) decodedName[0]).intern();
        // TextUtils.getCapsMode with reqModes 0 returns no mode bits, so the key char is 43403.
        char propertyKey = (char) (TextUtils.getCapsMode("", 0, 0) + 43403);
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and propertyShift is 1 -
        // 1644939109 = -1644939108.
        int propertyShift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1644939109;
        Object[] decodedValue = new Object[1];
        decodeKeyed(propertyKey, propertyShift, "", "", "", decodedValue);
        // System.setProperty changes a process-wide setting, not one tied to this connection, and
        // it runs before url.openConnection below, so the value is already set when the connection
        // object is created.
        System.setProperty(propertyName, ((String) decodedValue[0]).intern());

        // FirebasePerfUrlConnection.instrument wraps the connection for performance monitoring;
        // the cast requires the wrapped result to be an HttpsURLConnection, as it is for an https
        // URL.
        HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        // When trustUserCertificates is true this block is skipped and the connection keeps
        // whatever SSL socket factory it was created with.
        if (!trustUserCertificates) {
            final String[] encodedCertificates = v_2.c;
            // One slot per bundled certificate, in the order of v_2.c; v_2.d and v_2.e are read
            // with the same index, so each needs at least as many entries as v_2.c.
            TrustManager[] customTrustManagers = new TrustManager[encodedCertificates.length];
            next = flowSeed + 39;
            flowState = next % 128;

            for (int i = 0; i < encodedCertificates.length; i++) {
                Object[] factoryType = new Object[1];
                // ViewConfiguration's key repeat delay is a small millisecond count, so shifting
                // it right by 16 gives 0 and the key char is 19305; TextUtils.lastIndexOf on empty
                // text returns -1, so the shift is 1075943721.
                decodeKeyed((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 19305),
                        1075943722 + TextUtils.lastIndexOf("", '0', 0, 0), "", "", "", factoryType);
                // A new CertificateFactory is created on every pass; the cast on the generated
                // certificate below requires the decoded type to produce X.509 certificates.
                final CertificateFactory certFactory = CertificateFactory.getInstance(((String) factoryType[0]).intern());
                String encodedCertificate = encodedCertificates[i];
                Object[] target = new Object[1];
                decodeIndexed(new int[]{}, true, "", target);
                String targetText = ((String) target[0]).intern();
                Object[] replacement = new Object[1];
                decodeKeyed((char) (19328 - TextUtils.indexOf("", "", 0, 0)),
                        -1616614005 + ExpandableListView.getPackedPositionChild(0L), "", "", "", replacement);
                // String.replace swaps every occurrence of the decoded target text for the decoded
                // replacement, and only the result is parsed; if the target is absent the text is
                // parsed as stored.
                String certificateString = encodedCertificate.replace(targetText, ((String) replacement[0]).intern());
                // The text is parsed from its UTF-8 bytes through a ByteArrayInputStream, so it
                // must be in an encoding generateCertificate accepts, or a CertificateException
                // ends the whole build.
                X509Certificate cert = (X509Certificate) certFactory.generateCertificate(
                        new ByteArrayInputStream(certificateString.getBytes(StandardCharsets.UTF_8)));

                final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null, null) initialises an empty store; without it setCertificateEntry
                // throws KeyStoreException because the store is not yet loaded.
                keyStore.load(null, null);
                Object[] alias = new Object[1];
                decodeKeyed((char) (60204 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        -1 - android.os.Process.getGidForName(""), "", "", "", alias);
                // Each store holds just this one certificate under the decoded alias, so the trust
                // manager made from it recognises only that certificate as an anchor.
                keyStore.setCertificateEntry(((String) alias[0]).intern(), cert);

                // Get a TrustManager that trusts bundled certificates
                final TrustManagerFactory customTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with this store makes the factory's trust anchors come from the
                // single stored certificate rather than from the system's default store.
                customTrustManagerFactory.init(keyStore);
                // Only the first trust manager is used; the cast relies on the default algorithm's
                // factory returning an X509TrustManager first.
                X509TrustManager bundledTM = (X509TrustManager) customTrustManagerFactory.getTrustManagers()[0];

                // The per-certificate manager is wrapped together with the entries of v_2.d and
                // v_2.e at the same index, keeping the three arrays aligned by position.
                customTrustManagers[i] = new PinningTrustManager(bundledTM, v_2.d[i], v_2.e[i]);
                next = flowSeed + 19;
                flowState = next % 128;
            }

            // All per-certificate managers go into one socket factory; when v_2.c is empty the
            // array passed here is empty too.
            connection.setSSLSocketFactory(new TlsEnforcingSocketFactory(customTrustManagers));
        }

        // The header is set before any connect call, which setRequestProperty requires; a later
        // call with the same name, as in openConnection, replaces this value.
        Object[] headerName = new Object[1];
        decodeIndexed(new int[]{}, false, "", headerName);
        String header = ((String) headerName[0]).intern();
        Object[] headerValue = new Object[1];
        decodeIndexed(new int[]{}, false, "", headerValue);
        connection.setRequestProperty(header, ((String) headerValue[0]).intern());
        // Turning caches off keeps the response from being served from or stored in the HTTP
        // cache.
        connection.setUseCaches(false);

        return connection;
    }

    /**
     * Sets charTable and the three XOR keys that decodeIndexed and decodeKeyed read; byteTable is
     * filled separately by initTable.
     */
    static void initKeys() {
        charTable = new char[]{};
        charKey = '\u5c44';
        intKey = -542483388;
        longKey = 7221315612285908398L;
    }

    /**
     * Opens an unpinned connection to the fallback endpoint.
     *
     * @return A configured connection to that destination.
     */
    private static HttpsURLConnection openFallbackConnection() throws IOException, KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // The URL is the plain concatenation prefix + middle + suffix; the middle part is decoded
        // with the same key arguments as canConnect's first branch when the shifted
        // ViewConfiguration values are 0, so canConnect's emptiness test is about this part.
        Object[] part = new Object[1];
        decodeIndexed(new int[]{}, false, "", part);
        String prefix = ((String) part[0]).intern();
        Object[] middlePart = new Object[1];
        decodeKeyed((char) (10513 - KeyEvent.normalizeMetaState(0)),
                77485759 - (ViewConfiguration.getEdgeSlop() >> 16), "", "", "", middlePart);
        String middle = ((String) middlePart[0]).intern();
        Object[] suffixPart = new Object[1];
        decodeIndexed(new int[]{}, true, "", suffixPart);
        String suffix = ((String) suffixPart[0]).intern();
        String urlString = prefix + middle + suffix;

        // Diagnostics.report runs before the connection is built, so it runs even if
        // buildConnection then throws.
        Diagnostics.report();
        // Passing true skips the per-certificate block, so this connection keeps its default
        // socket factory; buildConnection still sets the system property and header.
        HttpsURLConnection connection = buildConnection(new URL(urlString), true);
        int next = flowSeed + 125;
        flowState = next % 128;
        return connection;
    }

    /**
     * Opens a connection that trusts the certificates of a named key store.
     *
     * @param context  Used to resolve parts of the destination.
     * @return A configured connection to that destination.
     */
    private static HttpsURLConnection openPlatformConnection(Context context) throws IOException, KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException {
        // Only the prefix is decoded directly; the middle and suffix come from
        // GeneralUtils.getAppCode with decoded keys, so the resulting URL depends on the Context
        // passed in.
        Object[] part = new Object[1];
        decodeIndexed(new int[]{}, false, "", part);
        String prefix = ((String) part[0]).intern();
        Object[] firstKey = new Object[1];
        // The key repeat delay shifted right by 16 is 0, and TextUtils.lastIndexOf on empty text
        // is -1, so the key char is 0 and the shift is -1105765883.
        decodeKeyed((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                -1105765882 + TextUtils.lastIndexOf("", '0', 0), "", "", "", firstKey);
        String middle = GeneralUtils.getAppCode(context, ((String) firstKey[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        // SystemClock.uptimeMillis is positive on a running device, so the sign term is 1 and
        // secondChar is 62484 - 1 = 62483.
        char secondChar = (char) (62484 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        int secondShift = 1262539055 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] secondKey = new Object[1];
        decodeKeyed(secondChar, secondShift, "", "", "", secondKey);
        String suffix = GeneralUtils.getAppCode(context, ((String) secondKey[0]).intern());
        String urlString = prefix + middle + suffix;

        Diagnostics.report();
        URL url = new URL(urlString);

        Object[] propertyName = new Object[1];
        decodeIndexed(new int[]{}, false, "", propertyName);
        String property = ((String) propertyName[0]).intern();
        Object[] propertyValue = new Object[1];
        // With Color.blue(0) being 0 and the fling velocity shifted right by 16 being 0, these are
        // the same key char 43403 and shift -1644939108 that buildConnection uses for its property
        // value.
        decodeKeyed((char) (43403 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                -1644939108 - Color.blue(0), "", "", "", propertyValue);
        System.setProperty(property, ((String) propertyValue[0]).intern());

        Object[] keyStoreType = new Object[1];
        decodeKeyed((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 11236),
                (byte) KeyEvent.getModifierMetaStateMask() + 564707728, "", "", "", keyStoreType);
        // The key store type is decoded at run time, so KeyStore.getInstance throws
        // KeyStoreException if no provider offers that type; that failure surfaces from
        // openConnection as a PinningException.
        KeyStore keyStore = KeyStore.getInstance(((String) keyStoreType[0]).intern());
        Object[] algorithm = new Object[1];
        decodeKeyed((char) ((android.os.Process.myPid() >> 22) + 51776),
                ViewConfiguration.getMaximumFlingVelocity() >> 16, "", "", "", algorithm);
        // The trust manager algorithm is also decoded; an unknown name raises
        // NoSuchAlgorithmException before any connection is opened.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(((String) algorithm[0]).intern());
        trustManagerFactory.init(keyStore);

        HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        // Unlike buildConnection, every trust manager the factory returns goes into the socket
        // factory, with no per-certificate wrapping.
        connection.setSSLSocketFactory(new TlsEnforcingSocketFactory(trustManagerFactory.getTrustManagers()));

        Object[] headerName = new Object[1];
        decodeIndexed(new int[]{}, false, "", headerName);
        String header = ((String) headerName[0]).intern();
        Object[] headerValue = new Object[1];
        decodeIndexed(new int[]{}, false, "", headerValue);
        connection.setRequestProperty(header, ((String) headerValue[0]).intern());
        connection.setUseCaches(false);
        int next = flowSeed + 57;
        flowState = next % 128;

        return connection;
    }

    /**
     * Checks whether the decoded fallback endpoint part is present.
     *
     * @return <code>true</code> if the decoded part is not empty.
     */
    private static boolean canConnect() {
        // With flowSeed still at its starting value 1, next is 74, which is even, so the first
        // branch runs; later calls depend on how far the other methods have moved flowSeed.
        int next = flowSeed + 73;
        flowState = next % 128;
        if (next % 2 == 0) {
            Object[] decoded = new Object[1];
            // Color.alpha(0) is 0, so the key char is 10513, the same char openFallbackConnection
            // uses for its middle part.
            decodeKeyed((char) (10513 - Color.alpha(0)),
                    77485759 - (ViewConfiguration.getLongPressTimeout() >> 16), "", "", "", decoded);
            // An empty decoded string makes openConnection choose openPlatformConnection; any
            // non-empty result reaches the final return true.
            if (((String) decoded[0]).intern().isEmpty()) {
                return false;
            }
        } else {
            Object[] decoded = new Object[1];
            // Java uses only the low five bits of an int shift distance, so the unsigned shift
            // here moves 77485759 right by (getLongPressTimeout() + 113) & 31 places.
            decodeKeyed((char) (23304 << Color.alpha(0)),
                    77485759 >>> ViewConfiguration.getLongPressTimeout() + 113, "", "", "", decoded);
            if (((String) decoded[0]).intern().isEmpty()) {
                return false;
            }
        }
        next = flowSeed + 13;
        flowState = next % 128;
        return true;
    }

    /**
     * Decodes a string from the character table; layout holds start, length, shift and rotation.
     */
    private static void decodeIndexed(int[] layout, boolean reversed, String mask, Object[] out) {
        try {
            // A null mask skips the per-character pass below; otherwise each mask byte equal to 1
            // selects one helper and any other value selects a different one.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            OffsetHolder cursor = new OffsetHolder();
            // layout must hold at least four entries: the slice start, slice length, amount
            // subtracted from each char, and rotation count.
            int start = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = charTable;
            // The mapping works on a fresh array and leaves charTable itself unchanged, so every
            // call starts from the same source characters.
            if (table != null) {
                int next = decodeState + 117;
                decodeSeed = next % 128;
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                // When next is even the loop starts at 1, so mapped[0] keeps the default '\0' and
                // index 0 of the mapped copy is not taken from charTable.
                int index = next % 2 == 0 ? 1 : 0;
                for (; index < tableLength; index++) {
                    char original = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) original};
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        // The helper is resolved through ReflectionCache.loadClass and getMethod
                        // only on a cache miss; later calls reuse the Method stored under
                        // 1794141556.
                        Object method = cache.get(1794141556);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int classIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19;
                            char classKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class<?>) ReflectionCache.loadClass(classIndex, classKey,
                                    11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class);
                            cache.put(1794141556, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the helper's own exception.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mapped[index] = charValue;
                }
                table = mapped;
            }
            char[] chars = new char[length];
            // The slice needs start + length to be within the table, otherwise System.arraycopy
            // throws IndexOutOfBoundsException, which sneakyThrow passes on.
            System.arraycopy(table, start, chars, 0, length);
            if (maskBytes != null) {
                int next = decodeState + 17;
                decodeSeed = next % 128;
                char[] result = new char[length];
                cursor.offset = next % 2 == 0 ? 1 : 0;
                char previous = '\0';
                // Nothing in the loop body advances cursor.offset directly; the loop ends only
                // because the reflective call cached under -991152562, which receives the cursor,
                // moves it forward.
                while (cursor.offset < length) {
                    int position = cursor.offset;
                    // Both helpers receive the current sliced char and the previous output char,
                    // so each output depends on the one before it; previous starts as '\0'.
                    if (maskBytes[position] == 1) {
                        int step = decodeSeed + 29;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            char source = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) source;
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(485243730);
                                if (method == null) {
                                    Class<?> owner = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16)
                                            + 474, (char) Gravity.getAbsoluteGravity(0, 0),
                                            View.getDefaultSize(0, 0) + 12);
                                    Object[] name = new Object[1];
                                    decodeBytes(0, (short) 0, (byte) byteTable.length, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    cache.put(485243730, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            result[position] = charValue;
                            throw null;
                        }
                        char source = chars[position];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) source;
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(485243730);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(473 - MotionEvent.axisFromString(""),
                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                        12 - TextUtils.indexOf("", "", 0, 0));
                                Object[] name = new Object[1];
                                decodeBytes(0, (short) 0, (byte) byteTable.length, name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                cache.put(485243730, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        result[position] = charValue;
                    } else {
                        char source = chars[position];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) source;
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(1302600335);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(Color.green(0) + 486,
                                        (char) (MotionEvent.axisFromString("") + 25310),
                                        12 - ExpandableListView.getPackedPositionGroup(0L));
                                Object[] name = new Object[1];
                                decodeBytes(0, (short) 0, (byte) 3, name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                cache.put(1302600335, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        result[position] = charValue;
                    }
                    // Carries the char just written forward as the chaining input for the next
                    // position.
                    previous = result[cursor.offset];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object method = cache.get(-991152562);
                        if (method == null) {
                            int classIndex = 295 - View.resolveSizeAndState(0, 0, 0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(classIndex,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    View.MeasureSpec.getMode(0) + 10);
                            Object[] name = new Object[1];
                            decodeBytes(0, (short) 0, (byte) 0, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-991152562, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                chars = result;
            }
            // Rotates left: for length 5 and rotation 2, "abcde" is copied, "ab" moves to
            // positions 3 and 4 and "cde" to 0..2, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
                int next = decodeState + 67;
                decodeSeed = next % 128;
            }
            // Reverses after rotating, so "cdeab" becomes "baedc"; the order rotate, reverse,
            // subtract matters because each step works on the previous step's output.
            if (reversed) {
                char[] flipped = new char[length];
                for (int index = 0; (cursor.offset = index) < length; index++) {
                    flipped[index] = chars[length - index - 1];
                }
                chars = flipped;
            }
            // Each char is lowered by shift with 16-bit wraparound, so with shift 3 the char 'd'
            // becomes 'a'.
            if (shift > 0) {
                int next = decodeState + 47;
                decodeSeed = next % 128;
                for (int index = 0; (cursor.offset = index) < length; index++) {
                    chars[index] -= shift;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable th) {
            // Any failure, including checked exceptions from reflection, leaves through
            // sneakyThrow as itself, not wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Decodes a string by mixing the data characters with a keyed state table.
     */
    private static void decodeKeyed(char key, int shift, String data, String mixTable, String keyText, Object[] out) {
        try {
            char[] keySource;
            // The key and mix strings are copied into fresh arrays, so the per-call changes below
            // never touch the String arguments.
            if (keyText != null) {
                int next = decodeState + 71;
                decodeSeed = next % 128;
                keySource = keyText.toCharArray();
            } else {
                keySource = null;
            }
            char[] mixSource;
            if (mixTable != null) {
                int next = decodeState + 15;
                decodeSeed = next % 128;
                if (next % 2 == 0) {
                    mixTable.toCharArray();
                    throw null;
                }
                mixSource = mixTable.toCharArray();
            } else {
                mixSource = null;
            }
            char[] dataChars;
            if (data == null) {
                dataChars = null;
            } else {
                int next = decodeState + 61;
                decodeSeed = next % 128;
                dataChars = data.toCharArray();
            }
            SizedChar sizedChar = new SizedChar();
            // keyText and mixTable must be non-null; the key array needs at least four chars
            // because index size % 4 reaches 3, and the mix array at least three because of
            // mixChars[2].
            int keyLength = keySource.length;
            char[] keyChars = new char[keyLength];
            int mixLength = mixSource.length;
            char[] mixChars = new char[mixLength];
            System.arraycopy(keySource, 0, keyChars, 0, keyLength);
            System.arraycopy(mixSource, 0, mixChars, 0, mixLength);
            // Both adjustments use char arithmetic, which wraps mod 65536, so only the low 16 bits
            // of shift matter; -1644939108 is added as its low 16 bits.
            keyChars[0] ^= key;
            mixChars[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            sizedChar.size = 0;
            // One output char is produced per data char; sizedChar.size is the current position
            // and is advanced only at the end of each pass.
            while (sizedChar.size < dataLength) {
                Map<Integer, Object> cache;
                int firstIndex;
                try {
                    Object[] args = {sizedChar};
                    cache = ReflectionCache.methods;
                    Object method = cache.get(-1679625808);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(596 - TextUtils.indexOf("", "", 0, 0), (char) TextUtils.indexOf("", ""),
                                9 - ImageFormat.getBitsPerPixel(0))).getMethod("", Object.class);
                        cache.put(-1679625808, method);
                    }
                    // Both indexes come from helpers that read the shared sizedChar, so they
                    // change from pass to pass rather than being fixed.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int secondIndex;
                try {
                    Object[] args = {sizedChar};
                    Object method = cache.get(-977634737);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(294 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (android.os.Process.myPid() >> 22),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 10);
                        Object[] name = new Object[1];
                        decodeBytes(0, (short) 0, (byte) 0xf, name);
                        method = owner.getMethod((String) name[0], Object.class);
                        cache.put(-977634737, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The key char is chosen by position mod 4, so at position 5 it is keyChars[1];
                // the char is widened to int before multiplying by 32718.
                int mixed = keyChars[sizedChar.size % 4] * 32718;
                char mixValue = mixChars[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) mixValue;
                    args[1] = mixed;
                    args[0] = sizedChar;
                    Object method = cache.get(-1462986592);
                    if (method == null) {
                        int classIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 369;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(classIndex,
                                (char) (49012 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (byte) KeyEvent.getModifierMetaStateMask() + 12);
                        Object[] name = new Object[1];
                        decodeBytes(0, (short) 0, (byte) 0xd, name);
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        cache.put(-1462986592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int mixedSecond = keyChars[secondIndex] * 32718;
                char mixValueSecond = mixChars[firstIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixValueSecond;
                    args[0] = mixedSecond;
                    Object method = cache.get(-2030753849);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(31 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                11 - View.resolveSizeAndState(0, 0, 0));
                        method = owner.getMethod("", int.class, int.class);
                        cache.put(-2030753849, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The mix and key entries at secondIndex are overwritten on every pass, so each
                // later output depends on every earlier one and decoding must run from the first
                // data char to the last.
                mixChars[secondIndex] = charValue;
                char current = keyChars[secondIndex] = sizedChar.current;
                int position = sizedChar.size;
                // The output is the current state char XOR the data char XOR the three key-derived
                // values; the final (char) cast keeps only the low 16 bits.
                long combined = current ^ dataChars[position] ^ (longKey ^ 0x9cfe9443dfaa5c44L);
                decoded[position] = (char) (int) ((int) (intKey ^ 0x9cfe9443dfaa5c44L) ^ combined
                        ^ (char) (int) (charKey ^ 0x9cfe9443dfaa5c44L));
                sizedChar.size = position + 1;
            }
            out[0] = new String(decoded);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Decodes a short string from the byte table.
     */
    private static void decodeBytes(int start, short count, byte base, Object[] out) {
        // The first output byte is 114 - base, and each later byte adds the next table entry to
        // the running value; index is raised before each read, so with start 0 the first read is
        // table[4]. With start 0 and count -1 the length is 4, and table[4] to table[6] are read.
        int index = 3 - start * 2;
        int value = 114 - base;
        int size = 1 - count * 3;
        byte[] table = byteTable;
        byte[] bytes = new byte[size];
        int position = 0;
        // Only a null table adds index to the starting value; initTable sets byteTable to a
        // non-null array, so this branch does not run after static initialisation.
        if (table == null) {
            value = index + value;
        }
        while (true) {
            int nextPosition = position + 1;
            bytes[position] = (byte) value;
            if (nextPosition == size) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to the
                // char (b & 0xff), so negative bytes become chars 128 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = table[index];
            position = nextPosition;
            value = delta + value;
        }
    }

    /**
     * Runs first in the static initializer and sets byteTable, the array decodeBytes reads.
     */
    static void initTable() {
        byteTable = new byte[]{};
        byteTableSize = 236;
    }

    /**
     * Opens a connection, using the unpinned fallback endpoint when available
     * and the key store backed connection otherwise.
     *
     * @param context  Used to resolve parts of the destination.
     * @return A configured connection.
     * @throws PinningException if the connection cannot be set up.
     */
    public final HttpsURLConnection openConnection(Context context) throws PinningException {
        try {
            HttpsURLConnection connection;
            // canConnect returns false only when its decoded part is empty, and then the key store
            // path is used.
            if (!canConnect()) {
                connection = openPlatformConnection(context);
            } else {
                int next = flowSeed + 87;
                flowState = next % 128;
                connection = openFallbackConnection();
                next = flowState + 81;
                flowSeed = next % 128;
            }
            // The chosen method has already set a header and turned caches off; setting it again
            // here replaces the value for the same header name with this decoded one.
            Object[] headerName = new Object[1];
            decodeIndexed(new int[]{}, false, "", headerName);
            String header = ((String) headerName[0]).intern();
            Object[] headerValue = new Object[1];
            decodeIndexed(new int[]{}, false, "", headerValue);
            connection.setRequestProperty(header, ((String) headerValue[0]).intern());
            connection.setUseCaches(false);
            return connection;
        } catch (IOException | KeyStoreException | NoSuchAlgorithmException | CertificateException | KeyManagementException e) {
            Diagnostics.report();
            throw new PinningException(e.getMessage());
        }
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown as-is, checked or not,
     * without a throws clause; the RuntimeException return type lets callers write throw
     * sneakyThrow(th) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
