package app.mapping;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.codec2.AbstractEntryStore;
import app.codec2.Provider;
import app.crypto.error.ConfigList;
import app.crypto.error.Document;
import app.crypto7.IntPair;
import app.command.AbstractHandler;
import app.decode.ResourceDecoder;
import app.reflect.ReflectionCache;
import app.state2.SessionTask;
import app.support2.FloatHelper;
import app.timeformat.TimestampEnricher;
import app.account2.Request;
import app.transport.PacketFactory;
import crypto.ScmCipher;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class StringDecoder extends AbstractEntryStore<TimestampEnricher>
{
    @Override
    public final Document buildResult( Request request )
    {
        int i = stateX + 79;
        stateY = i % 128;
        Document document = super.buildResult( request );
        Object[] key = new Object[1];
        decodeInto( null , 127 - TextUtils.indexOf( "" , "" , 0 ) , null , "" , key );
        document.put( ( (String) key[0] ).intern() , buildParams() );
        Object[] key2 = new Object[1];
        decodeInto( null , 127 - View.MeasureSpec.getSize( 0 ) , null , "" , key2 );
        document.put( ( (String) key2[0] ).intern() , SessionTask.buildParams( label ) );
        int i2 = stateY + 79;
        stateX = i2 % 128;
        return document;
    }

    private String label;
    public static byte[] scratch = null;
    public static int MAGIC = 0;
    private static char[] charTable4;
    private static int keyHash;
    private static boolean encodeChars;
    private static boolean encodeBytes;
    private static int sequenceHead;
    private static int sequenceTail;
    private static int stateX;
    private static int stateY;

    static {
        initTable();
        sequenceHead = 0;
        sequenceTail = 1;
        stateX = 0;
        stateY = 1;
        initTable2();
        ViewConfiguration.getScrollBarFadeDuration();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getMinimumFlingVelocity();
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getTapTimeout();
        int n = stateY + 73;
        stateX = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes an obfuscated string into out[0], using the character table
     * translated through reflectively resolved helpers.
     */
    private static void decodeInto(String source, int offset, int[] codes, String encoded, Object[] out) {
        try {
            Object raw = encoded;
            int n = sequenceHead + 67;
            sequenceTail = n % 128;
            decodeBytes: {
                if (n % 2 == 0) {
                    int trap = 68 / 0;
                    if (encoded == null) {
                        break decodeBytes;
                    }
                } else if (encoded == null) {
                    break decodeBytes;
                }
                raw = encoded.getBytes("");
                int n2 = sequenceHead + 79;
                sequenceTail = n2 % 128;
            }
            byte[] bytes = (byte[]) raw;
            char[] chars = (char[]) (source != null ? source.toCharArray() : source);
            IntPair cursor = new IntPair();
            char[] table = charTable4;
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    char c = table[index];
                    char value;
                    try {
                        Object[] args = {(int) c};
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-551718519);
                        if (method == null) {
                            int classIndex = 146 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> target = (Class<?>) ReflectionCache.loadClass(classIndex,
                                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    Color.argb(0, 0, 0, 0) + 18);
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            Object[] name = new Object[1];
                            unpackName(zero, seed, (byte) seed, name);
                            method = target.getMethod((String) name[0], int.class);
                            cache.put(-551718519, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = value;
                }
                table = mapped;
            }
            int key = keyHash;
            int shift;
            try {
                Object[] args = {key};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1934087345);
                if (method == null) {
                    Class<?> target = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 509,
                            (char) (40970 - Color.red(0)), 12 - TextUtils.indexOf("", "", 0));
                    byte zero = (byte) 0;
                    byte seed = (byte) zero;
                    Object[] name = new Object[1];
                    unpackName(zero, seed, (byte) (seed + 3), name);
                    method = target.getMethod((String) name[0], int.class);
                    cache.put(1934087345, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (encodeBytes) {
                char[] result = new char[cursor.length = bytes.length];
                cursor.pos = 0;
                int n2 = sequenceTail + 37;
                sequenceHead = n2 % 128;
                while (true) {
                    int pos = cursor.pos;
                    int end = cursor.length;
                    if (pos < end) {
                        end--;
                        result[pos] = (char) (table[bytes[end - pos] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int classIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 53;
                                char marker = (char) (android.os.Process.getGidForName("") + 36678);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class<?> target = (Class<?>) ReflectionCache.loadClass(classIndex, marker,
                                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 10);
                                byte zero = (byte) 0;
                                byte seed = (byte) scratch.length;
                                Object[] name = new Object[1];
                                unpackName(zero, (byte) zero, seed, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1069134329, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
            }
            if (encodeChars) {
                char[] result = new char[cursor.length = chars.length];
                cursor.pos = 0;
                int n2 = sequenceTail + 65;
                sequenceHead = n2 % 128;
                while (true) {
                    int pos = cursor.pos;
                    int end = cursor.length;
                    if (pos < end) {
                        end--;
                        result[pos] = (char) (table[chars[end - pos] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                int classIndex = View.resolveSize(0, 0) + 53;
                                char marker = (char) (36677 - TextUtils.getCapsMode("", 0, 0));
                                long uptime = SystemClock.uptimeMillis();
                                Class<?> target = (Class<?>) ReflectionCache.loadClass(classIndex, marker,
                                        12 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte seed = (byte) scratch.length;
                                Object[] name = new Object[1];
                                unpackName(zero, (byte) zero, seed, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1069134329, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
            }
            int pos = 0;
            char[] result = new char[cursor.length = codes.length];
            while (true) {
                cursor.pos = pos;
                pos = cursor.pos;
                int end = cursor.length;
                if (pos >= end) {
                    break;
                }
                end--;
                result[pos] = (char) (table[codes[end - pos] - offset] - shift);
                pos++;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private Document  buildParams() {
        Document document = new Document();
        Object[] key = new Object[1];
        decodeInto(null, 127 - ExpandableListView.getPackedPositionGroup(0L), null, "", key);
        document.put(((String) key[0]).intern(), label);
        ConfigList config = new ConfigList();
        if (getOwner() != null) {
            int n = stateX + 69;
            stateY = n % 128;
            if (n % 2 == 0) {
                getEntries();
                throw null;
            }
            if (getEntries() != null) {
                int n2 = stateY + 105;
                stateX = n2 % 128;
                if (n2 % 2 != 0) {
                    getEntries().iterator();
                    throw null;
                }
                for (TimestampEnricher timestampEnricher : getEntries()) {
                    config.add(timestampEnricher.enrich(getOwner().getId()));
                }
            }
        }
        Object[] key2 = new Object[1];
        decodeInto(null, 126 - TextUtils.lastIndexOf("", '0', 0), null, "", key2);
        document.put(((String) key2[0]).intern(), config);
        return document;
    }

    private static EntryProvider newProvider() {
        EntryProvider provider = new EntryProvider();
        int n = stateX + 9;
        stateY = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return provider;
    }

    private static PacketFactory newOptions() {
        PacketFactory packetFactory = new PacketFactory();
        int n = stateY + 65;
        stateX = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return packetFactory;
    }

    // Builds a reflective member name from the scratch table into out[0].
    private static void unpackName(int lengthSeed, byte offsetSeed, int valueSeed, Object[] out) {
        int length = 1 + lengthSeed * 3;
        int index = 4 - offsetSeed * 2;
        int value = 116 - valueSeed;
        byte[] table = scratch;
        byte[] bytes = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = length + -value;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (++pos == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[index];
            index++;
        }
    }

    static void initTable() {
        scratch = new byte[]{};
        MAGIC = 164;
    }

    static void initTable2() {
        charTable4 = new char[]{};
        encodeChars = true;
        encodeBytes = true;
        keyHash = -642712231;
    }

    public StringDecoder(
            String name,
            String param,
            boolean test )
    {
        super( name , param , test );
    }

    // ---- Accessors and overrides ----

    public final void  setLabel(String str) {
        int seed = stateY;
        int n = seed + 67;
        stateX = n % 128;
        this.label = str;
        int n2 = seed + 113;
        stateX = n2 % 128;
    }

    public final String getLabel() {
        int seed = stateX;
        int n = seed + 27;
        stateY = n % 128;
        String string = this.label;
        int n2 = seed + 53;
        stateY = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
        return string;
    }

    @Override public final Provider createHandler()
    {
        int i = stateY + 35;
        stateX = i % 128;
        if (i % 2 != 0) {
            newProvider();
            throw null;
        }
        return newProvider();
    }

    @Override public final ResourceDecoder createAdapter()
    {
        int n = stateY + 27;
        stateX = n % 128;
        if (n % 2 != 0) {
            newOptions();
            throw null;
        }
        PacketFactory packetFactory = newOptions();
        int n2 = stateY + 81;
        stateX = n2 % 128;
        return packetFactory;
    }

    @Override
    public final void init(Context ctx) {
        int n = stateX + 107;
        stateY = n % 128;
        FloatHelper.isReady();
        List<TimestampEnricher> handlers = getEntries();
        if (handlers != null) {
            for (AbstractHandler handler : handlers) {
                handler.handle(this.getKey(), new ScmCipher(ctx));
            }
        }
        this.setListener(null);
        n = stateX + 27;
        stateY = n % 128;
        if (n % 2 == 0) {
            int trap = 36 / 0;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
