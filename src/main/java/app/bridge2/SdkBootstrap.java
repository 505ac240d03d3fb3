package app.bridge2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import fr.welvivik.sdk.StopReason;
import fr.welvivik.sdk.WalletEventAdapter;
import fr.welvivik.sdk.WalletEventHandler;
import fr.welvivik.sdk.WalletEventListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.support2.MessageDispatcher;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;
import app.crypto7.TripleHolder;

import app.card.EmvActivationMethod;

import runtime.ReflectionCache;

public final class SdkBootstrap {

    static Dispatcher instance;
    private static int seed;
    public static byte[] data = null;
    public static int mode;
    // Control-flow state counters
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;

    static {
        mode = 0;
        initData();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        initKey();
        ViewConfiguration.getPressedStateDuration();
        TextUtils.getOffsetBefore("", 0);
        SystemClock.elapsedRealtimeNanos();
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.getTrimmedLength("");
        View.resolveSize(0, 0);
        AudioTrack.getMaxVolume();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getDoubleTapTimeout();
        int tick = flowCounter + 59;
        flowState = tick % 128;
        if ((tick % 2 == 0 ? 0 : 1) != 1) {
            int trap = 90 / 0;
        }
    }

    private static WalletEventHandler createSdkService(Context context) {
        int tick = flowState + 51;
        flowCounter = tick % 128;
        int parity = tick % 2;
        String appCode;
        try {
            int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 30;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int rotation = 6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int offset = 291 - TextUtils.lastIndexOf("", '0');
            Object[] out = new Object[1];
            decodeChars(length, rotation,
                    "",
                    true, offset, out);
            appCode = GeneralUtils.getAppCode(context, ((String) out[0]).intern());
        } catch (Exception e) {
            FloatHelper.isReady();
            return new SdkBridge();
        }
        int nextTick = flowState + 39;
        flowCounter = nextTick % 128;
        int branch = nextTick % 2 != 0 ? 1 : 0;
        long threadTime = SystemClock.currentThreadTimeMillis();
        if (branch != 1) {
            int rotation = 5 - TextUtils.getOffsetBefore("", 0);
            int offset = KeyEvent.keyCodeFromString("") + 292;
            Object[] out = new Object[1];
            decodeChars((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 29, rotation,
                    "",
                    true, offset, out);
            return GeneralUtils.createInstance(WalletEventHandler.class, appCode, ((String) out[0]).intern());
        }
        int rotation = TextUtils.getOffsetBefore("", 0) * 3;
        int offset = KeyEvent.keyCodeFromString("") + 21899;
        Object[] out = new Object[1];
        decodeChars((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 52, rotation,
                "",
                true, offset, out);
        return GeneralUtils.createInstance(WalletEventHandler.class, appCode, ((String) out[0]).intern());
    }

    private static WalletEventListener createSecondaryService(Context context) {
        int tick = flowState + 63;
        flowCounter = tick % 128;
        int parity = tick % 2;
        String appCode;
        try {
            int length = 30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int rotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 29;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = 292 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            Object[] out = new Object[1];
            decodeChars(length, rotation,
                    "",
                    false, offset, out);
            appCode = GeneralUtils.getAppCode(context, ((String) out[0]).intern());
        } catch (Exception e) {
            FloatHelper.isReady();
            return new WalletEventAdapter();
        }
        int nextTick = flowCounter + 119;
        flowState = nextTick % 128;
        int nextParity = nextTick % 2;
        try {
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 30;
            int rotation = 28 - TextUtils.lastIndexOf("", '0');
            int offset = 291 - ExpandableListView.getPackedPositionChild(0L);
            Object[] out = new Object[1];
            decodeChars(length, rotation,
                    "",
                    false, offset, out);
            return GeneralUtils.createInstance(WalletEventListener.class, appCode, ((String) out[0]).intern());
        } catch (Exception e) {
            int length = View.MeasureSpec.getMode(0) + 30;
            int rotation = 29 - TextUtils.indexOf("", "", 0, 0);
            int offset = TextUtils.getOffsetBefore("", 0) + 292;
            Object[] out = new Object[1];
            decodeChars(length, rotation,
                    "",
                    false, offset, out);
            return GeneralUtils.createInstance(WalletEventAdapter.class, appCode, ((String) out[0]).intern());
        }
    }

    public static Dispatcher getInstance(Context context) {
        int counter = flowCounter;
        int increment = 57;
        int tick = counter + 57;
        flowState = tick % 128;
        int branch = tick % 2 == 0 ? 85 : 96;
        int zero = 0;
        check: {
            if (branch != 96) {
                Dispatcher current = instance;
                int trap = 52 / 0;
                if ((current == null ? 31 : 17) != 31) {
                    break check;
                }
            } else if ((instance != null ? 1 : zero) != 0) {
                break check;
            }
            initDispatcher(context);
            int nextTick = flowCounter + 91;
            flowState = nextTick % 128;
            int parity = nextTick % 2;
        }
        Dispatcher result = instance;
        int lastTick = flowState + 75;
        flowCounter = lastTick % 128;
        if ((lastTick % 2 == 0 ? 96 : increment) != 96) {
            throw null;
        }
        return result;
    }

    static void initKey() {
        seed = -1668652999;
    }

    private static void initDispatcher(Context context) {
        WalletEventHandler sdkService = createSdkService(context);
        WalletEventListener secondaryService = createSecondaryService(context);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int length = 42 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int rotation = 36 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        float pointLength = PointF.length(0.0F, 0.0F);
        int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 293;
        Object[] out = new Object[1];
        decodeChars(length, rotation, "",
                true, offset, out);
        String threadName = ((String) out[0]).intern();
        HandlerThread appThread = new HandlerThread(threadName);
        appThread.start();
        Looper appLooper = appThread.getLooper();
        Handler handler = new MessageDispatcher(appLooper);
        instance = new Dispatcher(handler, sdkService, secondaryService);
        int tick = flowState + 75;
        flowCounter = tick % 128;
        if ((tick % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    // Shifts each key char by the offset and passes it through reflectively loaded
    // transforms, then optionally rotates and reverses the result.
    private static void decodeChars(int step, int prefixCount, String charKey, boolean reverse, int offset,
                                    Object[] out) {
        try {
            int tick = decodeState + 117;
            decodeCounter = tick % 128;
            Object source;
            if (tick % 2 != 0) {
                int trap = 44 / 0;
                if (charKey == null) {
                    source = charKey;
                } else {
                    source = charKey.toCharArray();
                }
            } else if (charKey == null) {
                source = charKey;
            } else {
                source = charKey.toCharArray();
            }
            char[] charKeys = (char[]) source;
            TripleHolder holder = new TripleHolder();
            char[] targetChars = new char[step];
            holder.extra = 0;
            int nextTick = decodeState + 123;
            decodeCounter = nextTick % 128;
            int parity = nextTick % 2;
            while (true) {
                int index = holder.extra;
                if ((index < step ? 0 : 1) != 0) {
                    if ((prefixCount > 0 ? 1 : 0) != 0) {
                        holder.mark = prefixCount;
                        char[] copy = new char[step];
                        System.arraycopy(targetChars, 0, copy, 0, step);
                        int tail = holder.mark;
                        System.arraycopy(copy, 0, targetChars, step - tail, tail);
                        int head = holder.mark;
                        System.arraycopy(copy, head, targetChars, 0, step - head);
                    }
                    if ((reverse ? 73 : 29) == 73) {
                        char[] reversedChars = new char[step];
                        holder.extra = 0;
                        while (true) {
                            int position = holder.extra;
                            if (position < step) {
                                int loopTick = decodeState + 119;
                                decodeCounter = loopTick % 128;
                                int loopParity = loopTick % 2;
                                reversedChars[position] = targetChars[step - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = holder;
                                    args[0] = holder;
                                    Map<Integer, Object> methods = ReflectionCache.methods;
                                    Object method = methods.get(-992976466);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(462
                                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                (char) Color.green(0),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12);
                                        byte nameSeed = (byte) (mode & 1);
                                        byte nameMask = (byte) (nameSeed - 1);
                                        Object[] name = new Object[1];
                                        buildName(nameSeed, nameMask, (byte) (nameMask - 1), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        methods.put(-992976466, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable failure) {
                                    Throwable cause = failure.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw failure;
                                }
                            }
                            targetChars = reversedChars;
                            break;
                        }
                    }
                    out[0] = new String(targetChars);
                    return;
                }
                char shifted = targetChars[index] = (char) (offset + (holder.step = charKeys[index]));
                int key = seed;
                Map<Integer, Object> methods;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    methods = ReflectionCache.methods;
                    Object method = methods.get(1896407990);
                    if (method == null) {
                        int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 370;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) (49012 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                11 - View.MeasureSpec.getMode(0));
                        byte nameSeed = (byte) 0;
                        byte nameMask = (byte) nameSeed;
                        Object[] name = new Object[1];
                        buildName(nameSeed, nameMask, (byte) (nameMask - 1), name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(methodName, parameterTypes);
                        methods.put(1896407990, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                targetChars[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object method = methods.get(-992976466);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(462 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (Color.rgb(0, 0, 0) + 16777216), 12 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte nameSeed = (byte) (mode & 1);
                        byte nameMask = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        buildName(nameSeed, nameMask, (byte) (nameMask - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(-992976466, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                int endTick = decodeCounter + 91;
                decodeState = endTick % 128;
                int endParity = endTick % 2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the data table, one byte per step.
    private static void buildName(short bits, short mask, int step, Object[] out) {
        byte[] source = data;
        int value = bits * 2 + 107;
        int index = step + 4;
        int size = 1 - mask * 2;
        byte[] bytes = new byte[size];
        int position = -1;
        int last = size - 1;
        if (source == null) {
            value += -last;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -source[index];
        }
    }

    static void initData() {
        byte[] empty = new byte[]{};
        data = empty;
        mode = 239;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Dispatcher {
        private static char[] keyChars;
        private static char mask;
        // Control-flow state counters
        private static int callTick = 1;
        private static boolean ready;
        private static final List<Runnable> pending;
        private static int callPhase;
        private final Handler handler;
        private final WalletEventHandler service;
        private final WalletEventListener secondary;

        static {
            initStatics();
            ViewConfiguration.getZoomControlsTimeout();
            TextUtils.getOffsetAfter("", 0);
            ready = false;
            pending = new ArrayList<>();
            int tick = callTick + 25;
            callPhase = tick % 128;
            int parity = tick % 2;
        }

        Dispatcher(Handler handler, WalletEventHandler service, WalletEventListener secondary) {
            this.handler = handler;
            this.service = service;
            this.secondary = secondary;
        }

        private void initialize(Context context, StopReason reason) {
            int next = callPhase + 115;
            callTick = next % 128;
            if ((next % 2 == 0 ? 25 : 54) != 54) {
                this.service.initialize(context, reason);
                this.secondary.initialize(context, reason);
                int trap = 65 / 0;
            } else {
                this.service.initialize(context, reason);
                this.secondary.initialize(context, reason);
            }
            int after = callTick + 47;
            callPhase = after % 128;
            int afterParity = after % 2;
        }

        private void onDateChanged(Context context, Date date) {
            int next = callTick + 75;
            callPhase = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                this.service.onDateChanged(context, date);
                this.secondary.onDateChanged(context, date);
                throw null;
            }
            this.service.onDateChanged(context, date);
            this.secondary.onDateChanged(context, date);
        }

        private void onStop(Context context) {
            int next = callTick + 73;
            callPhase = next % 128;
            int parity = next % 2;
            this.service.onStop(context);
            this.secondary.onStop(context);
            int after = callTick + 11;
            callPhase = after % 128;
            if ((after % 2 != 0 ? 1 : 0) != 0) {
                throw null;
            }
        }

        private void onClose(Context context) {
            int next = callPhase + 59;
            callTick = next % 128;
            if ((next % 2 == 0 ? 51 : 58) != 58) {
                this.service.onClose(context);
                this.secondary.onClose(context);
                int trap = 81 / 0;
            } else {
                this.service.onClose(context);
                this.secondary.onClose(context);
            }
        }

        private void onDestroy(Context context) {
            int next = callTick + 89;
            callPhase = next % 128;
            int parity = next % 2;
            this.service.onDestroy(context);
            this.secondary.onDestroy(context);
            int after = callTick + 61;
            callPhase = after % 128;
            if ((after % 2 != 0 ? 68 : 6) == 68) {
                throw null;
            }
        }

        private void onStartup(Context context) {
            int next = callTick + 21;
            callPhase = next % 128;
            if ((next % 2 != 0 ? 5 : 33) != 5) {
                this.service.onStartup(context);
                this.secondary.onStartup(context);
            } else {
                this.service.onStartup(context);
                this.secondary.onStartup(context);
                int trap = 55 / 0;
            }
        }

        private void onRefresh(Context context) {
            int next = callPhase + 27;
            callTick = next % 128;
            int parity = next % 2;
            this.service.onRefresh(context);
            this.secondary.onRefresh(context);
            int after = callTick + 9;
            callPhase = after % 128;
            if ((after % 2 != 0 ? 0 : 1) == 0) {
                throw null;
            }
        }

        private void onAlarm(Context context) {
            int next = callTick + 27;
            callPhase = next % 128;
            int parity = next % 2;
            this.service.onAlarm(context);
            int after = callTick + 91;
            callPhase = after % 128;
            int afterParity = after % 2;
        }

        private void onSync(Context context) {
            int next = callPhase + 121;
            callTick = next % 128;
            int parity = next % 2;
            this.secondary.onSync(context);
            int after = callTick + 107;
            callPhase = after % 128;
            int afterParity = after % 2;
        }

        private void onPush(Context context) {
            int next = callPhase + 85;
            callTick = next % 128;
            int parity = next % 2;
            this.service.onPush(context);
            int after = callTick + 45;
            callPhase = after % 128;
            int afterParity = after % 2;
        }

        private void onShutdown(Context context) {
            int next = callPhase + 13;
            callTick = next % 128;
            int parity = next % 2;
            this.service.onShutdown(context);
            this.secondary.onShutdown(context);
            int after = callPhase + 61;
            callTick = after % 128;
            if ((after % 2 == 0 ? 8 : 85) != 8) {
                return;
            }
            int trap = 35 / 0;
        }

        private void onReady(Context context) {
            int next = callTick + 71;
            callPhase = next % 128;
            int parity = next % 2;
            this.service.onReady(context);
            this.secondary.onReady(context);
            int after = callPhase + 99;
            callTick = after % 128;
            int afterParity = after % 2;
        }

        private void onUpdate(Context context) {
            int next = callPhase + 7;
            callTick = next % 128;
            int parity = next % 2;
            this.service.onUpdate(context);
            this.secondary.onUpdate(context);
            int after = callPhase + 67;
            callTick = after % 128;
            int afterParity = after % 2;
        }

        private void notifyList(Context context, String listId, List items) {
            int next = callTick + 85;
            callPhase = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                this.service.notifyList(context, listId, items);
                throw null;
            }
            this.service.notifyList(context, listId, items);
            int after = callTick + 43;
            callPhase = after % 128;
            int afterParity = after % 2;
        }

        // Posts the task now, or keeps a soft task until drain() marks the dispatcher ready.
        private synchronized void enqueue(Runnable task, boolean soft) {
            int next = callTick + 109;
            callPhase = next % 128;
            if (next % 2 == 0) {
                if ((soft ? 0 : 1) != 0 || ready) {
                    FloatHelper.isReady();
                    this.handler.post(task);
                    int after = callPhase + 77;
                    callTick = after % 128;
                    if ((after % 2 == 0 ? 0 : 1) != 1) {
                        try {
                            int trap = 62 / 0;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return;
                }
                FloatHelper.isReady();
                pending.add(task);
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        static void initStatics() {
            keyChars = new char[]{};
            mask = '\uc968';
        }

        public final void start(Context context) {
            int next = callPhase + 83;
            callTick = next % 128;
            Runnable runnable;
            boolean soft;
            if ((next % 2 == 0 ? 18 : 37) != 37) {
                runnable = () -> {
                    this.onReady(context);
                };
                soft = false;
            } else {
                runnable = () -> {
                    this.onReady(context);
                };
                soft = true;
            }
            this.enqueue(runnable, soft);
            int after = callTick + 23;
            callPhase = after % 128;
            int afterParity = after % 2;
        }

        public final void onForeground(Context context) {
            int next = callTick + 95;
            callPhase = next % 128;
            int parity = next % 2;
            Runnable runnable = () -> {
                this.onStartup(context);
            };
            this.enqueue(runnable, false);
            int after = callPhase + 95;
            callTick = after % 128;
            int afterParity = after % 2;
        }

        public final void onBackground(Context context) {
            int next = callTick + 99;
            callPhase = next % 128;
            int parity = next % 2;
            Runnable runnable = () -> {
                this.onRefresh(context);
            };
            this.enqueue(runnable, false);
            int after = callTick + 87;
            callPhase = after % 128;
            int afterParity = after % 2;
        }

        public final void onCreate(Context context) {
            int next = callPhase + 103;
            callTick = next % 128;
            Runnable runnable;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                runnable = () -> {
                    this.onStop(context);
                };
            } else {
                runnable = () -> {
                    this.onStop(context);
                };
            }
            this.enqueue(runnable, false);
        }

        public final void onPowerSave(Context context) {
            int next = callTick + 41;
            callPhase = next % 128;
            int parity = next % 2;
            Runnable runnable = () -> {
                this.onPush(context);
            };
            this.enqueue(runnable, true);
            int after = callPhase + 47;
            callTick = after % 128;
            if ((after % 2 == 0 ? 0 : 1) != 0) {
                return;
            }
            int trap = 7 / 0;
        }

        public final void onConnect(Context context) {
            int next = callPhase + 67;
            callTick = next % 128;
            int branch = next % 2 == 0 ? 19 : 86;
            int zero = 0;
            if (branch != 86) {
                Runnable runnable = () -> {
                    this.onClose(context);
                };
                this.enqueue(runnable, true);
            } else {
                Runnable runnable = () -> {
                    this.onClose(context);
                };
                this.enqueue(runnable, false);
            }
            int after = callPhase + 75;
            callTick = after % 128;
            if ((after % 2 != 0 ? 1 : zero) == 0) {
                throw null;
            }
        }

        public final void onLowMemory(Context context) {
            int next = callTick + 23;
            callPhase = next % 128;
            int parity = next % 2;
            Runnable runnable = () -> {
                this.onDestroy(context);
            };
            this.enqueue(runnable, false);
            int after = callPhase + 17;
            callTick = after % 128;
            int afterParity = after % 2;
        }

        public final synchronized void release() {
            if ((ready ? 1 : 0) != 0) {
                int next = callTick + 11;
                callPhase = next % 128;
                int parity = next % 2;
                FloatHelper.isReady();
                ready = false;
                int after = callPhase + 5;
                callTick = after % 128;
                int afterParity = after % 2;
            }
        }

        public final void onPing(Context context) {
            int next = callTick + 115;
            callPhase = next % 128;
            Runnable runnable;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                runnable = () -> {
                    this.onShutdown(context);
                };
            } else {
                runnable = () -> {
                    this.onShutdown(context);
                };
            }
            this.enqueue(runnable, false);
        }

        public final void onTick(Context context) {
            int next = callPhase + 73;
            callTick = next % 128;
            int parity = next % 2;
            Runnable runnable = () -> {
                this.onSync(context);
            };
            this.enqueue(runnable, true);
            int after = callTick + 45;
            callPhase = after % 128;
            int afterParity = after % 2;
        }

        public final void onEvent(Context context, StopReason reason) {
            int next = callTick + 67;
            callPhase = next % 128;
            int parity = next % 2;
            Runnable runnable = () -> {
                this.initialize(context, reason);
            };
            this.enqueue(runnable, false);
            int after = callPhase + 71;
            callTick = after % 128;
            int afterParity = after % 2;
        }

        public final void sendBatch(Context context, String listId, List<EmvActivationMethod> items) {
            int next = callTick + 77;
            callPhase = next % 128;
            int parity = next % 2;
            Runnable runnable = () -> {
                this.notifyList(context, listId, items);
            };
            this.enqueue(runnable, true);
            int after = callPhase + 87;
            callTick = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 0) {
                int trap = 23 / 0;
            }
        }

        public final void sendDate(Context context, Date date) {
            int next = callPhase + 55;
            callTick = next % 128;
            int parity = next % 2;
            Runnable runnable = () -> {
                this.onDateChanged(context, date);
            };
            this.enqueue(runnable, false);
            int after = callTick + 29;
            callPhase = after % 128;
            int afterParity = after % 2;
        }

        public final synchronized void drain() {
            int phase = callPhase;
            int next = phase + 47;
            callTick = next % 128;
            if (next % 2 != 0) {
                if ((!ready ? 49 : 40) == 49) {
                    phase += 59;
                    callTick = phase % 128;
                    int parity = phase % 2;
                    FloatHelper.isReady();
                    ready = true;
                    Iterator<Runnable> iterator = pending.iterator();
                    while (iterator.hasNext()) {
                        int loopTick = callPhase + 33;
                        callTick = loopTick % 128;
                        if ((loopTick % 2 == 0 ? 1 : 0) != 1) {
                            Runnable runnable = iterator.next();
                            SdkBootstrap.instance.handler.post(runnable);
                            continue;
                        }
                        Runnable runnable = iterator.next();
                        SdkBootstrap.instance.handler.post(runnable);
                        try {
                            int trap = 84 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    pending.clear();
                }
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        public final void onIdle(Context context) {
            int next = callPhase + 99;
            callTick = next % 128;
            Runnable runnable;
            if ((next % 2 == 0 ? 64 : 16) != 64) {
                runnable = () -> {
                    this.onAlarm(context);
                };
            } else {
                runnable = () -> {
                    this.onAlarm(context);
                };
            }
            this.enqueue(runnable, true);
        }

        public final void onSwitch(Context context) {
            int next = callPhase + 63;
            callTick = next % 128;
            int parity = next % 2;
            Runnable runnable = () -> {
                this.onUpdate(context);
            };
            this.enqueue(runnable, true);
            int after = callPhase + 49;
            callTick = after % 128;
            if ((after % 2 == 0 ? 54 : 61) != 61) {
                int trap = 61 / 0;
            }
        }
    }
}
