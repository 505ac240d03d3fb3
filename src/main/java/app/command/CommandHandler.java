package app.command;

import app.crypto.error.Document;
import app.crypto7.CharIntRecord;
import crypto.ScmCipher;
import app.hce.SecurePacket;
import app.crypto3.PurchaseDetails;
import reflect.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public class CommandHandler extends AbstractHandler {

    //指令类型
    public final static short KIND = 1;

    public int page;//保存的页码

    public CommandHandler(boolean isDefault, ChannelState mode, short code) {
        super(isDefault, mode, code);
    }

    /**
     *  获取指令类型
     * @return kind
     */
    @Override
    public final short getKind() {
        return KIND;
    }

    public static byte[] byteTable = null;
    public static int i_test = 0;

    static {
        initTables();
    }

    static void initTables() {
        // buildString reads this table. Its first entry is read only when more than one byte is
        // built.
        byteTable = new byte[]{83, 27, -79, -63};
        i_test = 226;
    }

    /**
     * 仅在 PENDING 状态下处理：切换为 HANDLED，并以 key 保存页码
     *
     * @param key      保存页码所用的键
     * @param cipherSCM     SCM对象，可为 null
     */
    @Override
    public boolean handle(String key, ScmCipher cipherSCM) {
        // A handler can be claimed once: after the switch to HANDLED, later calls return false and
        // store nothing.
        if (getMode() != ChannelState.PENDING) return false;
        setMode(ChannelState.HANDLED);
        // The state changes even when no cipher is given; only the page storage is skipped.
        if (cipherSCM != null) {
            cipherSCM.storeEntry(key,page);
        }
        return true;
    }

    /**
     * 切换为 FORWARDED，并以数据包名称保存页码
     *
     * @param errored      数据包
     * @param cipher         SCM对象
     * @param localPurchaseDetails      未使用
     */
    public void forward(SecurePacket errored, ScmCipher cipher,PurchaseDetails localPurchaseDetails) {

        // No state check here, so an already HANDLED handler is overwritten to FORWARDED. errored
        // and cipher are both dereferenced and must be non-null.
        setMode(ChannelState.FORWARDED);

        String id = errored.getBaseName();
        cipher.storeEntry(id,page);
    }

    public final void setPage(int page) {
        this.page = page;
    }


    public final int getPage() {
        return page;
    }

    public final Document toDocument() {
        Document document = new Document();
        Object[] pageKey = new Object[1];
        // Both keys come from decodeString through a one-slot array. intern makes repeated calls
        // share one String instance per key.
        decodeString((short) -65, (byte) 29, 1768605150, -324080604, -66, pageKey);
        document.putInt(((String) pageKey[0]).intern(), page);
        Object[] modeKey = new Object[1];
        decodeString((short) 6, (byte) -68, 1768605153, -324080586, -66, modeKey);
        // Stores the state's value rather than the enum constant.
        document.putValue(((String) modeKey[0]).intern(), getMode().getValue());
        return document;
    }


    private static short[] shortTable;
    private static byte[] encodedBytes = {(byte) 0x5e, (byte) 0xaf, (byte) 0xd3, (byte) 0x59, (byte) 0xa0, (byte) 0x2b, (byte) 0x35, (byte) 0xd7, (byte) 0x2b};
    /**
     * The casts keep the low 32 bits. For the third seed, 3565017278 is above Integer.MAX_VALUE,
     * so it wraps to 3565017278 - 4294967296 = -729950018.
     */
    private static int int_seedA = (int) 1122558685L;
    private static int int_seedB = (int) 1371141793L;
    private static int int_seedC = (int) 3565017278L;

    // 解码混淆字符串，结果写入 out[0]
    private static void decodeString(short shift, byte mask, int position, int extra, int lengthKey, Object[] out) {
        try {
            CharIntRecord charIntRecord = new CharIntRecord();
            StringBuilder builder = new StringBuilder();
            int seedA = int_seedA;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = seedA;
                args[0] = lengthKey;
                Map<Integer, Object> cache = ReflectionCache.cache;
                // The method is resolved by class lookup and name only on the first miss. Later
                // calls under the same int key reuse the cached Method.
                Object method = cache.get(1558873894);
                if (method == null) {
                    Class type = (Class) ReflectionCache.resolveClass(564, (char) 15699, 10);
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    method = type.getMethod("u", parameterTypes);
                    cache.put(1558873894, method);
                }
                // Static invocation with (lengthKey, seedA). The returned int is the character
                // count, unless it is -1.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps the callee's exception, so the cause is rethrown to surface
                // the original throwable.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // -1 means the count is not given directly and is derived from the tables below.
            boolean useTable = length == -1;
            if (useTable) {
                byte[] table = encodedBytes;
                if (table != null) {
                    int size = table.length;
                    byte[] decoded = new byte[size];
                    for (int index = 0; index < size; index++) {
                        byte value = table[index];
                        byte result;
                        try {
                            // Each byte passes through a reflectively resolved single-int method
                            // whose Byte result fills the copy.
                            Object[] args = {(int) value};
                            Map<Integer, Object> cache = ReflectionCache.cache;
                            Object method = cache.get(1160564298);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass(474, (char) 0, 12);
                                Object[] name = new Object[1];
                                // With halfLength 0, buildString produces a one-character name.
                                buildString(0, (byte) 0, (short) -1, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(1160564298, method);
                            }
                            result = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = result;
                    }
                    table = decoded;
                }
                if (table != null) {
                    int seedC = int_seedC;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seedC;
                        args[0] = position;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(564, (char) 15699, 10);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod("u", parameterTypes);
                            cache.put(1558873894, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // XOR with a long promotes to long. The (byte) cast then keeps only the
                    // constant's low 8 bits, and the second term adds the first seed, masked the
                    // same way.
                    length = (byte) ((byte) (int) (encodedBytes[tableIndex] ^ 0xd56ac48342e8e29cL)
                            + (int) (int_seedA ^ 0xd56ac48342e8e29cL));
                } else {
                    length = (short) ((short) (int) (shortTable[position + (int) (int_seedC ^ 0xd56ac48342e8e29cL)] ^ 0xd56ac48342e8e29cL)
                            + (int) (int_seedA ^ 0xd56ac48342e8e29cL));
                }
            }
            if (length > 0) {
                // start is the index of the last encoded unit for this string, since reading runs
                // backwards. The byte path begins one past it.
                int start = position + length - 2 + (int) (int_seedC ^ 0xd56ac48342e8e29cL);
                charIntRecord.second = start + (useTable ? 1 : 0);
                int seedB = int_seedB;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seedB;
                    args[1] = extra;
                    args[0] = charIntRecord;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.resolveClass(337, (char) 0, 10);
                        Object[] name = new Object[1];
                        buildString(1, (byte) 0, (short) -1, name);
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        parameterTypes[3] = Object.class;
                        method = type.getMethod((String) name[0], parameterTypes);
                        cache.put(2010732789, method);
                    }
                    // Static four-argument call on the record, extra, the second seed and the
                    // builder. Its result is cast to StringBuilder.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(charIntRecord.third);
                charIntRecord.first = charIntRecord.third;
                byte[] table = encodedBytes;
                if (table != null) {
                    int size = table.length;
                    byte[] decoded = new byte[size];
                    for (int index = 0; index < size; index++) {
                        decoded[index] = (byte) (int) (table[index] ^ 0xd56ac48342e8e29cL);
                    }
                    table = decoded;
                }
                // A non-null table selects the byte path; otherwise units come from shortTable.
                boolean useBytes = table != null;
                // The loop runs length - 1 times, so with the first character the string has
                // length characters. For length 1 only the first character is produced.
                for (charIntRecord.fourth = 1; charIntRecord.fourth < length; charIntRecord.fourth++) {
                    if (useBytes) {
                        byte value = (byte) (int) (encodedBytes[charIntRecord.second--] ^ 0xd56ac48342e8e29cL);
                        // Each character is the previous one plus ((unit + shift) ^ mask). For
                        // example, a previous 'A' (65) plus an offset of 3 gives 'D' (68).
                        charIntRecord.third = (char) (charIntRecord.first + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (shortTable[charIntRecord.second--] ^ 0xd56ac48342e8e29cL);
                        charIntRecord.third = (char) (charIntRecord.first + ((short) (value + shift) ^ mask));
                    }
                    builder.append(charIntRecord.third);
                    charIntRecord.first = charIntRecord.third;
                }
            }
            // When length is 0 or less, nothing is appended and out[0] gets an empty string.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 由 byteTable 构造字符串，结果写入 out[0]
    private static void buildString(int offset, byte halfLength, short start, Object[] out) {
        // The length is always odd: halfLength 0 gives 1, and halfLength 2 gives 5.
        int length = halfLength * 2 + 1;
        int index = start + 4;
        byte[] table = byteTable;
        // The starting byte is 119 minus offset. When there is no table it is raised by the length
        // instead.
        int value = 119 - offset;
        byte[] bytes = new byte[length];
        int position = 0;
        if (table == null) {
            value += length;
        }

        while (true) {
            int next = position + 1;
            // The byte is written before the end check, so the last position is filled before
            // returning.
            bytes[position] = (byte) value;
            index++;
            if (next == length) {
                // The hibyte 0 constructor maps each byte to a char with a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }

            // Each next byte adds the following table entry. Index starts at start + 4 and is
            // incremented before this read, so start -1 reads entries from position 4 on.
            value += table[index];
            position = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass through
        // undeclared. Callers write throw rethrow(...) so the compiler sees the path end, though
        // this method never returns.
        throw (T) thrown;
    }
}
