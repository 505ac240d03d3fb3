/*
 * Builds SSL sockets from a factory taken from an SSLContext, and passes every createSocket
 * overload through enableTls so that each SSLSocket it hands out has exactly one enabled protocol,
 * the same one the context was requested with. The protocol name is never stored as text; decode
 * rebuilds it from four encoded ints with a 16-round Feistel block decryption. The key words for
 * that decryption are first passed through reflectively loaded methods that are cached in
 * ReflectionCache.methodCache. Cipher-suite queries go straight to the delegate. The static
 * counters are shared by every instance and call, are stepped modulo 128 on each call, and their
 * parity chooses between branches.
 */
package app.net.ssl;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import app.crypto7.BlowfishState;
import runtime.ReflectionCache;

/**
 * This factory delegates all creation requests to the SocketFactory obtained from an
 * SSLContext initialised with the given trust managers, and restricts every created
 * SSLSocket to a single enabled protocol.
 */
public final class TlsEnforcingSocketFactory extends SSLSocketFactory {

    /**
     * Offsets read by buildKeyName; initStatics sets this array before any decode can run.
     */
    public static byte[] stringKey = null;
    public static int marker = 0;
    /**
     * decodeCounter and decodeState are stepped only inside decode, and flowCounter and flowState
     * by the socket, cipher-suite and enableTls methods. Every write stores a sum modulo 128 of
     * values that start at 0 or 1, so each stays in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * Eighteen encoded key words. decode transforms each one through the reflected method "C"
     * before use, giving sixteen round keys plus the two final keys read at roundKeys[16] and
     * roundKeys[17].
     */
    private static int[] keySchedule;

    /**
     * Factory from the SSLContext built in the constructor; every create and cipher-suite call
     * forwards to it.
     */
    private final SSLSocketFactory delegate;

    static {
        // Runs first, so stringKey is populated before any static field below is assigned.
        initStatics();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        keySchedule = new int[]{199940533, 1770572291, -72790043, -1964546408, -7583779, 1731568001, 887720911, 984309914,
                -1927193089, -1412388404, 546656358, 1253931424, -1489955336, 1088375505, 753326862, 958535977,
                1964994791, -1574622741};
    }

    /**
     * Returns an unconnected socket from the delegate, restricted by enableTls. Any Throwable is
     * rethrown through sneakyThrow, because this override declares no checked exceptions.
     */
    @Override
    public final Socket createSocket() {
        try {
            // With flowCounter at its starting 0, next is 85, which is odd, so that call takes the
            // return on the line below the if block and stores 85 in flowState.
            int next = flowCounter + 85;
            flowState = next % 128;
            if (next % 2 == 0) {
                enableTls(delegate.createSocket());
                throw null;
            }
            return enableTls(delegate.createSocket());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Connects through the delegate and then restricts protocols. An SSLSocket only begins its
     * handshake on first I/O or on startHandshake, so setting protocols after the connect still
     * governs the session.
     */
    @Override
    public final Socket createSocket(final String host, final int port) {
        try {
            int next = flowCounter + 69;
            flowState = next % 128;
            Socket socket;
            if (next % 2 == 0) {
                socket = enableTls(delegate.createSocket(host, port));
                int fault = 72 / 0;
            } else {
                socket = enableTls(delegate.createSocket(host, port));
            }
            // A second step writes flowCounter from flowState. For example, flowState 69 plus 7
            // gives 76, which is even, so the socket is returned.
            int after = flowState + 7;
            flowCounter = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return socket;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * This overload declares IOException, so a failure in the delegate propagates directly instead
     * of going through sneakyThrow.
     */
    @Override
    public final Socket createSocket(final String host, final int port, final InetAddress localAddress, final int localPort)
            throws IOException {
        int next = flowCounter + 19;
        flowState = next % 128;
        int parity = next % 2;
        Socket socket = enableTls(delegate.createSocket(host, port, localAddress, localPort));
        int after = flowState + 69;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int fault = 71 / 0;
        }
        return socket;
    }

    /**
     * Same flow as the host-name overload, but with an address already resolved.
     */
    @Override
    public final Socket createSocket(final InetAddress address, final int port) {
        try {
            int next = flowCounter + 31;
            flowState = next % 128;
            if (next % 2 == 0) {
                enableTls(delegate.createSocket(address, port));
                throw null;
            }
            return enableTls(delegate.createSocket(address, port));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Binds to the given local address and port before connecting, then restricts protocols like
     * the other overloads.
     */
    @Override
    public final Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort)
            throws IOException {
        int next = flowCounter + 53;
        flowState = next % 128;
        Socket socket;
        if (next % 2 == 0) {
            socket = enableTls(delegate.createSocket(address, port, localAddress, localPort));
            int fault = 99 / 0;
        } else {
            socket = enableTls(delegate.createSocket(address, port, localAddress, localPort));
        }
        return socket;
    }

    /**
     * Layers TLS over an already connected socket. autoClose decides whether closing the returned
     * socket also closes the one passed in. Unlike the other methods, this step writes flowCounter
     * from flowState.
     */
    @Override
    public final Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose)
            throws IOException {
        int next = flowState + 9;
        flowCounter = next % 128;
        Socket created;
        if (next % 2 == 0) {
            created = enableTls(delegate.createSocket(socket, host, port, autoClose));
        } else {
            created = enableTls(delegate.createSocket(socket, host, port, autoClose));
            int fault = 68 / 0;
        }
        int after = flowCounter + 55;
        flowState = after % 128;
        if (after % 2 == 0) {
            int fault = 52 / 0;
        }
        return created;
    }

    /**
     * Creates a new factory backed by an SSLContext initialised with the given trust managers.
     *
     * @param trustManagers server certificates to trust
     * @throws KeyManagementException if the context cannot be initialised
     * @throws NoSuchAlgorithmException if the protocol is not available
     */
    public TlsEnforcingSocketFactory(final TrustManager[] trustManagers)
            throws KeyManagementException, NoSuchAlgorithmException {
        // Two ints per 64-bit block, so these four ints decode to eight chars.
        int[] encodedProtocol = {-254580383, -1042837793, 293929913, 374037577};
        // makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so the length is 7 and the eighth
        // decoded char is dropped.
        int protocolLength = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] decoded = new Object[1];
        decode(encodedProtocol, protocolLength, decoded);
        // The decoded name selects the context's protocol. An unsupported name raises
        // NoSuchAlgorithmException from getInstance.
        SSLContext securityContext = SSLContext.getInstance(((String) decoded[0]).intern());
        // Null key managers mean no client certificate is offered, and a null SecureRandom lets
        // the provider pick its default source.
        securityContext.init(null, trustManagers, null);
        delegate = securityContext.getSocketFactory();
    }

    // Restricts the enabled protocols of an SSLSocket; other sockets pass through unchanged.
    private static Socket enableTls(final Socket socket) {
        // Read once, so both parity tests below are based on the same starting value of flowState.
        int state = flowState;
        int next = state + 119;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            boolean isSsl = socket instanceof SSLSocket;
            int fault = 33 / 0;
            if (!isSsl) {
                return socket;
            }
        } else if (!(socket instanceof SSLSocket)) {
            return socket;
        }
        // On the path through the test above, next was even, so state is odd and state plus 117 is
        // even. That sends control to the block starting at 205.
        state += 117;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            SSLSocket sslSocket = (SSLSocket) socket;
            String[] protocols = new String[1];
            int[] encodedProtocol = {-254580383, -1042837793, 293929913, 374037577};
            int protocolLength = Color.alpha(1) * 22;
            Object[] decoded = new Object[1];
            decode(encodedProtocol, protocolLength, decoded);
            protocols[1] = ((String) decoded[0]).intern();
            sslSocket.setEnabledProtocols(protocols);
        } else {
            SSLSocket sslSocket = (SSLSocket) socket;
            String[] protocols = new String[1];
            int[] encodedProtocol = {-254580383, -1042837793, 293929913, 374037577};
            // Color.alpha(0) is the top byte of 0, which is 0, so the length is 7, the same as in
            // the constructor. The enabled protocol therefore matches the one the context was
            // created for.
            int protocolLength = 7 - Color.alpha(0);
            Object[] decoded = new Object[1];
            decode(encodedProtocol, protocolLength, decoded);
            protocols[0] = ((String) decoded[0]).intern();
            // setEnabledProtocols replaces the whole list with this single entry. A name the
            // socket does not support would raise IllegalArgumentException.
            sslSocket.setEnabledProtocols(protocols);
        }
        return socket;
    }

    /**
     * Decodes the given encoded words and stores the first {@code length} characters in {@code result[0]}.
     */
    private static void decode(int[] encoded, int length, Object[] result) {
        try {
            // Holds the two 32-bit halves of the current block and the block position read by the
            // loop below.
            BlowfishState state = new BlowfishState();
            char[] block = new char[4];
            // Two chars come out of every input int.
            char[] output = new char[encoded.length * 2];
            int[] schedule = keySchedule;
            // First pass: each key word goes through the static method "C"(int). That method is
            // looked up once, stored in the shared cache under -1941348160, and reused on later
            // calls.
            if (schedule != null) {
                int count = schedule.length;
                int[] decodedKeys = new int[count];
                int index = 0;
                // decodeCounter is not changed inside this loop, so next, and therefore the branch
                // taken, is the same on every iteration.
                while (index < count) {
                    int next = decodeCounter + 43;
                    decodeState = next % 128;
                    if (next % 2 == 0) {
                        int encodedKey = schedule[index];
                        int plainKey;
                        try {
                            Object[] arguments = {encodedKey};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1941348160);
                            if (method == null) {
                                int start = TextUtils.indexOf("", "", 0, 0) + 10;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(start,
                                        (char) (45739 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        10 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("C", int.class);
                                cache.put(-1941348160, method);
                            }
                            plainKey = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        decodedKeys[index] = plainKey;
                        index *= 0;
                        continue;
                    }
                    int encodedKey = schedule[index];
                    int plainKey;
                    try {
                        Object[] arguments = {encodedKey};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1941348160);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (45738 - Drawable.resolveOpacity(0, 0)),
                                    ExpandableListView.getPackedPositionType(0L) + 10)).getMethod("C", int.class);
                            cache.put(-1941348160, method);
                        }
                        plainKey = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    decodedKeys[index] = plainKey;
                    index++;
                }
                // After this, only the length of schedule is read, as keyCount.
                schedule = decodedKeys;
            }
            int keyCount = schedule.length;
            int[] roundKeys = new int[keyCount];
            // Second pass over keySchedule with the same cached method "C". Its output becomes the
            // round keys.
            int[] sourceKeys = keySchedule;
            if (sourceKeys != null) {
                int next = decodeCounter + 45;
                decodeState = next % 128;
                int sourceCount;
                int[] decodedSource;
                int index;
                if (next % 2 == 0) {
                    sourceCount = sourceKeys.length;
                    decodedSource = new int[sourceCount];
                    index = 1;
                } else {
                    sourceCount = sourceKeys.length;
                    decodedSource = new int[sourceCount];
                    index = 0;
                }
                while (true) {
                    if (index >= sourceCount) {
                        sourceKeys = decodedSource;
                        break;
                    }
                    int encodedKey = sourceKeys[index];
                    int plainKey;
                    try {
                        Object[] arguments = {encodedKey};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1941348160);
                        if (method == null) {
                            int start = 10 - (ViewConfiguration.getTouchSlop() >> 8);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(start,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 45737),
                                    10 - Drawable.resolveOpacity(0, 0))).getMethod("C", int.class);
                            cache.put(-1941348160, method);
                        }
                        plainKey = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    decodedSource[index] = plainKey;
                    index++;
                }
            }
            // Both arrays come from keySchedule, so keyCount matches the size of the source and
            // the copy fills roundKeys.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.index = 0;
            int next = decodeState + 79;
            decodeCounter = next % 128;
            int parity = next % 2;
            // Nothing in the loop body changes state.index except the call to "z" at the end of
            // each pass, which receives state. The loop stops once the index reaches
            // encoded.length.
            while (true) {
                int position = state.index;
                if (position >= encoded.length) {
                    // Keeps only the first length chars. For example, a length of 7 with eight
                    // chars decoded drops the last char, and a length above output.length would
                    // throw.
                    String text = new String(output, 0, length);
                    int last = decodeState + 85;
                    decodeCounter = last % 128;
                    if (last % 2 == 0) {
                        // The text is returned through result[0] because the method is void.
                        result[0] = text;
                        return;
                    }
                    int fault = 90 / 0;
                    result[0] = text;
                    return;
                }
                int step = decodeState + 103;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                int word = encoded[position];
                // Each pass reads two ints, splits each into a high and a low 16-bit char, and
                // reassembles them. Because char is unsigned, 0x12345678 splits into 0x1234 and
                // 0x5678 and is rebuilt unchanged. An odd encoded length would overrun on the
                // second read.
                char high0 = block[0] = (char) (word >> 16);
                char low0 = block[1] = (char) word;
                char high1 = block[2] = (char) (encoded[position + 1] >> 16);
                position++;
                char low1 = block[3] = (char) encoded[position];
                state.left = (high0 << 16) + low0;
                state.right = (high1 << 16) + low1;

                // Decryption applies the sub keys in reverse order
                BlowfishState.reverseArray(roundKeys);
                // Sixteen Feistel rounds. Each round XORs left with the round key, runs the result
                // through substitute, and combines it with the state through a reflected
                // four-argument method; the old right half then becomes left.
                for (int round = 0; round < 16; round++) {
                    int mixed = BlowfishState.substitute(state.left ^= roundKeys[round]);
                    int roundResult;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = state;
                        arguments[2] = state;
                        arguments[1] = mixed;
                        arguments[0] = state;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // The second cached method, whose name comes from buildKeyName. It is
                        // resolved with the parameter types Object, int, Object, Object.
                        Object method = cache.get(1999335721);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int start = 244 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            char seed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 45686);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class owner = (Class) ReflectionCache.loadClass(start, seed,
                                    10 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte keyOffset = (byte) zero;
                            Object[] name = new Object[1];
                            buildKeyName(zero, keyOffset, (byte) (keyOffset - 1), name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            cache.put(1999335721, method);
                        }
                        roundResult = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    state.left = state.right;
                    state.right = roundResult;
                }
                // The final step undoes the last swap and applies the two closing keys. With the
                // schedule reversed, roundKeys[16] and roundKeys[17] hold the original words 1 and
                // 0.
                int left = state.left;
                int right = state.right;
                int newRight = left ^ roundKeys[16];
                state.right = newRight;
                int newLeft = right ^ roundKeys[17];
                state.left = newLeft;
                // Splits each half back into two chars; the cast to char keeps the low 16 bits.
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                // Restores forward key order so that the next block's reversal again yields
                // decryption order. Skipping this would leave the keys forward for the next block.
                BlowfishState.reverseArray(roundKeys);
                int outIndex = state.index;
                // The offset is the block position times two. For block n to land at chars 4n to
                // 4n+3, the index must rise by two per pass, one for each int consumed.
                output[outIndex * 2] = block[0];
                output[outIndex * 2 + 1] = block[1];
                output[outIndex * 2 + 2] = block[2];
                output[outIndex * 2 + 3] = block[3];
                // The method "z"(Object, Object) receives state twice and is cached under
                // -931898020. This is the step that moves the loop forward.
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = state;
                    arguments[0] = state;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(-931898020);
                    if (method == null) {
                        int start = android.os.Process.getGidForName("") + 11;
                        char seed = (char) (45738 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(start, seed,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9))
                                .getMethod("z", Object.class, Object.class);
                        cache.put(-931898020, method);
                    }
                    ((Method) method).invoke(null, arguments);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds a method name from the offsets stored in stringKey.
    private static void buildKeyName(byte b, short s, int i, Object[] kk) {
        byte[] stringKey = TlsEnforcingSocketFactory.stringKey;
        // loc starts at i plus 4 and is incremented before each stringKey read. count = 1 - 2 * s
        // sets the number of bytes produced.
        int loc = i + 4;
        int c = b * 3 + 66;
        int count = 1 - s * 2;
        byte[] bytes = new byte[count];
        int index;
        // When stringKey is null, the first byte is lowered by count. With count 1, the loop
        // returns before any read of stringKey.
        if (stringKey == null) {
            c += -count;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            loc++;
            int nextIndex = index + 1;
            bytes[index] = (byte) c;
            if (nextIndex == count) {
                // The hibyte constructor with hibyte 0 maps each byte to a char in 0..255. With
                // the arguments used in decode, 0, 0 and -1, count is 1, so one char is produced
                // without touching stringKey.
                kk[0] = new String(bytes, 0);
                return;
            }
            // Each later char is the previous value minus the next stringKey offset.
            c += -stringKey[loc];
            index = nextIndex;
        }
    }

    /**
     * Called from the static initializer before the counters and keySchedule are assigned.
     */
    static void initStatics() {
        stringKey = new byte[]{106, -103, -121, 51};
        marker = 95;
    }

    /**
     * Forwards to the delegate's default suite list; enableTls changes only protocols, not suites.
     */
    @Override
    public final String[] getDefaultCipherSuites() {
        int next = flowCounter + 61;
        flowState = next % 128;
        if (next % 2 == 0) {
            delegate.getDefaultCipherSuites();
            throw null;
        }
        return delegate.getDefaultCipherSuites();
    }

    /**
     * Forwards the delegate's supported suites after two counter steps, both based on flowCounter.
     */
    @Override
    public final String[] getSupportedCipherSuites() {
        int next = flowCounter + 29;
        flowState = next % 128;
        int parity = next % 2;
        String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
        int after = flowCounter + 103;
        flowState = after % 128;
        int afterParity = after % 2;
        return supportedCipherSuites;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
