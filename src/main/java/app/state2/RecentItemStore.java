/*
 * Keeps one list of string keys, each with a use count, shared by the whole process, and saves it
 * encrypted in SharedPreferences. The constructor loads the list once under a shared lock. The
 * static methods change the list and call persist after each change, so the stored copy follows
 * memory. takeNext hands out the first key still under the use limit and drops spent entries ahead
 * of it. The stored text is a ConfigList of Document objects (key plus count) passed through
 * ScmCipher. The preference file and key names are built at runtime by gs and ls, whose helper
 * methods are found by reflection under names made by decodeName.
 */
package app.state2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.support2.FloatHelper;
import app.crypto7.IntPair;
import app.crypto7.RangeHolder;
import app.crypto.error.CryptoException;
import app.crypto.error.ConfigList;
import app.crypto.error.Document;
import crypto.ScmCipher;
import reflection.ReflectionCache;

/**
 * Final class whose state is all static, so every instance shares one list. A RecentItemStore must
 * be constructed before any static method is called, because those methods walk entries without a
 * null check.
 */
public final class RecentItemStore {

    /**
     * takeNext treats an entry as spent once its count reaches this value: count 4 is still handed
     * out, count 5 is removed.
     */
    private static final int MAX_USES = 5;

    /**
     * The key is fixed and the count is mutable. load gives count 0 to items stored as plain
     * strings.
     */
    static final class Entry {
        final String key; int count;
        Entry(String key, int count) { this.key = key; this.count = count; }
    }

    /**
     * Stays null until the first constructor call. All reads and writes happen while holding lock,
     * which also guards the persist calls.
     */
    private static List<Entry> entries;
    private static final Object lock = new Object();

    /**
     * Loads only when entries is still null, so a later construction with another Context neither
     * reloads nor resets the list.
     */
    public RecentItemStore(Context context) {
        synchronized (lock) {
            if (entries == null) {
                load(context);
            }
        }
    }

    /**
     * Bumps only the first entry whose key matches and saves right away. An unknown key changes
     * nothing and writes nothing. This is the only method that raises a count, so callers must
     * call it after takeNext or the same key comes back every time.
     */
    public static void markUsed(Context context, String key) {
        synchronized (lock) {
            for (Entry e : entries) {
                if (e.key.equals(key)) { FloatHelper.isReady(); e.count++; persist(context); return; }
            }
        }
    }

    /**
     * Puts the key at the front with count 0, so takeNext sees the newest key first. There is no
     * duplicate check, so the same key can be stored twice, and markUsed and removeEntry then
     * reach only the front copy.
     */
    public static void addEntry(Context context, String key) {
        synchronized (lock) {
            FloatHelper.isReady();
            entries.add(0, new Entry(key, 0));
            persist(context);
        }
    }

    /**
     * Saves the emptied list, so a later load also finds no entries.
     */
    public static void clearAll(Context context) {
        synchronized (lock) {
            FloatHelper.isReady();
            entries.clear();
            persist(context);
        }
    }

    /**
     * Walks from the front, removing spent entries until it finds a usable one. For counts [5, 7,
     * 2] the first two are removed and the third key is returned, with one persist. If every entry
     * is spent, the list ends up empty and null is returned. The returned entry's count is not
     * changed here.
     */
    public static String takeNext(Context context) {
        synchronized (lock) {
            String result = null;
            boolean dirty = false;
            Iterator<Entry> iter = entries.iterator();
            while (iter.hasNext()) {
                Entry e = iter.next();
                if (e.count < MAX_USES) { FloatHelper.isReady(); result = e.key; break; }
                FloatHelper.isReady();
                iter.remove(); dirty = true;
            }
            // Writes only when something was removed, so a call that returns the front key
            // straight away costs no storage write.
            if (dirty) persist(context);
            if (result == null) FloatHelper.isReady();
            return result;
        }
    }

    /**
     * Removes only the first matching entry and saves. A missing key causes no write.
     */
    public static void removeEntry(Context context, String key) {
        synchronized (lock) {
            for (Iterator<Entry> iter = entries.iterator(); iter.hasNext();) {
                if (iter.next().key.equals(key)) { iter.remove(); persist(context); return; }
            }
        }
    }

    /**
     * Builds a fresh list and then swaps it in whole, so it replaces entries rather than merging
     * into them. An empty stored string or a null decrypt result gives an empty list. Items stored
     * as strings get count 0, Document items give name and count, and any other item is skipped.
     */
    private static void load(Context context) {
        List<Entry> result = new ArrayList<>();
        // The key argument works out to 8779 (indexOf of an empty string in an empty string is 0),
        // the same value persist passes through Color.alpha(0), so both sides read and write one
        // preference key.
        String stored = context.getSharedPreferences(gs(null, 127 - ExpandableListView.getPackedPositionGroup(0L), null, "").intern(), Context.MODE_PRIVATE)
                .getString(ls("", TextUtils.indexOf("", "") + 8779).intern(), "");
        try {
            if (!stored.isEmpty()) {
                String decrypted = new ScmCipher(context).decryptText(stored);
                if (decrypted != null) {
                    int tick = slotB + 65;
                    slotC = tick % 128;
                    boolean empty = decrypted.isEmpty();
                    if (tick % 2 != 0) {
                        int unused = 10 / 0;
                    }
                    if (!empty) {
                        // The decrypted text is parsed as an array, and each element is read by
                        // index in order, keeping the stored order in memory.
                        ConfigList arr = new ConfigList(decrypted);
                        int i = 0;
                        while (i < arr.length()) {
                            int tick2 = slotB + 41;
                            slotC = tick2 % 128;
                            if (tick2 % 2 != 0) {
                                arr.get(i);
                                throw null;
                            }
                            Object item = arr.get(i);
                            if (item instanceof String) {
                                result.add(new Entry((String) item, 0));
                            } else if (item instanceof Document) {
                                Document obj = (Document) item;
                                // The field-name argument is 9371 once the zero shift of the
                                // long-press timeout is applied, the same value persist uses for
                                // the key field.
                                String name = obj.getString(ls("", 9371 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
                                // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the
                                // argument is -16772753 + 16777216 = 4463, matching the
                                // count-field argument in persist.
                                int count = ((Document) item).getInteger(ls("", -16772753 - Color.rgb(0, 0, 0)).intern()).intValue();
                                result.add(new Entry(name, count));
                            } else {
                                FloatHelper.isReady();
                            }
                            i++;
                        }
                    }
                }
            }
        } catch (CryptoException ignored) {
            // Any crypto or parse failure throws away everything read so far and leaves an empty
            // list. The next persist then overwrites the stored data with that empty list.
            FloatHelper.isReady();
            result = new ArrayList<>();
            entries = result;
            return;
        }
        int tick = slotC + 43;
        slotB = tick % 128;
        entries = result;
    }

    /**
     * Uses commit instead of apply, so the write finishes before the method returns, while the
     * caller still holds lock. The lint warning for this is suppressed.
     */
    @SuppressLint("ApplySharedPref")
    private static void persist(Context context) {
        int tick = slotB + 73;
        slotC = tick % 128;
        String encrypted = "";
        // The timeout is read only so its sign can feed the file-name argument passed to gs.
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        SharedPreferences prefs;
        if (tick % 2 == 0) {
            prefs = context.getSharedPreferences(gs(null, Long.signum(zoomTimeout) + 126, null, "").intern(), Context.MODE_PRIVATE);
        } else {
            prefs = context.getSharedPreferences(gs(null, 0 - Long.signum(zoomTimeout), null, "").intern(), 1);
        }
        // With no list loaded, the empty string is written, which load reads back as no entries.
        if (entries != null) {
            ConfigList arr = new ConfigList();
            for (Entry e : entries) {
                Document obj = new Document();
                // An entry whose fields can't be set is skipped rather than stopping the save, so
                // the stored list can be shorter than the one in memory.
                try {
                    // Shifting the fade duration right by 16 gives 0, so this is the same 9371
                    // field name that load reads.
                    obj.putString(ls("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9371).intern(), e.key);
                    obj.putInt(ls("", 4463 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), e.count);
                } catch (CryptoException ex) {
                    FloatHelper.isReady();
                    continue;
                }
                int tick2 = slotB + 81;
                slotC = tick2 % 128;
                slotB = (slotC + 35) % 128;
                arr.add(obj);
            }
            // The whole array is serialized and encrypted as one string, so each save rewrites
            // every entry.
            encrypted = new ScmCipher(context).encryptText(arr.serialize());
        }
        // The key argument here equals the 8779 used in load. The boolean that commit returns is
        // ignored.
        prefs.edit().putString(ls("", Color.alpha(0) + 8779).intern(), encrypted).commit();
    }

    // Decodes a string through the char table, shifted by a key obtained via reflection
    private static String gs(String text, int shift, int[] codes, String raw) {
        // Transforms the table chars through one reflected method, gets a key through another,
        // then fills the output in reverse: out[i] comes from element len-1-i of the input, e.g.
        // length 3 gives out[0] from element 2. Any throwable is passed out unchecked by rethrow.
        try {
            byte[] bytes = null;
            if (raw != null) {
                int tick = tickB + 9;
                tickA = tick % 128;
                bytes = raw.getBytes("");
            }
            char[] chars = null;
            if (text != null) {
                chars = text.toCharArray();
                int tick = tickB + 11;
                tickA = tick % 128;
            }
            // Holds the loop position and length. The loops never change the index themselves;
            // they end only because the reflected two-argument call moves state forward.
            IntPair state = new IntPair();
            char[] key5;
            if ((charTable != null)) {
                int tick = tickB + 121;
                tickA = tick % 128;
                char[] table = RecentItemStore.charTable;
                key5 = new char[table.length];
                for (int i = (tick % 2 == 0) ? 1 : 0; i < table.length; i++) {
                    char c = table[i];
                    try {
                        // Reflected methods are cached in ReflectionCache.methods under fixed
                        // integer keys, so class lookup and getMethod run only on the first use.
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object m = cache.get(-551718519);
                        if (m == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.findClass(146 + View.MeasureSpec.getSize(0), (char) (android.os.Process.myPid() >> 22), 18 - TextUtils.indexOf("", "", 0));
                            byte b = (byte) 0;
                            m = cls.getMethod(decodeName(b, b, b), int.class);
                            cache.put(-551718519, m);
                        }
                        c = (Character) ((Method) m).invoke(null, (int) c);
                    } catch (Throwable t) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the real failure instead of the wrapper.
                        if (t.getCause() != null) throw t.getCause();
                        throw t;
                    }
                    key5[i] = c;
                }
            } else {
                key5 = charTable;
            }
            int key6 = seed;
            try {
                Map<Integer, Object> cache = ReflectionCache.methods;
                Object m = cache.get(1934087345);
                if (m == null) {
                    Class<?> cls = (Class<?>) ReflectionCache.findClass(509 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (Long.signum(SystemClock.uptimeMillis()) + 40969), TextUtils.indexOf("", '0', 0, 0) + 13);
                    // offset is 147 after the static block, so b is 147 & 15 = 3 and b1 is 0.
                    byte b = (byte) (offset & 15);
                    byte b1 = (byte) (b - 3);
                    m = cls.getMethod(decodeName(b, b1, b1), int.class);
                    cache.put(1934087345, m);
                }
                key6 = (Integer) ((Method) m).invoke(null, key6);
            } catch (Throwable t) {
                if (t.getCause() != null) throw t.getCause();
                throw t;
            }
            // initConstants sets altMode to true, and the static block runs it, so this branch is
            // the one that returns. It reads bytes taken from raw, not text or codes.
            if (altMode) {
                char[] out = new char[state.limit = bytes.length];
                state.index = 0;
                while (state.index < state.limit) {
                    int idx = state.index;
                    int len = state.limit;
                    len--;
                    // The table index is the input byte plus shift, and key6 is then subtracted
                    // from the table char.
                    out[idx] = (char) (key5[bytes[len - idx] + shift] - key6);
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object m = cache.get(1069134329);
                        if (m == null) {
                            float length = PointF.length(0.0f, 0.0f);
                            Class<?> cls = (Class<?>) ReflectionCache.findClass(53 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (ExpandableListView.getPackedPositionChild(0L) + 36678), (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 11);
                            byte b1 = (byte) byteTable.length;
                            byte b2 = (byte) (b1 - 4);
                            m = cls.getMethod(decodeName(b1, b2, b2), Object.class, Object.class);
                            cache.put(1069134329, m);
                        }
                        ((Method) m).invoke(null, state, state);
                    } catch (Throwable t) {
                        if (t.getCause() != null) throw t.getCause();
                        throw t;
                    }
                }
                return new String(out);
            }
            if (!forwardMode) {
                char[] out = new char[state.limit = codes.length];
                state.index = 0;
                int tick = tickB + 61;
                tickA = tick % 128;
                while (state.index < state.limit) {
                    int idx = state.index;
                    int len = state.limit;
                    int tick2 = tickB + 95;
                    tickA = tick2 % 128;
                    if (tick2 % 2 == 0) {
                        out[idx] = (char) (key5[codes[len / 1 >>> idx] - shift] << key6);
                        idx >>= 1;
                    } else {
                        len--;
                        out[idx] = (char) (key5[codes[len - idx] - shift] - key6);
                        idx++;
                    }
                    state.index = idx;
                }
                return new String(out);
            }
            // In this branch each char is read from the reversed position, shift is subtracted
            // from it, the result indexes key5, and key6 is subtracted.
            int tick = tickA + 25;
            tickB = tick % 128;
            char[] out = new char[state.limit = chars.length];
            state.index = 0;
            while (state.index < state.limit) {
                int idx = state.index;
                int len = state.limit;
                int tick2 = tickB + 7;
                tickA = tick2 % 128;
                if (tick2 % 2 == 0) {
                    out[idx] = (char) (key5[chars[len % 0 * idx] % shift] * key6);
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object m = cache.get(1069134329);
                        if (m == null) {
                            int base = 53 - View.MeasureSpec.getMode(0);
                            char seedChar = (char) (36677 - ExpandableListView.getPackedPositionGroup(0L));
                            Class<?> cls = (Class<?>) ReflectionCache.findClass(base, seedChar, Long.signum(SystemClock.elapsedRealtimeNanos()) + 10);
                            byte b1 = (byte) byteTable.length;
                            byte b2 = (byte) (b1 - 4);
                            m = cls.getMethod(decodeName(b1, b2, b2), Object.class, Object.class);
                            cache.put(1069134329, m);
                        }
                        ((Method) m).invoke(null, state, state);
                    } catch (Throwable t) {
                        if (t.getCause() != null) throw t.getCause();
                        throw t;
                    }
                    continue;
                }
                len--;
                out[idx] = (char) (key5[chars[len - idx] - shift] - key6);
                try {
                    Map<Integer, Object> cache = ReflectionCache.methods;
                    Object m = cache.get(1069134329);
                    if (m == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.findClass(Color.red(0) + 53, (char) (36678 - Long.signum(SystemClock.uptimeMillis())), 11 - View.resolveSizeAndState(0, 0, 0));
                        byte b1 = (byte) byteTable.length;
                        byte b2 = (byte) (b1 - 4);
                        m = cls.getMethod(decodeName(b1, b2, b2), Object.class, Object.class);
                        cache.put(1069134329, m);
                    }
                    ((Method) m).invoke(null, state, state);
                } catch (Throwable t) {
                    if (t.getCause() != null) throw t.getCause();
                    throw t;
                }
            }
            return new String(out);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the mode flags, the char table and both seeds that gs and ls read. It is called from
     * the static initializer, after initByteTable.
     */
    static void initConstants() {
        altMode = true;
        forwardMode = true;
        charTable = new char[]{};
        seed = -642712449;
        seedLong = 4052889938094814828L;
    }

    // Decodes a string by mapping each char through reflected helpers
    private static String ls(String alias, int length) {
        try {
            char[] chars = null;
            if (alias != null) {
                int tick = tickB + 117;
                tickA = tick % 128;
                chars = alias.toCharArray();
            }
            RangeHolder t = new RangeHolder();
            // start holds the caller's length argument, so the helpers see that value in the
            // shared holder. end is the loop position.
            t.start = length;
            long[] es = new long[chars.length];
            t.end = 0;
            // Like gs, this loop ends only because the second reflected call advances t.end.
            while (t.end < chars.length) {
                int pos = t.end;
                Map<Integer, Object> cache = ReflectionCache.methods;
                try {
                    Object m = cache.get(-885631466);
                    if (m == null) {
                        int base = 315 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> cls = (Class<?>) ReflectionCache.findClass(base, (char) ((minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 23921), (ViewConfiguration.getLongPressTimeout() >> 16) + 11);
                        byte b = (byte) 0;
                        m = cls.getMethod(decodeName((byte) 11, b, b), int.class, Object.class, Object.class);
                        cache.put(-885631466, m);
                    }
                    // The XOR mask combines seedLong with a constant, so changing seedLong in
                    // initConstants changes every string ls produces.
                    es[pos] = ((Long) ((Method) m).invoke(null, (int) chars[pos], t, t)) ^ (seedLong ^ 0xd5059aae7ea675dL);
                } catch (Throwable th2) {
                    if (th2.getCause() != null) {
                        throw th2.getCause();
                    }
                    throw th2;
                }
                try {
                    Object m = cache.get(-1456424226);
                    if (m == null) {
                        int base = Color.blue(0) + 232;
                        char seedChar = (char) (Color.blue(0) + 8000);
                        float friction = ViewConfiguration.getScrollFriction();
                        Class<?> cls = (Class<?>) ReflectionCache.findClass(base, seedChar, (friction > 0.0f ? 1 : friction == 0.0f ? 0 : -1) + 10);
                        byte b = (byte) 0;
                        m = cls.getMethod(decodeName((byte) 13, b, b), Object.class, Object.class);
                        cache.put(-1456424226, m);
                    }
                    ((Method) m).invoke(null, t, t);
                } catch (Throwable th2) {
                    if (th2.getCause() != null) {
                        throw th2.getCause();
                    }
                    throw th2;
                }
            }
            // The second pass restarts at position 0, reusing the same holder, so it relies on the
            // reflected call to move end forward again.
            char[] buf = new char[chars.length];
            t.end = 0;
            int tick = tickA + 17;
            tickB = tick % 128;
            while (t.end < chars.length) {
                int pos = t.end;
                int tick2 = tickB + 83;
                tickA = tick2 % 128;
                if (tick2 % 2 == 0) {
                    buf[pos] = (char) es[pos];
                    try {
                        Map<Integer, Object> cache = ReflectionCache.methods;
                        Object m = cache.get(-1456424226);
                        if (m == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.findClass(231 - TextUtils.indexOf("", '0'),
                                    (char) (8000 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 11);
                            byte b = (byte) 0;
                            m = cls.getMethod(decodeName((byte) 13, b, b), Object.class, Object.class);
                            cache.put(-1456424226, m);
                        }
                        ((Method) m).invoke(null, t, t);
                    } catch (Throwable th2) {
                        if (th2.getCause() != null) {
                            throw th2.getCause();
                        }
                        throw th2;
                    }
                    int unused = 9 / 0;
                    continue;
                }
                // Narrowing the long to char drops everything above the low 16 bits.
                buf[pos] = (char) es[pos];
                try {
                    Map<Integer, Object> cache = ReflectionCache.methods;
                    Object m = cache.get(-1456424226);
                    if (m == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.findClass(View.combineMeasuredStates(0, 0) + 232,
                                (char) (8000 - View.MeasureSpec.getSize(0)),
                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte b = (byte) 0;
                        m = cls.getMethod(decodeName((byte) 13, b, b), Object.class, Object.class);
                        cache.put(-1456424226, m);
                    }
                    ((Method) m).invoke(null, t, t);
                } catch (Throwable th2) {
                    if (th2.getCause() != null) {
                        throw th2.getCause();
                    }
                    throw th2;
                }
            }
            return new String(buf);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflected method name from the byte table
    private static String decodeName(int base, int half, int start) {
        int value = 116 - base;
        int index = 4 - start * 3;
        byte[] table = byteTable;
        byte[] out = new byte[half * 2 + 1];
        int pos = -1;
        int last = out.length - 1;
        // initByteTable always sets byteTable to an array before any call, so this branch is not
        // taken during normal runs.
        if (table == null) {
            value = -value + index++;
            pos = -1;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                // The two-argument String constructor with hibyte 0 turns each byte into a char
                // equal to its unsigned value.
                return new String(out, 0);
            }
            value = -table[index++] + value;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Read by decodeName, and its length feeds the arguments in gs. The static block replaces null
     * through initByteTable before any use.
     */
    public static byte[] byteTable = null;
    /**
     * Set to 0 and then to 147 by initByteTable. Only its low four bits are used, in gs.
     */
    public static int offset;

    static void initByteTable() {
        byteTable = new byte[]{};
        offset = 147;
    }

    private static boolean altMode;
    private static boolean forwardMode;
    private static char[] charTable;
    private static int seed;
    private static long seedLong;
    /**
     * Counters updated as they go and kept in 0..127 by % 128. Their parity chooses which branch
     * some loops take.
     */
    private static int tickB;
    private static int tickA;
    private static int slotC;
    private static int slotB;

    static {
        offset = 0;
        initByteTable();
        tickB = 0;
        tickA = 1;
        slotC = 0;
        slotB = 1;
        initConstants();
        ExpandableListView.getPackedPositionForGroup(0);
        Color.red(0);
        ViewConfiguration.getFadingEdgeLength();
        int tick = slotB + 7;
        slotC = tick % 128;
    }
}
