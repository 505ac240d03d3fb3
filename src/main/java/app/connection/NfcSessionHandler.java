/*
 * Turns NFC session callbacks into subclass hooks and coordinates a connection gate and two
 * delayed tasks under one shared lock. onRecords marks the session active, blocks the gate and
 * schedules a task that unblocks it after 3000 ms. onStatus and onClose update the active flag and
 * forward to abstract hooks. onEventReceived handles type 0 events by waiting on the gate and
 * cancelling pending tasks, and type 5 events by aborting the gate and, when no session is active,
 * scheduling a disconnect report after 300 ms. The inner DelayedTask owns a HandlerThread whose
 * handler runs both tasks, and each task takes the same lock before touching owner state.
 */
package app.connection;

import callbacks.Event;
import callbacks.ErrorCode;
import callbacks.NfcCallbacks;
import callbacks.RequestContext;
import callbacks.SessionInfo;

import results.Ad;
import records.Payload;

import app.support2.DisplayHandle;
import app.support2.MessageDispatcher;
import app.crypto7.CharIntRecord;
import app.crypto7.SizedChar;
import app.auth4.SdkHandle;
import fr.welvivik.sdk.SdkError;
import fr.welvivik.sdk.SdkErrorCode;
import reflection.ReflectionCache;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Subclasses cannot override the NfcCallbacks entry points because they are final. They react
 * through the abstract hooks and the overridable createResult, onEvent and onConfig, and the flag,
 * gate and timer updates in each entry point run before the hook it calls.
 */
public abstract class NfcSessionHandler implements NfcCallbacks {
    private static int offsetSeed;
    private static int lengthSeed;
    private static int charSeed;
    private static byte[] byteTable;
    private static short[] shortTable;
    public static byte[] nameTable = null;
    public static int nameKey = 0;
    private static int decodeCounter;
    private static int decodeState;
    private static int callCounter;
    private static int callState;
    /**
     * Set once in the static block from decode's output and interned, so equal strings share one
     * instance.
     */
    private static final String decodedName;
    // Lock shared with the delayed tasks.
    static final Object lock;
    /**
     * Built with each handler instance. Its constructor starts a dedicated HandlerThread, so every
     * NfcSessionHandler has its own background looper for its release and disconnect tasks.
     */
    private final DelayedTask delayedTask = new DelayedTask();
    /**
     * Obtained from ConnectionGate.getInstance(). onRecords blocks it, the release task unblocks
     * it, type 0 events call awaitRelease on it and type 5 events abort it.
     */
    final ConnectionGate connectionGate = ConnectionGate.getInstance();
    /**
     * Becomes true after records, a close, or any status other than NfcDisconnection. Becomes
     * false after a NfcDisconnection status or a type 0 event. Type 5 events read it to decide
     * whether to schedule the disconnect report. Every read and write happens while holding lock.
     */
    private boolean sessionActive = false;

    static {
        // Must run before decode, because decode may call decodeMethodName, which reads nameTable.
        // initSeeds likewise has to set byteTable and the seeds before decode reads them.
        initCodeTable();
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        initSeeds();
        // Each decode argument comes from a platform constant through shifts and subtractions.
        // decode adds shift and XORs mask into every later character, uses offset to position its
        // table reads, passes charArg to the first-character helper and passes lengthArg to the
        // length helper.
        short shift = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        byte mask = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
        int offset = 987722661 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int charArg = 7795883 - View.combineMeasuredStates(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int lengthArg = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 88;
        Object[] result = new Object[1];
        decode(shift, mask, offset, charArg, lengthArg, result);
        decodedName = ((String) result[0]).intern();
        // Created inside class initialisation, which finishes before any instance exists, so lock
        // is set before any callback can synchronize on it.
        lock = new Object();
        int counter = callState + 117;
        callCounter = counter % 128;
        if ((counter % 2 != 0 ? 93 : 38) == 93) {
            int failure = 98 / 0;
        }
    }

    /**
     * Installs byteTable and the three int seeds. decode XORs each seed with its long constant
     * before using it.
     */
    static void initSeeds() {
        byteTable = new byte[]{};
        lengthSeed = 1122558666;
        charSeed = -1117656830;
        offsetSeed = -2016907577;
    }

    // Rebuilds an encoded string; parts of the key stream come from reflectively resolved helpers.
    private static void decode(short shift, byte mask, int offset, int charArg, int lengthArg, Object[] out) {
        try {
            SizedChar state = new SizedChar();
            StringBuilder builder = new StringBuilder();
            // The first helper combines lengthArg with lengthSeed. A result of -1 makes decode
            // read the length from a table instead, which sets fromTable below.
            int seed = NfcSessionHandler.lengthSeed;
            int length;
            int lengthMarker;
            try {
                Object[] args = new Object[2];
                args[1] = seed;
                args[0] = lengthArg;
                // Resolved Method objects are cached under a fixed integer key, so the class
                // lookup and getMethod run only on the first call for each key, and later calls
                // reuse the cached Method.
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(1558873894);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(564 - KeyEvent.normalizeMetaState(0),
                            (char) (15699 - TextUtils.getTrimmedLength("")),
                            10 - ExpandableListView.getPackedPositionGroup(0L));
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    method = type.getMethod("", parameterTypes);
                    cache.put(1558873894, method);
                }
                // The helper is static, so invoke gets a null receiver, and its boxed Integer
                // result is unboxed into length.
                length = (Integer) ((Method) method).invoke(null, args);
                lengthMarker = length == -1 ? 73 : 46;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            if (lengthMarker != 73) {
                fromTable = 0;
            } else {
                fromTable = 1;
            }
            // On the table path, byteTable (when present) is first mapped entry by entry through a
            // reflective int-to-byte helper into a new array. Whether that array exists decides
            // between the short-table and byte-table length reads.
            if (fromTable != 0) {
                byte[] table = byteTable;
                if ((table != null ? 1 : 0) == 1) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int counter = decodeCounter + 107;
                        decodeState = counter % 128;
                        if (counter % 2 == 0) {
                            byte raw = table[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(1160564298);
                                if (method == null) {
                                    int classId = 474 - TextUtils.indexOf("", "");
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(classId,
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            13 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    byte nameSeed = (byte) 0;
                                    byte nameStep = (byte) (nameSeed + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameSeed, nameStep, (byte) (nameStep - 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    cache.put(1160564298, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = value;
                            index >>= 1;
                        } else {
                            byte raw = table[index];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(1160564298);
                                if (method == null) {
                                    int classId = 474 - Color.alpha(0);
                                    char classKey = (char) Color.red(0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11);
                                    byte nameSeed = (byte) 0;
                                    byte nameStep = (byte) (nameSeed + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameSeed, nameStep, (byte) (nameStep - 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    cache.put(1160564298, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = value;
                            index++;
                        }
                    }
                    table = decoded;
                }
                // Without a byte table, the length is the shortTable entry at offset plus the
                // decoded offset seed, shifted by the decoded length seed. Otherwise a reflective
                // helper turns offset and offsetSeed into an index into byteTable.
                if ((table != null ? 1 : 0) != 1) {
                    length = (short) ((short) (int) (shortTable[offset + (int) (NfcSessionHandler.offsetSeed ^ 0xd56ac48342e8e29cL)] ^ 0xd56ac48342e8e29cL)
                            + (int) (NfcSessionHandler.lengthSeed ^ 0xd56ac48342e8e29cL));
                } else {
                    int counter = decodeState + 123;
                    decodeCounter = counter % 128;
                    int parity = counter % 2;
                    byte[] source = byteTable;
                    int seedValue = NfcSessionHandler.offsetSeed;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seedValue;
                        args[0] = offset;
                        Map<Integer, Object> cache = ReflectionCache.cache;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            int classId = (android.os.Process.myPid() >> 22) + 564;
                            char classKey = (char) (15699 - Color.blue(0));
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10);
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
                    length = (byte) ((byte) (int) (source[tableIndex] ^ 0xd56ac48342e8e29cL)
                            + (int) (NfcSessionHandler.lengthSeed ^ 0xd56ac48342e8e29cL));
                }
            }
            // Characters are produced only for a positive length.
            if (length > 0) {
                // The start index adds offset, length minus two, the decoded offset seed and one
                // more on the table path. The loop below decrements it, so table entries are
                // consumed from high positions to low.
                state.index = offset + length - 2 + (int) (NfcSessionHandler.offsetSeed ^ 0xd56ac48342e8e29cL) + ((fromTable != 0 ? 55 : 42) != 55 ? 0 : 1);
                int charSeedValue = NfcSessionHandler.charSeed;
                Object appended;
                try {
                    // The helper receives the SizedChar state, charArg, charSeed and the builder.
                    // Its return value is used as the builder, and state.current is appended to it
                    // as the first character.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = charSeedValue;
                    args[1] = charArg;
                    args[0] = state;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        int classId = TextUtils.getOffsetAfter("", 0) + 337;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte nameSeed = (byte) 0;
                        byte nameStep = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeMethodName(nameSeed, nameStep, (byte) nameStep, name);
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
                ((StringBuilder) appended).append(state.current);
                state.previous = state.current;
                // This pass also maps byteTable into a new array, but only its non-null result is
                // kept, as useBytes. The loop below still reads byteTable and shortTable directly.
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int counter = decodeCounter + 53;
                        decodeState = counter % 128;
                        if (counter % 2 == 0) {
                            decoded[index] = (byte) (int) (table[index] | 0xd56ac48342e8e29cL);
                            index /= 1;
                            continue;
                        }
                        decoded[index] = (byte) (int) (table[index] ^ 0xd56ac48342e8e29cL);
                        index++;
                    }
                    table = decoded;
                }
                int useBytes = table != null ? 1 : 0;
                // count starts at 1 because the first character has already been appended, so the
                // loop adds the remaining length minus one characters.
                state.count = 1;
                int counter = decodeCounter + 29;
                decodeState = counter % 128;
                int parity = counter % 2;
                // Each character is the previous one plus ((raw + shift) ^ mask), so the text is a
                // running sum of per-entry deltas. For example, previous 97, raw 3, shift 0 and
                // mask 0 give 100.
                while ((state.count < length ? 0 : 1) == 0) {
                    if (useBytes != 0) {
                        // Byte entries are used when a byte table exists and short entries
                        // otherwise. Both are XORed with the same long constant and truncated
                        // before shift and mask are applied.
                        byte raw = (byte) (int) (byteTable[state.index--] ^ 0xd56ac48342e8e29cL);
                        state.current = (char) (state.previous + ((byte) (raw + shift) ^ mask));
                    } else {
                        short raw = (short) (int) (shortTable[state.index--] ^ 0xd56ac48342e8e29cL);
                        state.current = (char) (state.previous + ((short) (raw + shift) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            String decodedText = builder.toString();
            int counter = decodeCounter + 115;
            decodeState = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            out[0] = decodedText;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table.
    private static void decodeMethodName(short indexSeed, byte valueSeed, short lengthSeed, Object[] out) {
        // The name length is 1 - lengthSeed * 4, so the callers' lengthSeed of 0 gives a one-byte
        // name and the loop returns before it reads the table. For longer names, each later byte
        // is the previous value plus the next table delta.
        int length = 1 - lengthSeed * 4;
        byte[] table = NfcSessionHandler.nameTable;
        int value = valueSeed + 118;
        int index = 3 - indexSeed * 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The String(byte[], int) constructor uses the second argument as the high byte of
                // each char. With 0, every char is its byte's unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            position = next;
            value = delta + value;
        }
    }

    /**
     * Installs the table that decodeMethodName walks. It runs first in the static block.
     */
    static void initCodeTable() {
        nameTable = new byte[]{};
        nameKey = 52;
    }

    @Override
    public final Ad requestResult(Context context, Payload payload, Date date, RequestContext metadata) {
        int counter = callCounter + 63;
        callState = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 0) {
            createResult(context, payload, date, metadata);
            throw null;
        }
        // The Ad comes entirely from createResult. The base version returns null, so a subclass
        // has to override createResult to supply a result.
        return createResult(context, payload, date, metadata);
    }

    @Override
    public final void onError(Context context, ErrorCode error, RequestContext metadata) {
        int counter = callCounter + 37;
        callState = counter % 128;
        int parity = counter % 2;
    }

    @Override
    public final void onRecords(Context context, List<Payload> list, RequestContext metadata) {
        // The lock keeps stopDetection, which also takes it, from running part-way through this
        // callback. The 3000 ms release is scheduled before the subclass hook runs, so the gate
        // unblocks three seconds after records arrive unless a type 0 event cancels it first.
        synchronized (lock) {
            DisplayHandle.trace();
            this.sessionActive = true;
            this.connectionGate.setBlocked(true);
            this.delayedTask.scheduleDetection();
            onSessionRecords(context, list, metadata);
        }
    }

    @Override
    public final void onClose(Context context, RequestContext metadata) {
        synchronized (lock) {
            DisplayHandle.trace();
            this.sessionActive = true;
            onSessionClosed(context, metadata);
        }
    }

    @Override
    public final void onStatus(Context context, SessionInfo sessionInfo, SdkError error, RequestContext metadata) {
        synchronized (lock) {
            DisplayHandle.trace();
            // error is dereferenced directly, so a null error throws NullPointerException and the
            // lock is released on the way out. A NfcDisconnection status only clears the flag and
            // skips onEventDetected. The subclass learns of a disconnection from the delayed
            // disconnect task, which reports NfcDisconnection itself.
            if (error.getCode() == SdkErrorCode.NfcDisconnection) {
                this.sessionActive = false;
                return;
            }
            this.sessionActive = true;
            onEventDetected(context, error);
        }
    }

    @Override
    public final void onEventReceived(Context context, Event event) {
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getLongPressTimeout();
        SystemClock.uptimeMillis();
        Color.argb(0, 0, 0, 0);
        // For type 0, awaitRelease runs before the lock is taken, so the delayed tasks that need
        // the lock are not held up while it runs. A false result drops the event entirely,
        // including the onEvent call.
        if (event.getType() == 0) {
            DisplayHandle.trace();
            if (!this.connectionGate.awaitRelease()) {
                DisplayHandle.trace();
                return;
            }
        }
        synchronized (lock) {
            // A type 0 event ends the session and cancels both pending tasks. onNfcReset runs only
            // when cancelPending reports true.
            if (event.getType() == 0) {
                DisplayHandle.trace();
                this.sessionActive = false;
                if (this.delayedTask.cancelPending()) {
                    DisplayHandle.trace();
                    onNfcReset(context);
                }
            }
            // A type 5 event aborts the gate. With no active session, a disconnect report is
            // scheduled: an event at time t with no records reaches onEventDetected with
            // NfcDisconnection at t + 300 ms, unless a type 0 event at t + 100 ms removes it
            // first.
            if (event.getType() == 5) {
                DisplayHandle.trace();
                this.connectionGate.abort();
                if (!this.sessionActive) {
                    DisplayHandle.trace();
                    this.delayedTask.scheduleDisconnect(context);
                }
            }
            // Every event that gets past the type 0 wait reaches onEvent, after the flag and timer
            // updates above, still under lock.
            onEvent(context, event);
        }
    }

    /**
     * Called while holding lock, after the gate is blocked and the release task is posted.
     */
    public abstract void onSessionRecords(Context context, List<Payload> list, RequestContext metadata);

    /**
     * Called while holding lock, after sessionActive is set to true.
     */
    public abstract void onSessionClosed(Context context, RequestContext metadata);

    /**
     * Called while holding lock, either from onStatus on the callback thread or from the
     * disconnect task on the handler thread with a NfcDisconnection error.
     */
    public abstract void onEventDetected(Context context, SdkError error);

    /**
     * Default result provider for requestResult. The base version produces null, and subclasses
     * override it to build an Ad from the payload, date and request context.
     */
    public Ad createResult(Context context, Payload payload, Date date, RequestContext metadata) {
        int counter = callState + 109;
        int state = callCounter = counter % 128;
        int parity = counter % 2;
        int next = state + 51;
        callState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            int failure = 99 / 0;
        }
        return null;
    }

    /**
     * Base version ignores the event. Overrides run while holding lock, after the type 0 and type
     * 5 handling.
     */
    public void onEvent(Context context, Event event) {
        int counter = callState + 55;
        callCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Called while holding lock when a type 0 event leads cancelPending to report true.
     */
    public abstract void onNfcReset(Context context);

    /**
     * Base version ignores the map of request contexts.
     */
    public void onConfig(Context context, Map<String, RequestContext> map) {
        int counter = callCounter + 121;
        callState = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original throwable is thrown as-is.
     * The RuntimeException return type lets callers write throw rethrow(e) and satisfy the
     * compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * As an inner class it holds the enclosing handler, which owner copies. Its tasks reach the
     * handler's gate and hooks through owner while holding the outer lock.
     */
    final class DelayedTask {
        public static byte[] nameTable = null;
        public static int nameKey = 0;
        private static int decodeCounter;
        private static int decodeState;
        private static int callCounter;
        private static int callState;
        /**
         * These three keys are XORed with one long constant inside decode, and the results are
         * mixed into every output character.
         */
        private static char charKey;
        private static int intKey;
        private static long longKey;
        /**
         * Set when scheduleDisconnect posts its runnable successfully. It is cleared when the
         * runnable runs or when cancelPending removes it.
         */
        private Runnable disconnectTask;
        /**
         * Set when scheduleDetection posts its runnable successfully, and cleared only by
         * cancelPending.
         */
        private Runnable releaseTask;
        private NfcSessionHandler owner = NfcSessionHandler.this;
        /**
         * A MessageDispatcher bound to the background looper, so both delayed runnables run on
         * that thread rather than the callback thread.
         */
        private final Handler handler;

        static {
            initBytes();
            decodeCounter = 0;
            decodeState = 1;
            callCounter = 0;
            callState = 1;
            charKey = '\ub88a';
            intKey = -542483388;
            longKey = -7134101740472083388L;
        }

        /**
         * The thread name comes from decode. HandlerThread.getLooper waits until the started
         * thread has prepared its looper, so the handler is built on a ready looper.
         */
        DelayedTask() {
            char keyMask = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            int stateShift = KeyEvent.normalizeMetaState(0) - 2064634244;
            Object[] result = new Object[1];
            decode(keyMask, stateShift,
                    "",
                    "\0\0\0\0", "", result);
            String threadName = ((String) result[0]).intern();
            HandlerThread thread = new HandlerThread(threadName);
            thread.start();
            Looper looper = thread.getLooper();
            handler = new MessageDispatcher(looper);
        }

        /**
         * Runs on the handler thread 3000 ms after records arrive. It takes the shared lock so it
         * never interleaves with a callback, then unblocks the gate.
         */
        private void stopDetection() {
            synchronized (NfcSessionHandler.lock) {
                DisplayHandle.trace();
                this.owner.connectionGate.setBlocked(false);
            }
        }

        /**
         * Clears disconnectTask first, so a later cancelPending no longer sees it as pending. It
         * then reports a NfcDisconnection error built through SdkHandle to the owner, using the
         * context captured when the task was scheduled.
         */
        private void disconnect(Context context) {
            synchronized (NfcSessionHandler.lock) {
                DisplayHandle.trace();
                this.disconnectTask = null;
                this.owner.onEventDetected(context, new SdkHandle(SdkErrorCode.NfcDisconnection).newBinding());
            }
        }

        // Rebuilds an encoded string; parts of the key stream come from reflectively resolved helpers.
        private static void decode(char keyMask, int stateShift, String input, String stateText, String keyText, Object[] out) {
            // keyText needs at least one char and stateText at least three, because keys[0] and
            // states[2] are adjusted before the loop. A null keyText or stateText fails when its
            // length is read.
            try {
                Object keySource;
                if (keyText != null) {
                    int counter = decodeState + 25;
                    decodeCounter = counter % 128;
                    int parity = counter % 2;
                    keySource = keyText.toCharArray();
                } else {
                    keySource = keyText;
                }
                char[] keyChars = (char[]) keySource;
                Object stateSource;
                if (stateText != null) {
                    int counter = decodeState + 39;
                    decodeCounter = counter % 128;
                    int parity = counter % 2;
                    stateSource = stateText.toCharArray();
                } else {
                    stateSource = stateText;
                }
                char[] stateChars = (char[]) stateSource;
                char[] inputChars = (char[]) ((input != null ? 78 : 5) != 5 ? input.toCharArray() : input);
                CharIntRecord record = new CharIntRecord();
                int keyLength = keyChars.length;
                char[] keys = new char[keyLength];
                int stateLength = stateChars.length;
                char[] states = new char[stateLength];
                // The key and state arrays are mutated on every step, so they are copied into
                // working arrays first.
                System.arraycopy(keyChars, 0, keys, 0, keyLength);
                System.arraycopy(stateChars, 0, states, 0, stateLength);
                keys[0] ^= keyMask;
                states[2] += (char) stateShift;
                int inputLength = inputChars.length;
                char[] decoded = new char[inputLength];
                record.index = 0;
                int counter = decodeCounter + 101;
                decodeState = counter % 128;
                int parity = counter % 2;
                // Each input position gets a state index and a key index from two helpers on the
                // record. A third helper updates the record from a scaled key and a state char,
                // and a fourth derives the next state char.
                while ((record.index < inputLength ? 1 : 0) != 0) {
                    Map<Integer, Object> cache;
                    int stateIndex;
                    try {
                        Object[] args = {record};
                        cache = ReflectionCache.cache;
                        Object method = cache.get(-1679625808);
                        if (method == null) {
                            int classId = 595 - MotionEvent.axisFromString("");
                            char classKey = (char) TextUtils.getTrimmedLength("");
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classId, classKey, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 10))
                                    .getMethod("", Object.class);
                            cache.put(-1679625808, method);
                        }
                        stateIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int keyIndex;
                    try {
                        Object[] args = {record};
                        Object method = cache.get(-977634737);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 296,
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                    10 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte nameSeed = (byte) 0;
                            byte nameStep = (byte) nameSeed;
                            Object[] name = new Object[1];
                            decodeMethodName(nameSeed, nameStep, (byte) nameStep, name);
                            method = type.getMethod((String) name[0], Object.class);
                            cache.put(-977634737, method);
                        }
                        keyIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int scaledKey = keys[record.index % 4] * 32718;
                    char stateChar = states[stateIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) stateChar;
                        args[1] = scaledKey;
                        args[0] = record;
                        Object method = cache.get(-1462986592);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777585,
                                    (char) (49011 - TextUtils.indexOf("", "")), 11 - View.resolveSizeAndState(0, 0, 0));
                            byte nameSeed = (byte) 0;
                            byte nameStep = (byte) (nameSeed + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(nameSeed, nameStep, (byte) (nameStep - 1), name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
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
                    int mixedKey = keys[keyIndex] * 32718;
                    char mixedState = states[stateIndex];
                    char nextState;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixedState;
                        args[0] = mixedKey;
                        Object method = cache.get(-2030753849);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(30 - ImageFormat.getBitsPerPixel(0),
                                    (char) View.getDefaultSize(0, 0),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod("", parameterTypes);
                            cache.put(-2030753849, method);
                        }
                        nextState = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The next state replaces states[keyIndex], and record.value replaces
                    // keys[keyIndex], so later positions see the arrays already updated by earlier
                    // ones.
                    states[keyIndex] = nextState;
                    char keyChar = keys[keyIndex] = record.value;
                    int position = record.index;
                    // The output char XORs the updated key char, the input char and the three
                    // decoded static keys. The result is truncated to 16 bits.
                    decoded[position] = (char) (int) (keyChar ^ inputChars[position] ^ (DelayedTask.longKey ^ 0x9cfe9443dfaa5c44L) ^ (int) (intKey ^ 0x9cfe9443dfaa5c44L)
                            ^ (char) (int) (charKey ^ 0x9cfe9443dfaa5c44L));
                    record.index = position + 1;
                }
                out[0] = new String(decoded);
            } catch (Throwable undeclared) {
                throw NfcSessionHandler.rethrow(undeclared);
            }
        }

        /**
         * Installs the table read by this class's decodeMethodName.
         */
        static void initBytes() {
            nameTable = new byte[]{};
            nameKey = 197;
        }

        // Builds a reflective method name from the name table.
        private static void decodeMethodName(int indexSeed, int valueSeed, int lengthSeed, Object[] out) {
            int index = 4 - indexSeed * 2;
            byte[] table = DelayedTask.nameTable;
            int value = valueSeed * 2 + 99;
            int length = lengthSeed * 4 + 1;
            byte[] bytes = new byte[length];
            int position;
            if (table == null) {
                index++;
                value = -value + length;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                bytes[position] = (byte) value;
                if (next == length) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[index];
                index++;
                value = -delta + value;
                position = next;
            }
        }

        /**
         * Posts stopDetection with a 3000 ms delay. releaseTask is recorded only when postDelayed
         * returns true. Each call overwrites releaseTask, so cancelPending can remove only the
         * most recently posted release, and an earlier one still runs.
         */
        final void scheduleDetection() {
            int counter = callCounter + 83;
            callState = counter % 128;
            int parity = counter % 2;
            DelayedTask task = this;
            Runnable runnable = () -> task.stopDetection();
            if ((this.handler.postDelayed(runnable, 3000L) ? 39 : 8) != 8) {
                int scheduled = callState + 3;
                callCounter = scheduled % 128;
                int scheduledParity = scheduled % 2;
                this.releaseTask = runnable;
            }
            int finished = callState + 73;
            callCounter = finished % 128;
            if ((finished % 2 != 0 ? 1 : 0) != 0) {
                throw null;
            }
        }

        /**
         * Posts disconnect with a 300 ms delay, recording it only when postDelayed succeeds. A
         * repeated call overwrites disconnectTask in the same way.
         */
        final void scheduleDisconnect(Context context) {
            DelayedTask task = this;
            Runnable runnable = () -> task.disconnect(context);
            if ((this.handler.postDelayed(runnable, 300L) ? 0 : 1) != 1) {
                int counter = callCounter + 105;
                int state = callState = counter % 128;
                int parity = counter % 2;
                this.disconnectTask = runnable;
                int next = state + 105;
                callCounter = next % 128;
                int nextParity = next % 2;
            }
        }

        /**
         * Removes the pending release first and then the pending disconnect. Each field is cleared
         * after removeCallbacks, so a second call finds nothing left to remove.
         */
        final boolean cancelPending() {
            int counter = callCounter + 27;
            callState = counter % 128;
            int marker = counter % 2 == 0 ? 66 : 10;
            DisplayHandle.trace();
            if (marker == 66) {
                throw null;
            }
            Runnable release = this.releaseTask;
            if ((release != null ? 0 : 1) != 1) {
                this.handler.removeCallbacks(release);
                this.releaseTask = null;
                int removed = callCounter + 53;
                callState = removed % 128;
                int removedParity = removed % 2;
            }
            Runnable pendingDisconnect = this.disconnectTask;
            if (pendingDisconnect != null) {
                int removed = callState + 39;
                callCounter = removed % 128;
                if (removed % 2 != 0) {
                    this.handler.removeCallbacks(pendingDisconnect);
                    this.disconnectTask = null;
                    return true;
                }
                this.handler.removeCallbacks(pendingDisconnect);
                this.disconnectTask = null;
                return false;
            }
            // With no disconnect task pending the result is true, so a type 0 event after records
            // alone, or with nothing scheduled, leads to onNfcReset.
            return true;
        }
    }
}
