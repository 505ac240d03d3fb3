/*
 * Keeps boolean settings keyed by AuthMode, tracks whether they changed, and converts them to and
 * from a Document. fromJson reads a version number and drops one key. It then fills the map from
 * enum names (version 2 or more) or from a fixed set of legacy keys, and marks the store as
 * upgraded below version 3. After an upgrade, isEnabled stores and returns true for modes it has
 * not seen. Field names and messages are built at run time by decodeString, which maps characters
 * through methods found by reflection and cached in ReflectionCache.methods. The static counters
 * are shared by all instances and stepped modulo 128 by many methods.
 */
package app.secure2;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.crypto7.IntPair;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.support2.AssetFilter;
import app.support2.GeneralUtils;
import app.auth7.AuthMode;
import reflection.ReflectionCache;

public final class SettingsStore {

    /**
     * Character table that decodeString maps through a reflected method before indexing into it;
     * initTables sets it to an empty array.
     */
    private static char[] keyTable;
    /**
     * Together with reverseMode, selects which index source decodeString uses: salt bytes, keyHint
     * characters, or codes.
     */
    private static boolean forwardMode;
    private static boolean reverseMode;
    /**
     * Passed to a reflected method whose Integer result is subtracted from every character that
     * decodeString produces.
     */
    private static int seed;
    /**
     * Counters stepped only by decodeString; each step keeps them in 0..127, and their parity
     * chooses between branches there.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Counters stepped by the instance methods; values stay in 0..127 and their parity picks
     * branches in isEnabled, clear, isModified and readEntries.
     */
    private static int sequenceA;
    private static int sequenceB;

    private boolean loaded = false; // Set when the store was read from a version older than 3; unknown entries then default to enabled.
    private boolean modified = false; // Indicates whether the entry map has been modified since the last reset.
    /**
     * Delta table that buildString walks when it builds a name longer than one byte; its length
     * also feeds the buildString call that names the bounds-advancing method.
     */
    public static byte[] saltBytes = null;
    public static int saltMask = 0;

    static {
        // Both tables are set before anything else in the class runs, because decodeString and
        // buildString read keyTable, seed and saltBytes on every call.
        initSalt();
        stateA = 0;
        stateB = 1;
        sequenceA = 0;
        sequenceB = 1;
        initTables();
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.indexOf("", '0', 0);
        Color.alpha(0);
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.indexOf("", "");
        ViewConfiguration.getPressedStateDuration();
        // Same modulo-128 step the instance methods use; the parity is computed but does not alter
        // the store.
        int next = sequenceA + 31;
        sequenceB = next % 128;
        int parity = next % 2;
    }

    /*
     * Entry map methods. They provide storage for boolean settings.
     */

    private final HashMap<AuthMode, Boolean> entries = new HashMap<>();


    /**
     * Sets modified even when the value is unchanged, so any put makes isModified true until
     * resetModified; a second put for the same mode overwrites the first.
     */
    public final void put(AuthMode mode, boolean enabled) {
        int next = sequenceA + 67;
        sequenceB = next % 128;
        int parity = next % 2;
        modified = true;
        entries.put(mode, enabled);
        int next2 = sequenceA + 17;
        sequenceB = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * A stored value is returned as is. For an absent mode, loaded decides: when false the result
     * is false and nothing is stored; when true, put stores true, which also sets modified. A
     * plain read can therefore change what toJson later writes.
     */
    public final boolean isEnabled(AuthMode mode) {
        final Boolean stored = entries.get(mode);
        int zero = 0;
        if (stored != null) {
            int next = sequenceA + 27;
            sequenceB = next % 128;
            if ((next % 2 == 0 ? 1 : zero) == 1) {
                stored.booleanValue();
                throw null;
            }
            return stored;
        }
        /* Unknown entries are enabled and stored only when the store was upgraded
         * from an older version. Otherwise they are disabled. */
        if ((loaded ? 37 : 22) != 37) {
            // The 37/22 comparison is just a test of loaded being false.
            return false;
        }
        int next = sequenceA + 77;
        sequenceB = next % 128;
        int parity = next % 2;
        // Going through put rather than entries.put is what marks the store as modified after this
        // implicit default.
        put(mode, true);
        int next2 = sequenceA + 69;
        sequenceB = next2 % 128;
        int parity2 = next2 % 2;
        return true;
    }

    /**
     * Empties the map but leaves modified untouched; callers that need a clean flag must also call
     * resetModified.
     */
    public final void clear() {
        int next = sequenceB + 25;
        sequenceA = next % 128;
        int parity = next % 2;
        entries.clear();
        int next2 = sequenceA + 69;
        sequenceB = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        int fault = 94 / 0;
    }

    /**
     * Returns true when the store has been modified since the last reset.
     */
    final boolean isModified() {
        // Reads the flag without clearing it; only resetModified sets it back to false.
        int next = sequenceB + 45;
        int current = sequenceA = next % 128;
        int parity = next % 2;
        boolean res = this.modified;
        int next2 = current + 97;
        sequenceB = next2 % 128;
        if ((next2 % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        return res;
    }

    /**
     * Resets modified to false.
     */
    final void resetModified() {
        // Clears the flag only; entries keep their values.
        int next = sequenceA + 123;
        sequenceB = next % 128;
        if (next % 2 == 0) {}
        modified = false;
    }

    /*
     * Serialization and unserialization methods.
     */

    /**
     * Builds a Json document from the underlying entry map.
     */
    final Document toJson() {
        // Each entry is written under AuthMode.toString(), the same text readEntries later
        // resolves by name, so current-format output reads back through readEntries.
        final Document json = new Document();
        for (Map.Entry<AuthMode, Boolean> entry : entries.entrySet()) {
            int next = sequenceB + 87;
            sequenceA = next % 128;
            int parity = next % 2;
            json.putBoolean(entry.getKey().toString(), entry.getValue());
            int next2 = sequenceA + 101;
            sequenceB = next2 % 128;
            int parity2 = next2 % 2;
        }
        // The version written is 3. fromJson treats a version of 3 or more as current, so reading
        // back output from this method leaves loaded as it was.
        int length = 127 - KeyEvent.getDeadChar(0, 0);
        Object[] decoded = new Object[1];
        decodeString(null, length, null, "", decoded);
        json.putInt(((String) decoded[0]).intern(), 3);
        return json;
    }

    /**
     * Constructs the store from a Json document.
     */
    public final void fromJson(Document json) throws CryptoException {
        // The map is not cleared first: keys present in json overwrite matching entries, other
        // entries survive, and modified is not set by loading.
        int next = sequenceA + 17;
        sequenceB = next % 128;
        int parity = next % 2;
        AssetFilter.check();
        // A null document raises CryptoException with a message string built by decodeString.
        if (json == null) {
            int length = 127 - Gravity.getAbsoluteGravity(0, 0);
            Object[] decoded = new Object[1];
            decodeString(null, length, null, "", decoded);
            String message = ((String) decoded[0]).intern();
            throw new CryptoException(message);
        }
        AssetFilter.check();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom-controls timeout shifts the offset to 125, 126 or 127 before the
        // version field name is built.
        int versionLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
        Object[] versionKey = new Object[1];
        decodeString(null, versionLength, null, "", versionKey);
        // Worked cases: version 1 uses readLegacyEntries and sets loaded; version 2 uses
        // readEntries and sets loaded; 3 or more uses readEntries and leaves loaded unchanged.
        // loaded is never set back to false here, so an earlier upgrade persists across later
        // loads.
        final int version = json.getInt(((String) versionKey[0]).intern(), 1).intValue();
        int removedLength = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] removedKey = new Object[1];
        decodeString(null, removedLength, null, "", removedKey);
        // Removing this key before either reader runs keeps it out of the entry map; readEntries
        // passes every remaining key to findEnumByName.
        json.remove(((String) removedKey[0]).intern());
        // Loading based on version number.
        if (version >= 2) {
            readEntries(json);
        } else {
            readLegacyEntries(json);
        }

        // Upgrading the store from old version if needed.
        if (version < 3) {
            int upgrade = sequenceB + 65;
            sequenceA = upgrade % 128;
            int upgradeParity = upgrade % 2;
            // From now on isEnabled treats modes missing from the document as enabled and stores
            // them.
            loaded = true;
        }
        int last = sequenceA + 99;
        sequenceB = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Each key is first sorted by hashCode, then confirmed with equals against a built string, so
     * a different key with a colliding hash is still rejected. A confirmed match sets index 0 to
     * 3, which picks AuthMode s, e, d or b in the switch. Keys that match none of the four are
     * skipped without error.
     */
    private void readLegacyEntries(Document json) {
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            int hashCode = key.hashCode();
            // Starts at 0, the result the 2402104 branch needs on a match, so that branch only has
            // to set -1 on a mismatch.
            int index = 0;
            if (hashCode != 2658) {
                if (hashCode != 69551) {
                    if (hashCode != 79221) {
                        if (hashCode == 2402104) {
                            int length = 127 - View.MeasureSpec.getMode(0);
                            Object[] decoded = new Object[1];
                            decodeString(null, length, null, "", decoded);
                            if ((key.equals(((String) decoded[0]).intern()) ? 1 : 0) != 1) {
                                index = -1;
                            }
                        } else {
                            index = -1;
                        }
                    } else {
                        int length = 127 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] decoded = new Object[1];
                        decodeString(null, length, null, "", decoded);
                        // The 13/73 comparison is just the equals result; a match gives index 3.
                        if ((key.equals(((String) decoded[0]).intern()) ? 13 : 73) != 73) {
                            index = 3;
                        } else {
                            index = -1;
                        }
                    }
                } else {
                    int length = 127 - TextUtils.indexOf("", "");
                    Object[] decoded = new Object[1];
                    decodeString(null, length, null, "", decoded);
                    if (key.equals(((String) decoded[0]).intern())) {
                        int next = sequenceA + 11;
                        sequenceB = next % 128;
                        int parity = next % 2;
                        index = 2;
                    } else {
                        index = -1;
                    }
                }
            } else {
                int length = Color.alpha(0) + 127;
                Object[] decoded = new Object[1];
                decodeString(null, length, null, "", decoded);
                // Worked case: a key with hashCode 2658 that equals the built string gives index 1
                // and is stored as AuthMode.e.
                if (key.equals(((String) decoded[0]).intern())) {
                    int current = sequenceA;
                    int next = current + 67;
                    sequenceB = next % 128;
                    int parity = next % 2;
                    int next2 = current + 53;
                    sequenceB = next2 % 128;
                    int parity2 = next2 % 2;
                    index = 1;
                } else {
                    index = -1;
                }
            }
            switch (index) {
                case 0:
                    // json.getBoolean is read only after the key is recognised, so values under
                    // unknown keys are never read.
                    entries.put(AuthMode.s, json.getBoolean(key));
                    continue;
                case 1:
                    entries.put(AuthMode.e, json.getBoolean(key));
                    continue;
                case 2:
                    entries.put(AuthMode.d, json.getBoolean(key));
                    continue;
                case 3:
                    entries.put(AuthMode.b, json.getBoolean(key));
                    int next = sequenceB + 61;
                    sequenceA = next % 128;
                    int parity = next % 2;
                    continue;
                default:
                    // Unknown, we ignore.
            }

        }
    }

    /**
     * Unlike readLegacyEntries, keys are not checked against a fixed list. Each remaining key is
     * resolved by name through GeneralUtils.findEnumByName and stored with its boolean value, and
     * later keys overwrite earlier ones for the same mode.
     */
    private void readEntries(Document json) {
        int next = sequenceA + 103;
        sequenceB = next % 128;
        final Iterator<String> keys;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            keys = json.keys();
        } else {
            keys = json.keys();
            int fault = 4 / 0;
        }
        // The 1/62 comparison is just keys.hasNext().
        while ((keys.hasNext() ? 1 : 62) != 62) {
            Class type = AuthMode.class;
            final String key = keys.next();
            AuthMode mode = (AuthMode) GeneralUtils.findEnumByName(type, key);
            entries.put(mode, json.getBoolean(key));
        }
        int next2 = sequenceA + 27;
        sequenceB = next2 % 128;
        int parity = next2 % 2;
    }

    static void initSalt() {
        // An empty table; buildString reads it only when asked for more than one byte.
        saltBytes = new byte[]{};
        saltMask = 75;
    }

    static void initTables() {
        keyTable = new char[]{};
        forwardMode = true;
        reverseMode = true;
        // The first two terms cancel, so seed is -642712192.
        seed = 1417191877 - 1417191877 + -642712192;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(String keyHint, int offset, int[] codes, String salt, final Object[] out) {
        // Steps: convert salt to a byte array and keyHint to chars. Map keyTable through a
        // reflected char method to get work. Pass seed to a reflected int method to get adjust.
        // Then fill the result using one of three index sources: salt bytes, keyHint characters,
        // or codes, chosen by reverseMode and forwardMode. The output goes into out[0] because the
        // method returns nothing.
        try {
            Object saltData = salt;
            int step = stateB + 59;
            stateA = step % 128;
            if (step % 2 != 0) {
                int fault = 31 / 0;
                if ((salt != null ? 69 : 98) == 69) {
                    saltData = salt.getBytes("");
                }
            } else if (salt != null) {
                saltData = salt.getBytes("");
            }
            final byte[] saltBuffer = (byte[]) saltData;
            Object chars;
            if (keyHint != null) {
                int hintStep = stateB + 89;
                stateA = hintStep % 128;
                if ((hintStep % 2 != 0 ? 1 : 0) != 0) {
                    keyHint.toCharArray();
                    throw null;
                }
                chars = keyHint.toCharArray();
            } else {
                chars = keyHint;
            }
            final char[] keysLocal = (char[]) chars;
            // Shared loop bounds. In the salt and keyHint paths they are advanced only by a
            // reflected call that receives this object twice.
            final IntPair bounds = new IntPair();
            char[] work = keyTable;
            if (work != null) {
                // With count 0, as from the empty keyTable initTables sets, no reflection happens
                // and work is an empty array.
                int count = work.length;
                char[] left = new char[count];
                int idx = 0;
                while (idx < count) {
                    int tableStep = stateB + 119;
                    stateA = tableStep % 128;
                    if ((tableStep % 2 != 0 ? 32 : 79) != 32) {
                        char raw = work[idx];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            // Reflected methods are cached in ReflectionCache.methods under a
                            // fixed integer. The class and name lookup runs only on the first
                            // call, and later calls reuse the cached Method.
                            Object method = cache.get(-551718519);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 146,
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 18);
                                byte base = (byte) 0;
                                byte arg = (byte) base;
                                Object[] name = new Object[1];
                                buildString(base, arg, (byte) arg, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(-551718519, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps errors thrown by the target, so the cause is
                            // rethrown to surface the original exception; errors without a cause,
                            // such as a failed lookup, are rethrown as they are.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        left[idx] = charValue;
                        idx++;
                    } else {
                        char raw = work[idx];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(-551718519);
                            if (method == null) {
                                int classId = Color.green(0) + 146;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.loadClass(classId,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte base = (byte) 0;
                                byte arg = (byte) base;
                                Object[] name = new Object[1];
                                buildString(base, arg, (byte) arg, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(-551718519, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        left[idx] = charValue;
                        idx <<= 1;
                    }
                }
                work = left;
            }

            // adjust is subtracted from every character written in the salt, keyHint and codes
            // paths.
            final int key = seed;
            int adjust;
            try {
                Object[] args = {key};
                Map<Integer, Object> cache = ReflectionCache.methods;
                Object method = cache.get(1934087345);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 509,
                            (char) (40970 - Gravity.getAbsoluteGravity(0, 0)),
                            12 - (ViewConfiguration.getScrollBarSize() >> 8));
                    byte base = (byte) 0;
                    byte arg = (byte) (base + 3);
                    Object[] name = new Object[1];
                    buildString(base, arg, (byte) (arg - 3), name);
                    method = type.getMethod((String) name[0], int.class);
                    cache.put(1934087345, method);
                }
                adjust = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            if (reverseMode) {
                // The result has one character per salt byte. The index into work is the salt byte
                // at hi - 1 - lo, plus offset; for example, with lo 0 and hi 4 the first character
                // comes from work[saltBuffer[3] + offset] - adjust.
                char[] result = new char[bounds.hi = saltBuffer.length];
                bounds.lo = 0;
                while (true) {
                    int lo = bounds.lo;
                    int hi = bounds.hi;
                    if ((lo < hi ? 1 : 0) != 0) {
                        // Only the local copy of hi is decremented; bounds itself changes solely
                        // through the reflected call below, and the loop ends once bounds.lo is no
                        // longer below bounds.hi.
                        hi--;
                        result[lo] = (char) (work[saltBuffer[hi - lo] + offset] - adjust);
                        try {
                            Object[] args = new Object[2];
                            args[1] = bounds;
                            args[0] = bounds;
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0) + 53,
                                        (char) (36677 - (ViewConfiguration.getEdgeSlop() >> 16)), Color.blue(0) + 11);
                                byte saltLength = (byte) saltBytes.length;
                                Object[] name = new Object[1];
                                // The method name comes from buildString, seeded with the current
                                // length of saltBytes, so the lookup depends on saltBytes already
                                // being initialised.
                                buildString((byte) 0, saltLength, (byte) (saltLength - 4), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1069134329, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
            }
            int index = 0;
            if (forwardMode) {
                // Same scheme as the salt path, but the indices into work come from keyHint's
                // characters, less offset; keyHint must be non-null here.
                char[] result = new char[bounds.hi = keysLocal.length];
                bounds.lo = 0;
                while (true) {
                    int lo = bounds.lo;
                    int hi = bounds.hi;
                    if ((lo < hi ? 59 : 93) != 93) {
                        int forwardStep = stateA + 33;
                        stateB = forwardStep % 128;
                        if (forwardStep % 2 == 0) {
                            hi++;
                            result[lo] = (char) (work[keysLocal[hi + lo] >>> offset] << adjust);
                            try {
                                Object[] args = new Object[2];
                                args[1] = bounds;
                                args[0] = bounds;
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                Object method = cache.get(1069134329);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(53 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 36677),
                                            11 - View.getDefaultSize(0, 0));
                                    byte saltLength = (byte) saltBytes.length;
                                    Object[] name = new Object[1];
                                    buildString((byte) 0, saltLength, (byte) (saltLength - 4), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(1069134329, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                        hi--;
                        result[lo] = (char) (work[keysLocal[hi - lo] - offset] - adjust);
                        try {
                            Object[] args = new Object[2];
                            args[1] = bounds;
                            args[0] = bounds;
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(1069134329);
                            if (method == null) {
                                int classId = 53 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class type = (Class) ReflectionCache.loadClass(classId,
                                        (char) (36678
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        11 - KeyEvent.getDeadChar(0, 0));
                                byte saltLength = (byte) saltBytes.length;
                                Object[] name = new Object[1];
                                buildString((byte) 0, saltLength, (byte) (saltLength - 4), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1069134329, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
            }
            // The codes path advances without reflection: index is written back into bounds.lo on
            // each pass and hi is re-read from bounds.hi, so it stays at the full length.
            char[] result = new char[bounds.hi = codes.length];
            while (true) {
                bounds.lo = index;
                index = bounds.lo;
                int hi = bounds.hi;
                if ((index < hi ? 0 : 1) != 0) {
                    String decoded = new String(result);
                    int lastStep = stateA + 55;
                    stateB = lastStep % 128;
                    if (lastStep % 2 == 0) {
                        int fault = 65 / 0;
                        out[0] = decoded;
                        return;
                    }
                    out[0] = decoded;
                    return;
                }
                hi--;
                // Worked case: with codes of length 3, the passes read codes[2], codes[1] and
                // codes[0], so the result lists the codes in reverse order, each less offset and
                // used to index work, minus adjust.
                result[index] = (char) (work[codes[hi - index] - offset] - adjust);
                index++;
            }
        } catch (Throwable undeclared$) {
            // Lets checked exceptions from reflection and decoding reach the caller without a
            // throws clause.
            throw rethrow$(undeclared$);
        }
    }

    // Builds a string from the salt table and stores it in out[0].
    private static void buildString(int count, int start, byte shift, Object[] out) {
        // The first output byte is 116 - start, and each later byte subtracts table[position],
        // where position starts at 4 - 3 * shift and rises by one per byte.
        int position = 4 - shift * 3;
        byte[] table = saltBytes;
        // count must be 0 or negative, since the array length is 1 - 4 * count; for example, count
        // 0 gives 1 byte and count -1 gives 5.
        int length = 1 - count * 4;
        int value = 116 - start;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int idx;
        // When saltBytes is null, the first byte becomes last minus the starting position instead
        // of 116 - start.
        if (table == null) {
            int previous = position;
            idx = 0;
            position++;
            value = last + -previous;
        } else {
            idx = 0;
        }
        while (true) {
            bytes[idx] = (byte) value;
            // With a one-byte array the loop returns on its first pass and never reads table,
            // which is what every call with count 0 produces.
            if (idx == last) {
                // The high-byte String constructor with hibyte 0 turns each unsigned byte into the
                // char of the same value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            idx++;
            position++;
            value += -delta;
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable, checked or not, is rethrown
     * unchanged. The RuntimeException return type only lets callers write throw rethrow$(e) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }

}
