package app.ads;

import android.content.Context;
import android.graphics.Color;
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

import app.cache.AdCache;
import app.codec2.Provider;
import app.codec2.RuleGroup;
import app.command.AbstractHandler;
import app.command.CommandHandler;
import app.crypto.error.ConfigList;
import app.crypto.error.Document;
import app.account2.Request;
import app.crypto7.CharIntRecord;
import app.crypto7.OffsetHolder;
import app.decode.ResourceDecoder;
import app.messages.Conversation;
import app.reflect.ReflectionCache;
import app.support2.FloatHelper;
import crypto.ScmCipher;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdLoader extends RuleGroup {
    private static char[] chars;
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int seedA;
    private static int seedB;
    private static int seedC;
    public static byte[] emptyBytes;
    public static int marker;
    private int position;
    private static int tickA;
    private static int tickB;
    private static int stateA;
    private static int stateB;

    static {
        AdLoader.initBytes();
        tickA = 0;
        tickB = 1;
        stateA = 0;
        stateB = 1;
        AdLoader.initKeys();
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getLongPressTimeout();
        MotionEvent.axisFromString("");
        ViewConfiguration.getScrollFriction();
        TextUtils.lastIndexOf("", '0');
        SystemClock.currentThreadTimeMillis();
        KeyEvent.keyCodeFromString("");
        android.os.Process.getElapsedCpuTime();
        TypedValue.complexToFloat(0);
        TextUtils.indexOf("", '0', 0);
        MotionEvent.axisFromString("");
        TextUtils.getTrimmedLength("");
        TextUtils.getTrimmedLength("");
        TextUtils.indexOf("", '0', 0);
        int i2 = stateB + 43;
        stateA = i2 % 128;
        if ((i2 % 2 != 0 ? 'R' : '4') == 'R') {
            throw null;
        }
    }

    public AdLoader(String str, String str2, boolean z) {
        super(str, str2, z);
        this.position = 1;
    }

    private boolean mergeEntry(Context context, Conversation conversation) {
        int i = stateB + 91;
        stateA = i % 128;
        if (i % 2 != 0) {
            getItems();
            throw null;
        }
        if (getItems() == null) {
            setItems(new ArrayList<>());
        }
        boolean empty = getItems().isEmpty();
        boolean z = true;
        if (empty) {
            FloatHelper.isReady();
            if (conversation.getPageNumber() == -1) {
                conversation.setPageNumber(1);
            }
            getItems().add(0, conversation);
        } else {
            Conversation conversation2 = (Conversation) getItems().get(0);
            boolean equals = conversation2.getBaseUrl().equals(conversation.getBaseUrl());
            FloatHelper.isReady();
            int i2;
            if (!equals) {
                this.position += conversation2.getEntries().size();
                if ((conversation.getPageNumber() == -1 ? 0 : 1) == 0) {
                    conversation.setPageNumber(conversation2.getPageNumber() + 1);
                    i2 = stateA + 63;
                    stateB = i2 % 128;
                    int i3 = i2 % 2;
                }
            } else {
                List<Conversation.Message2> entries = conversation2.getEntries();
                if (entries != null && (!entries.isEmpty() ? 0 : 1) == 0) {
                    int i10 = stateB + 123;
                    stateA = i10 % 128;
                    Iterator<Conversation.Message2> it;
                    int i13;
                    boolean z2;
                    if (i10 % 2 != 0) {
                        it = entries.iterator();
                        i13 = -1;
                        z2 = true;
                    } else {
                        it = entries.iterator();
                        i13 = -1;
                        z2 = false;
                    }
                    // An entry repeating the previous index gets the next one
                    while (it.hasNext()) {
                        int i14 = stateA + 17;
                        stateB = i14 % 128;
                        int i15 = i14 % 2;
                        Conversation.Message2 message2 = it.next();
                        if (message2.getIndex() == i13) {
                            int i16 = stateB + 79;
                            stateA = i16 % 128;
                            int i17 = i16 % 2;
                            FloatHelper.isReady();
                            i13++;
                            message2.setIndex(i13);
                            z2 = true;
                        }
                        i13 = message2.getIndex();
                    }
                    if (z2) {
                        Conversation.Message2 message23 = entries.get(entries.size() - 1);
                        String str = new StringBuilder().append(conversation.getBaseUrl())
                                .append(conversation.getPageNumber()).append(message23.describe()).toString();
                        new ScmCipher(context).storeValues(getName(), str);
                    }
                }
                conversation2.setEntries(entries);
                conversation.setEntries(conversation2.getEntries());
                if (conversation.getPageNumber() == -1) {
                    conversation.setPageNumber(conversation2.getPageNumber());
                }
                if (conversation.getRevision() == conversation2.getRevision()) {
                    z = false;
                } else {
                    i2 = stateB + 39;
                    stateA = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
            getItems().set(0, conversation);
        }
        FloatHelper.isReady();
        return z;
    }

    static void initBytes() {
        emptyBytes = new byte[]{};
        marker = 215;
    }

    static void initKeys() {
        chars = new char[0];
        byteTable = new byte[0];
        seedB = 1122558699;
        seedA = 860941248;
        seedC = -963929254;
    }

    private static ProfileCodec createTracker() {
        ProfileCodec profileCodec = new ProfileCodec();
        int i = stateA + 123;
        stateB = i % 128;
        if ((i % 2 == 0 ? 'X' : '-') != 45) {
            int i2 = 98 / 0;
        }
        return profileCodec;
    }

    private static AdCache createCache() {
        AdCache adCache = new AdCache();
        int i = stateA + 53;
        stateB = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        return adCache;
    }

    // Decodes a string from the character table; the methods are looked up reflectively and cached
    private static void decodeString(int[] iArr, boolean z, String str, Object[] objArr) {
        try {
            Object source = str;
            if ((str != null ? 0 : 1) != 1) {
                int i = tickB + 83;
                tickA = i % 128;
                if (i % 2 != 0) {
                    str.getBytes("");
                    throw null;
                }
                source = str.getBytes("");
            }
            byte[] bytes = (byte[]) source;
            OffsetHolder offsetHolder = new OffsetHolder();
            int i4 = iArr[0];
            int i5 = iArr[1];
            int i6 = iArr[2];
            int i7 = iArr[3];
            char[] cArr = chars;
            if (cArr != null) {
                int length = cArr.length;
                char[] cArr2 = new char[length];
                int i8 = tickA + 85;
                tickB = i8 % 128;
                int i9 = i8 % 2;
                for (int i10 = 0; i10 < length; i10++) {
                    int i11 = tickB + 7;
                    tickA = i11 % 128;
                    if ((i11 % 2 != 0 ? 56 : 77) != 56) {
                        char c = cArr[i10];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1794141556);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.alpha(0) + 20,
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                        -16777205 - Color.rgb(0, 0, 0))).getMethod("", int.class);
                                methods.put(1794141556, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        cArr2[i10] = charValue;
                    } else {
                        char c = cArr[i10];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1794141556);
                            if (method == null) {
                                int classIndex = TextUtils.getOffsetAfter("", 0) + 20;
                                char classKey = (char) (android.os.Process.myPid() >> 22);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                methods.put(1794141556, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        cArr2[i10] = charValue;
                    }
                }
                cArr = cArr2;
            }
            char[] cArr3 = new char[i5];
            System.arraycopy(cArr, i4, cArr3, 0, i5);
            if (bytes != null) {
                int i14 = tickA + 31;
                tickB = i14 % 128;
                char[] cArr4;
                char c;
                if (i14 % 2 == 0) {
                    cArr4 = new char[i5];
                    offsetHolder.offset = 0;
                    c = '\u0001';
                } else {
                    cArr4 = new char[i5];
                    offsetHolder.offset = 0;
                    c = '\0';
                }
                while (true) {
                    int offset = offsetHolder.offset;
                    if (offset < i5) {
                        if (bytes[offset] == 1) {
                            int i16 = tickB + 113;
                            tickA = i16 % 128;
                            if (i16 % 2 != 0) {
                                char c1 = cArr3[offset];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) c1;
                                    Map<Integer, Object> methods = ReflectionCache.methods;
                                    Object method = methods.get(485243730);
                                    if (method == null) {
                                        Class cls = (Class) ReflectionCache.loadClass(474
                                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                11 - TextUtils.indexOf("", '0'));
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) (b1 - 1);
                                        Object[] names = new Object[1];
                                        decodeName(b1, b2, (byte) (b2 & 9), names);
                                        String name = (String) names[0];
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = cls.getMethod(name, types);
                                        methods.put(485243730, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                cArr4[offset] = charValue;
                                int i21 = 44 / 0;
                            } else {
                                char c1 = cArr3[offset];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) c1;
                                    Map<Integer, Object> methods = ReflectionCache.methods;
                                    Object method = methods.get(485243730);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class cls = (Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1
                                                : scrollFriction == 0.0F ? 0 : -1) + 473,
                                                (char) View.MeasureSpec.getMode(0), 12 - KeyEvent.keyCodeFromString(""));
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) (b1 - 1);
                                        Object[] names = new Object[1];
                                        decodeName(b1, b2, (byte) (b2 & 9), names);
                                        String name = (String) names[0];
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = cls.getMethod(name, types);
                                        methods.put(485243730, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                cArr4[offset] = charValue;
                            }
                        } else {
                            char c1 = cArr3[offset];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Map<Integer, Object> methods = ReflectionCache.methods;
                                Object method = methods.get(1302600335);
                                if (method == null) {
                                    int classIndex = 486 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    char classKey = (char) (TextUtils.indexOf("", "", 0) + 25309);
                                    float length = PointF.length(0.0F, 0.0F);
                                    Class cls = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                            12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) (b1 - 1);
                                    Object[] names = new Object[1];
                                    decodeName(b1, b2, (byte) (b2 & 8), names);
                                    String name = (String) names[0];
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = cls.getMethod(name, types);
                                    methods.put(1302600335, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            cArr4[offset] = charValue;
                        }
                        c = cArr4[offsetHolder.offset];
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetHolder;
                            args[0] = offsetHolder;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(-991152562);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(295 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) View.resolveSizeAndState(0, 0, 0),
                                        10 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 - 1);
                                Object[] names = new Object[1];
                                decodeName(b1, b2, (byte) (b2 & 5), names);
                                method = cls.getMethod((String) names[0], Object.class, Object.class);
                                methods.put(-991152562, method);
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
                    cArr3 = cArr4;
                    break;
                }
            }
            if (i7 > 0) {
                char[] cArr5 = new char[i5];
                System.arraycopy(cArr3, 0, cArr5, 0, i5);
                int split = i5 - i7;
                System.arraycopy(cArr5, 0, cArr3, split, i7);
                System.arraycopy(cArr5, i7, cArr3, 0, split);
                int i22 = tickB + 31;
                tickA = i22 % 128;
                int i23 = i22 % 2;
            }
            if (z) {
                char[] cArr6 = new char[i5];
                int index = 0;
                while (true) {
                    offsetHolder.offset = index;
                    index = offsetHolder.offset;
                    if ((index < i5 ? 0 : 1) != 0) {
                        cArr3 = cArr6;
                        break;
                    }
                    cArr6[index] = cArr3[i5 - index - 1];
                    index++;
                }
            }
            if (i6 > 0) {
                int index = 0;
                while (true) {
                    offsetHolder.offset = index;
                    index = offsetHolder.offset;
                    if (index >= i5) {
                        break;
                    }
                    int i24 = tickA + 89;
                    tickB = i24 % 128;
                    int i25 = i24 % 2;
                    cArr3[index] -= iArr[2];
                    index++;
                }
            }
            objArr[0] = new String(cArr3);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the byte or short table
    private static void decodeValue(short s, byte b, int i, int i2, int i3, Object[] objArr) {
        try {
            CharIntRecord charIntRecord = new CharIntRecord();
            StringBuilder sb = new StringBuilder();
            int seedBValue = seedB;
            int intValue;
            int i4;
            try {
                Object[] args = new Object[2];
                args[1] = seedBValue;
                args[0] = i3;
                Map<Integer, Object> methods = ReflectionCache.methods;
                Object method = methods.get(1558873894);
                if (method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    float maxVolume2 = AudioTrack.getMaxVolume();
                    Class cls = (Class) ReflectionCache.loadClass(565 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (char) ((maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 15698),
                            10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = cls.getMethod("", types);
                    methods.put(1558873894, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
                i4 = intValue == -1 ? 1 : 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i5;
            if (i4 != 0) {
                int i6 = tickA + 7;
                tickB = i6 % 128;
                int i7 = i6 % 2;
                i5 = 1;
            } else {
                i5 = 0;
            }
            if (i5 != 0) {
                int i6 = tickA + 91;
                tickB = i6 % 128;
                int i7 = i6 % 2;
                byte[] bArr = byteTable;
                if ((bArr != null ? 51 : 91) != 91) {
                    int length = bArr.length;
                    byte[] bArr2 = new byte[length];
                    for (int i8 = 0; i8 < length; i8++) {
                        byte b2 = bArr[i8];
                        byte byteValue;
                        try {
                            Object[] args = {(int) b2};
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1160564298);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class cls = (Class) ReflectionCache.loadClass((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 474,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        12 - KeyEvent.keyCodeFromString(""));
                                byte b3 = (byte) 0;
                                byte b4 = (byte) (b3 - 1);
                                Object[] names = new Object[1];
                                decodeName(b3, b4, (byte) (b4 + 1), names);
                                method = cls.getMethod((String) names[0], int.class);
                                methods.put(1160564298, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        bArr2[i8] = byteValue;
                    }
                    bArr = bArr2;
                }
                if ((bArr != null ? 1 : 0) != 1) {
                    intValue = (short) ((short) (int) (shortTable[i + (int) (seedA ^ 0xd56ac48342e8e29cL)] ^ 0xd56ac48342e8e29cL)
                            + (int) (seedB ^ 0xd56ac48342e8e29cL));
                } else {
                    byte[] bArr3 = byteTable;
                    int seedAValue = seedA;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seedAValue;
                        args[0] = i;
                        Map<Integer, Object> methods = ReflectionCache.methods;
                        Object method = methods.get(1558873894);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass(564 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) (15698 - android.os.Process.getGidForName("")),
                                    10 - KeyEvent.getDeadChar(0, 0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = cls.getMethod("", types);
                            methods.put(1558873894, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    intValue = (byte) ((byte) (int) (bArr3[index] ^ 0xd56ac48342e8e29cL)
                            + (int) (seedB ^ 0xd56ac48342e8e29cL));
                }
            }
            if (intValue > 0) {
                int i10 = tickB + 99;
                tickA = i10 % 128;
                int start;
                int extra;
                if (i10 % 2 != 0) {
                    start = i % intValue << 5 << (int) (seedA % -3068424128057253220L);
                    if (i5 == 0) {
                        extra = 0;
                    } else {
                        extra = 1;
                    }
                } else {
                    start = i + intValue - 2 + (int) (seedA ^ 0xd56ac48342e8e29cL);
                    if ((i5 != 0 ? 57 : 29) == 29) {
                        extra = 0;
                    } else {
                        extra = 1;
                    }
                }
                charIntRecord.second = start + extra;
                int seedCValue = seedC;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = seedCValue;
                    args[1] = i2;
                    args[0] = charIntRecord;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method = methods.get(2010732789);
                    if (method == null) {
                        int classIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 337;
                        char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                        float length = PointF.length(0.0F, 0.0F);
                        Class cls = (Class) ReflectionCache.loadClass(classIndex, classKey, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 10);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 - 1);
                        Object[] names = new Object[1];
                        decodeName(b1, b2, (byte) -b2, names);
                        String name = (String) names[0];
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = cls.getMethod(name, types);
                        methods.put(2010732789, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(charIntRecord.third);
                charIntRecord.first = charIntRecord.third;
                byte[] bArr4 = byteTable;
                if (bArr4 != null) {
                    int length = bArr4.length;
                    byte[] bArr5 = new byte[length];
                    int index = 0;
                    while ((index < length ? 84 : 57) == 84) {
                        int tick = tickA;
                        int i11 = tick + 99;
                        tickB = i11 % 128;
                        if ((i11 % 2 == 0 ? 26 : 71) != 71) {
                            bArr5[index] = (byte) (int) (bArr4[index] + -3068424128057253220L);
                            index >>>= 0;
                        } else {
                            bArr5[index] = (byte) (int) (bArr4[index] ^ 0xd56ac48342e8e29cL);
                            index++;
                        }
                        tick += 123;
                        tickB = tick % 128;
                        int i12 = tick % 2;
                    }
                    bArr4 = bArr5;
                }
                int useBytes = bArr4 != null ? 1 : 0;
                charIntRecord.fourth = 1;
                while (charIntRecord.fourth < intValue) {
                    if ((useBytes != 0 ? 0 : 1) != 1) {
                        int tick = tickA;
                        int i12 = tick + 63;
                        tickB = i12 % 128;
                        int i13 = i12 % 2;
                        byte b1 = (byte) (int) (byteTable[charIntRecord.second--] ^ 0xd56ac48342e8e29cL);
                        charIntRecord.third = (char) (charIntRecord.first + ((byte) (b1 + s) ^ b));
                        int i14 = tick + 9;
                        tickB = i14 % 128;
                        int i15 = i14 % 2;
                    } else {
                        short s1 = (short) (int) (shortTable[charIntRecord.second--] ^ 0xd56ac48342e8e29cL);
                        charIntRecord.third = (char) (charIntRecord.first + ((short) (s1 + s) ^ b));
                    }
                    sb.append(charIntRecord.third);
                    charIntRecord.first = charIntRecord.third;
                    charIntRecord.fourth++;
                }
            }
            objArr[0] = sb.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private Document buildParams() {
        Document document = new Document();
        if ((getItems() != null ? 0 : 1) == 0) {
            int i2 = stateB + 87;
            stateA = i2 % 128;
            if (i2 % 2 != 0 ? getItems().get(0) != null : (getItems().get(0) != null ? 1 : 0) == 1) {
                int i3 = stateB + 71;
                stateA = i3 % 128;
                int i4 = i3 % 2;
                document = ((Conversation) getItems().get(0)).toSummary();
            }
        }
        Document document2 = new Document();
        int[] iArr = new int[0];
        Object[] objArr = new Object[1];
        decodeString(iArr, true, "", objArr);
        document2.put(((String) objArr[0]).intern(), document);
        Document document3 = new Document();
        short s = (short) (android.os.Process.myPid() >> 22);
        byte threadPriority = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int offset = (-1907886327) - (ViewConfiguration.getPressedStateDuration() >> 16);
        float friction = ViewConfiguration.getScrollFriction();
        int scrollFriction = 2073855649 + (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
        int flingOffset = (-120) - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] objArr2 = new Object[1];
        decodeValue(s, threadPriority, offset, scrollFriction, flingOffset, objArr2);
        document3.put(((String) objArr2[0]).intern(), document2);
        Document document4 = new Document();
        short doubleTapTimeout = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long threadTime = SystemClock.currentThreadTimeMillis();
        byte currentThreadTimeMillis = (byte) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        int charAt2 = (-1907886320) - TextUtils.getOffsetAfter("", 0);
        int charAt = 2073855661 - TextUtils.indexOf("", '0', 0, 0);
        int alphaOffset = (-120) - Color.alpha(0);
        Object[] objArr3 = new Object[1];
        decodeValue(doubleTapTimeout, currentThreadTimeMillis, charAt2, charAt, alphaOffset, objArr3);
        document4.put(((String) objArr3[0]).intern(), document3);
        return document4;
    }

    // Builds a method name from the byte table
    private static void decodeName(short s, short s2, int i, Object[] objArr) {
        int i2 = 119 - i;
        int i3 = 1 - s * 2;
        byte[] bArr = emptyBytes;
        int i5 = s2 + 4;
        byte[] bArr2 = new byte[i3];
        int i6 = -1;
        int i7 = i3 - 1;
        if (bArr == null) {
            int i8;
            i5 = i8 = i5;
            i2 = i7 + i8;
        }
        while (true) {
            i6++;
            bArr2[i6] = (byte) i2;
            i5++;
            if (i6 == i7) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i2 += bArr[i5];
        }
    }

    public final void setPosition(int i) {
        int i2 = stateA;
        int i3 = i2 + 109;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        this.position = i;
        int i5 = i2 + 15;
        stateB = i5 % 128;
        int i6 = i5 % 2;
    }

    public final int getPosition() {
        int i = stateA + 111;
        stateB = i % 128;
        if ((i % 2 == 0 ? ';' : '\'') == '\'') {
            return this.position;
        }
        int i2 = this.position;
        int i3 = 78 / 0;
        return i2;
    }

    @Override
    public final void store(ScmCipher scmCipher) {
        int i = stateA + 99;
        stateB = i % 128;
        if ((i % 2 == 0 ? 'O' : 'K') != 'K') {
            int i2 = 97 / 0;
        }
    }

    @Override
    public final Document buildResult(Request request) {
        Document document = new Document();
        int[] iArr = new int[0];
        Object[] objArr = new Object[1];
        decodeString(iArr, false, "", objArr);
        document.put(((String) objArr[0]).intern(), findMatchingValue(request));
        short s = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte gidForName = (byte) (android.os.Process.getGidForName("") + 1);
        int indexOf = TextUtils.indexOf("", "") - 1907886371;
        int mode = View.MeasureSpec.getMode(0) + 2073855651;
        int offsetAfter = (-120) - TextUtils.getOffsetAfter("", 0);
        Object[] objArr1 = new Object[1];
        decodeValue(s, gidForName, indexOf, mode, offsetAfter, objArr1);
        document.put(((String) objArr1[0]).intern(), getName());
        if ((getItems() != null ? 0 : 1) != 1 && getValidity() != null) {
            Conversation conversation = (Conversation) getItems().get(0);
            ConfigList buildPageList2 = null;
            if ((conversation != null ? 2 : 32) != 32) {
                int i = stateB + 11;
                stateA = i % 128;
                if (i % 2 != 0) {
                    conversation.buildPageList(this.position);
                    throw null;
                }
                buildPageList2 = conversation.buildPageList(this.position);
            }
            int[] iArr2 = new int[0];
            Object[] objArr2 = new Object[1];
            decodeString(iArr2, true, "", objArr2);
            document.put(((String) objArr2[0]).intern(), buildPageList2);
            int[] iArr3 = new int[0];
            Object[] objArr3 = new Object[1];
            decodeString(iArr3, false, "", objArr3);
            document.put(((String) objArr3[0]).intern(), getValidity().getDetails());
            Date c = getValidity().getExpiryDate();
            if ((c == null ? ')' : 'N') == 'N') {
                int i3 = stateA + 59;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                int[] iArr4 = new int[0];
                String key;
                long time;
                if (i4 == 0) {
                    Object[] objArr4 = new Object[1];
                    decodeString(iArr4, false, "", objArr4);
                    key = ((String) objArr4[0]).intern();
                    time = c.getTime() * 1000L;
                } else {
                    Object[] objArr5 = new Object[1];
                    decodeString(iArr4, false, "", objArr5);
                    key = ((String) objArr5[0]).intern();
                    time = c.getTime() / 1000L;
                }
                document.putLong(key, time);
            }
        }
        short s2 = (short) (ViewConfiguration.getEdgeSlop() >> 16);
        byte scrollBarFadeDuration = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int offset = (-1907886370) - TextUtils.indexOf("", '0');
        int fadingEdgeLength = 2073855664 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int flingOffset = (-120) - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] objArr6 = new Object[1];
        decodeValue(s2, scrollBarFadeDuration, offset, fadingEdgeLength, flingOffset, objArr6);
        document.put(((String) objArr6[0]).intern(), buildParams());
        FloatHelper.isReady();
        return document;
    }

    @Override
    public final boolean process(Context context, AbstractHandler handler) {
        int i = stateA + 47;
        stateB = i % 128;
        int i2 = i % 2;
        boolean mergeEntry = mergeEntry(context, (Conversation) handler);
        int i3 = stateA + 97;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return mergeEntry;
    }

    @Override
    public final Provider createHandler() {
        int i = stateB + 59;
        stateA = i % 128;
        int i2 = i % 2;
        ProfileCodec createTracker = createTracker();
        int i3 = stateB + 37;
        stateA = i3 % 128;
        if ((i3 % 2 != 0 ? 57 : 64) != 64) {
            throw null;
        }
        return createTracker;
    }

    @Override
    public final void reset() {
        int i = stateA + 55;
        stateB = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final ResourceDecoder createAdapter() {
        int i = stateA + 21;
        stateB = i % 128;
        int i2 = i % 2;
        AdCache createCache = createCache();
        int i3 = stateA + 53;
        stateB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        return createCache;
    }

    @Override
    public final CommandHandler createRuleSource() {
        List<Conversation> list = getItems();
        boolean before = true;
        if ((list != null ? 0 : 1) != 1 && (getItems().get(0) == null ? 24 : 66) == 66) {
            if (getValidity() == null) {
                FloatHelper.isReady();
                int i3 = stateA + 123;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
            Date c = getValidity().getExpiryDate();
            if (c != null && c.before(new Date())) {
                int i = stateA + 99;
                stateB = i % 128;
                int i2 = i % 2;
                FloatHelper.isReady();
                if (i2 == 0) {
                    before = false;
                }
            } else {
                before = false;
            }
            return ((Conversation) getItems().get(0)).createChannel(this.position, before);
        }
        FloatHelper.isReady();
        return null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
