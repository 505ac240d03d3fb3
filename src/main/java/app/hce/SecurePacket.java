package app.hce;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.runtime.NodeContext;
import app.engine.Defaults;
import app.crypto.ByteCodec;
import app.crypto7.CharPermuter;
import app.loader2.EntryDecoder;
import app.emv.EmvApplication;
import app.emv.HceEmvApplication;
import app.emv.HceApplicationType;
import welvivik.session.ConfigProvider;
import app.session.ClientBootstrap;
import app.check.StateCheck;
import app.reflect.ReflectionCache;

public abstract class SecurePacket extends NodeContext {
    private static long cipherKey;
    public static byte[] stringTable;
    public static int tableMarker;
    private static int decodeState;
    private static int decodeToggle;
    private static int branchState;
    private static int branchToggle;

    private short statusCode;
    private byte[] payload;
    private final HashMap<Integer, byte[]> cache = new HashMap<>();
    private byte[] header;
    private byte[] digest;
    private boolean active;
    private boolean enabled;
    private String label;
    private byte[] token;
    private Defaults context;
    private final String endpoint;
    private final int version2;
    private final String tag;

    public SecurePacket(String baseName, Defaults context, String endpoint, int version, String tag) {
        super(baseName);
        this.context = context;
        this.endpoint = endpoint;
        this.version2 = version;
        this.tag = tag;
    }

    public static String buildDefaultName(String name) {
        int i = branchState + 73;
        branchToggle = i % 128;
        int i1 = i % 2;
        String result = buildName(name, 1);
        int i2 = branchToggle + 93;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public static String buildName(String name, int i) {
        StringBuilder builder = new StringBuilder();
        int i1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        Object[] out = new Object[1];
        decode("", i1, out);
        String result = builder.append(((String) out[0]).intern()).append(name).toString();
        if (i < 2) {
            StringBuilder suffixBuilder = new StringBuilder().append(result);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i2 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
            Object[] suffixOut = new Object[1];
            decode("", i2, suffixOut);
            result = suffixBuilder.append(((String) suffixOut[0]).intern()).append(i).toString();
            int i3 = branchState + 41;
            branchToggle = i3 % 128;
            int i4 = i3 % 2;
        }
        return result;
    }

    public static String stripName(String name) {
        int i = branchToggle + 111;
        branchState = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        String result;
        if (i1 != 1) {
            Object[] out = new Object[1];
            decode("",
                    elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1, out);
            String stripped = name.replace(((String) out[0]).intern(), "");
            int i2 = 1 - TextUtils.indexOf("", "", 0);
            Object[] separatorOut = new Object[1];
            decode("", i2, separatorOut);
            result = stripped.split(((String) separatorOut[0]).intern())[0];
        } else {
            Object[] out = new Object[1];
            decode("",
                    elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1, out);
            String stripped = name.replace(((String) out[0]).intern(), "");
            int i2 = TextUtils.indexOf("", "", 1) + 0;
            Object[] separatorOut = new Object[1];
            decode("", i2, separatorOut);
            result = stripped.split(((String) separatorOut[0]).intern())[1];
        }
        return result;
    }

    private EmvApplication newApplication() {
        HceEmvApplication application = new HceEmvApplication(this);
        int i = branchState + 35;
        branchToggle = i % 128;
        int i1 = i % 2;
        return application;
    }

    public final byte[] getToken() {
        int i = branchState + 43;
        branchToggle = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        return token;
    }

    public final byte[] getDigest() {
        int i = branchState;
        int i1 = i + 115;
        branchToggle = i1 % 128;
        int i2 = i1 % 2;
        byte[] bArr = digest;
        int i3 = i + 85;
        branchToggle = i3 % 128;
        int i4 = i3 % 2;
        return bArr;
    }

    public final String getLabel() {
        int i = branchToggle + 79;
        branchState = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return label;
    }

    public final byte[] getHeader() {
        int i = branchState;
        int i1 = i + 5;
        branchToggle = i1 % 128;
        if ((i1 % 2 == 0 ? 88 : 52) == 88) {
            throw null;
        }
        byte[] bArr = header;
        i += 83;
        branchToggle = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        return bArr;
    }

    public final void setToken(byte[] value) {
        int i = branchToggle;
        int i1 = i + 103;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        token = value;
        int i3 = i + 83;
        branchState = i3 % 128;
        int i4 = i3 % 2;
    }

    public final byte[] loadBytes(int start, int end) {
        int i2 = branchToggle + 93;
        branchState = i2 % 128;
        AbstractMap map;
        int i3;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            map = cache;
            i3 = start >> 67 >> end;
        } else {
            map = cache;
            i3 = start * 100 + end;
        }
        byte[] bArr = (byte[]) map.get(i3);
        int i4 = branchToggle + 51;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return bArr;
    }

    public final Defaults getContext() {
        int i = branchState;
        int i1 = i + 91;
        branchToggle = i1 % 128;
        int i2 = i1 % 2;
        Defaults context = this.context;
        int i3 = i + 121;
        branchToggle = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        return context;
    }

    protected final void setContext(Defaults defaultsVar) {
        int i = branchToggle;
        int i1 = i + 107;
        branchState = i1 % 128;
        int i2 = i1 % 2 != 0 ? 1 : 0;
        this.context = defaultsVar;
        if (i2 != 0) {
            throw null;
        }
        i += 95;
        branchState = i % 128;
        if ((i % 2 != 0 ? 5 : 59) != 59) {
            throw null;
        }
    }

    public final String getBaseName() {
        int i = branchToggle + 29;
        branchState = i % 128;
        int i1 = i % 2;
        if ((isActive() ? 92 : 83) != 83) {
            int i2 = branchToggle + 121;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            String name = getName();
            int i4 = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] out = new Object[1];
            decode("", i4, out);
            String stripped = name.replace(((String) out[0]).intern(), "");
            int i5 = -MotionEvent.axisFromString("");
            Object[] separatorOut = new Object[1];
            decode("", i5, separatorOut);
            return stripped.split(((String) separatorOut[0]).intern())[0];
        }
        return getName();
    }

    public final void storeEntries(List<EntryDecoder> tlvBag) {
        Iterator<EntryDecoder> iterator = tlvBag.iterator();
        int i = branchToggle + 45;
        branchState = i % 128;
        int i1 = i % 2;
        while ((iterator.hasNext() ? 1 : 0) == 1) {
            EntryDecoder entryDecoder = iterator.next();
            storeBytes(entryDecoder.getStart(), entryDecoder.getEnd(), entryDecoder.getData());
        }
        int i2 = branchState + 9;
        branchToggle = i2 % 128;
        if ((i2 % 2 == 0 ? 85 : 63) != 63) {
            throw null;
        }
    }

    public final void storeEntry(EntryDecoder tlv) {
        int i = branchState + 101;
        branchToggle = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 == 0 ? 0 : 1) != 1) {
            storeBytes(tlv.getStart(), tlv.getEnd(), tlv.getData());
            int i3 = 58 / 0;
        } else {
            storeBytes(tlv.getStart(), tlv.getEnd(), tlv.getData());
        }
        int i3 = branchToggle + 111;
        branchState = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 0) {
            throw null;
        }
    }

    public final String getTag() {
        int i = branchState;
        int i1 = i + 31;
        branchToggle = i1 % 128;
        int i2 = i1 % 2;
        String str = tag;
        int i3 = i + 69;
        branchToggle = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final void setStatusCode(short statusCode2) {
        int i = branchToggle + 17;
        branchState = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        this.statusCode = statusCode2;
        if (i1 != 0) {
            throw null;
        }
    }

    public final void setPayload(byte[] payload2) {
        int i = branchToggle + 115;
        branchState = i % 128;
        int i1 = i % 2 != 0 ? 87 : 2;
        this.payload = payload2;
        if (i1 == 87) {
            throw null;
        }
    }

    public final void setActive(boolean z) {
        int i = branchState;
        int i1 = i + 115;
        branchToggle = i1 % 128;
        int i2 = i1 % 2 == 0 ? 25 : 9;
        this.active = z;
        if (i2 != 9) {
            int i3 = 78 / 0;
        }
        i += 97;
        branchToggle = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        int i3 = 16 / 0;
    }

    public final void setHeader(byte[] bArr) {
        int i = branchToggle + 49;
        int i1 = branchState = i % 128;
        int i2 = i % 2;
        this.header = bArr;
        int i3 = i1 + 77;
        branchToggle = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    public final void setEnabled(boolean z) {
        int i = branchState + 43;
        int i1 = branchToggle = i % 128;
        int i2 = i % 2;
        this.enabled = z;
        int i3 = i1 + 75;
        branchState = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    public final void setDigest(byte[] bArr) {
        int i = branchToggle;
        int i1 = i + 41;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        this.digest = bArr;
        int i3 = i + 29;
        branchState = i3 % 128;
        int i4 = i3 % 2;
    }

    public final void setLabel(String str) {
        int i = branchToggle + 13;
        int i1 = branchState = i % 128;
        int i2 = i % 2;
        this.label = str;
        int i3 = i1 + 119;
        branchToggle = i3 % 128;
        if ((i3 % 2 == 0 ? 79 : 92) != 92) {
            throw null;
        }
    }

    // Entries are keyed by start * 100 + end.
    private void storeBytes(int start, int end, byte[] bArr) {
        int i2 = branchToggle + 11;
        branchState = i2 % 128;
        AbstractMap map;
        int i3;
        if ((i2 % 2 != 0 ? 82 : 99) != 82) {
            map = cache;
            i3 = start * 100 + end;
        } else {
            map = cache;
            i3 = start >> 31 << end;
        }
        map.put(i3, bArr);
    }

    public final String getPayloadText() {
        int i = branchState + 113;
        branchToggle = i % 128;
        String bytesToText;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            bytesToText = ByteCodec.bytesToText(payload);
            int i1 = 64 / 0;
        } else {
            bytesToText = ByteCodec.bytesToText(payload);
        }
        int i1 = branchToggle + 47;
        branchState = i1 % 128;
        if ((i1 % 2 != 0 ? 60 : 14) == 60) {
            throw null;
        }
        return bytesToText;
    }

    public final short getStatusCode() {
        int i = branchToggle + 7;
        branchState = i % 128;
        if ((i % 2 != 0 ? 25 : 48) == 25) {
            throw null;
        }
        return statusCode;
    }

    public final String getEndpoint() {
        int i = branchToggle + 69;
        branchState = i % 128;
        String str;
        if ((i % 2 != 0 ? 9 : 97) != 9) {
            str = this.endpoint;
        } else {
            str = this.endpoint;
            int i1 = 86 / 0;
        }
        return str;
    }

    public final int getVersion() {
        int i = branchToggle + 95;
        int i1 = branchState = i % 128;
        int i2 = i % 2;
        int i3 = this.version2;
        int i4 = i1 + 89;
        branchToggle = i4 % 128;
        int i5 = i4 % 2;
        return i3;
    }

    public final byte[] getPayload() {
        int i = branchToggle + 125;
        int i1 = branchState = i % 128;
        int i2 = i % 2;
        byte[] bArr = this.payload;
        int i3 = i1 + 61;
        branchToggle = i3 % 128;
        int i4 = i3 % 2;
        return bArr;
    }

    @Override
    public final boolean isEnabled() {
        int i = branchState + 79;
        int i1 = i % 128;
        branchToggle = i1;
        if (i % 2 == 0) {
            boolean z = this.active;
            int i2 = 2 / 0;
            if ((!z ? 44 : 33) != 44) {
                return false;
            }
        } else if (this.active) {
            return false;
        }
        i1 += 53;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    public final boolean isActive() {
        int i = branchToggle;
        int i1 = i + 51;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        boolean z = this.active;
        int i3 = i + 25;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    public final boolean isEnabled2() {
        int i = branchToggle;
        int i1 = i + 65;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        boolean z = this.enabled;
        int i3 = i + 37;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    public final short resolveStatus() {
        int i = branchToggle + 43;
        branchState = i % 128;
        int i1 = i % 2 != 0 ? 61 : 51;
        StateCheck.verify();
        short status;
        if (i1 != 61) {
            status = ClientBootstrap.getInstance().getCallbacks().getOwner().statusOf(this);
        } else {
            status = ClientBootstrap.getInstance().getCallbacks().getOwner().statusOf(this);
            int i2 = 27 / 0;
        }
        return status;
    }

    public abstract HceApplicationType getMode();

    @Override
    public final NodeContext createChild(String suffix) {
        int i = branchToggle + 107;
        branchState = i % 128;
        int i1 = i % 2;
        SecurePacket packet = createSession(suffix, endpoint, version2, tag);
        int i2 = branchState + 43;
        branchToggle = i2 % 128;
        int i3 = i2 % 2;
        return packet;
    }

    @Override
    public final Object getApplication() {
        int i = branchToggle + 7;
        branchState = i % 128;
        int i1 = i % 2;
        EmvApplication application = newApplication();
        int i2 = branchState + 23;
        branchToggle = i2 % 128;
        int i3 = i2 % 2;
        return application;
    }

    @Override
    public final ConfigProvider registry() {
        int i = branchState + 111;
        branchToggle = i % 128;
        int i1 = i % 2;
        ConfigProvider provider = ConfigProvider.DEFAULT;
        int i2 = branchState + 47;
        branchToggle = i2 % 128;
        int i3 = i2 % 2;
        return provider;
    }

    public final HashMap<Integer, byte[]> getCache() {
        int i = branchToggle;
        int i1 = i + 5;
        branchState = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        HashMap<Integer, byte[]> map = cache;
        i += 97;
        branchState = i % 128;
        int i2 = i % 2;
        return map;
    }

    protected abstract SecurePacket createSession(String baseName, String endpoint, int version, String tag);

    static {
        initTable();
        decodeState = 0;
        decodeToggle = 1;
        branchState = 0;
        branchToggle = 1;
        initKey();
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getTouchSlop();
        Color.alpha(0);
        int i = branchToggle + 123;
        branchState = i % 128;
        if ((i % 2 != 0 ? 25 : 64) != 64) {
            throw null;
        }
    }

    static void initTable() {
        stringTable = new byte[]{};
        tableMarker = 24;
    }

    static void initKey() {
        cipherKey = -3824180431393690211L;
    }

    // Builds a string from the byte table into out[0].
    private static void readTableString(byte b, short s, short s1, Object[] out) {
        int i = b * 6 + 115;
        byte[] table = stringTable;
        int i1 = 1 - s1 * 2;
        int i2 = 3 - s * 4;
        byte[] bytes = new byte[i1];
        int i3 = i1 - 1;
        int i4;
        if (table == null) {
            i = i2 + i3;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            bytes[i4] = (byte) i;
            int i5 = i4 + 1;
            if (i4 == i3) {
                out[0] = new String(bytes, 0);
                return;
            }
            i2++;
            byte b1 = table[i2];
            i4 = i5;
            i = b1 + i;
        }
    }

    // Decodes an encoded string into out[0].
    private static void decode(String s, int i, Object[] out) {
        try {
            Object source;
            if ((s != null ? 0 : 1) != 0) {
                source = s;
            } else {
                int i1 = decodeToggle + 1;
                decodeState = i1 % 128;
                int i2 = i1 % 2;
                source = s.toCharArray();
            }
            char[] input = (char[]) source;
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.permute(cipherKey ^ 0x63423ed69f43729aL, input, i);
            permuter.index = 4;
            while (true) {
                int index = permuter.index;
                if ((index < chars.length ? 10 : 12) != 10) {
                    out[0] = new String(chars, 4, chars.length - 4);
                    return;
                }
                int i1 = permuter.offset = index - 4;
                long mixed = chars[index] ^ chars[index % 4];
                long position = i1;
                long key = cipherKey;
                Map<Integer, Object> methodCache;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = position;
                    args[0] = mixed;
                    methodCache = ReflectionCache.methods;
                    Object method = methodCache.get(-1316453390);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.classFor(220 - TextUtils.indexOf("", '0', 0, 0),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 49859),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 11);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameOut = new Object[1];
                        readTableString(b, b1, (byte) b1, nameOut);
                        String methodName = (String) nameOut[0];
                        Class[] paramTypes = new Class[3];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        method = targetClass.getMethod(methodName, paramTypes);
                        methodCache.put(-1316453390, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = permuter;
                    args[0] = permuter;
                    Object method = methodCache.get(-235972900);
                    if (method == null) {
                        int i2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 509;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class targetClass = (Class) ReflectionCache.classFor(i2,
                                (char) (40969
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                Color.blue(0) + 12);
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        readTableString(b, b1, (byte) b1, nameOut);
                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        methodCache.put(-235972900, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i2 = decodeState + 5;
                decodeToggle = i2 % 128;
                int i3 = i2 % 2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
