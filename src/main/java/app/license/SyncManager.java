/*
 * Keeps license entries in step between raw keys, the local ItemStore and an in-memory set of
 * confirmed serials. start either processes a raw key at once, when AccountManager reports the
 * account as authenticated, or first starts a SessionClient whose callbacks then process it.
 * processRaw turns the raw text into a Document through ScmCipher, and process parses its kind,
 * stores a new License through resolveEntry, runs the checker chosen by FactoryResolver and
 * applies the result to ItemStore, syncedIds and AuthManager. syncAll rechecks stored entries not
 * yet confirmed in this process, and all document field names and messages are rebuilt at run time
 * by decodeChars. Store and set updates run under the shared lock, while static counters are
 * advanced throughout and their parity steers branch choices.
 */
package app.license;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import welvivik.session.AccountManager;
import app.check.CheckResult;
import app.check.FactoryResolver;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;
import app.support2.LocaleCharset;
import app.crypto7.CountHolder;
import auth.AuthManager;
import crypto.ScmCipher;
import error.ErrorInfo;
import reflection.ReflectionCache;
import request.RequestInfo;
import result.ResultData;
import session.SessionClient;
import app.session4.SessionListener;
import status.StatusInfo;
import app.session2.SyncListener;

public final class SyncManager {
    /**
     * Character table filled by initTable; decodeChars reads a run of it beginning at the offset
     * each caller passes.
     */
    private static char[] decodeTable;
    /**
     * Passed unchanged as the third argument of the per-character mixing call in decodeChars.
     */
    private static long decodeKey;
    /**
     * Byte source for decodeBytes beyond its first byte; initKeys assigns it before initTable
     * runs.
     */
    public static byte[] keyBytes;
    public static int keyOffset;
    /**
     * Rotating counters, each kept in 0..127 by % 128; their parity picks between two branches in
     * several methods, so every call shifts which branch later calls take.
     */
    private static int counterC;
    private static int counterD;
    private static int counterA;
    private static int counterB;
    // Serials already checked in this process
    private static final List<Long> syncedIds;
    /**
     * Monitor shared by syncAll, process, notifyListeners and clearAll, so store updates and
     * syncedIds change together.
     */
    private static final Object lock;
    /**
     * Listeners told of changes by notifyListeners, in the order they were added.
     */
    private static final ArrayList<SyncListener> listeners;

    static {
        // initKeys runs before initTable, and syncedIds, lock and listeners are assigned only
        // after both, so they stay null until the end of this block.
        initKeys();
        counterC = 0;
        counterD = 1;
        counterA = 0;
        counterB = 1;
        initTable();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        syncedIds = new ArrayList<>();
        lock = new Object();
        listeners = new ArrayList<>();
        // counterB is 1 here, so step is 94 and counterA becomes 94; 94 is even, so the branch
        // below is not entered while the class loads.
        int step = counterB + 93;
        counterA = step % 128;
        if (step % 2 != 0) {
            int trap = 44 / 0;
        }
    }

    /**
     * Walks every stored License under lock and checks each one whose serial is not yet in
     * syncedIds, so a serial confirmed earlier in this process is never checked twice.
     */
    public static void syncAll(Context context) {
        synchronized (lock) {
            FloatHelper.isReady();
            for (License item : ItemStore.loadAll(context)) {
                // The long serial is boxed for contains, so the match is by Long value, not by
                // identity.
                if (syncedIds.contains(item.getSerial())) {
                    FloatHelper.isReady();
                    continue;
                }
                FloatHelper.isReady();
                new FactoryResolver();
                // The checker is chosen by the entry's level, unlike process, which chooses by
                // Document kind, and it receives the stored source and serial.
                CheckResult result = FactoryResolver.select(item.getLevel()).check(context, item.getSource(), item.getSerial());
                if (!result.isSuccess()) {
                    // A failed check removes the serial through ItemStore.removeId and leaves
                    // syncedIds unchanged.
                    ItemStore.removeId(context, item.getSerial());
                } else {
                    // Only a successful check marks the serial as synced, which is what lets the
                    // skip above apply on later calls.
                    syncedIds.add(Long.valueOf(item.getSerial()));
                    result.getStore().clearStore(context);
                }
                // A session from the result is shown whether the check succeeded or failed.
                if (result.getSession() != null) {
                    AuthManager.getInstance().showSession(context, result.getSession(), true);
                }
            }
        }
    }

    /**
     * ArrayList.remove drops only the first equal entry, so a listener added twice stays
     * registered once after a single removal.
     */
    public static void removeListener(SyncListener listener) {
        int step = counterA + 87;
        counterB = step % 128;
        int parity = step % 2;
        listeners.remove(listener);
        int next = counterB + 91;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * When the account is already authenticated the key goes straight to processRaw and no session
     * is started; otherwise a SessionClient is started and each of its onResponse, onConfigure and
     * onRequest callbacks passes the same key to processRaw, so the key can be processed more than
     * once if several of them fire.
     */
    public static void start(final Context context, final String key) {
        int step = counterA + 81;
        counterB = step % 128;
        // The sum counterA + 81 picks the branch: with counterA at 94 the sum is 175, odd, so
        // parity is 1 and the else-if below runs.
        int parity = step % 2 == 0 ? 0 : 1;
        FloatHelper.isReady();
        if (parity != 1) {
            boolean authenticated = AccountManager.getInstance().isAuthenticated();
            int trap = 54 / 0;
            if (authenticated) {
                processRaw(context, key);
                return;
            }
        } else if (AccountManager.getInstance().isAuthenticated()) {
            processRaw(context, key);
            return;
        }
        FloatHelper.isReady();
        // The listener is built before the client exists, so it reaches the client through this
        // final holder, filled in just before client.start.
        final SessionHolder holder = new SessionHolder();
        SessionListener listener = new SessionListener() {
            private static int counterG;
            private static int counterH = 1;

            // onStart and onStop only advance this listener's own counter pair, counterG and
            // counterH, which are separate from the outer class counters.
            @Override
            public final void onStart() {
                int c = counterH + 87;
                counterG = c % 128;
                if (c % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public final void onStop() {
                int c = counterG + 105;
                counterH = c % 128;
                int parity = c % 2;
            }

            @Override
            public final void onResponse(AccountManager accountManager, StatusInfo status, ResultData resultData) {
                int c = counterG + 101;
                counterH = c % 128;
                int parity = c % 2;
                FloatHelper.isReady();
                SessionClient client = holder.getSession();
                if (client != null) {
                    int y = counterH + 35;
                    counterG = y % 128;
                    boolean odd = y % 2 != 0;
                    client.cancelPending();
                    if (odd) {
                        throw null;
                    }
                }
                processRaw(context, key);
                int z = counterH + 3;
                counterG = z % 128;
                int zParity = z % 2;
            }

            @Override
            public final void onConfigure(StatusInfo status) {
                int c = counterH + 19;
                counterG = c % 128;
                int parity = c % 2;
                FloatHelper.isReady();
                processRaw(context, key);
                int n1 = counterG + 85;
                counterH = n1 % 128;
                int n1Parity = n1 % 2;
            }

            @Override
            public final void onRequest(RequestInfo request, ErrorInfo err, StatusInfo status) {
                int c = counterG + 13;
                counterH = c % 128;
                int parity = c % 2;
                FloatHelper.isReady();
                processRaw(context, key);
                int x = counterG + 25;
                counterH = x % 128;
                int xParity = x % 2;
            }
        };
        SessionClient client = new SessionClient(context);
        // Set before start, so any callback already finds this client in the holder; if the holder
        // were still empty, onResponse would skip cancelPending.
        holder.setSession(client);
        client.start(context, listener, new SyncRequest(), null, null);
        int n = counterB + 35;
        counterA = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }

    /**
     * Turns the raw key into Document text and hands the parsed Document to process; a null or
     * empty cipher result, or text that Document rejects with CryptoException, ends the call with
     * nothing stored or checked.
     */
    static void processRaw(Context context, String raw) {
        ScmCipher sc = new ScmCipher(context);
        // runCipher receives the raw key with the fixed arguments shown and four nulls.
        String xml = sc.runCipher(10, 3, raw, null, null, null, null);
        if (xml != null) {
            int n = counterA + 41;
            counterB = n % 128;
            int parity = n % 2;
            if (xml.length() != 0) {
                Document document;
                try {
                    document = new Document(xml);
                } catch (CryptoException e) {
                    FloatHelper.isReady();
                    return;
                }
                // Both counter steps start from the same counterB snapshot; the second overwrites
                // counterA and sets flag to 91 for an odd sum, 89 otherwise, so counterB 10 gives
                // 95 and flag 91.
                int current = counterB;
                int first = current + 23;
                counterA = first % 128;
                int firstParity = first % 2;
                int second = current + 85;
                counterA = second % 128;
                int flag = second % 2 != 0 ? 91 : 89;
                FloatHelper.isReady();
                // flag is tested only after process returns, so the document has been fully
                // processed whichever value it holds.
                process(context, document);
                if (flag == 91) {
                    throw null;
                }
                return;
            }
        }
        FloatHelper.isReady();
    }

    /**
     * Runs one Document through parsing, storing and checking under lock. KeyFormatException from
     * parseKind or resolveEntry, including a duplicate entry, ends the call before any check runs
     * and is dropped here.
     */
    public static void process(Context context, Document document) {
        synchronized (lock) {
            try {
                Kind kind = parseKind(document);
                Long serial = null;
                License item;
                if (kind != null) {
                    // An entry is stored only when a kind was found; otherwise item and serial
                    // both stay null.
                    item = resolveEntry(context, document, kind);
                    if (item != null) {
                        serial = item.getSerial();
                    }
                } else {
                    item = null;
                }
                new FactoryResolver();
                // select receives kind even when it is null, and the checker gets a null serial
                // whenever no entry was saved.
                CheckResult result = FactoryResolver.select(kind).check(context, document, serial);
                if (item != null) {
                    // A cached result confirms the new entry: addId records it in the store, and
                    // syncedIds keeps later syncAll calls from checking it again.
                    if (result.isCached()) {
                        FloatHelper.isReady();
                        ItemStore.addId(context, item.getSerial());
                        syncedIds.add(Long.valueOf(item.getSerial()));
                    }
                    // The timestamp is used as an id to drop from both the store and syncedIds; it
                    // is consulted only when an entry was stored.
                    if (result.getTimestamp() != null) {
                        FloatHelper.isReady();
                        ItemStore.removeId(context, result.getTimestamp());
                        syncedIds.remove(result.getTimestamp());
                    }
                }
                // Runs for every result, with or without a stored entry, before any session is
                // shown.
                result.getStore().clearStore(context);
                if (result.getSession() != null) {
                    AuthManager.getInstance().showSession(context, result.getSession(), true);
                }
            } catch (KeyFormatException e) {
                FloatHelper.isReady();
            }
        }
    }

    // Returns the stored entry, or null when the document carries none or it could not be saved
    private static License resolveEntry(Context context, Document document, Kind kind) throws KeyFormatException {
        // A document yields an entry only when it passes a first acceptance flag and then a second
        // flag, whose name depends on counterA's parity. The serial, start date, end date and
        // inner object are then read under field names rebuilt by decodeChars, and the License is
        // saved; any CryptoException from these reads is rewrapped as KeyFormatException with the
        // same message.
        try {
            int flagStart = 708 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int flagLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1;
            char flagKey = (char) (Color.green(0) + 46499);
            Object[] flagOut = new Object[1];
            decodeChars(flagStart, flagLength, flagKey, flagOut);
            if (GeneralUtils.shouldAccept(document, ((String) flagOut[0]).intern())) {
                int step = counterA + 13;
                counterB = step % 128;
                int parity = step % 2;
                boolean accepted;
                // Both branches decode a flag name and ask GeneralUtils.shouldAccept; only the
                // table offset, length and key differ.
                if (parity == 0) {
                    int start = Gravity.getAbsoluteGravity(0, 1) + 3788;
                    int length = 27 % android.os.Process.getGidForName("");
                    float minVolume = AudioTrack.getMinVolume();
                    char key = (char) (21646 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    Object[] out = new Object[1];
                    decodeChars(start, length, key, out);
                    accepted = GeneralUtils.shouldAccept(document, ((String) out[0]).intern());
                } else {
                    int start = Gravity.getAbsoluteGravity(0, 0) + 710;
                    int length = 11 - android.os.Process.getGidForName("");
                    float minVolume = AudioTrack.getMinVolume();
                    char key = (char) (7492 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    Object[] out = new Object[1];
                    decodeChars(start, length, key, out);
                    accepted = GeneralUtils.shouldAccept(document, ((String) out[0]).intern());
                }
                if (accepted) {
                    int serialStart = View.getDefaultSize(0, 0) + 708;
                    int serialLength = 2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    char serialKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 46499);
                    Object[] serialOut = new Object[1];
                    decodeChars(serialStart, serialLength, serialKey, serialOut);
                    // The serial field holds Base64 text; flag 8 is Base64.URL_SAFE, and the
                    // decoded bytes are folded into a long by GeneralUtils.bytesToLong after the
                    // string is encoded with LocaleCharset's charset.
                    long serial = GeneralUtils.bytesToLong(Base64.decode(document.getString(((String) serialOut[0]).intern()).getBytes(LocaleCharset.getCharset()), 8));
                    int startsStart = TextUtils.lastIndexOf("", '0') + 711;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int startsLength = 13 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    char startsKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 7492);
                    Object[] startsOut = new Object[1];
                    decodeChars(startsStart, startsLength, startsKey, startsOut);
                    Date starts = document.getDate(((String) startsOut[0]).intern(), false);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int endsStart = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 721;
                    int endsLength = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char endsKey = (char) (57247 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                    Object[] endsOut = new Object[1];
                    decodeChars(endsStart, endsLength, endsKey, endsOut);
                    Date endsAt = document.optDate(((String) endsOut[0]).intern(), false);
                    int innerStart = (ViewConfiguration.getWindowTouchSlop() >> 8) + 732;
                    int innerLength = Color.green(0) + 7;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char innerKey = (char) (40354 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    Object[] innerOut = new Object[1];
                    decodeChars(innerStart, innerLength, innerKey, innerOut);
                    Document inner = document.getObject(((String) innerOut[0]).intern());
                    // The License is built from the serial, the kind passed in, both dates and the
                    // inner object before the duplicate check.
                    License item = new License(serial, kind, starts, endsAt, inner);
                    FloatHelper.isReady();
                    // An entry ItemStore already holds stops the whole process call with
                    // KeyFormatException, so a repeated document is never checked.
                    if (ItemStore.contains2(context, item)) {
                        FloatHelper.isReady();
                        int errorStart = (byte) KeyEvent.getModifierMetaStateMask() + 905;
                        int errorLength = Drawable.resolveOpacity(0, 0) + 31;
                        char errorKey = (char) (-1 - android.os.Process.getGidForName(""));
                        Object[] errorOut = new Object[1];
                        decodeChars(errorStart, errorLength, errorKey, errorOut);
                        throw new KeyFormatException(((String) errorOut[0]).intern());
                    }
                    // Only a successful save returns the item; otherwise control falls through to
                    // return null, and process checks with a null serial.
                    if (ItemStore.save(context, item)) {
                        return item;
                    }
                    int next = counterB + 47;
                    counterA = next % 128;
                    int nextParity = next % 2;
                }
            }
            FloatHelper.isReady();
            return null;
        } catch (CryptoException e) {
            throw new KeyFormatException(e.getMessage());
        }
    }

    /**
     * Returns null when the document lacks the kind field, whose name is rebuilt along one of two
     * parity-chosen paths; otherwise reads that field's string and maps it with Kind.valueOf. A
     * CryptoException becomes KeyFormatException whose message is a rebuilt prefix followed by the
     * original message.
     */
    private static Kind parseKind(Document document) throws KeyFormatException {
        int n = counterB + 87;
        counterA = n % 128;
        int parity = n % 2;
        try {
            if (parity != 0) {
                int start = 19663 % TextUtils.getCapsMode("", 1, 0);
                int length = ImageFormat.getBitsPerPixel(0) + 3;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                char key = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                Object[] out = new Object[1];
                decodeChars(start, length, key, out);
                if (!document.has(((String) out[0]).intern())) {
                    return null;
                }
            } else {
                int start = 662 - TextUtils.getCapsMode("", 0, 0);
                int length = 5 - ImageFormat.getBitsPerPixel(0);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char key = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                Object[] out = new Object[1];
                decodeChars(start, length, key, out);
                if (!document.has(((String) out[0]).intern())) {
                    return null;
                }
            }
            int p = counterA + 29;
            counterB = p % 128;
            int pParity = p % 2;
            int kindStart = (byte) KeyEvent.getModifierMetaStateMask() + 663;
            int kindLength = 6 - KeyEvent.normalizeMetaState(0);
            char kindKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            Object[] kindOut = new Object[1];
            decodeChars(kindStart, kindLength, kindKey, kindOut);
            // The field read here is named by its own decodeChars call, separate from the presence
            // check above.
            return Kind.valueOf(document.getString(((String) kindOut[0]).intern()));
        } catch (CryptoException e) {
            StringBuilder builder = new StringBuilder();
            int start = 668 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int length = KeyEvent.keyCodeFromString("") + 40;
            char key = (char) Drawable.resolveOpacity(0, 0);
            Object[] out = new Object[1];
            decodeChars(start, length, key, out);
            String message = builder.append(((String) out[0]).intern()).append(e.getMessage()).toString();
            throw new KeyFormatException(message);
        }
    }

    /**
     * Both branches append the listener; ArrayList keeps duplicates, so adding one listener twice
     * makes notifyListeners call it twice.
     */
    public static void addListener(SyncListener listener) {
        int n = counterA + 91;
        counterB = n % 128;
        if (n % 2 != 0) {
            listeners.add(listener);
        } else {
            listeners.add(listener);
            int x = 7 / 0;
        }
        int y = counterB + 85;
        counterA = y % 128;
        int yParity = y % 2;
    }

    /**
     * Calls onChange on each registered listener in insertion order, passing byTx and data
     * unchanged while holding lock; an exception from one listener stops delivery to the rest.
     */
    public static void notifyListeners(String byTx, String data) {
        synchronized (lock) {
            FloatHelper.isReady();
            for (SyncListener l : listeners) {
                l.onChange(byTx, data);
            }
        }
    }

    /**
     * Empties syncedIds and calls ItemStore.clear2 under the same lock, so syncAll or process
     * never runs between the two steps.
     */
    public static void clearAll(Context context) {
        synchronized (lock) {
            syncedIds.clear();
            ItemStore.clear2(context);
        }
    }

    /**
     * Mutable box for the SessionClient, so the listener in start, created first, can read the
     * client assigned afterwards.
     */
    static final class SessionHolder {
        private static int counterE;
        private static int counterF = 1;
        private SessionClient session;

        SessionHolder() {
        }

        /**
         * Both counter steps use the counterE snapshot taken on entry; (x ^ m) + ((x & m) << 1)
         * and ((x | m) << 1) - (x ^ m) both equal x + m, so with counterE 0 counterF becomes 61
         * and then 37.
         */
        public final void setSession(SessionClient session) {
            int current = counterE;
            int a = (current ^ 0x3d) + ((current & 0x3d) << 1);
            counterF = a % 128;
            int aParity = a % 2;
            this.session = session;
            int b = ((current | 0x25) << 1) - (current ^ 0x25);
            counterF = b % 128;
            int bParity = b % 2;
        }

        /**
         * counterE + 26 - 1 is counterE + 25; with counterE 0 that is 25, odd, so counterF becomes
         * 25. The second step adds 0x67 by the same identity, 25 + 103 = 128, even, so counterE
         * wraps to 0 and the session is returned.
         */
        public final SessionClient getSession() {
            int n = counterE + 26 - 1;
            int a = n % 128;
            counterF = a;
            if (n % 2 == 0) {
                throw null;
            }
            SessionClient api = this.session;
            int b = (a ^ 0x67) + ((a & 0x67) << 1);
            counterE = b % 128;
            if (b % 2 != 0) {
                throw null;
            }
            return api;
        }
    }

    // Decodes a string from the character table; the per-character arithmetic is looked up reflectively
    private static void decodeChars(int start, int length, char key, Object[] out) {
        // Each pass reads one table character, maps it through a one-argument method, mixes that
        // with its position, decodeKey and key through a four-argument method, and stores the
        // long; a two-argument method given countHolder twice advances the loop. The three Method
        // objects come from ReflectionCache.resolveClass and a name built by decodeBytes, and are
        // cached in ReflectionCache.methodCache under fixed integer keys, so later calls reuse
        // them.
        try {
            CountHolder countHolder = new CountHolder();
            long[] values = new long[length];
            countHolder.count = 0;
            // The reflective two-argument call advances countHolder.count
            while (countHolder.count < length) {
                int index = countHolder.count;
                int step = counterD + 73;
                counterC = step % 128;
                // The parity of counterD + 73 chooses the table index: odd reads start * index,
                // even reads start + index. counterD is only ever set to 1, in the static block,
                // so the sum is 74 and start + index is read on every pass.
                if (step % 2 != 0) {
                    char encoded = decodeTable[start * index];
                    Map<Integer, Object> cache;
                    long decoded;
                    try {
                        Object[] args = {(int) encoded};
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(-432259014);
                        if (method == null) {
                            int classStart = ExpandableListView.getPackedPositionGroup(0L) + 326;
                            char classKey = (char) (431 - KeyEvent.keyCodeFromString(""));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) ReflectionCache.resolveClass(classStart, classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12);
                            byte lengthSeed = (byte) 0;
                            byte valueSeed = (byte) (lengthSeed + 2);
                            Object[] nameOut = new Object[1];
                            decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 2), nameOut);
                            method = type.getMethod((String) nameOut[0], int.class);
                            cache.put(-432259014, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // position is the current count, so each character's mixing depends on where
                    // it sits in the string.
                    long position = countHolder.count;
                    long seedKey = decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedKey;
                        args[1] = position;
                        args[0] = decoded;
                        Object method = cache.get(-1543183762);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(326 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (View.getDefaultSize(0, 0) + 431),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 12);
                            byte lengthSeed = (byte) 0;
                            byte valueSeed = (byte) (lengthSeed + 1);
                            Object[] nameOut = new Object[1];
                            decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                            String name = (String) nameOut[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = type.getMethod(name, parameterTypes);
                            cache.put(-1543183762, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    values[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = countHolder;
                        args[0] = countHolder;
                        Object method = cache.get(1588276246);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(263 - Color.blue(0),
                                    (char) Gravity.getAbsoluteGravity(0, 0), 10 - MotionEvent.axisFromString(""));
                            byte lengthSeed = (byte) 0;
                            byte valueSeed = (byte) lengthSeed;
                            Object[] nameOut = new Object[1];
                            decodeBytes(lengthSeed, valueSeed, (byte) valueSeed, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(1588276246, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    // Same three calls as the branch above; only the table index and the platform
                    // expressions feeding resolveClass differ.
                    char encoded = decodeTable[start + index];
                    Map<Integer, Object> cache;
                    long decoded;
                    try {
                        Object[] args = {(int) encoded};
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(-432259014);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(TextUtils.getTrimmedLength("") + 326,
                                    (char) (430 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    TextUtils.indexOf("", '0', 0, 0) + 12);
                            byte lengthSeed = (byte) 0;
                            byte valueSeed = (byte) (lengthSeed + 2);
                            Object[] nameOut = new Object[1];
                            decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 2), nameOut);
                            method = type.getMethod((String) nameOut[0], int.class);
                            cache.put(-432259014, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = countHolder.count;
                    long seedKey = decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedKey;
                        args[1] = position;
                        args[0] = decoded;
                        Object method = cache.get(-1543183762);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) ReflectionCache.resolveClass(327
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (431 - ExpandableListView.getPackedPositionType(0L)),
                                    Drawable.resolveOpacity(0, 0) + 11);
                            byte lengthSeed = (byte) 0;
                            byte valueSeed = (byte) (lengthSeed + 1);
                            Object[] nameOut = new Object[1];
                            decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                            String name = (String) nameOut[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = type.getMethod(name, parameterTypes);
                            cache.put(-1543183762, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    values[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = countHolder;
                        args[0] = countHolder;
                        Object method = cache.get(1588276246);
                        if (method == null) {
                            int classStart = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 263;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) ReflectionCache.resolveClass(classStart,
                                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 11);
                            byte lengthSeed = (byte) 0;
                            byte valueSeed = (byte) lengthSeed;
                            Object[] nameOut = new Object[1];
                            decodeBytes(lengthSeed, valueSeed, (byte) valueSeed, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(1588276246, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int next = counterD + 101;
                counterC = next % 128;
                int nextParity = next % 2;
            }
            // Second pass: the stored longs are narrowed to their low 16 bits as chars, with the
            // count advanced by the same reflective call.
            char[] chars = new char[length];
            countHolder.count = 0;
            while (countHolder.count < length) {
                int position = countHolder.count;
                chars[position] = (char) (int) values[position];
                try {
                    Object[] args = new Object[2];
                    args[1] = countHolder;
                    args[0] = countHolder;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(1588276246);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.resolveClass(264
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 11);
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) lengthSeed;
                        Object[] nameOut = new Object[1];
                        decodeBytes(lengthSeed, valueSeed, (byte) valueSeed, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        cache.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = counterD + 5;
                counterC = next % 128;
                int nextParity = next % 2;
            }
            // The result goes out through the array because the method returns void; callers read
            // out[0] and cast it to String.
            out[0] = new String(chars);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Builds lengthSeed * 3 + 1 bytes: the first is 106 - 2 * valueSeed, plus the start index when
     * keyBytes is null, and each later byte adds the next keyBytes entry from index indexSeed * 4
     * + 4 onward. Every call in this class passes lengthSeed 0, so the result is one byte, 102 for
     * valueSeed 2, and keyBytes is never indexed.
     */
    private static void decodeBytes(byte lengthSeed, short valueSeed, int indexSeed, Object[] out) {
        byte[] bytes = keyBytes;
        int index = indexSeed * 4 + 4;
        int value = 106 - valueSeed * 2;
        int length = lengthSeed * 3 + 1;
        byte[] result = new byte[length];
        int position;
        if (bytes == null) {
            value = index + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            result[position] = (byte) value;
            if (nextPosition == length) {
                // String(byte[], int) is the hibyte constructor: with hibyte 0 each byte b becomes
                // char b & 0xff, and no charset is involved.
                out[0] = new String(result, 0);
                return;
            }
            // The value is a running sum, so each byte depends on all earlier entries; storing it
            // keeps only the low 8 bits.
            value += bytes[index];
            index++;
            position = nextPosition;
        }
    }

    /**
     * Assigns the byte source and offset used by decodeBytes; the static block calls this before
     * initTable.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 151;
    }

    // Fills the character table read by decodeChars
    static void initTable() {
        try {
            char[] cArr = new char[1070];
            // The literal's ISO-8859-1 bytes are read as UTF-16 chars in ByteBuffer's default
            // big-endian order, two bytes per char, and 1070 chars are copied into the table.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1070);
            decodeTable = cArr;
            decodeKey = 2364350548725573345L;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so checked throwables pass the compiler;
        // the cast is erased, so the same object is thrown. The RuntimeException return type only
        // lets callers write throw rethrow(e), since the method never returns normally.
        throw (T) thrown;
    }
}
