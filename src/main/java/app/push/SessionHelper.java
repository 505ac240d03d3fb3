/*
 * Keeps a persisted copy of the current session source's id and account id so that a change of
 * session can be detected and reported. checkSession gets a SessionSource from SessionResolver and
 * reads the earlier Credentials through SessionStorage. It then saves the current pair and, when
 * the two pairs differ, submits a SyncRequest to AuthManager. getSessionToken also saves the pair
 * before it wraps the source's token and account id in a SessionToken, and getName and refresh
 * hand off to the resolver. SessionStorage holds a static in-memory cache backed by JSON in
 * SharedPreferences. Preference names, JSON keys and messages are built at run time by decode
 * routines that call methods looked up through ReflectionCache.
 */
package app.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto7.CharPermuter;
import app.crypto7.SizedChar;
import app.job.Action;
import app.job.SyncRequest;
import app.support2.FloatHelper;
import app.ui3.AuthManager;
import command.AuthMode;
import reflection.ReflectionCache;

public final class SessionHelper {
    /**
     * Long key mixed into decode; it is assigned by initKey from the static initializer, so it is
     * set before any public method can reach decode.
     */
    private static long key;
    /**
     * Byte table read by decodeName as a list of deltas; initTable replaces the null default with
     * an array.
     */
    public static byte[] table = null;
    public static int tableSeed = 0;
    private static int decodeLow;
    private static int decodeHigh;
    private static int flowLow;
    private static int flowHigh;

    static {
        // initTable and initKey both run here, once per class load, so the fields that decode and
        // decodeName read are assigned before any static method is called.
        initTable();
        decodeLow = 0;
        decodeHigh = 1;
        flowLow = 0;
        flowHigh = 1;
        initKey();
        TextUtils.getTrimmedLength("");
        int next = flowLow + 101;
        flowHigh = next % 128;
        int parity = next % 2;
    }

    /**
     * Any Throwable raised inside, including the SessionException built below, leaves through
     * sneakyThrow unwrapped, so callers see the original exception type even though the method
     * declares none.
     */
    public static void checkSession(Context context) {
        try {
            int zero = 0;
            Color.blue(0);
            FloatHelper.isReady();
            // A null source skips the whole comparison block and ends in the SessionException at
            // the bottom of the method.
            SessionSource source = new SessionResolver().resolve(context);
            if (source != null) {
                // The earlier pair is read before the new pair is saved, because saveCredentials
                // replaces the cache that loadCredentials returns; reading afterwards would always
                // give back the pair just saved.
                Credentials stored = SessionStorage.loadCredentials(context);
                // The ternary yields 65 only when stored is null, so the test holds only when
                // nothing was stored before. On that path the method returns without saving the
                // current pair or submitting a sync.
                if ((stored == null ? 65 : 35) != 35) {
                    int next = flowLow + 91;
                    SessionHelper.flowHigh = next % 128;
                    int odd = next % 2 != 0 ? 1 : zero;
                    FloatHelper.isReady();
                    if (odd != 1) {
                        throw null;
                    }
                    return;
                }
                String accountId = source.getAccountId(context);
                String id = source.getId();
                Credentials current = new Credentials(id, accountId);
                // The current pair is saved on every pass that reaches here, whether or not it
                // matches, so the next call compares against this pair.
                SessionStorage.saveCredentials(context, current);
                FloatHelper.isReady();
                // matches is true only when both the id and the account id are equal by equals.
                // For example, the same id with a new account id gives false and leads to the sync
                // below.
                boolean unchanged = current.matches(stored);
                FloatHelper.isReady();
                if (!unchanged) {
                    // The stored credentials differ from the current ones: request a sync.
                    AuthManager manager = AuthManager.getInstance();
                    AuthMode mode = AuthMode.SESSION;
                    Action action = Action.SESSION_CHANGED;
                    // The request pairs AuthMode.SESSION with Action.SESSION_CHANGED, and it is
                    // submitted only when the stored and current pairs differ.
                    manager.submit(context, new SyncRequest(mode, action), false);
                    int next = flowLow + 115;
                    SessionHelper.flowHigh = next % 128;
                    int parity = next % 2;
                    return;
                }
                int next = SessionHelper.flowHigh + 71;
                flowLow = next % 128;
                int parity = next % 2;
                return;
            }
            FloatHelper.isReady();
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            Object[] messageOut = new Object[1];
            // The exception message comes from decode, which stores its text in messageOut[0];
            // intern returns the canonical String instance.
            decode("",
                    offsetBefore, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new SessionException(message);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, and it is written as the operand of throw so the compiler
            // treats this path as ending here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the resolver's source name for this context, or null when no source resolves; unlike
     * getSessionToken it stores nothing.
     */
    public static String getName(Context context) {
        FloatHelper.isReady();
        SessionSource source = new SessionResolver().resolve(context);
        // The ternary gives 48 for a null source, so this branch is the no-source path that ends
        // in a null return.
        if ((source == null ? 48 : 73) != 73) {
            int next = flowLow + 63;
            SessionHelper.flowHigh = next % 128;
            int parity = next % 2;
            FloatHelper.isReady();
            int after = flowLow + 5;
            SessionHelper.flowHigh = after % 128;
            if ((after % 2 == 0 ? 27 : 98) == 27) {
                throw null;
            }
            return null;
        }
        // The name comes from the resolved source on every call; nothing is cached here.
        String name = source.getName(context);
        int next = SessionHelper.flowHigh + 73;
        flowLow = next % 128;
        if ((next % 2 != 0 ? 85 : 0) != 0) {
            int crash = 80 / 0;
        }
        return name;
    }

    public static void refresh(Context context) {
        FloatHelper.isReady();
        new SessionResolver();
        // refresh is called through the class; the instance built on the line above is not used by
        // this call.
        SessionResolver.refresh(context);
        int next = flowLow + 31;
        SessionHelper.flowHigh = next % 128;
        int parity = next % 2;
    }

    /**
     * Besides returning a token, this saves the source's id and account id through SessionStorage,
     * so a later checkSession compares against this pair. Returns null when no source resolves.
     */
    public static SessionToken getSessionToken(Context context) {
        FloatHelper.isReady();
        SessionSource source = new SessionResolver().resolve(context);
        // The ternary gives 29 only for a null source, so this branch runs only when a source
        // exists.
        if ((source == null ? 29 : 74) != 29) {
            // The account id is fetched once and used both for the stored Credentials and for the
            // returned SessionToken, so the two always carry the same value.
            String accountId = source.getAccountId(context);
            SessionStorage.saveCredentials(context, new Credentials(source.getId(), accountId));
            FloatHelper.isReady();
            return new SessionToken(source.getToken(), accountId);
        }
        int next = SessionHelper.flowHigh + 37;
        flowLow = next % 128;
        int odd = next % 2 != 0 ? 1 : 0;
        FloatHelper.isReady();
        if (odd != 0) {
            throw null;
        }
        int after = SessionHelper.flowHigh + 63;
        flowLow = after % 128;
        int parity = after % 2;
        return null;
    }

    static void initKey() {
        // Only decode reads this key, first XORed with a fixed constant as the transform key and
        // then passed whole to each per-character call.
        key = 2730822653569094644L;
    }

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decode(String input, int seed, Object[] out) {
        // The result is written to out[0] and not returned, so callers pass a one-slot array and
        // read that slot afterwards.
        try {
            int high = SessionHelper.decodeHigh;
            int next = high + 69;
            SessionHelper.decodeLow = next % 128;
            int parity = next % 2;
            Object chars;
            // The test fails only when input is null; the null is then handed to
            // SizedChar.transform as it stands.
            if ((input != null ? 1 : 0) != 1) {
                chars = input;
            } else {
                high += 45;
                SessionHelper.decodeLow = high % 128;
                if (high % 2 != 0) {
                    input.toCharArray();
                    throw null;
                }
                chars = input.toCharArray();
            }
            char[] inputChars = (char[]) chars;
            SizedChar state = new SizedChar();
            // transform expands the input into a working array. Its first four chars act as a
            // rolling key: each char from index 4 on is mixed with decoded[index % 4], and those
            // four are left out of the result.
            char[] decoded = SizedChar.transform(key ^ 0x63423ed69f43729aL, inputChars, seed);
            // Work starts at index 4, past the rolling key. state.index is the only loop variable,
            // and the second reflective call below has to advance it.
            state.index = 4;
            while (true) {
                int index = state.index;
                // The loop ends once index reaches the array length. The result skips the four key
                // chars: a 10-char array gives a 6-char string made from positions 4 to 9. An
                // array of fewer than four chars makes the String constructor throw
                // IndexOutOfBoundsException.
                if ((index < decoded.length ? 92 : 28) != 92) {
                    out[0] = new String(decoded, 4, decoded.length - 4);
                    return;
                }
                // offset is the char's position in the output, so index 4 maps to offset 0.
                int offset = state.offset = index - 4;
                // For example, index 6 is XORed with decoded[2], and index 8 is XORed with
                // decoded[0].
                long mixed = decoded[index] ^ decoded[index % 4];
                long position = offset;
                long currentKey = key;
                Map<Integer, Object> methods;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = currentKey;
                    args[1] = position;
                    args[0] = mixed;
                    // ReflectionCache.methods maps fixed int ids to Method objects and is shared
                    // with SessionStorage.decode. Each id is resolved once and then reused on
                    // later passes and calls.
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-1316453390);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 221,
                                (char) (Color.blue(0) + 49859), 11 - Drawable.resolveOpacity(0, 0));
                        byte start = (byte) 0;
                        byte length = (byte) start;
                        Object[] nameOut = new Object[1];
                        // The method name is rebuilt by decodeName into nameOut[0] and not kept as
                        // a literal.
                        decodeName(start, length, (byte) (length + 1), nameOut);
                        String name = (String) nameOut[0];
                        Class[] params = new Class[3];
                        Class<Long> longType = long.class;
                        params[0] = longType;
                        params[1] = longType;
                        params[2] = longType;
                        // Three long parameters match the args array, whose long values are boxed
                        // as Long and unboxed by Method.invoke.
                        method = type.getMethod(name, params);
                        methods.put(-1316453390, method);
                    }
                    // The receiver is null, so the method must be static. A return value that is
                    // not a Character raises ClassCastException, which the catch below rethrows.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException.
                    // Rethrowing the cause lets the real failure surface, while errors from the
                    // lookup itself, which have no cause, are rethrown as they are.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The char is replaced in place, so any later pass that reads this index works
                // from the new value.
                decoded[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    // The same SizedChar is passed as both arguments. state.index is read at the
                    // top of each pass and only this call can change it, so loop progress depends
                    // on it.
                    args[1] = state;
                    args[0] = state;
                    Object method = methods.get(-235972900);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(509 - (android.os.Process.myTid() >> 22),
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 40970),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12);
                        byte start = (byte) 0;
                        byte length = (byte) start;
                        Object[] nameOut = new Object[1];
                        decodeName(start, length, (byte) length, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        methods.put(-235972900, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a method name from the byte table; the result is stored in out[0].
    private static void decodeName(short start, short length, int base, Object[] out) {
        // Builds a string byte by byte from a start value, with each later byte being the previous
        // one minus the next table entry.
        byte[] table = SessionHelper.table;
        int position = start * 4 + 4;
        int value = 121 - base * 6;
        // The array size is 1 - 3 * length, so only length 0 or below gives a valid array. Length
        // 0 gives one byte and length -1 gives four; a positive length raises
        // NegativeArraySizeException.
        int size = 1 - length * 3;
        byte[] bytes = new byte[size];
        int index = -1;
        int last = size - 1;
        // With no table, the read position moves one ahead and the start value becomes last -
        // value.
        if (table == null) {
            position++;
            value = last + -value;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            // The return check comes before any table read, so a one-byte name (size 1, last 0) is
            // finished without touching the table.
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char of the same unsigned value, from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each table entry is subtracted from the running value, so the table holds the
            // differences between consecutive bytes.
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }

    static void initTable() {
        // tableSeed is assigned here next to the table, but nothing in this class reads it.
        table = new byte[]{};
        tableSeed = 152;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so a checked Throwable is
        // thrown without being wrapped. The RuntimeException return type exists only so callers
        // can write throw sneakyThrow(x).
        throw (T) thrown;
    }

    /**
     * Immutable pair of source id and account id, compared with matches and cached by
     * SessionStorage.
     */
    static final class Credentials {
        private static int flowLow;
        private static int flowHigh = 1;
        final String id;
        final String accountId;

        Credentials(String id, String accountId) {
            this.id = id;
            this.accountId = accountId;
        }

        /**
         * Gives true only when other is non-null and both fields are equal by equals. A null id or
         * accountId on this object makes the equals calls throw NullPointerException.
         */
        final boolean matches(Credentials other) {
            // The ternary gives 4 only for a null other, so this branch handles a non-null
            // argument; a null argument falls through to the final false.
            if ((other == null ? 4 : 99) != 4) {
                if ((id.equals(other.id) ? 1 : 0) == 1) {
                    int low = Credentials.flowLow;
                    int fallback = 11;
                    int next = (low & 0xb) + (low | 0xb);
                    Credentials.flowHigh = next % 128;
                    if ((next % 2 == 0 ? 79 : 66) != 66) {
                        accountId.equals(other.accountId);
                        throw null;
                    }
                    // Only a match on the account id as well, after the id has matched, returns
                    // true; any mismatch drops to the false return below.
                    if ((accountId.equals(other.accountId) ? 37 : fallback) == 37) {
                        int high = Credentials.flowHigh;
                        int sum = (high & 0x4f) + (high | 0x4f);
                        int wrapped = sum % 128;
                        Credentials.flowLow = wrapped;
                        int parity = sum % 2;
                        int again = (wrapped ^ 0x39) + ((wrapped & 0x39) << 1);
                        Credentials.flowHigh = again % 128;
                        int againParity = again % 2;
                        return true;
                    }
                }
                int high = Credentials.flowHigh;
                int next = (high ^ 0xd) + ((high & 0xd) << 1);
                Credentials.flowLow = next % 128;
                int parity = next % 2;
                return false;
            }
            // A null argument never matches.
            int low = Credentials.flowLow;
            int next = (low ^ 0x2b) + ((low & 0x2b) << 1);
            int wrapped = next % 128;
            Credentials.flowHigh = wrapped;
            int parity = next % 2;
            int again = (wrapped ^ 0x1d) + ((wrapped & 0x1d) << 1);
            Credentials.flowLow = again % 128;
            int againParity = again % 2;
            return false;
        }
    }

    /**
     * Persists one Credentials pair as JSON in SharedPreferences and keeps the last pair read or
     * written in the static cached field. After the first successful load or save, loadCredentials
     * answers from that cache without touching the disk.
     */
    static final class SessionStorage {
        private static long longKey;
        private static int intKey;
        private static char charKey;
        public static byte[] table = null;
        public static int tableSeed;
        private static int decodeLow;
        private static int decodeHigh;
        private static int flowLow;
        private static int flowHigh;
        /**
         * Process-wide cache shared by saveCredentials and loadCredentials; it is null until one
         * of them sets it.
         */
        private static Credentials cached;

        static {
            tableSeed = 0;
            initTable();
            decodeLow = 0;
            decodeHigh = 1;
            flowLow = 0;
            flowHigh = 1;
            // Sets the three keys that decode folds into every output char; they must be assigned
            // before the first decode call.
            initKeys();
            SystemClock.currentThreadTimeMillis();
            ExpandableListView.getPackedPositionChild(0L);
            ViewConfiguration.getLongPressTimeout();
            KeyEvent.getDeadChar(0, 0);
            cached = null;
            int next = flowHigh + 69;
            flowLow = next % 128;
            int parity = next % 2;
        }

        /**
         * The annotation silences the lint warning about using commit(), which writes to disk
         * synchronously and is used below.
         */
        @SuppressLint("ApplySharedPref")
        static void saveCredentials(Context context, Credentials credentials) {
            int next = flowHigh + 87;
            int wrapped = next % 128;
            flowLow = wrapped;
            int parity = next % 2;
            Credentials current = cached;
            int zero = 0;
            // The test holds when a cached pair exists; with no cache the method always goes on to
            // write.
            if ((current != null ? 0 : 1) != 1) {
                wrapped += 47;
                flowHigh = wrapped % 128;
                if (wrapped % 2 == 0) {
                    current.matches(credentials);
                    throw null;
                }
                // When the new pair matches the cache, nothing is written, so repeated saves of an
                // unchanged pair cost no disk I/O. Only the cache is compared, not the file.
                if (current.matches(credentials)) {
                    int after = flowHigh + 101;
                    flowLow = after % 128;
                    if ((after % 2 == 0 ? 1 : zero) != 1) {
                        throw null;
                    }
                    return;
                }
            }
            String json;
            try {
                if (false) {
                    throw (CryptoException) null;
                }
                // The JSON object stores the id and account id under keys made by decode, and
                // loadCredentials reads them back.
                Document document = new Document();
                long uptimeMillis = SystemClock.uptimeMillis();
                char idSeed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                int idShift = View.MeasureSpec.getMode(0);
                Object[] idOut = new Object[1];
                decode(idSeed, idShift, "", "\0\0\0\0",
                        "", idOut);
                document.put(((String) idOut[0]).intern(), credentials.id);
                float maxVolume = AudioTrack.getMaxVolume();
                char accountSeed = (char) (49542 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                int accountShift = Color.green(0) - 2109083358;
                Object[] accountOut = new Object[1];
                decode(accountSeed, accountShift, "", "\0\0\0\0", "", accountOut);
                document.put(((String) accountOut[0]).intern(), credentials.accountId);
                // If building or serializing the Document throws CryptoException, json stays null
                // below.
                json = document.serialize();
            } catch (CryptoException e) {
                FloatHelper.isReady();
                json = null;
            }
            char prefsSeed = (char) TextUtils.getOffsetAfter("", 0);
            int prefsShift = ExpandableListView.getPackedPositionGroup(0L) + 280857742;
            Object[] prefsOut = new Object[1];
            decode(prefsSeed, prefsShift, "",
                    "\0\0\0\0", "", prefsOut);
            // Mode 0 is Context.MODE_PRIVATE. The base shift 280857742 is the same one
            // loadCredentials uses for the preference file name.
            SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsOut[0]).intern(), 0).edit();
            char entrySeed = (char) View.resolveSize(0, 0);
            int entryShift = (android.os.Process.myPid() >> 22) + 1099896507;
            Object[] entryOut = new Object[1];
            decode(entrySeed, entryShift,
                    "",
                    "\0\0\0\0", "", entryOut);
            // A null json makes putString behave like remove. commit finishes the write before the
            // cache is updated on the next line.
            editor.putString(((String) entryOut[0]).intern(), json).commit();
            // The cache is replaced even when json was null, so later loads in this process return
            // this pair and not what is on disk.
            cached = credentials;
            int after = flowLow + 39;
            flowHigh = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
        }

        /**
         * Returns the cached pair when present. Otherwise it reads the JSON entry, or migrates a
         * legacy single value, and caches what it finds. The result is null when nothing usable is
         * stored or parsing fails.
         */
        static Credentials loadCredentials(Context context) {
            int next = flowHigh + 87;
            flowLow = next % 128;
            int parity = next % 2;
            Credentials current = cached;
            int zero = 0;
            // The test holds when no pair is cached; only then are the preferences read.
            if ((current != null ? 1 : 0) != 1) {
                load: {
                    try {
                        if (false) {
                            throw (CryptoException) null;
                        }
                        char prefsSeed = (char) Color.blue(0);
                        // The base shifts 280857742 here and 1099896507 below are the same ones
                        // saveCredentials uses for the file and entry names.
                        int prefsShift = 280857742 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        Object[] prefsOut = new Object[1];
                        decode(prefsSeed, prefsShift, "",
                                "\0\0\0\0", "", prefsOut);
                        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsOut[0]).intern(),
                                0);
                        char entrySeed = (char) Gravity.getAbsoluteGravity(0, 0);
                        int entryShift = 1099896507 + Color.green(0);
                        Object[] entryOut = new Object[1];
                        decode(entrySeed, entryShift,
                                "",
                                "\0\0\0\0", "", entryOut);
                        // A null default marks a missing entry, which sends the method down the
                        // legacy path.
                        String json = sharedPreferences.getString(((String) entryOut[0]).intern(), null);
                        if (json == null) {
                            // No stored JSON: migrate the older single-value entry, if any.
                            char legacySeed = (char) (40904 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            int legacyShift = View.resolveSizeAndState(0, 0, 0);
                            Object[] legacyOut = new Object[1];
                            decode(legacySeed, legacyShift, "", "\0\0\0\0",
                                    "", legacyOut);
                            String legacyAccountId = sharedPreferences.getString(((String) legacyOut[0]).intern(), null);
                            // The legacy value has already been read, so the entry can be removed
                            // here; apply writes asynchronously and does not block.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            char removeSeed = (char) (40904 - (ViewConfiguration.getTouchSlop() >> 8));
                            int removeShift = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            Object[] removeOut = new Object[1];
                            decode(removeSeed, removeShift, "", "\0\0\0\0", "", removeOut);
                            editor.remove(((String) removeOut[0]).intern()).apply();
                            // Without a legacy value the cache stays null, and the method returns
                            // null after the labelled block.
                            if (legacyAccountId != null) {
                                char idSeed = (char) KeyEvent.getDeadChar(0, 0);
                                int idShift = TextUtils.getCapsMode("", 0, 0);
                                Object[] idOut = new Object[1];
                                decode(idSeed, idShift, "", "\0\0\0\0",
                                        "", idOut);
                                String id = ((String) idOut[0]).intern();
                                // Only the account id comes from disk; the id is a string produced
                                // by decode. The migrated pair is cached but not written back as
                                // JSON here.
                                cached = new Credentials(id, legacyAccountId);
                            }
                            // Leaving the labelled block skips the JSON parsing below and goes
                            // straight to returning the cache.
                            break load;
                        }
                        // Parsing or either getString call may throw CryptoException, which is
                        // handled by the catch below.
                        Document document = new Document(json);
                        char idSeed = (char) TextUtils.getTrimmedLength("");
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int idShift = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                        Object[] idOut = new Object[1];
                        decode(idSeed, idShift, "",
                                "\0\0\0\0", "", idOut);
                        String id = document.getString(((String) idOut[0]).intern());
                        char accountSeed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 49541);
                        int accountShift = -2109083357 + ExpandableListView.getPackedPositionChild(0L);
                        Object[] accountOut = new Object[1];
                        decode(accountSeed, accountShift, "", "\0\0\0\0", "", accountOut);
                        String accountId = document.getString(((String) accountOut[0]).intern());
                        // Both fields are read before the cache is set, so a failure part-way
                        // leaves the cache unchanged.
                        cached = new Credentials(id, accountId);
                    } catch (CryptoException e) {
                        FloatHelper.isReady();
                        // On a parse failure the cache stays null, so the next call reads the
                        // preferences again.
                        break load;
                    }
                    int after = flowLow + 63;
                    flowHigh = after % 128;
                    int afterParity = after % 2;
                }
                // This may still be null after a missing entry, a missing legacy value or a parse
                // failure.
                Credentials loaded = cached;
                int last = flowHigh + 7;
                flowLow = last % 128;
                if ((last % 2 != 0 ? 1 : zero) == 1) {
                    throw null;
                }
                return loaded;
            }
            // Cache hit: the preferences are not read, so changes made to the file outside this
            // class are not seen until the process restarts.
            return current;
        }

        static void initKeys() {
            // Each key is XORed with the same 64-bit constant inside decode, and the result is
            // narrowed to a char.
            charKey = '\u00f2';
            intKey = -542483388;
            longKey = -7134101740472083388L;
        }

        // Decodes an obfuscated string; the result is stored in out[0].
        private static void decode(char seed, int shift, String input, String state, String keyText, Object[] out) {
            // Works on copies of keyText and state, then makes one char of output for each input
            // char, so the output has the same length as the input.
            try {
                int next = decodeLow + 25;
                decodeHigh = next % 128;
                Object keySource;
                if (next % 2 == 0) {
                    int crash = 62 / 0;
                    if (keyText != null) {
                        keySource = keyText.toCharArray();
                    } else {
                        keySource = keyText;
                    }
                } else if ((keyText != null ? 22 : 11) == 22) {
                    keySource = keyText.toCharArray();
                } else {
                    keySource = keyText;
                }
                char[] keyChars = (char[]) keySource;
                Object stateSource;
                // The ternary gives 97 for a non-null state, so this branch passes a null state
                // straight through.
                if ((state != null ? 97 : 68) != 97) {
                    stateSource = state;
                } else {
                    int step = decodeLow + 117;
                    decodeHigh = step % 128;
                    int stepParity = step % 2;
                    stateSource = state.toCharArray();
                }
                char[] stateChars = (char[]) stateSource;
                Object inputSource;
                if ((input != null ? 8 : 54) != 54) {
                    int step = decodeLow + 17;
                    decodeHigh = step % 128;
                    int stepParity = step % 2;
                    inputSource = input.toCharArray();
                    int back = decodeHigh + 27;
                    decodeLow = back % 128;
                    int backParity = back % 2;
                } else {
                    inputSource = input;
                }
                char[] inputChars = (char[]) inputSource;
                CharPermuter permuter = new CharPermuter();
                int keyLength = keyChars.length;
                // Working copies are changed inside the loop, where slots chosen by second are
                // overwritten.
                char[] keyCopy = new char[keyLength];
                int stateLength = stateChars.length;
                char[] stateCopy = new char[stateLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(stateChars, 0, stateCopy, 0, stateLength);
                // The seed is folded into the first key char and the shift is added to the third
                // state char before the first pass, so both affect every later step.
                keyCopy[0] ^= seed;
                stateCopy[2] += (char) shift;
                int inputLength = inputChars.length;
                char[] result = new char[inputLength];
                permuter.index = 0;
                // permuter.index is the output position and moves forward only at the end of each
                // pass, after result[index] has been written.
                while (permuter.index < inputLength) {
                    Map<Integer, Object> methods;
                    int first;
                    try {
                        Object[] args = {permuter};
                        methods = ReflectionCache.methods;
                        // Every lookup is cached in the shared ReflectionCache.methods under a
                        // fixed id, so each method is found by reflection once per process.
                        Object method = methods.get(-1679625808);
                        if (method == null) {
                            int classId = 596 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(classId,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1), MotionEvent.axisFromString("") + 11)).getMethod("", Object.class);
                            methods.put(-1679625808, method);
                        }
                        // first, returned from the permuter, chooses which state char feeds the
                        // next two calls.
                        first = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int second;
                    try {
                        Object[] args = {permuter};
                        Object method = methods.get(-977634737);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float maxVolume = AudioTrack.getMaxVolume();
                            long elapsedRealtimeNanosAgain = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.loadClass(296
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    (elapsedRealtimeNanosAgain < 0L ? -1 : elapsedRealtimeNanosAgain == 0L ? 0 : 1) + 9);
                            byte start = (byte) table[1];
                            byte length = (byte) start;
                            Object[] nameOut = new Object[1];
                            // Both start and length for the name come from table[1].
                            decodeName(start, length, (byte) length, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class);
                            methods.put(-977634737, method);
                        }
                        second = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // The key char is chosen cyclically: index 6 reads keyCopy[2], and it is
                    // scaled by 32718 before the call.
                    int scaledKey = keyCopy[permuter.index % 4] * 32718;
                    char stateChar = stateCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) stateChar;
                        args[1] = scaledKey;
                        // The permuter is passed along with two ints, and permuter.value, read
                        // further down, holds whatever these calls leave in it.
                        args[0] = permuter;
                        Object method = methods.get(-1462986592);
                        if (method == null) {
                            int classId = KeyEvent.keyCodeFromString("") + 369;
                            char classKey = (char) (49011 - (ViewConfiguration.getScrollBarSize() >> 8));
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10);
                            // tableSeed & 1 chooses the start; with tableSeed set to 79 by
                            // initTable, the start is 1.
                            byte start = (byte) (tableSeed & 1);
                            byte length = (byte) table[1];
                            Object[] nameOut = new Object[1];
                            decodeName(start, length, (byte) length, nameOut);
                            String name = (String) nameOut[0];
                            Class[] params = new Class[3];
                            params[0] = Object.class;
                            params[2] = params[1] = int.class;
                            method = type.getMethod(name, params);
                            methods.put(-1462986592, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int scaledSecond = keyCopy[second] * 32718;
                    char stateFirst = stateCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) stateFirst;
                        args[0] = scaledSecond;
                        Object method = methods.get(-2030753849);
                        if (method == null) {
                            int classId = 31 - View.resolveSize(0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.loadClass(classId,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    10 - MotionEvent.axisFromString(""));
                            Class[] params = new Class[2];
                            params[1] = params[0] = int.class;
                            method = type.getMethod("", params);
                            methods.put(-2030753849, method);
                        }
                        // The call returns a Character from two ints: keyCopy[second] scaled by
                        // 32718, and the state char at first.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Writing back into stateCopy[second] lets later passes see the updated state.
                    stateCopy[second] = charValue;
                    // The key slot at second is replaced by permuter.value, and that same char is
                    // mixed into this output char.
                    char keyChar = keyCopy[second] = permuter.value;
                    int index = permuter.index;
                    // The output char is the key char XOR the input char XOR three key terms, each
                    // term XORed with the same constant. The (int) and then (char) casts keep only
                    // the low 16 bits of the long result.
                    result[index] = (char) (int) (keyChar ^ inputChars[index] ^ (longKey ^ 0x9cfe9443dfaa5c44L)
                            ^ (int) (SessionStorage.intKey ^ 0x9cfe9443dfaa5c44L) ^ (char) (int) (SessionStorage.charKey ^ 0x9cfe9443dfaa5c44L));
                    permuter.index = index + 1;
                }
                // The result array is filled once per input char, and then handed back through
                // out[0].
                out[0] = new String(result);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rebuilds a method name from the byte table; the result is stored in out[0].
        private static void decodeName(int start, short length, int base, Object[] out) {
            // The start value is 2 * start + 99, the size is 4 * length + 1, and the first table
            // read is at 4 - 4 * base. For example, length 0 gives a one-byte name that returns
            // before any table read.
            int value = start * 2 + 99;
            int size = length * 4 + 1;
            byte[] table = SessionStorage.table;
            int position = 4 - base * 4;
            byte[] bytes = new byte[size];
            int last = size - 1;
            int index;
            // With no table, the start value drops by the read position, and reading then begins
            // one slot later.
            if (table == null) {
                int moved = position;
                moved++;
                value += -position;
                position = moved;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                int following = index + 1;
                // The check runs before the table read, so the last byte never uses a delta.
                if (index == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                // Each later byte is the previous value minus the next table entry.
                byte delta = table[position];
                position++;
                value += -delta;
                index = following;
            }
        }

        static void initTable() {
            table = new byte[]{};
            // decode reads tableSeed & 1 as the start argument for one method name.
            tableSeed = 79;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Immutable result of SessionHelper.getSessionToken, pairing the source's token with the
     * account id that was also saved through SessionStorage.
     */
    public static final class SessionToken {
        private static int flowLow;
        private static int flowHigh = 1;
        private final String token;
        private final String accountId;

        public SessionToken(String token, String accountId) {
            this.token = token;
            this.accountId = accountId;
        }

        /**
         * Returns the token given to the constructor; the static counters updated around it do not
         * affect the value.
         */
        public final String getToken() {
            int low = SessionToken.flowLow;
            int next = (low ^ 0x79) + ((low & 0x79) << 1);
            int wrapped = next % 128;
            flowHigh = wrapped;
            int parity = next % 2;
            String value = token;
            int again = (wrapped ^ 5) + ((wrapped & 5) << 1);
            SessionToken.flowLow = again % 128;
            int againParity = again % 2;
            return value;
        }

        /**
         * Returns the same account id that getSessionToken stored in SessionStorage with this
         * token.
         */
        public final String getAccountId() {
            int next = flowLow + 105;
            int wrapped = next % 128;
            flowHigh = wrapped;
            if ((next % 2 == 0 ? 1 : 0) == 1) {
                throw null;
            }
            String value = accountId;
            int again = (wrapped & 0x2b) + (wrapped | 0x2b);
            flowLow = again % 128;
            int againParity = again % 2;
            return value;
        }
    }
}
