/*
 * Opens an HTTPS input stream for the URL and headers supplied by a HostKey, as the StreamSource
 * implementation. openStream gets a connection from HttpsConnectionFactory, sets timeouts, turns
 * off caching, copies every header and returns the response body only for status codes 200 through
 * 299. Any other status, and any IOException, PinningException or ClassCastException, records a
 * failure with FailureTracker and ends as a ResponseException. The status-failure message comes
 * from decode, which maps a static character table through methods found by reflection, cached in
 * ReflectionCache.methodCache and named by decodeName from codeTable. The static fields are shared
 * by every instance.
 */
package app.net;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import https.HttpsConnectionFactory;
import app.net.ssl.PinningException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import common.diagnostics.FailureTracker;
import app.crypto7.OffsetHolder;
import app.cache.ResponseException;
import reflection.ReflectionCache;
import app.domain.HostKey;

public final class StreamFetcher implements StreamSource {
    /**
     * Source table for decode, replaced by an empty array in initDecodeChars during class
     * initialization.
     */
    private static char[] decodeChars;
    /**
     * Byte deltas that decodeName subtracts one by one to produce successive bytes; public and
     * reassignable.
     */
    public static byte[] codeTable = null;
    public static int key = 0;
    private static int sequenceA;
    private static int sequenceB;
    private static int lastIndex;
    private static int counter;
    /**
     * Supplies both the URL and the header map on each openStream call; fixed for the life of the
     * instance.
     */
    private final HostKey source;

    static {
        // Both tables are filled here, so decode and decodeName see initialized static state on
        // every later call.
        initCodeTable();
        sequenceA = 0;
        sequenceB = 1;
        lastIndex = 0;
        counter = 1;
        initDecodeChars();
        int seq = counter + 57;
        lastIndex = seq % 128;
        if (seq % 2 != 0) {
            throw null;
        }
    }

    /**
     * Only stores the source; no connection is made until openStream is called.
     */
    public StreamFetcher(HostKey source) {
        this.source = source;
    }

    /**
     * With an empty table, the per-character mapping loop in decode runs zero times and the mapped
     * table is also empty.
     */
    static void initDecodeChars() {
        decodeChars = new char[]{};
    }

    /**
     * Decodes an obfuscated string from the character table and stores it in result[0].
     */
    private static void decode(int[] params, boolean reverse, String mask, Object[] result) {
        // Steps run in a fixed order (character mapping, slicing, optional masking, rotation,
        // optional reversal, shift), so changing the order changes the output for the same inputs.
        try {
            byte[] maskBytes = null;
            // When mask is null the whole per-position masking step below is skipped.
            if (mask != null) {
                int seq = sequenceB + 97;
                sequenceA = seq % 128;
                maskBytes = mask.getBytes("ISO-8859-1");
            }
            OffsetHolder holder = new OffsetHolder();
            // params must hold at least four entries (offset, length, shift, rotation), or the
            // array read throws and the error leaves through rethrow.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = decodeChars;
            // Each table character is passed through a single-int method found by reflection, and
            // the mapped array replaces the table for the slice below.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    int seq = sequenceA + 51;
                    sequenceB = seq % 128;
                    char current = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) current};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        // The Method is cached under a fixed key, so class resolution and
                        // getMethod happen only on the first miss.
                        Object method = cache.get(1794141556);
                        if (method == null) {
                            int classIndex = 20 - KeyEvent.keyCodeFromString("");
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.resolveClass(classIndex,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11)).getMethod("", int.class);
                            cache.put(1794141556, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                    index++;
                }
                int seq = sequenceA + 87;
                sequenceB = seq % 128;
                table = mapped;
            }
            char[] chars = new char[length];
            // Requires offset + length to be within the table; the slice is what every later step
            // works on.
            System.arraycopy(table, offset, chars, 0, length);
            // Each output character depends on the current character and the previous output
            // character, so positions must be processed in ascending order; a mask byte of 1
            // selects one two-argument method, any other value a different one. maskBytes must be
            // at least length bytes long.
            if (maskBytes != null) {
                char[] out = new char[length];
                holder.offset = 0;
                char previous = '\0';
                while (holder.offset < length) {
                    int position = holder.offset;
                    if (maskBytes[position] == 1) {
                        int seq = sequenceB + 15;
                        sequenceA = seq % 128;
                        if (seq % 2 != 0) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(485243730);
                                if (method == null) {
                                    // The class-lookup arguments are built from platform calls
                                    // whose results are folded into small offsets before
                                    // resolveClass receives them.
                                    int classIndex = Color.red(0) + 474;
                                    char classKey = (char) View.getDefaultSize(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class owner = (Class) ReflectionCache.resolveClass(classIndex, classKey,
                                            13 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    Object[] name = new Object[1];
                                    // The method name is built at run time by decodeName rather
                                    // than written as a literal.
                                    decodeName(0, 0, (byte) 0, name);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = owner.getMethod((String) name[0], parameterTypes);
                                    cache.put(485243730, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            out[position] = charValue;
                            throw null;
                        }
                        char current = chars[position];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(485243730);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 475,
                                        (char) (MotionEvent.axisFromString("") + 1),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 12);
                                Object[] name = new Object[1];
                                decodeName(0, 0, (byte) 0, name);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = owner.getMethod((String) name[0], parameterTypes);
                                cache.put(485243730, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        out[position] = charValue;
                    } else {
                        char current = chars[position];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1302600335);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class owner = (Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 485,
                                        (char) (25310
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                Object[] name = new Object[1];
                                decodeName(0, 0, (byte) 1, name);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = owner.getMethod((String) name[0], parameterTypes);
                                cache.put(1302600335, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        out[position] = charValue;
                    }
                    // Feeds the character just written into the next position's computation; the
                    // first position uses the NUL character.
                    previous = out[holder.offset];
                    // advances the holder's offset
                    try {
                        // The same holder is passed as both arguments, and the reflective call is
                        // the only step inside this loop that moves holder.offset, so the loop
                        // depends on it to finish.
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-991152562);
                        if (method == null) {
                            int classIndex = 295 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class owner = (Class) ReflectionCache.resolveClass(classIndex,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    ExpandableListView.getPackedPositionGroup(0L) + 10);
                            Object[] name = new Object[1];
                            decodeName(0, 0, (byte) 4, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-991152562, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = out;
            }
            // Rotates left by rotation places; for "abcde" with rotation 2, split is 3, "ab" moves
            // to positions 3 and 4 and "cde" to 0 through 2, giving "cdeab". rotation must not
            // exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reverses the current characters, so "cdeab" becomes "baedc".
            if (reverse) {
                int seq = sequenceA + 33;
                sequenceB = seq % 128;
                char[] reversed = new char[length];
                holder.offset = 0;
                while (holder.offset < length) {
                    reversed[holder.offset] = chars[length - holder.offset - 1];
                    holder.offset++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                holder.offset = 0;
                while (holder.offset < length) {
                    // Subtracts the shift from every character; for example, 'd' (100) with shift
                    // 3 becomes 'a' (97).
                    chars[holder.offset] -= params[2];
                    holder.offset++;
                }
            }
            // Callers read the decoded string from result[0]; nothing is returned directly.
            result[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Lets any checked Throwable escape unchanged without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a name from the code table and stores it in result[0].
     */
    private static void decodeName(int count, int start, byte base, Object[] result) {
        // The starting table index falls by four for each unit of start, and the output holds
        // count * 2 + 1 bytes.
        int index = 3 - start * 4;
        int size = count * 2 + 1;
        // The first output byte is base plus 110; with count 0 the size is 1, so only this byte is
        // written and the table is never read.
        int initial = base + 110;
        byte[] table = codeTable;
        byte[] bytes = new byte[size];
        int written;
        int value;
        // Picks the starting value; with a table present it is the base-derived initial value,
        // otherwise it is derived from size and the starting index.
        if (table == null) {
            written = 0;
            value = -size + index++;
        } else {
            written = 0;
            value = initial;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == size) {
                // The hibyte-0 String constructor turns each byte into a char with a zero high
                // byte, with no charset decoding.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            index++;
            written = next;
            // Each following byte is the previous value minus the next table delta, so the bytes
            // form a running difference over the table.
            value = -delta + value;
        }
    }

    static void initCodeTable() {
        codeTable = new byte[]{};
        key = 42;
    }

    @Override
    public final InputStream openStream() {
        try {
            try {
                // open is called statically below, so this instance is not used afterwards.
                new HttpsConnectionFactory();
                String url = source.getUrl();
                HttpsURLConnection connection = HttpsConnectionFactory.open(new URL(url));
                // Connect time is limited to 10 seconds and each read to 60 seconds; a timeout
                // ends as an IOException and then a ResponseException.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(60000);
                // Caching is disabled so each call asks the server again instead of reusing a
                // stored response.
                connection.setUseCaches(false);
                // Every header must be set before getResponseCode, which sends the request;
                // setRequestProperty replaces any earlier value for the same key.
                Iterator<Map.Entry<String, String>> iterator = source.getHeaders().entrySet().iterator();
                while (iterator.hasNext()) {
                    int seq = counter + 41;
                    lastIndex = seq % 128;
                    Map.Entry<String, String> entry = iterator.next();
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                    if (seq % 2 != 0) {
                        throw null;
                    }
                }
                // Accepts only 200 through 299; for example, 304 passes this check but fails the
                // next one, and 199 fails here, and both fall through to the failure path.
                if (connection.getResponseCode() >= 200) {
                    int seq = counter + 15;
                    lastIndex = seq % 128;
                    if (connection.getResponseCode() < 300) {
                        InputStream inputStream = connection.getInputStream();
                        int next = lastIndex + 123;
                        counter = next % 128;
                        if (next % 2 == 0) {
                            int fault = 42 / 0;
                        }
                        // The caller owns the returned stream and is responsible for closing it.
                        return inputStream;
                    }
                }
                // The failure is counted before the message is built, so it is recorded even if
                // building the message throws.
                FailureTracker.recordFailure();
                StringBuilder builder = new StringBuilder();
                int[] params = {};
                Object[] decoded = new Object[1];
                decode(params, false,
                        "",
                        decoded);
                // The message is the decoded prefix followed by the numeric status, so a 404
                // response yields text ending in "404".
                String message = builder.append(((String) decoded[0]).intern()).append(connection.getResponseCode())
                        .toString();
                throw new ResponseException(message);
            } catch (IOException | PinningException | ClassCastException e) {
                FailureTracker.recordFailure();
                String message = e.getMessage();
                throw new ResponseException(message);
            }
        } catch (Throwable undeclared) {
            // Any other Throwable, including the ResponseException thrown above, leaves unchanged
            // through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to T is erased, so thrown propagates as itself without being wrapped; the
     * RuntimeException return type only lets callers write throw rethrow(e), since the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
