package app.decode3;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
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

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import app.crypto3.BlobKind;
import app.crypto3.Mode;
import app.crypto3.PurchaseDetails;
import app.crypto3.StringCodec;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto.text.Account;
import app.crypto7.CharIntRecord;
import app.crypto7.IntHolder;
import app.support2.FloatHelper;
import welvivik.session.PayloadException;
import app.reflect.ReflectionCache;
import app.time.DateFormats;

/**
 * {@link NameResolver} that builds {@link PurchaseDetails} from a purchase token and its receipt
 * document.
 */
public final class StringDecoder implements NameResolver {
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    private static int seedE;
    private static int seedF;
    private static int seedG;
    private static byte[] dataBytes;
    private static short[] dataShorts;
    public static byte[] emptyBytes = null;
    public static int maskByte;
    private static int tempIndex;
    private static int tempCount;
    private static int sequenceA;
    private static int sequenceB;

    static {
        maskByte = 0;
        initConstants();
        tempIndex = 0;
        tempCount = 1;
        sequenceA = 0;
        sequenceB = 1;
        initKeys();
        ViewConfiguration.getKeyRepeatTimeout();
        int next = sequenceB + 41;
        sequenceA = next % 128;
        int parity = next % 2;
    }

    private static BlobKind resolveKind(String rawKind) {
        try {
            int next = sequenceA + 45;
            sequenceB = next % 128;
            int parity = next % 2;
            int hashCode = rawKind.hashCode();
            int one = 1;
            int index;
            switch (hashCode) {
                case 48:
                    {
                        float length = PointF.length(0.0F, 0.0F);
                        short shortKey = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        byte key = (byte) ((android.os.Process.myTid() >> 22) - 96);
                        int start = -548085660 - Color.red(0);
                        int seedA = -1912398189 - Color.alpha(0);
                        int seedB = -TextUtils.lastIndexOf("", '0', 0, 0);
                        Object[] outputHolder = new Object[1];
                        dodecodeString(shortKey, key, start, seedA, seedB, outputHolder);
                        if ((rawKind.equals(((String) outputHolder[0]).intern()) ? 75 : 4) != 4) {
                            int step = sequenceA + 101;
                            sequenceB = step % 128;
                            int stepParity = step % 2;
                            index = 0;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 49:
                    {
                        int length = View.MeasureSpec.getSize(0) + 1;
                        Object[] outputHolder = new Object[1];
                        dodecodeText("", length, outputHolder);
                        if ((rawKind.equals(((String) outputHolder[0]).intern()) ? 0 : 1) != 0) {
                            index = -1;
                            break;
                        }
                        int step = sequenceB + 113;
                        sequenceA = step % 128;
                        int stepParity = step % 2;
                        index = 1;
                        break;
                    }
                case 51:
                    {
                        short shortKey = (short) (ViewConfiguration.getTapTimeout() >> 16);
                        byte key = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 98);
                        int start = -548085692 - (KeyEvent.getMaxKeyCode() >> 16);
                        int seedA = -1912398186 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int seedB = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
                        Object[] outputHolder = new Object[1];
                        dodecodeString(shortKey, key, start, seedA, seedB, outputHolder);
                        if (rawKind.equals(((String) outputHolder[0]).intern())) {
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 52:
                    {
                        short shortKey = (short) TextUtils.indexOf("", "", 0, 0);
                        byte key = (byte) (115 - TextUtils.indexOf("", '0', 0, 0));
                        int start = -548085692 - View.combineMeasuredStates(0, 0);
                        int seedA = (android.os.Process.myTid() >> 22) - 1912398185;
                        int seedB = 1 - Color.red(0);
                        Object[] outputHolder = new Object[1];
                        dodecodeString(shortKey, key, start, seedA, seedB, outputHolder);
                        if (rawKind.equals(((String) outputHolder[0]).intern())) {
                            index = 3;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 53:
                    {
                        short shortKey = (short) (TextUtils.indexOf("", '0') + 1);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        byte key = (byte) ((degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) + 125);
                        int start = -548085660 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int seedA = -1912398184 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int seedB = 1 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] outputHolder = new Object[1];
                        dodecodeString(shortKey, key, start, seedA, seedB, outputHolder);
                        if (rawKind.equals(((String) outputHolder[0]).intern())) {
                            index = 4;
                            break;
                        }
                        index = -1;
                        break;
                    }
                default:
                    index = -1;
                    break;
            }
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index == 4) {
                                return BlobKind.TERTIARY;
                            }
                            FloatHelper.onFailure();
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int length = 24 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            Object[] outputHolder = new Object[1];
                            dodecodeText("", length, outputHolder);
                            String message = ((String) outputHolder[0]).intern();
                            throw new PayloadException(message);
                        }
                        BlobKind kind = BlobKind.TERTIARY;
                        int step = sequenceB + 119;
                        sequenceA = step % 128;
                        if ((step % 2 != 0 ? 0 : one) == 0) {
                            throw null;
                        }
                        return kind;
                    }
                    return BlobKind.TERTIARY;
                }
                return BlobKind.SECONDARY;
            }
            return BlobKind.PRIMARY;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKeys() {
        charKeyB = '\ue9c9';
        charKeyC = '\uff04';
        charKeyD = '\u9f0a';
        charKeyA = '\uaf3e';
        dataBytes = new byte[]{};
        seedF = 1122558620;
        seedG = 856949505;
        seedE = 1648607895;
    }

    private static Mode resolveFlag(String rawFlag) {
        try {
            int next = sequenceA + 39;
            sequenceB = next % 128;
            int parity = next % 2;
            int hashCode = rawFlag.hashCode();
            int zero = 0;
            int index;
            switch (hashCode) {
                case 49:
                    {
                        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
                        Object[] outputHolder = new Object[1];
                        dodecodeText("", length, outputHolder);
                        if (rawFlag.equals(((String) outputHolder[0]).intern())) {
                            int step = sequenceB + 99;
                            sequenceA = step % 128;
                            int stepParity = step % 2;
                            index = 0;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 50:
                    {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int length = 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        Object[] outputHolder = new Object[1];
                        dodecodeText("", length, outputHolder);
                        if ((rawFlag.equals(((String) outputHolder[0]).intern()) ? 65 : 46) != 46) {
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 51:
                    {
                        short shortKey = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        byte key = (byte) (-98 - TextUtils.getTrimmedLength(""));
                        int start = -548085691 + ExpandableListView.getPackedPositionChild(0L);
                        int seedA = -1912398186 - TextUtils.indexOf("", "", 0, 0);
                        int seedB = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
                        Object[] outputHolder = new Object[1];
                        dodecodeString(shortKey, key, start, seedA, seedB, outputHolder);
                        if ((rawFlag.equals(((String) outputHolder[0]).intern()) ? 91 : 4) != 4) {
                            int step = sequenceA + 27;
                            sequenceB = step % 128;
                            int stepParity = step % 2;
                            index = 1;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 52:
                    {
                        short shortKey = (short) (AndroidCharacter.getMirror('0') - 48);
                        byte key = (byte) (View.resolveSize(0, 0) + 116);
                        int start = -548085692 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int seedA = android.os.Process.getGidForName("") - 1912398184;
                        int seedB = Drawable.resolveOpacity(0, 0) + 1;
                        Object[] outputHolder = new Object[1];
                        dodecodeString(shortKey, key, start, seedA, seedB, outputHolder);
                        if (rawFlag.equals(((String) outputHolder[0]).intern())) {
                            index = 3;
                            break;
                        }
                        index = -1;
                        break;
                    }
                default:
                    index = -1;
                    break;
            }
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            return Mode.QUATERNARY;
                        }
                        FloatHelper.onFailure();
                        int length = 26 - Color.blue(0);
                        Object[] outputHolder = new Object[1];
                        dodecodeText("", length, outputHolder);
                        String message = ((String) outputHolder[0]).intern();
                        throw new PayloadException(message);
                    }
                    return Mode.SECONDARY;
                }
                Mode mode = Mode.TERTIARY;
                int step = sequenceA + 45;
                sequenceB = step % 128;
                if ((step % 2 != 0 ? 1 : zero) != 1) {
                    throw null;
                }
                return mode;
            }
            Mode mode = Mode.PRIMARY;
            int step = sequenceA + 7;
            sequenceB = step % 128;
            if (step % 2 == 0) {
                int crash = 86 / 0;
            }
            return mode;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initConstants() {
        emptyBytes = new byte[]{};
        maskByte = 255;
    }

    // Decodes an encoded literal two characters at a time; the round function is looked up
    // reflectively and cached.
    private static void dodecodeText(String text, int length, Object[] outputHolder) {
        try {
            int step = tempCount + 83;
            int next = step % 128;
            tempIndex = next;
            int parity = step % 2;
            Object source;
            if (text != null) {
                next += 47;
                tempCount = next % 128;
                if (next % 2 == 0) {
                    text.toCharArray();
                    throw null;
                }
                source = text.toCharArray();
            } else {
                source = text;
            }
            char[] chars = (char[]) source;
            IntHolder counter = new IntHolder();
            char[] decoded = new char[chars.length];
            counter.value = 0;
            char[] block = new char[2];
            while (true) {
                int position = counter.value;
                if ((position < chars.length ? 68 : 69) != 69) {
                    block[0] = chars[position];
                    position++;
                    block[1] = chars[position];
                    int blockStep = tempCount + 93;
                    tempIndex = blockStep % 128;
                    int blockParity = blockStep % 2;
                    int sum = 58224;
                    for (int round = 0; (round < 16 ? 7 : 49) != 49; round++) {
                        int roundStep = tempCount + 53;
                        tempIndex = roundStep % 128;
                        int roundParity = roundStep % 2;
                        char high = block[1];
                        char low = block[0];
                        int mixed = low + sum ^ (low << 4) + (char) (int) (charKeyC ^ 0x762d22e93c0fbdacL);
                        int shifted = low >>> 5;
                        char keyD = charKeyD;
                        Map<Integer, Object> cache;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyD;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) high;
                            cache = ReflectionCache.cache;
                            Object method = cache.get(60390832);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ReflectionCache.loadClass(244 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (45686 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        9 - ImageFormat.getBitsPerPixel(0));
                                byte nameKey = (byte) (maskByte & 0x31);
                                byte nameLength = (byte) 0;
                                Object[] name = new Object[1];
                                expandKey(nameKey, nameLength, (byte) nameLength, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = type.getMethod(methodName, parameterTypes);
                                cache.put(60390832, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block[1] = charValue;
                        char first = block[0];
                        int mixedNext = charValue + sum ^ (charValue << 4) + (char) (int) (charKeyA ^ 0x762d22e93c0fbdacL);
                        int shiftedNext = charValue >>> 5;
                        char keyB = charKeyB;
                        char nextCharValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyB;
                            args[2] = shiftedNext;
                            args[1] = mixedNext;
                            args[0] = (int) first;
                            Object method = cache.get(60390832);
                            if (method == null) {
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int classIndex = 244 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                                char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 45687);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                        11 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                                byte nameKey = (byte) (maskByte & 0x31);
                                byte nameLength = (byte) 0;
                                Object[] name = new Object[1];
                                expandKey(nameKey, nameLength, (byte) nameLength, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = type.getMethod(methodName, parameterTypes);
                                cache.put(60390832, method);
                            }
                            nextCharValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block[0] = nextCharValue;
                        sum -= 40503;
                    }
                    int index = counter.value;
                    decoded[index] = block[0];
                    decoded[index + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(-1173172528);
                        if (method == null) {
                            int classIndex = View.MeasureSpec.getSize(0) + 53;
                            long realtime = SystemClock.elapsedRealtimeNanos();
                            float floatValue = TypedValue.complexToFloat(0);
                            Class type = (Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1)
                                    + 36676), 11 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1));
                            byte nameKey = (byte) (maskByte & 0x30);
                            byte nameLength = (byte) 0;
                            Object[] name = new Object[1];
                            expandKey(nameKey, nameLength, (byte) nameLength, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1173172528, method);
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
                outputHolder[0] = new String(decoded, 0, length);
                return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static void dodecodeString(short shortKey, byte key, int start, int seedA, int seedB, Object[] outputHolder) {
        try {
            CharIntRecord record = new CharIntRecord();
            StringBuilder builder = new StringBuilder();
            int keyF = seedF;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = keyF;
                args[0] = seedB;
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(1558873894);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 564,
                            (char) ((android.os.Process.myPid() >> 22) + 15699),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10);
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    method = type.getMethod("", parameterTypes);
                    cache.put(1558873894, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            if (count == -1) {
                int step = tempIndex + 55;
                tempCount = step % 128;
                int parity = step % 2;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if ((fromTable != 0 ? 15 : 46) != 46) {
                byte[] bytes = dataBytes;
                if ((bytes != null ? 1 : 0) != 0) {
                    int length = bytes.length;
                    byte[] copy = new byte[length];
                    int step = tempIndex + 27;
                    tempCount = step % 128;
                    int parity = step % 2;
                    int position = 0;
                    while (position < length) {
                        int loopStep = tempCount + 61;
                        tempIndex = loopStep % 128;
                        if ((loopStep % 2 != 0 ? 0 : 1) != 0) {
                            byte value = bytes[position];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(1160564298);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(474 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            (char) (48 - AndroidCharacter.getMirror('0')),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 12);
                                    byte nameKey = (byte) 0;
                                    byte nameLength = (byte) nameKey;
                                    Object[] name = new Object[1];
                                    expandKey(nameKey, nameLength, (byte) nameLength, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    cache.put(1160564298, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            copy[position] = byteValue;
                            position++;
                        } else {
                            byte value = bytes[position];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(1160564298);
                                if (method == null) {
                                    int classIndex = 474 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    char classKey = (char) View.MeasureSpec.getMode(0);
                                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (packed < 0L ? -1 : packed == 0L ? 0 : 1)
                                            + 12);
                                    byte nameKey = (byte) 0;
                                    byte nameLength = (byte) nameKey;
                                    Object[] name = new Object[1];
                                    expandKey(nameKey, nameLength, (byte) nameLength, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    cache.put(1160564298, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            copy[position] = byteValue;
                            position %= 0;
                        }
                    }
                    bytes = copy;
                }
                if ((bytes != null ? 45 : 96) != 45) {
                    count = (short) ((short) (int) (dataShorts[start + (int) (seedE ^ 0xd56ac48342e8e29cL)]
                            ^ 0xd56ac48342e8e29cL) + (int) (seedF ^ 0xd56ac48342e8e29cL));
                } else {
                    byte[] table = dataBytes;
                    int keyE = seedE;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyE;
                        args[0] = start;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(564 - TextUtils.getOffsetBefore("", 0),
                                    (char) (15698 - android.os.Process.getGidForName("")),
                                    10 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod("", parameterTypes);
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
                    count = (byte) ((byte) (int) (table[tableIndex] ^ 0xd56ac48342e8e29cL)
                            + (int) (seedF ^ 0xd56ac48342e8e29cL));
                }
            }
            if (count > 0) {
                int position = start + count - 2 + (int) (seedE ^ 0xd56ac48342e8e29cL);
                int extra;
                if ((fromTable != 0 ? 65 : 78) == 65) {
                    int step = tempCount + 57;
                    tempIndex = step % 128;
                    if (step % 2 == 0) {
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                } else {
                    extra = 0;
                }
                record.index = position + extra;
                int keyG = seedG;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = keyG;
                    args[1] = seedA;
                    args[0] = record;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(337 - View.resolveSizeAndState(0, 0, 0),
                                (char) (-1 - TextUtils.indexOf("", '0', 0)), 10 - TextUtils.getOffsetAfter("", 0));
                        byte nameKey = (byte) (maskByte & 1);
                        byte nameLength = (byte) (nameKey - 1);
                        Object[] name = new Object[1];
                        expandKey(nameKey, nameLength, (byte) nameLength, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        parameterTypes[3] = Object.class;
                        method = type.getMethod(methodName, parameterTypes);
                        cache.put(2010732789, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(record.current);
                record.previous = record.current;
                byte[] bytes = dataBytes;
                if ((bytes != null ? 11 : 34) != 34) {
                    int length = bytes.length;
                    byte[] copy = new byte[length];
                    int step = tempIndex + 91;
                    tempCount = step % 128;
                    int parity = step % 2;
                    for (int i = 0; i < length; i++) {
                        int loopStep = tempIndex + 17;
                        tempCount = loopStep % 128;
                        int loopParity = loopStep % 2;
                        copy[i] = (byte) (int) (bytes[i] ^ 0xd56ac48342e8e29cL);
                    }
                    bytes = copy;
                }
                int useBytes;
                if (bytes != null) {
                    int step = tempCount + 77;
                    tempIndex = step % 128;
                    int parity = step % 2;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                record.count = 1;
                while (record.count < count) {
                    if (useBytes != 0) {
                        int step = tempCount + 13;
                        tempIndex = step % 128;
                        char nextChar;
                        if (step % 2 != 0) {
                            byte[] table = dataBytes;
                            int index = record.index;
                            record.index = index + 0;
                            byte value = (byte) (int) (table[index] | 0xd56ac48342e8e29cL);
                            nextChar = (char) (record.previous >> ((byte) (value + shortKey) ^ key));
                        } else {
                            byte value = (byte) (int) (dataBytes[record.index--] ^ 0xd56ac48342e8e29cL);
                            nextChar = (char) (record.previous + ((byte) (value + shortKey) ^ key));
                        }
                        record.current = nextChar;
                    } else {
                        short value = (short) (int) (dataShorts[record.index--] ^ 0xd56ac48342e8e29cL);
                        record.current = (char) (record.previous + ((short) (value + shortKey) ^ key));
                    }
                    builder.append(record.current);
                    record.previous = record.current;
                    record.count++;
                }
            }
            String text = builder.toString();
            int step = tempCount + 85;
            tempIndex = step % 128;
            int parity = step % 2;
            outputHolder[0] = text;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static void expandKey(short counter, int coriLen, int keyLen, Object[] outputHolder) {
        int value = 119 - counter;
        int size = keyLen * 4 + 1;
        byte[] table = emptyBytes;
        int position = coriLen * 2 + 4;
        byte[] key = new byte[size];
        int index;
        if (table == null) {
            value += -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            key[index] = (byte) value;
            if (next == size) {
                outputHolder[0] = new String(key, 0);
                return;
            }
            value += -table[position];
            position++;
            index = next;
        }
    }

    @Override
    public final PurchaseDetails resolve(String purchaseToken, String receiptJson) throws PayloadException {
        PurchaseDetails details = new PurchaseDetails();
        try {
            Document receipt = new Document(receiptJson);
            details.setPurchaseToken(purchaseToken);
            int length = TextUtils.getOffsetAfter("", 0) + 13;
            Object[] outputHolder = new Object[1];
            dodecodeText("", length, outputHolder);
            details.setOrderNumber(receipt.getString(((String) outputHolder[0]).intern()));
            String identifier = StringCodec.encodeToHex(purchaseToken, details.getOrderNumber());
            details.setAdUnitId(identifier);
            details.setApplicationId(identifier);
            length = 15 - Color.green(0);
            dodecodeText("", length, outputHolder);
            if (receipt.has(((String) outputHolder[0]).intern())) {
                length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15;
                dodecodeText("", length, outputHolder);
                details.setCallback(resolveKind(receipt.getString(((String) outputHolder[0]).intern())));
            }
            length = View.resolveSizeAndState(0, 0, 0) + 15;
            dodecodeText("", length, outputHolder);
            if (receipt.has(((String) outputHolder[0]).intern())) {
                int step = sequenceB + 61;
                sequenceA = step % 128;
                int parity = step % 2;
                length = 15 - TextUtils.indexOf("", "", 0, 0);
                dodecodeText("", length, outputHolder);
                Object rawData = receipt.get(((String) outputHolder[0]).intern());
                Date purchaseDate;
                if (rawData instanceof Long) {
                    long millis = ((Long) rawData).longValue() * 1000L;
                    purchaseDate = new Date(millis);
                } else {
                    if (!(rawData instanceof String)) {
                        StringBuilder builder = new StringBuilder();
                        length = (ViewConfiguration.getLongPressTimeout() >> 16) + 71;
                        dodecodeText("", length, outputHolder);
                        String msg = builder.append(((String) outputHolder[0]).intern()).append(rawData.toString()).toString();
                        throw new PayloadException(msg);
                    }
                    int stringStep = sequenceA + 99;
                    sequenceB = stringStep % 128;
                    int stringParity = stringStep % 2;
                    purchaseDate = DateFormats.parseDate((String) rawData);
                }
                details.setPurchaseDate(purchaseDate);
            }
            length = 6 - TextUtils.getOffsetBefore("", 0);
            dodecodeText("", length, outputHolder);
            if (receipt.has(((String) outputHolder[0]).intern())) {
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                length = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 7;
                dodecodeText("", length, outputHolder);
                String price = receipt.getString(((String) outputHolder[0]).intern());
                details.setPrice(new BigDecimal(price).abs());
            }
            short shortKey = (short) TextUtils.indexOf("", "", 0, 0);
            byte key = (byte) ((ViewConfiguration.getTapTimeout() >> 16) - 101);
            int start = -548085771 - Color.blue(0);
            int seedA = -1912398138 - (ViewConfiguration.getTouchSlop() >> 8);
            int seedB = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            dodecodeString(shortKey, key, start, seedA, seedB, outputHolder);
            if ((receipt.has(((String) outputHolder[0]).intern()) ? 0 : 1) != 1) {
                int step = sequenceA + 19;
                sequenceB = step % 128;
                int parity = step % 2;
                shortKey = (short) ExpandableListView.getPackedPositionType(0L);
                key = (byte) (-101 - (ViewConfiguration.getTapTimeout() >> 16));
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                start = -548085772 + (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                seedA = -1912398138 - (ViewConfiguration.getPressedStateDuration() >> 16);
                long actionTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                seedB = (actionTimeoutAgain < 0L ? -1 : actionTimeoutAgain == 0L ? 0 : 1) + 11;
                dodecodeString(shortKey, key, start, seedA, seedB, outputHolder);
                details.setPriceInfo(Account.channelStats(receipt.getString(((String) outputHolder[0]).intern())));
            }
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            length = 17 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
            dodecodeText("", length, outputHolder);
            if ((receipt.has(((String) outputHolder[0]).intern()) ? 1 : 0) != 0) {
                length = View.getDefaultSize(0, 0) + 17;
                dodecodeText("", length, outputHolder);
                details.setTracker(resolveFlag(receipt.getString(((String) outputHolder[0]).intern())));
            }
            length = 12 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            dodecodeText("", length, outputHolder);
            details.setPaymentMethod(receipt.optString(((String) outputHolder[0]).intern()));
            shortKey = (short) ExpandableListView.getPackedPositionGroup(0L);
            float minVolume = AudioTrack.getMinVolume();
            key = (byte) (83 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            start = -548085760 - View.resolveSize(0, 0);
            seedA = -1912398129 - android.os.Process.getGidForName("");
            seedB = TextUtils.lastIndexOf("", '0') + 16;
            dodecodeString(shortKey, key, start, seedA, seedB, outputHolder);
            details.setReceiptData(receipt.optString(((String) outputHolder[0]).intern()));
            length = View.getDefaultSize(0, 0) + 12;
            dodecodeText("", length, outputHolder);
            details.setToken(receipt.optString(((String) outputHolder[0]).intern()));
            long realtime = SystemClock.elapsedRealtimeNanos();
            length = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 2;
            dodecodeText("", length, outputHolder);
            if (receipt.has(((String) outputHolder[0]).intern())) {
                float friction = ViewConfiguration.getScrollFriction();
                length = 4 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                dodecodeText("", length, outputHolder);
                details.setQuantity(receipt.getInteger(((String) outputHolder[0]).intern()).intValue());
            }
            return details;
        } catch (CryptoException ex) {
            StringBuilder builder = new StringBuilder();
            short shortKey = (short) Color.alpha(0);
            float maxVolume = AudioTrack.getMaxVolume();
            byte key = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 85);
            int start = MotionEvent.axisFromString("") - 548085745;
            int seedA = -1912398163 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int seedB = KeyEvent.normalizeMetaState(0) + 55;
            Object[] outputHolder = new Object[1];
            dodecodeString(shortKey, key, start, seedA, seedB, outputHolder);
            String msg = builder.append(((String) outputHolder[0]).intern()).append(ex.getMessage()).toString();
            throw new PayloadException(msg);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
