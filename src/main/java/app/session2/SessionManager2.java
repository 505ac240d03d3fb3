/*
 * Runs one session task at a time on behalf of a host and turns the task's outcomes into calls on
 * a Callback. start reads a stored boolean preference, keeps its negation as needsRefresh, builds
 * a SessionTask with this object as its listener and configures it. attach swaps the callback and
 * context and passes the context on to a live task, and release asks a live task to destroy
 * itself. The task reports back through the SessionListener overrides; onResult, onError and
 * onFinish drop the task reference before calling out. The preference file name and key are built
 * at run time by static helpers that push character data through reflectively found, cached
 * methods, and writeFlag stores true under that same key.
 */
package app.session2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import welvivik.session.AccountManager;
import app.auth4.SessionTracker;
import app.crypto7.OffsetHolder;
import app.crypto7.TripleHolder;
import app.error.ErrorInfo;
import app.guard.Guard;
import app.job.Action;
import app.mode2.EventPayload;
import app.options.Options;
import app.reflect.ReflectionCache;
import app.request.Request;
import app.sync5.ConsentState;
import app.transfer.Navigator;

/**
 * The class is its own task's listener, so every outcome of the task arrives at the overrides
 * below and is relayed to whichever Callback is current.
 */
public final class SessionManager2 implements SessionTask.SessionListener {
    private final AccountManager config;
    private final Action store;
    /**
     * Null before start and after onResult, onError or onFinish, so attach and release only reach
     * a task that has not yet reported one of those outcomes.
     */
    private SessionTask session;
    /**
     * Replaced by attach; relays call it without a null check, so a non-null callback must always
     * be set.
     */
    private Callback listener;
    private Context context;
    /**
     * True when the stored flag was false at start; it is handed to onReply once and then cleared.
     */
    private boolean needsRefresh;

    /**
     * onOpen follows a task error, onClose a cancel, onRoute a finish, onReply a result and
     * onReset a completion.
     */
    public interface Callback {
        void onOpen(Navigator navigator);
        void onClose();
        void onRoute(EventPayload event, ErrorInfo error, Navigator forwarder);
        void onReply(Navigator sender, boolean refreshFailed, SessionTracker interceptor);
        void onReset();
    }

    /**
     * Only stores collaborators; no task exists until start is called.
     */
    public SessionManager2(Context context, AccountManager config, Callback listener, Action store) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        this.store = store;
    }

    /**
     * Every method here calls Guard.check first. A second start replaces the held task reference
     * with a new task.
     */
    public final void start(final Request request, final Options options, final boolean verify, final boolean trustCert) {
        Guard.check();
        // The flag is read before the task is built so that configure gets the current value; a
        // missing or false entry gives needsRefresh true.
        this.needsRefresh = !readFlag(context);
        session = new SessionTask(context, this, config, store);
        session.configure(request, options, verify, needsRefresh, trustCert);
    }

    public final void attach(final Callback listener, final Context context) {
        Guard.check();
        this.listener = listener;
        this.context = context;
        // Once the task has reported a result, error or finish, session is null and the context is
        // not forwarded.
        if (session != null) {
            session.attachContext(context);
        }
    }

    /**
     * Only notifies the task; the reference stays set until the task reports back.
     */
    public final void release() {
        Guard.check();
        if (session != null) {
            session.onDestroy();
        }
    }

    @Override
    public final void onCancel() {
        Guard.check();
        listener.onClose();
    }

    @Override public final void onResult(Navigator sender, SessionTracker interceptor) {
        Guard.check();
        // Clearing first means a callback that calls attach or release from inside onReply no
        // longer reaches the finished task.
        this.session = null;
        listener.onReply(sender, needsRefresh, interceptor);
        // The reset after the call delivers the refresh signal at most once per start.
        this.needsRefresh = false;
    }

    @Override public final void onError(Navigator sender) {
        Guard.check();
        this.session = null;
        listener.onOpen(sender);
    }

    @Override
    public final void onFinish(boolean startFresh, ConsentState state, Navigator forwarder) {
        Guard.check();
        // The reference is dropped before the outcome is translated and routed.
        this.session = null;
        dispatchResult(startFresh, state, forwarder);
    }

    /**
     * For example, startFresh false with STATE_C gives onRoute(KIND_C, null, forwarder), and
     * startFresh true with STATE_A gives onRoute(KIND_A, ErrorInfo.DEFAULT, forwarder).
     */
    private void dispatchResult(boolean startFresh, ConsentState state, Navigator forwarder) {
        Guard.check();
        EventPayload event = null;
        ErrorInfo error = null;
        if (startFresh) {
            error = ErrorInfo.DEFAULT;
        }
        // A state outside the three listed leaves event null, so onRoute must accept a null event;
        // a null state throws NullPointerException from the switch.
        switch (state) {
            case STATE_B:
                event = EventPayload.KIND_B;
                break;
            case STATE_A:
                event = EventPayload.KIND_A;
                break;
            case STATE_C:
                event = EventPayload.KIND_C;
                break;
            default:
                break;
        }
        Guard.check();
        listener.onRoute(event, error, forwarder);
    }

    @Override
    public final void onComplete() {
        Guard.check();
        listener.onReset();
    }

    static {
        // Runs once at class load, before any static helper can read byteTable, hashKey or
        // charTable.
        initTables();
        initKeys();
    }

    /**
     * byteTable supplies decodeName's running sums and some of the arguments decryptStrings uses
     * to build method names.
     */
    static void initTables() {
        byteTable = new byte[]{};
        lookupLimit = 80;
    }

    public static byte[] byteTable;
    public static int lookupLimit;

    /**
     * Passed as the second argument of the per-character method in unscramble.
     */
    private static int hashKey;
    /**
     * Source characters that decryptStrings maps and then slices.
     */
    private static char[] charTable;

    static void initKeys() {
        hashKey = -1668652867;
        charTable = new char[]{};
    }

    // Shifts each source char by the key, maps it through a reflectively resolved method,
    // then optionally rotates and reverses the result.
    private static void unscramble(int length, int shift, String source, boolean reverse, int key, Object[] output) {
        try {
            // source must hold at least length chars, because chars[index] is read for each index
            // below length.
            char[] chars = source != null ? source.toCharArray() : null;
            TripleHolder state = new TripleHolder();
            char[] result = new char[length];
            // The counter lives in the TripleHolder and is advanced only by the reflected call on
            // state at the end of each pass, so the loop depends on that call to progress.
            state.index = 0;
            while (state.index < length) {
                int index = state.index;
                // The first value is key plus the source char, cut to 16 bits; with key 161 and
                // 'A' (65) it is char 226.
                char c = result[index] = (char) (key + (state.current = chars[index]));
                char charValue;
                try {
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    // Each method is resolved once, stored in the shared ReflectionCache map under
                    // a fixed integer key, and reused for later chars and later calls.
                    Object method = cache.get(1896407990);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.resolveClass(368 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 49012),
                                KeyEvent.normalizeMetaState(0) + 11);
                        byte zero = (byte) 0;
                        Object[] nameHolder = new Object[1];
                        decodeName((byte) 7, zero, zero, nameHolder);
                        method = cls.getMethod((String) nameHolder[0], int.class, int.class);
                        cache.put(1896407990, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, (int) c, hashKey);
                } catch (Throwable e) {
                    // Reflection wraps failures, so the cause is unwrapped and thrown so that
                    // callers see the underlying exception; the outer catch passes it on
                    // unchecked.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The reflected result overwrites the key-shifted char written above.
                result[index] = charValue;
                try {
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(-992976466);
                    if (method == null) {
                        int classId = 461 - TextUtils.indexOf("", '0', 0);
                        char category = (char) (android.os.Process.getGidForName("") + 1);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> cls = (Class<?>) ReflectionCache.resolveClass(classId, category,
                                13 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte five = (byte) 5;
                        byte zero = (byte) (five - 5);
                        Object[] nameHolder = new Object[1];
                        decodeName(five, zero, zero, nameHolder);
                        method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        cache.put(-992976466, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates left by shift, so shift must not exceed length; for length 5 and shift 2,
            // abcde becomes cdeab.
            if (shift > 0) {
                state.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int first = state.shift;
                System.arraycopy(copy, 0, result, length - first, first);
                int second = state.shift;
                System.arraycopy(copy, second, result, 0, length - second);
            }
            // Reversal is applied after the rotation, so cdeab becomes baedc; this counter is
            // again advanced only by the reflected call.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int index = state.index;
                    reversed[index] = result[length - index - 1];
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-992976466);
                        if (method == null) {
                            int classId = 462 - TextUtils.getOffsetBefore("", 0);
                            char category = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class<?> cls = (Class<?>) ReflectionCache.resolveClass(classId, category,
                                    12 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte five = (byte) 5;
                            byte zero = (byte) (five - 5);
                            Object[] nameHolder = new Object[1];
                            decodeName(five, zero, zero, nameHolder);
                            method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(-992976466, method);
                        }
                        ((Method) method).invoke(null, state, state);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result = reversed;
            }
            // The result is returned through the first slot of the caller's array.
            output[0] = new String(result);
        } catch (Throwable x) {
            // rethrow casts to an unchecked type parameter, so checked throwables leave without
            // being declared or wrapped.
            throw rethrow(x);
        }
    }

    // Each byte after the first is the running sum of the byte table entries.
    private static void decodeName(byte depth1, short depth2, int sizeKey, Object[] storage) {
        byte[] table = byteTable;
        // index is raised before each table read, so with depth2 0 the first entry read is at
        // position 4.
        int index = 3 - depth2 * 3;
        int value = 114 - depth1;
        // count is 1 minus three times sizeKey, so sizeKey 0 gives a one-byte name and sizeKey -1
        // gives four bytes.
        int count = 1 - sizeKey * 3;
        byte[] bytes = new byte[count];
        int position = 0;
        // With no table, the starting value is index plus count rather than 114 minus depth1.
        if (table == null) {
            value = index + count;
        }
        while (true) {
            int next = position + 1;
            index++;
            bytes[position] = (byte) value;
            // The loop returns as soon as count bytes are written, so no table entry is read after
            // the last byte.
            if (next == count) {
                // The two-argument String constructor takes a high byte, so each char is the byte
                // masked to 0..255 with a high byte of 0.
                storage[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
            position = next;
        }
    }

    /**
     * Declared to return RuntimeException only so that callers can write throw; the method itself
     * always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }

    // mask holds start, length, subtrahend and rotation of the slice taken from the char table.
    private static void decryptStrings(final int[] mask, boolean isTrue, String input, Object[] output) {
        try {
            // For each position, flags decides which of two reflected functions mixes that char; a
            // null input skips mixing altogether.
            byte[] flags = input != null ? input.getBytes("") : null;
            OffsetHolder position = new OffsetHolder();
            int start = mask[0];
            int length = mask[1];
            int subtrahend = mask[2];
            int rotation = mask[3];
            char[] table = charTable;
            // Each table char is mapped through a one-argument reflected method into a new array,
            // so charTable itself is not changed.
            if (table != null) {
                int tableLength = table.length;
                char[] decoded = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char c = table[i];
                    char charValue;
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1794141556);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0) + 20,
                                    (char) TextUtils.indexOf("", "", 0, 0),
                                    10 - TextUtils.lastIndexOf("", '0'))).getMethod("", int.class);
                            cache.put(1794141556, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, (int) c);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = charValue;
                }
                table = decoded;
            }
            // Only the slice from mask[0] of length mask[1] is kept, so mask needs four entries
            // and the slice must fit in the table.
            char[] sub = new char[length];
            System.arraycopy(table, start, sub, 0, length);
            if (flags != null) {
                char[] mixed = new char[length];
                position.offset = 0;
                // Each mixing call also gets the previous mixed char, which is zero for the first
                // position.
                char previous = '\0';
                while (position.offset < length) {
                    int index = position.offset;
                    // A flag of exactly 1 selects the second function; any other byte selects the
                    // first.
                    if (flags[index] != 1) {
                        char current = sub[index];
                        char charValue;
                        try {
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1302600335);
                            if (method == null) {
                                int classId = Color.red(0) + 486;
                                float minVolume = AudioTrack.getMinVolume();
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class<?> cls = (Class<?>) ReflectionCache.resolveClass(classId,
                                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25309),
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11);
                                byte first = (byte) -byteTable[2];
                                byte second = (byte) (first - 3);
                                Object[] nameHolder = new Object[1];
                                decodeName(first, second, second, nameHolder);
                                method = cls.getMethod((String) nameHolder[0], int.class, int.class);
                                cache.put(1302600335, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, (int) current, (int) previous);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[index] = charValue;
                    } else {
                        char current = sub[index];
                        char charValue;
                        try {
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(485243730);
                            if (method == null) {
                                int classId = TextUtils.indexOf("", '0', 0, 0) + 475;
                                char category = (char) View.MeasureSpec.getSize(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class<?> cls = (Class<?>) ReflectionCache.resolveClass(classId, category,
                                        13 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                byte first = (byte) byteTable.length;
                                byte second = (byte) (first - 4);
                                Object[] nameHolder = new Object[1];
                                decodeName(first, second, second, nameHolder);
                                method = cls.getMethod((String) nameHolder[0], int.class, int.class);
                                cache.put(485243730, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, (int) current, (int) previous);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[index] = charValue;
                    }
                    // previous is taken from the freshly mixed char before the counter moves on.
                    previous = mixed[position.offset];
                    try {
                        // As in unscramble, the offset moves only through this reflected call on
                        // the holder.
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-991152562);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.resolveClass(295 - Color.argb(0, 0, 0, 0),
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 10);
                            byte zero = (byte) 0;
                            Object[] nameHolder = new Object[1];
                            decodeName(zero, zero, zero, nameHolder);
                            method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(-991152562, method);
                        }
                        ((Method) method).invoke(null, position, position);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                sub = mixed;
            }
            // Same left rotation as in unscramble; rotation must not exceed length.
            if (rotation > 0) {
                final char[] temp = new char[length];
                System.arraycopy(sub, 0, temp, 0, length);
                int offset = length - rotation;
                System.arraycopy(temp, 0, sub, offset, rotation);
                System.arraycopy(temp, rotation, sub, 0, offset);
            }
            // Reversal here uses a plain loop, after the rotation.
            if (isTrue) {
                final char[] reversed = new char[length];
                for (position.offset = 0; position.offset < length; position.offset++) {
                    reversed[position.offset] = sub[length - position.offset - 1];
                }
                sub = reversed;
            }
            // Subtraction runs last, after rotation and reversal; a subtrahend of 3 turns 'd' into
            // 'a'.
            if (subtrahend > 0) {
                position.offset = 0;
                while (position.offset < length) {
                    sub[position.offset] -= mask[2];
                    position.offset++;
                }
            }
            output[0] = new String(sub);
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /**
     * An absent entry reads as false, which start turns into needsRefresh true.
     */
    private static boolean readFlag(Context context) {
        // Each platform term is zero for these inputs, so length is 47, rotation 34 and key 161.
        int length = Color.green(0) + 47;
        int shift = (ViewConfiguration.getTapTimeout() >> 16) + 34;
        int key = (KeyEvent.getMaxKeyCode() >> 16) + 161;
        Object[] nameHolder = new Object[1];
        unscramble(length, shift, "", true, key, nameHolder);
        // Mode 0 opens the preference file privately; intern returns the canonical String instance
        // for the name.
        final SharedPreferences prefs = context.getSharedPreferences(((String) nameHolder[0]).intern(), 0);
        Object[] keyHolder = new Object[1];
        decryptStrings(new int[]{}, false, "", keyHolder);
        return prefs.getBoolean(((String) keyHolder[0]).intern(), false);
    }

    @SuppressLint("ApplySharedPref")
    static void writeFlag(Context context) {
        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 47;
        // resolveSizeAndState with all zeros returns 0, leaving the rotation at 34.
        int shift = 34 - View.resolveSizeAndState(0, 0, 0);
        int key = (ViewConfiguration.getTapTimeout() >> 16) + 161;
        Object[] nameHolder = new Object[1];
        unscramble(length, shift, "", true, key, nameHolder);
        final SharedPreferences.Editor editor = context.getSharedPreferences(((String) nameHolder[0]).intern(), 0).edit();
        Object[] keyHolder = new Object[1];
        decryptStrings(new int[]{}, false, "", keyHolder);
        // commit writes synchronously, which the lint suppression allows; once it runs, the next
        // start gets needsRefresh false.
        editor.putBoolean(((String) keyHolder[0]).intern(), true).commit();
    }
}
