package app.decode3;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto7.TripleHolder;
import app.reflect.ReflectionCache;

final class StringDecryptor {
    private static int decodeStep = 0;
    private static int decodeParity = 1;
    private static int resolveStep = 0;
    private static int resolveParity = 1;
    private static int key;
    public static byte[] nameTable;
    public static int nameSeed;

    static {
        initTable();
        initKey();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ViewConfiguration.getWindowTouchSlop();
        View.resolveSizeAndState(0, 0, 0);
        AudioTrack.getMaxVolume();
        ViewConfiguration.getPressedStateDuration();
        SystemClock.uptimeMillis();
        int i = resolveStep + 115;
        resolveParity = i % 128;
        if ((i % 2 == 0 ? 66 : 98) != 98) {
            throw null;
        }
    }

    private static void decode(int length, int rotation, String encoded, boolean reverse, int addend, Object[] out) {
        try {
            char[] chars0 = encoded != null ? encoded.toCharArray() : null;
            TripleHolder holder = new TripleHolder();
            char[] chars = new char[length];
            holder.mark = 0;
            while (holder.mark < length) {
                decodeParity = (decodeStep + 79) % 128;
                int i = decodeParity % 2;
                holder.first = chars0[holder.mark];
                chars[holder.mark] = (char) (addend + holder.first);
                Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) chars[holder.mark];
                    Object ret = methodCache.get(1896407990);
                    if (ret == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 369, (char) (View.combineMeasuredStates(0, 0) + 49011), (android.os.Process.myTid() >> 22) + 11);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        Object[] name = new Object[1];
                        readName(b1, b2, (byte) (b2 - 1), name);
                        ret = cls.getMethod((String) name[0], int.class, int.class);
                        methodCache.put(1896407990, ret);
                    }
                    chars[holder.mark] = (Character) ((Method) ret).invoke(null, args);
                } catch (Throwable th) {
                    Throwable throwable = th.getCause();
                    if (throwable != null) {
                        throw throwable;
                    }
                    throw th;
                }
                try {
                    Object[] objArr1 = new Object[2];
                    objArr1[1] = holder;
                    objArr1[0] = holder;
                    Object ret = methodCache.get(-992976466);
                    if (ret == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(462 + View.MeasureSpec.getMode(0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 13 + ((byte) KeyEvent.getModifierMetaStateMask()));
                        byte b1 = (byte) 0;
                        byte b2 = b1;
                        Object[] name = new Object[1];
                        readName(b1, b2, b2, name);
                        ret = cls.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(-992976466, ret);
                    }
                    // Advances holder.mark
                    ((Method) ret).invoke(null, objArr1);
                } catch (Throwable th2) {
                    Throwable throwable = th2.getCause();
                    if (throwable != null) {
                        throw throwable;
                    }
                    throw th2;
                }
                decodeStep = (decodeParity + 29) % 128;
                i = decodeStep % 2;
            }
            // Rotates the decoded characters left by the given offset
            if (rotation > 0) {
                decodeParity = (decodeStep + 115) % 128;
                int i = decodeParity % 2;
                holder.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - holder.offset, holder.offset);
                System.arraycopy(copy, holder.offset, chars, 0, length - holder.offset);
            }
            if (reverse) {
                char[] chars1 = new char[length];
                holder.mark = 0;
                while (holder.mark < length) {
                    int pos = holder.mark;
                    decodeParity = (decodeStep + 73) % 128;
                    if (decodeParity % 2 == 0) {
                        chars1[pos] = chars[length / pos / 1];
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = holder;
                            objArr2[0] = holder;
                            Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                            Object ret = methodCache.get(-992976466);
                            if (ret == null) {
                                int i2 = TextUtils.getTrimmedLength("") + 462;
                                char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class<?> cls = (Class<?>) ReflectionCache.loadClass(i2, c, 12 - (degrees > 0.0d ? 1 : degrees == 0.0d ? 0 : -1));
                                byte b1 = (byte) 0;
                                byte b2 = b1;
                                Object[] name = new Object[1];
                                readName(b1, b2, b2, name);
                                ret = cls.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(-992976466, ret);
                            }
                            ((Method) ret).invoke(null, objArr2);
                            continue;
                        } catch (Throwable th3) {
                            Throwable throwable = th3.getCause();
                            if (throwable != null) {
                                throw throwable;
                            }
                            throw th3;
                        }
                    }
                    chars1[pos] = chars[length - pos - 1];
                    try {
                        Object[] objArr3 = new Object[2];
                        objArr3[1] = holder;
                        objArr3[0] = holder;
                        Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                        Object ret = methodCache.get(-992976466);
                        if (ret == null) {
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(463 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 12 - View.MeasureSpec.getSize(0));
                            byte b1 = (byte) 0;
                            byte b2 = b1;
                            Object[] name = new Object[1];
                            readName(b1, b2, b2, name);
                            ret = cls.getMethod((String) name[0], Object.class, Object.class);
                            methodCache.put(-992976466, ret);
                        }
                        ((Method) ret).invoke(null, objArr3);
                    } catch (Throwable th4) {
                        Throwable throwable = th4.getCause();
                        if (throwable != null) {
                            throw throwable;
                        }
                        throw th4;
                    }
                }
                chars = chars1;
            }
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static NameResolver create(String name) {
        int class_id = -1;
        Object[] tempStr;
        switch (name.hashCode()) {
            case 85333: {
                boolean z;
                tempStr = new Object[1];
                decode(3 - TextUtils.getTrimmedLength(""), (ViewConfiguration.getWindowTouchSlop() >> 8) + 3, "", true, 227 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), tempStr);
                if (name.equals(((String) tempStr[0]).intern())) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    class_id = 1;
                }
                break;
            }
            case 2361477: {
                boolean z2;
                tempStr = new Object[1];
                decode(4 - TextUtils.getOffsetBefore("", 0), Color.argb(0, 0, 0, 0) + 3, "", true, 217 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), tempStr);
                if (name.equals(((String) tempStr[0]).intern())) {
                    resolveStep = (resolveParity + 71) % 128;
                    int i = resolveStep % 2;
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2) {
                    class_id = 0;
                }
                break;
            }
        }
        switch (class_id) {
            case 0:
                resolveParity = (resolveStep + 25) % 128;
                int i2 = resolveParity % 2;
                return new RecordParser();
            case 1:
                return new StringDecoder();
            default:
                tempStr = new Object[1];
                float minVolume = AudioTrack.getMinVolume();
                decode(18 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (android.os.Process.myTid() >> 22) + 3, "", false, 236 - KeyEvent.keyCodeFromString(""), tempStr);
                throw new UnsupportedOperationException(new StringBuilder().append(((String) tempStr[0]).intern()).append(name).toString());
        }
    }

    static void initKey() {
        key = -1668653048;
    }

    // Builds a reflective method name from nameTable
    private static void readName(short index, byte base, short start, Object[] out) {
        byte[] table = nameTable;
        int pos = start * 4 + 4;
        int length = 1 - index * 4;
        int value = 109 - base * 2;
        byte[] bytes = new byte[length];
        int j = -1;
        int last = length - 1;
        if (table == null) {
            value += -pos;
            pos++;
            j = -1;
        }
        while (true) {
            j++;
            bytes[j] = (byte) value;
            if (j == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[pos];
            pos++;
        }
    }

    static void initTable() {
        nameTable = new byte[]{};
        nameSeed = 81;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
