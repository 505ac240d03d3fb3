/*
 * Picks one security provider for the app and remembers the choice across sessions.
 * getActiveProvider asks createProviders for candidates, which puts the label returned by
 * loadSavedProvider first by sorting with compareByName. It then asks each candidate for a
 * ProviderStatus, keeps the lowest-ranked one, and installs and stops at the first ACTIVE one; a
 * winner that was not first has its label written back by saveProvider. The chosen provider and
 * its status sit in static fields guarded by one lock, so getCategory can later turn a non-active
 * outcome into a Category. The preferences file name and key are built at run time by decodeBlock
 * and decodeChars, which find their helper methods through ReflectionCache and pass failures on
 * through rethrow.
 */
package app.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.crypto7.RangeHolder;
import app.crypto7.StateRecord;
import app.support2.FloatHelper;
import reflection.ReflectionCache;
import app.transfer.Category;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Central decision class that determines the active security provider for the application.
 * It evaluates all available security providers, applies selection rules, and returns
 * the most suitable provider based on availability, status, and the stored preference.
 */
public final class ProviderSelector {

    /**
     * Set once per instance by the constructor from decodeChars, then interned.
     */
    private final String key;

    // Cached reference to the active security provider instance
    private static StatusResolver provider;

    // Cached status of the active provider
    private static ProviderStatus status;

    // Synchronization lock for provider filtering and determination
    private static final Object lock;

    /**
     * Selects and returns the active provider for the application.
     *
     * This method ensures thread-safe initialization of the global provider reference.
     *
     * @param context Application context
     * @return                The active StatusResolver instance or null if none are available
     */
    public final StatusResolver getActiveProvider(Context context) {
        TextUtils.getOffsetAfter("", 0);

        // Locking the static lock rather than this makes all instances share one evaluation, since
        // provider and status are static; the static initializer creates the lock before any
        // instance can call in.
        synchronized (lock) {

            // Once a call has reached ACTIVE, later calls skip evaluation and return the cached
            // provider. Any other stored status, including one left by an earlier failed call,
            // starts a fresh pass.
            if (status != ProviderStatus.ACTIVE) {

                FloatHelper.isReady();

                // The list is rebuilt on every pass, so each pass works on new candidate objects
                // in preferred-first order.
                List<StatusResolver> availableProviders = createProviders(context);


                for (StatusResolver candidate : availableProviders) {
                    // Candidates are queried in list order, and the loop breaks at the first
                    // ACTIVE one, so candidates after it are never queried in that pass.
                    ProviderStatus candidateStatus = candidate.resolveStatus(context);

                    // A lower rank wins and a tie keeps the current holder: ranks 3 then 1 take
                    // the second candidate, while 2 then 2 keep the first. Because status survives
                    // between calls, a candidate in a new pass must beat the best status from
                    // earlier passes to replace it.
                    if ((status == null) || (status.rank() > candidateStatus.rank())) {
                        status = candidateStatus;
                        provider = candidate;
                    }


                    // When an active provider is found, set it and stop further checks
                    if (status == ProviderStatus.ACTIVE) {

                        FloatHelper.isReady();

                        // Index zero means the winner was already first, which after
                        // createProviders is the saved preference when one matched. So only a
                        // different winner is saved, and with no saved label a winning
                        // SecurityProviderUpdater, built first, also skips the write.
                        if(availableProviders.indexOf(provider) != 0){
                            FloatHelper.isReady();

                            String lbl = provider.getLabel();

                            // Storing the label makes createProviders sort this provider to the
                            // front in later sessions.
                            saveProvider(context, lbl);
                        } else{
                            FloatHelper.isReady();
                        }

                        FloatHelper.isReady();

                        // Install the selected provider
                        provider.install(context);

                        // Breaking here leaves later candidates unqueried and not installed.
                        break;
                    }
                }

            }

            // Return the selected provider, or null if none is active
            if ((status != ProviderStatus.ACTIVE)) {
                // No candidate reached ACTIVE, yet provider and status keep the best failed result
                // so getCategory can report it.
                FloatHelper.isReady();
                return null;
            }

            return provider;
        }
    }


    /**
     * Builds a list of security providers and applies a preferred-first rule
     * based on the previously selected provider stored in SharedPreferences.
     *
     * @param context Application context required by providers and SharedPreferences
     * @return List of available StatusResolver instances
     */
    private static List<StatusResolver> createProviders(Context context) {

        // A mutable ArrayList so that Collections.sort can reorder it in place.
        List<StatusResolver> list = new ArrayList<>();

        // Create available provider instances
        FloatHelper.isReady();
        // Creation order sets the default priority, updater before resolver. It stands when no
        // label is saved or when the saved label matches neither provider.
        SecurityProviderUpdater po = new SecurityProviderUpdater();
            list.add(po);

        list.add(new SecurityResolver());

        // Attempt to retrieve the previously selected provider
        String preferred = loadSavedProvider(context);

        // Sorting happens only when a label was saved, since loadSavedProvider yields null for a
        // missing key. Collections.sort is stable, so providers the comparator ranks equal keep
        // their creation order; with the resolver's label saved, the list becomes resolver then
        // updater.
        if (preferred != null) {
            int next = cursor + 111;
            offset = next % 128;
            if (next % 2 != 0) {
                Collections.sort(list, (a, b) -> compareByName(preferred, a, b));
                throw null;
            }
            // Provide a comparator that ranks the preferred provider first
            Collections.sort(list, (a, b) -> compareByName(preferred, a, b));
        }

        // Return the final ordered list of security providers
        return list;
    }

    /**
     * Comparison logic for sorting providers based on the preferred provider name.
     *
     * This method determines the relative order of two providers during sorting.
     *
     * @param expected   The preferred provider name retrieved from preferences
     * @param providerA Provider A to compare
     * @param providerB Provider B to compare
     * @return       Zero if equal ranking,
     * negative if providerA appears before providerB,
     * positive if providerB appears before providerA
     */
    private static int compareByName(String expected, StatusResolver providerA, StatusResolver providerB) {

        // A match on providerA returns -1 before providerB is looked at. Example: with the
        // resolver's label preferred, compare(updater, resolver) finds no match on the updater,
        // matches the resolver and returns 1, so the resolver moves ahead.
        boolean nn = providerA.getLabel().equals(expected);

        if(nn) {
            int current = cursor;
            int next = current + 101;
            offset = next % 128;
            int parity = next % 2;
            int after = current + 105;
            offset = after % 128;
            int afterParity = after % 2;

            return -1;
        } else {
            boolean mv = providerB.getLabel().equals(expected);

            if(mv) {
                return 1;
            } else {
                // When neither label matches, 0 leaves the pair in its current relative order
                // under the stable sort.
                return 0;
            }
        }

    }

    /**
     * Sets the values read by decodeChars (key2) and decodeBlock (table and marker). The static
     * initializer calls it before any instance can run either decoder.
     */
    static void initKeys() {
        key2             = 5028568828804951838L;
        table            = new char[]{};
        marker           = '\uc96b';
    }
    /**
     * XORed, together with a fixed constant, onto every mixed value in decodeChars.
     */
    private static long key2;

    // Supporting variables
    private static int step;
    /**
     * step, cursor, index and offset are rolling counters shared by all methods; each update
     * stores a non-negative sum modulo 128, so they stay within 0 to 127.
     */
    private static int cursor;
    private static int index;
    private static int offset;
    /**
     * Read by decodeSegment as the source of the deltas it adds up.
     */
    public static byte[] bytes          = null;
    public static int mode              = 0;
    /**
     * Passed through the reflective mapping in decodeBlock to get mod, the width of the character
     * grid.
     */
    private static char marker;
    /**
     * The character grid of decodeBlock; each entry is mapped reflectively into a copy before use,
     * and the array itself is never changed.
     */
    private static char[] table;

    static {
        // Order matters: initTable and initKeys fill the decoder inputs and the lock is created
        // here, and the class cannot be used until this initializer has run.
        initTable();
        index = 0;
        step = 1;
        offset = 0;
        cursor = 1;
        initKeys();
        ViewConfiguration.getScrollBarFadeDuration();
        // The only assignment of the final lock that getActiveProvider and getCategory synchronize
        // on.
        lock = new Object();
        int next = offset + 13;
        cursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public ProviderSelector() {
        // Each instance decodes its key when it is built, so a failure in the reflective helpers
        // surfaces from the constructor as whatever they threw, passed on through rethrow.
        int seed = 30649 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeChars("", seed, out);
        // Interning returns the canonical instance, so equal decoded strings share one object.
        key = ((String) out[0]).intern();
    }

    /**
     * Fills bytes before decodeSegment can read it.
     */
    static void initTable() {
        bytes = new byte[]{};
        mode  = 77;
    }


    // Decodes an encoded string with the character table into out[0]
    private static void decodeBlock(String text, byte pos, int len, Object[] out) {
        // Decodes len characters: the grid is copied and mapped entry by entry, marker gives the
        // grid width mod, characters are then handled two at a time, and a mask pass follows
        // before out[0] is set. The outer catch passes on any Throwable through rethrow.
        try {
            int current = step;
            int next = current + 99;
            index = next % 128;
            int parity = next % 2;
            Object source;
            // A null text leaves input null, so any positive len fails at the first read of input
            // with NullPointerException.
            if (text != null) {
                current += 25;
                index = current % 128;
                if (current % 2 != 0) {
                    source = text.toCharArray();
                    int trap = 94 / 0;
                } else {
                    source = text.toCharArray();
                }
            } else {
                source = text;
            }
            char[] input = (char[]) source;
            // Holds the pair position (high) and the row and column fields that the reflective
            // helpers fill for each pair.
            StateRecord state = new StateRecord();
            char[] local = table;

            // A null table skips the mapping and leaves local null, so any later grid lookup would
            // throw.
            if (local != null) {
                int tableNext = index + 15;
                step = tableNext % 128;
                int tableParity = tableNext % 2;
                int length = local.length;
                char[] decoded = new char[length];
                for (int slot = 0; slot < length; slot++) {
                    char entry = local[slot];
                    char mapped;
                    try {
                        Object[] args = {(int) entry};
                        // The resolved Method is cached in ReflectionCache.methodCache under a
                        // fixed integer key, so the class load and getMethod run only on the first
                        // miss. The marker lookup below uses the same key and reuses this Method.
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object cached = cache.get(1100363013);
                        if (cached == null) {
                            int classId = 617 - Color.red(0);
                            char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 64813);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            cached = ((Class) ReflectionCache.loadClass(classId, classKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9))
                                    .getMethod("", int.class);
                            cache.put(1100363013, cached);
                        }
                        // A null receiver means a static method is invoked; its result is unboxed
                        // from Character.
                        mapped = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. The cause is rethrown when present so callers
                        // see the target's own exception, and any other failure, such as a failed
                        // lookup, is rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[slot] = mapped;
                }
                local = decoded;
            }

            char seed = marker;
            char mod;
            try {
                Object[] args = {(int) seed};
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object cached = cache.get(1100363013);
                if (cached == null) {
                    int classId = 616 - TextUtils.lastIndexOf("", '0', 0, 0);
                    char classKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 64812);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    cached = ((Class) ReflectionCache.loadClass(classId, classKey,
                            11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                            .getMethod("", int.class);
                    cache.put(1100363013, cached);
                }
                // mod is the row width of the grid: the cell at row r and column c is local[r *
                // mod + c].
                mod = (Character) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // An odd len leaves a trailing character with no partner; it is only shifted back by
            // pos, and pairing stops at end. Example: len 5 gives end 4, pairs at 0-1 and 2-3, and
            // newChars[4] = input[4] - pos.
            char[] newChars = new char[len];
            int end;
            if (len % 2 == 0) {
                end = len;
            } else {
                end                   = len - 1;
                newChars[end]         = (char)(input[end] - pos);
            }

            // With len 0 or 1 there is no pair, so the pair loop is skipped.
            if (end > 1) {
                state.high = 0;
                while (state.high < end) {
                    int position = state.high;
                    int pairNext = index + 109;
                    step = pairNext % 128;

                    // 1. Check pairs
                    if (pairNext % 2 == 0
                            ? (state.tail = input[position]) == (state.mid = input[position / 0])
                            : (state.tail = input[position]) == (state.mid = input[position + 1])) {
                        // Two equal characters in a pair are only shifted back by pos, with no
                        // grid lookup.
                        newChars[position]   = (char)(state.tail - pos);
                        position++;
                        newChars[position]   = (char)(state.mid  - pos);
                    } else {
                        Map<Integer, Object> cache;
                        int column;
                        try {
                            // The 13 arguments must match parameterTypes below slot for slot:
                            // slots 2, 5, 8 and 11 carry mod as int and every other slot the
                            // shared state. The fields read after this call (low, head, base,
                            // cursor) are set only through these helper calls, apart from the
                            // write-back in the same-row case.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) mod;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) mod;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) mod;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) mod;
                            args[1] = state;
                            args[0] = state;
                            cache = ReflectionCache.methodCache;
                            // A separate cache key; the method name comes from decodeSegment and
                            // is resolved only on the first miss.
                            Object cached = cache.get(1013822362);
                            if (cached == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(315 - View.getDefaultSize(0, 0),
                                        (char) (23921 - View.MeasureSpec.getMode(0)),
                                        10 - android.os.Process.getGidForName(""));
                                byte zero = (byte) 0;
                                byte zeroCopy = zero;
                                Object[] name = new Object[1];
                                decodeSegment(zero, zeroCopy, (byte) (zeroCopy | 0x25), name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[13];
                                parameterTypes[0] = Object.class;
                                parameterTypes[1] = Object.class;
                                Class<Integer> intType = int.class;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = Object.class;
                                parameterTypes[4] = Object.class;
                                parameterTypes[5] = intType;
                                parameterTypes[6] = Object.class;
                                parameterTypes[7] = Object.class;
                                parameterTypes[8] = intType;
                                parameterTypes[9] = Object.class;
                                parameterTypes[10] = Object.class;
                                parameterTypes[11] = intType;
                                parameterTypes[12] = Object.class;
                                cached = targetClass.getMethod(methodName, parameterTypes);
                                cache.put(1013822362, cached);
                            }
                            // The returned column is compared with state.cursor to pick one of the
                            // three cases.
                            column = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // By the index arithmetic below, low and head serve as the rows and base
                        // and cursor as the columns of the first and second character.
                        int secondColumn = state.cursor;
                        // 2. Same column
                        if (column == secondColumn) {
                            int firstIndex;
                            try {
                                // The 11 arguments match parameterTypes: slots 2, 3, 6, 7 and 9
                                // carry mod as int, the rest the state.
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) mod;
                                args[8] = state;
                                args[7] = (int) mod;
                                args[6] = (int) mod;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) mod;
                                args[2] = (int) mod;
                                args[1] = state;
                                args[0] = state;
                                // Reuses the cache map read during the column lookup.
                                Object cached = cache.get(-388863423);
                                if (cached == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(430 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (char) (2108 - TextUtils.indexOf("", "", 0, 0)),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = zero;
                                    Object[] name = new Object[1];
                                    decodeSegment(zero, zeroCopy, (byte) (zeroCopy | 0x28), name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[11];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = Object.class;
                                    parameterTypes[6] = intType;
                                    parameterTypes[7] = intType;
                                    parameterTypes[8] = Object.class;
                                    parameterTypes[9] = intType;
                                    parameterTypes[10] = Object.class;
                                    cached = targetClass.getMethod(methodName, parameterTypes);
                                    cache.put(-388863423, cached);
                                }
                                firstIndex = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Same column: the first output comes from the helper's index and the
                            // second from the second character's own cell, head * mod + cursor.
                            int secondIndex = state.head * mod + state.cursor;
                            int target = state.high;
                            newChars[target]     = local[firstIndex];
                            newChars[target + 1] = local[secondIndex];
                        } else {
                            int firstRow = state.low;
                            int secondRow = state.head;
                            // 3. Same row
                            if (firstRow == secondRow) {
                                int rowNext = step + 51;
                                int rowIndex = index = rowNext % 128;
                                int rowParity = rowNext % 2;
                                // Same row: each column steps back one with wrap-around, (c + mod
                                // - 1) % mod; with mod 5, column 0 becomes 4 and column 3 becomes
                                // 2. The shifted columns are written back into state.
                                int shiftedFirst = state.base = (state.base + mod - 1) % mod;
                                int shiftedSecond = state.cursor = (secondColumn + mod - 1) % mod;
                                int target = state.high;
                                newChars[target]     = local[firstRow * mod + shiftedFirst];
                                newChars[target + 1] = local[secondRow * mod + shiftedSecond];
                                int rowAfter = rowIndex + 49;
                                step = rowAfter % 128;
                                int rowAfterParity = rowAfter % 2;
                            } else {
                                // 4. Rectangle
                                int secondIndex = secondRow * mod + state.base;
                                // Rectangle: each character keeps its own row and takes the
                                // other's column, so the first reads (low, cursor) and the second
                                // (head, base).
                                int target = state.high;
                                newChars[target]     = local[firstRow * mod + secondColumn];
                                newChars[target + 1] = local[secondIndex];
                            }
                        }
                    }
                    // Stepping by two keeps pairs aligned; end is even, so high lands exactly on
                    // end and stops.
                    state.high += 2;
                }
            }

            // Apply mask
            int maskPosition = 0;
            // Each visited character is XORed with one of two constants, chosen by the parity of a
            // rolling counter.
            while (maskPosition < len) {
                int maskNext = step + 23;
                index = maskNext % 128;
                if (maskNext % 2 != 0) {
                    newChars[maskPosition] ^= 0x1D83;
                    maskPosition += 54;
                    continue;
                }
                newChars[maskPosition] ^= 0x359A;
                maskPosition++;
            }

            out[0] = new String(newChars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from the byte table, used for reflective method names
    private static void decodeSegment(short tweak, byte position, int shift, Object[] out) {
        // Builds a byte string as a running sum: the first byte is carry, and each further byte
        // adds the next delta from bytes, read from index position * 3 + 4 onward. The size is 1 -
        // tweak * 3, so a positive tweak gives a negative size and NegativeArraySizeException.
        byte[] keyBytes = bytes;
        int read = position * 3 + 4;
        int carry = 105 - shift;
        int size = 1 - tweak * 3;
        byte[] buffer = new byte[size];
        int last = size - 1;
        int written;

        // With a null table only a one-byte result can finish, since every further byte reads
        // keyBytes.
        if (keyBytes == null) {
            read++;
            written = 0;
            carry = last + carry;
        } else {
            written = 0;
        }

        while (true) {
            buffer[written] = (byte) carry;
            int nextWritten = written + 1;
            // The check comes after the write so the last slot is filled before returning, and a
            // one-byte buffer never reads bytes.
            if (written == last) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into a char
                // from 0 to 255.
                out[0] = new String(buffer, 0);
                return;
            }
            byte delta = keyBytes[read];
            read++;
            written = nextWritten;
            // carry adds up as an int and is cut to its low eight bits by the byte cast on each
            // write.
            carry = delta + carry;
        }
    }

    // Decodes an encoded string with the long key into out[0]
    private static void decodeChars(String text, int base, Object[] out) {
        // Runs two passes: the first turns each character into a long through a reflective helper
        // and XORs it with key2 and a constant into staging; the second narrows each long to a
        // char. The outer catch passes on failures through rethrow.
        try {
            Object source;
            // A null text leaves input null, so input.length throws NullPointerException, which
            // the outer catch passes on.
            if (text != null) {
                source = text.toCharArray();
                int next = index + 13;
                step = next % 128;
                int parity = next % 2;
            } else {
                source = text;
            }
            char[] input  = (char[]) source;
            // start takes the seed from the caller; end serves as the loop position for both
            // passes.
            RangeHolder rangeInfo = new RangeHolder();
            rangeInfo.start = base;
            int length = input.length;
            long[] staging  = new long[length];

            rangeInfo.end = 0;
            // Nothing in this method writes rangeInfo.end inside the loop, so each pass moves
            // forward only through the second reflective call in its body.
            while (rangeInfo.end < input.length) {
                int position = rangeInfo.end;
                int next = step + 77;
                index = next % 128;
                int parity = next % 2;
                char current = input[position];
                Map<Integer, Object> cache;
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = rangeInfo;
                    args[1] = rangeInfo;
                    args[0] = (int) current;
                    cache = ReflectionCache.methodCache;
                    Object cached = cache.get(-885631466);
                    if (cached == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class targetClass = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 314,
                                (char) (View.resolveSize(0, 0) + 23921), Color.rgb(0, 0, 0) + 16777227);
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        Object[] name = new Object[1];
                        decodeSegment(zero, zeroCopy, zeroCopy, name);
                        cached = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        cache.put(-885631466, cached);
                    }
                    mixed = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // key2 and the constant fold into one value applied to every character.
                staging[position] = mixed ^ (key2 ^ 0xd5059aae7ea675dL);
                try {
                    Object[] args = new Object[2];
                    args[1] = rangeInfo;
                    args[0] = rangeInfo;
                    // Reuses the cache map from the lookup above; the second pass uses the same
                    // key, so this Method is resolved only once.
                    Object cached = cache.get(-1456424226);
                    if (cached == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(232 - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) (7999 - TextUtils.lastIndexOf("", '0')), 10 - TextUtils.lastIndexOf("", '0'));
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        Object[] name = new Object[1];
                        decodeSegment(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                        cached = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1456424226, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            char[] outChars = new char[length];
            // end is reset so the second pass starts again at the first character.
            rangeInfo.end = 0;
            while (rangeInfo.end < input.length) {
                int position = rangeInfo.end;
                // The cast keeps only the low 16 bits of each long.
                outChars[position] = (char) staging[position];
                try {
                    Object[] args = new Object[2];
                    args[1] = rangeInfo;
                    args[0] = rangeInfo;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object cached = cache.get(-1456424226);
                    if (cached == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 232,
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 8000),
                                11 - KeyEvent.normalizeMetaState(0));
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        Object[] name = new Object[1];
                        decodeSegment(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                        cached = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(-1456424226, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = step + 61;
                index = next % 128;
                int parity = next % 2;
            }

            out[0] = new String(outChars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the selected provider in preferences for future application sessions.
     *
     * @param context Used to access SharedPreferences
     * @param value The preferred provider name
     */
    @SuppressLint("ApplySharedPref")
    private static void saveProvider(Context context, String value) {

        int next = offset + 3;
        cursor = next % 128;
        int parity = next % 2;

        // The file name comes from decodeBlock and the key from decodeChars; loadSavedProvider
        // must produce the same pair to read this value back.
        byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 120);
        int length = 46 - TextUtils.indexOf("", '0', 0, 0);
        Object[] prefsName = new Object[1];
        decodeBlock("", shift, length, prefsName);

            // MODE_PRIVATE limits the file to this app's own user ID.
            SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsName[0]).intern(), Context.MODE_PRIVATE).edit();

        int seed = 30649 - TextUtils.indexOf("", "", 0, 0);
        Object[] prefsKey = new Object[1];
        decodeChars("", seed, prefsKey);
            // commit writes synchronously on the calling thread, which holds the lock from
            // getActiveProvider. The annotation silences the lint check that prefers apply.
            editor.putString(((String) prefsKey[0]).intern(), value).commit();

            int after = offset + 95;
            cursor = after % 128;
            int afterParity = after % 2;
        }

    /**
     * Loads the previously selected provider from preferences.
     *
     * @param context To access SharedPreferences
     * @return The saved provider name or null if none
     */
    private static String loadSavedProvider(Context context) {
        int next = cursor + 49;
        offset = next % 128;
        int parity = next % 2;

        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte shift = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 119);
        int length = Color.green(0) + 47;
        Object[] prefsName = new Object[1];
        // File name and key are decoded here with the same two decoders saveProvider uses; if they
        // came out different, the saved label would never be found and createProviders would keep
        // its default order.
        decodeBlock("", shift, length, prefsName);

            SharedPreferences prefs = context.getSharedPreferences(((String) prefsName[0]).intern(), Context.MODE_PRIVATE);

        int seed = 30649 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] prefsKey = new Object[1];
        decodeChars("", seed, prefsKey);

            // Retrieve the stored provider selection
            String ret = prefs.getString(((String) prefsKey[0]).intern(), null);

            int after = cursor + 51;
            offset = after % 128;
            if (after % 2 != 0) {
                throw null;
            }

            // null when nothing was saved, which createProviders treats as no preference.
            return ret;
        }

    /**
     * Returns the category for the selected provider and its status.
     *
     * Falls back to Category.NONE if no provider was evaluated or the provider is active.
     *
     * @return The Category associated with the selected provider
     */
    public static Category getCategory() {
        Category returnValue = Category.NONE;



        // Taking the same lock as getActiveProvider means status and provider are read as a pair
        // written by one evaluation.
        synchronized (lock) {

            if ((status == null) || (provider == null) || (status == ProviderStatus.ACTIVE)) {
                FloatHelper.isReady();

                return Category.NONE;
            }

            returnValue = Category.NONE;

            // Each status maps to a Category by the provider's concrete type. A case that names
            // only one type, like UPDATE_REQUIRED for the updater or DISABLED for the resolver,
            // leaves the other type at NONE, and statuses not listed go to default and stay NONE.
            switch(status) {
                case UPDATE_REQUIRED: {
                    if (provider instanceof SecurityProviderUpdater)
                        returnValue = Category.UPDATER_UPDATE_REQUIRED;
                    break;
                }
                case DISABLED: {
                    if (provider instanceof SecurityResolver)
                        returnValue = Category.RESOLVER_DISABLED;
                    break;
                }
                case ERROR: {
                    if (provider instanceof SecurityProviderUpdater)
                        returnValue = Category.UPDATER_ERROR;
                    else if (provider instanceof SecurityResolver)
                        returnValue = Category.RESOLVER_ERROR;
                    break;
                }
                case NOT_SUPPORTED: {
                    if (provider instanceof SecurityProviderUpdater)
                        returnValue = Category.UPDATER_NOT_SUPPORTED;
                    else if (provider instanceof SecurityResolver)
                        returnValue = Category.RESOLVER_NOT_SUPPORTED;
                    break;
                }
                case INSTALL_FAILED: {
                    if (provider instanceof SecurityProviderUpdater)
                        returnValue = Category.UPDATER_INSTALL_FAILED;
                    else if (provider instanceof SecurityResolver)
                        returnValue = Category.RESOLVER_INSTALL_FAILED;
                    break;
                }
                // No break here: MISSING sets PROVIDER_MISSING and then runs the NOT_INSTALLED
                // checks, which replace it whenever the provider is one of the two known types.
                case MISSING:
                    returnValue = Category.PROVIDER_MISSING;
                case NOT_INSTALLED: {
                    if (provider instanceof SecurityProviderUpdater)
                        returnValue = Category.UPDATER_MISSING;
                    else if (provider instanceof SecurityResolver)
                        returnValue = Category.RESOLVER_MISSING;
                    break;
                }
                default:
                    break;
            }

            FloatHelper.isReady();

            return returnValue;
        }
    }

    /**
     * The cast to T is unchecked, so the compiler takes any Throwable as an allowed T and lets
     * checked exceptions leave callers that declare none. The method never returns; its
     * RuntimeException return type only lets callers write throw rethrow(t) so the compiler sees
     * that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
