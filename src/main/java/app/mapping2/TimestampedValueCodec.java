package app.mapping2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import fr.welvivik.sdk.RefreshPeriod;

import app.account.Account;
import app.crypto.error.CryptoException;
import app.crypto.error.ConfigList;
import app.crypto.error.Document;
import app.crypto7.SizedChar;
import app.flags.Category;
import app.flags.TaggedValue;

import app.reflection.ReflectionCache;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stores a tagged value together with a timestamp.
 */
public final class TimestampedValueCodec extends BaseTask {
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    public static byte[] dataTable;
    public static int dataTableLength;

    private static int slotA;
    private static int slotB;
    private static int cursorA;
    private static int cursorB;

    private Account account;
    private Date timestamp = new Date();

    static {
        initByteTable();
        slotA = 0;
        slotB = 1;
        cursorA = 0;
        cursorB = 1;
        initKeys();
        TextUtils.indexOf("", '0', 0);
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getJumpTapTimeout();
        Color.rgb(0, 0, 0);
        SystemClock.currentThreadTimeMillis();
        KeyEvent.getMaxKeyCode();
        android.os.Process.myTid();
        int next = cursorB + 119;
        cursorA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    static void initByteTable() {
        dataTable = new byte[] {
        };
        dataTableLength = 203;
    }

    static void initKeys() {
        keyChar = '\u5c44';
        keyInt = 1655945808;
        keyLong = -7134101740472083388L;
    }

    private static Document buildEntry(TaggedValue<?> tagged) {
        try {
            String prefix = "";
            Object[] result = new Object[1];
            decryptString((char) (48 - AndroidCharacter.getMirror('0')),
                    TextUtils.lastIndexOf("", '0', 0) - 1336343472, "", "\u0000\u0000\u0000\u0000", "", result);
            String valuePropertyName = ((String) result[0]).intern();
            Document dbDocument = new Document();
            result = new Object[1];
            decryptString((char) (ViewConfiguration.getScrollBarSize() >> 8), Color.blue(0), "",
                    "\u0000\u0000\u0000\u0000", "", result);
            dbDocument.put(((String) result[0]).intern(), tagged.getCategory());
            Object objValue;
            if (tagged.getCategory().getValueType() != Boolean.class) {
                cursorB = (cursorA + 3) % 128;
                if (tagged.getCategory().getValueType() != BigDecimal.class) {
                    if (tagged.getCategory().getValueType() == RefreshPeriod.class) {
                        RefreshPeriod rp = (RefreshPeriod) tagged.getValue();
                        if (rp != null) {
                            int next = cursorA + 107;
                            cursorB = next % 128;
                            if (next % 2 == 0) {
                                rp.toValue();
                                throw null;
                            }
                            prefix = rp.toValue();
                        }
                        dbDocument.put(valuePropertyName, prefix);
                        return dbDocument;
                    }
                    if (tagged.getCategory().getValueType() != TimeZone.class) {
                        if (tagged.getCategory().getValueType() != String[].class
                                && tagged.getCategory().getValueType() != Integer[].class) {
                            StringBuilder builder = new StringBuilder();
                            result = new Object[1];
                            decryptString((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                    android.os.Process.getGidForName("") + 1, "", "\u0000\u0000\u0000\u0000", "",
                                    result);
                            String message = builder.append(((String) result[0]).intern())
                                    .append(tagged.getCategory().getValueType().getSimpleName()).toString();
                            throw new CryptoException(message);
                        }
                        if (tagged.getValue() != null) {
                            Object arrayValue = tagged.getValue();
                            dbDocument.put(valuePropertyName, new ConfigList(arrayValue));
                            cursorB = (cursorA + 59) % 128;
                        }
                        return dbDocument;
                    }
                    TimeZone tz = (TimeZone) tagged.getValue();
                    if (tz == null) {
                        dbDocument.put(valuePropertyName, prefix);
                        return dbDocument;
                    }
                    objValue = tz.getID();
                } else {
                    objValue = tagged.getValue();
                }
            } else {
                objValue = tagged.getValue();
            }
            dbDocument.put(valuePropertyName, objValue);
            return dbDocument;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private TaggedValue<?> readTyped(Document doc) throws CryptoException {
        Object[] result = new Object[1];
        decryptString((char) ExpandableListView.getPackedPositionType(0L),
                -1336343473 - ExpandableListView.getPackedPositionType(0L), "", "\u0000\u0000\u0000\u0000", "",
                result);
        String valuePropertyName = ((String) result[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        result = new Object[1];
        decryptString((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                View.combineMeasuredStates(0, 0), "", "\u0000\u0000\u0000\u0000", "", result);
        Category propertyKey = Category.valueOf(doc.getString(((String) result[0]).intern()));
        Object sourceValue;
        sourceValue = doc.opt(valuePropertyName);
        if (sourceValue == null) {
            return new TaggedValue<>(null, propertyKey, true, account);
        }
        if (propertyKey.getValueType() == Boolean.class) {
            Boolean value = doc.getBoolean(valuePropertyName);
            boolean enabled = true;
            return new TaggedValue<>(value, propertyKey, enabled, account);
        }
        if (propertyKey.getValueType() == BigDecimal.class) {
            BigDecimal decimal = doc.getBigDecimal(valuePropertyName);
            return new TaggedValue<>(decimal, propertyKey, true, account);
        }
        if (propertyKey.getValueType() == String[].class) {
            String[] strings = doc.getStringArray(valuePropertyName);
            return new TaggedValue<>(strings, propertyKey, true, account);
        }
        if (propertyKey.getValueType() == Integer[].class) {
            Integer[] integers = doc.getIntegerArray(valuePropertyName);
            return new TaggedValue<>(integers, propertyKey, true, account);
        }
        if (propertyKey.getValueType() == RefreshPeriod.class) {
            RefreshPeriod rp = RefreshPeriod.fromValue(doc.getString(valuePropertyName));
            return new TaggedValue<>(rp, propertyKey, true, account);
        }
        if (propertyKey.getValueType() == TimeZone.class) {
            String valueString = doc.getString(valuePropertyName);
            TimeZone tz;
            if (!valueString.equals("")) {
                tz = TimeZone.getTimeZone(valueString);
            } else {
                tz = null;
            }
            return new TaggedValue<>(tz, propertyKey, true, account);
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        result = new Object[1];
        decryptString((char) (ImageFormat.getBitsPerPixel(0) + 18285),
                -659263940 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "",
                "\u0000\u0000\u0000\u0000", "", result);
        throw new CryptoException(((String) result[0]).intern());
    }

    /**
     * Decodes an obfuscated string and stores it in {@code result[0]}.
     */
    private static void decryptString(char ch, int cnt, String defValue, String str1, String str2, Object[] result) {
        try {
            char[] key;
            if (str2 != null) {
                int next = slotA + 37;
                slotB = next % 128;
                if (next % 2 == 0) {
                    str2.toCharArray();
                    throw null;
                }
                key = str2.toCharArray();
            } else {
                key = null;
            }
            char[] seed;
            if (str1 != null) {
                seed = str1.toCharArray();
                slotA = (slotB + 109) % 128;
            } else {
                seed = null;
            }
            char[] data;
            if (defValue != null) {
                slotA = (slotB + 123) % 128;
                data = defValue.toCharArray();
                slotA = (slotB + 49) % 128;
            } else {
                data = null;
            }
            SizedChar pack = new SizedChar();
            key = Arrays.copyOf(key, key.length);
            seed = Arrays.copyOf(seed, seed.length);
            key[0] ^= ch;
            seed[2] += (char) cnt;
            char[] result_ = new char[data.length];
            pack.size = 0;
            while (pack.size < data.length) {
                Map<Integer, Object> cache;
                int firstIndex;
                try {
                    Object[] args = {pack};
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-1679625808);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 597,
                                (char) View.resolveSizeAndState(0, 0, 0),
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9))
                                .getMethod("", Object.class);
                        cache.put(-1679625808, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int nextIndex;
                try {
                    Object[] args = {pack};
                    Object method = cache.get(-977634737);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(295 - Gravity.getAbsoluteGravity(0, 0),
                                (char) (AndroidCharacter.getMirror('0') - 48), 10 - View.getDefaultSize(0, 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeTableString(zero, zero, zero, name);
                        method = owner.getMethod((String) name[0], Object.class);
                        cache.put(-977634737, method);
                    }
                    nextIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyProduct = key[pack.size % 4] * 32718;
                char seedChar = seed[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) seedChar;
                    args[1] = keyProduct;
                    args[0] = pack;
                    Object method = cache.get(-1462986592);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class owner = (Class) ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarSize() >> 8) + 369,
                                (char) (49012 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeTableString(zero, zero, (byte) (zero + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        cache.put(-1462986592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int nextProduct = key[nextIndex] * 32718;
                char nextSeedChar = seed[firstIndex];
                char nextKey;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) nextSeedChar;
                    args[0] = nextProduct;
                    Object method = cache.get(-2030753849);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class owner = (Class) ReflectionCache.loadClass(
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 30,
                                (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                android.os.Process.getGidForName("") + 12);
                        method = owner.getMethod("", int.class, int.class);
                        cache.put(-2030753849, method);
                    }
                    nextKey = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                seed[nextIndex] = nextKey;
                char current = key[nextIndex] = pack.value;
                int position = pack.size;
                result_[position] = (char) (int) (current ^ data[position] ^ (keyLong ^ 0x9cfe9443dfaa5c44L)
                        ^ (int) (keyInt ^ 0x9cfe9443dfaa5c44L) ^ (char) (int) (keyChar ^ 0x9cfe9443dfaa5c44L));
                pack.size = position + 1;
                slotA = (slotB + 95) % 128;
            }
            result[0] = new String(result_);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string from the byte table and stores it in {@code result[0]}.
     */
    private static void decodeTableString(byte lengthSeed, byte offsetSeed, short valueSeed, Object[] result) {
        int length = 1 - lengthSeed * 2;
        int value = valueSeed * 2 + 99;
        byte[] table = dataTable;
        int index = 4 - offsetSeed * 3;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            value = index++ + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value += delta;
            position = next;
        }
    }

    @Override
    final void restore(Document doc) throws CryptoException {
        int next = cursorA + 95;
        cursorB = next % 128;
        boolean kill = next % 2 == 0;
        super.restore(doc);
        Object[] result = new Object[1];
        if (kill) {
            decryptString((char) (TextUtils.indexOf("", 'J') + 0), ViewConfiguration.getKeyRepeatDelay() / 94, "",
                    "\u0000\u0000\u0000\u0000", "", result);
        } else {
            decryptString((char) (TextUtils.indexOf("", '0') + 1), ViewConfiguration.getKeyRepeatDelay() >> 16, "",
                    "\u0000\u0000\u0000\u0000", "", result);
        }
        String propertyKey = ((String) result[0]).intern();
        timestamp = doc.getDate(propertyKey, false);
    }

    @Override
    protected final Object readItem(Document doc) throws CryptoException {
        cursorA = (cursorB + 125) % 128;
        TaggedValue<?> typedObj = readTyped(doc);
        int next = cursorB + 5;
        cursorA = next % 128;
        if (next % 2 != 0) {
            int n = 99 / 0;
        }
        return typedObj;
    }

    @Override
    protected final Document writeValue(Object book) {
        cursorB = (cursorA + 97) % 128;
        Document entry = buildEntry(
                (TaggedValue) book
        );
        int next = cursorA + 123;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return entry;
    }

    @Override
    public final void reset() {
        super.reset();
        timestamp = new Date();
        int next = cursorA + 17;
        cursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    final Document buildRecord() {
        cursorA = (cursorB + 103) % 128;
        Document record;
        record = super.buildRecord();
        Object[] result = new Object[1];
        decryptString((char) Color.blue(0), ViewConfiguration.getScrollBarSize() >> 8, "",
                "\u0000\u0000\u0000\u0000", "", result);
        String propertyTag = ((String) result[0]).intern();
        record.put(propertyTag, timestamp);
        cursorB = (cursorA + 109) % 128;
        return record;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
