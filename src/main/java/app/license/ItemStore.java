/*
 * Keeps license items in SharedPreferences, one entry per item keyed by its serial number, with
 * each item turned into a Document, rendered to text and encrypted through ScmCipher. A separate
 * list of serial ids lives in the preferences returned by open(); loadIds reads it, cachedIndex
 * holds it in memory, and saveIds writes it back. loadAll walks that id list and reads each item,
 * while readAll and removeStale scan every entry in the item preferences whether or not it is
 * indexed. CACHE maps serial keys to items that are already decrypted, so repeat reads skip
 * decryption. Preference names and document field names are not literals: each is rebuilt from
 * charTable by decodeString, which calls methods it looks up by reflection.
 */
package app.license;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.crypto.error.CryptoException;
import app.crypto.error.ConfigList;
import app.crypto.error.Document;
import app.crypto7.CountHolder;
import app.support2.ConfigEngine;
import app.support2.GeneralUtils;
import crypto.ScmCipher;
import reflection.ReflectionCache;

/**
 * Persists {@link LicenseItem} entries with encrypted payloads and maintains an index of stored
 * identifiers. Provides helpers to save, delete, and retrieve items with caching support.
 */
public final class ItemStore {
    /**
     * In-memory copy of the serial id index. It is null until saveIds or the failure path of
     * loadIds assigns it. clear2 empties it in place.
     */
    private static List<Long> cachedIndex;
    /**
     * Filled once by initChars. decodeString reads it at offset plus position for every character
     * of every decoded name.
     */
    private static char[] charTable;
    /**
     * Set in initChars and passed unchanged as the third argument to the per-character decode call
     * in decodeString.
     */
    private static long tableKey;
    /**
     * Delta table that decodeName walks after writing the first byte. initTables assigns it.
     */
    public static byte[] nameBytes = null;
    /**
     * Assigned in initTables alongside nameBytes.
     */
    public static int nameSeed = 0;
    // Counters advanced along the code paths; some parities lead to deliberate exceptions.
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    /**
     * Monitor held by every method that reads or writes stored items or the index. It keeps CACHE,
     * a plain HashMap, and cachedIndex consistent with the preference commits.
     */
    private static final Object LOCK;
    /**
     * Keyed by String.valueOf(serial), the same key as the item's preference entry. save,
     * readEntry and readAll fill it, removeEntries prunes it, and clearPrefs empties it.
     */
    private static final Map<String, LicenseItem> CACHE;

    static {
        // Runs before anything else in the initializer, so nameBytes is already set whenever
        // decodeString later falls through to decodeName.
        initTables();
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        // charTable and tableKey must be ready before the first decodeString call, which happens
        // on the first preference access.
        initChars();
        View.MeasureSpec.getMode(0);
        android.os.Process.myPid();
        ViewConfiguration.getEdgeSlop();
        SystemClock.elapsedRealtime();
        TextUtils.getOffsetBefore("", 0);
        TextUtils.getCapsMode("", 0, 0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getPressedStateDuration();
        Color.red(0);
        TextUtils.indexOf("", "", 0, 0);
        TypedValue.complexToFloat(0);
        TextUtils.indexOf("", "", 0);
        LOCK = new Object();
        CACHE = new HashMap<>();
        int step = flowState + 119;
        flowStep = step % 128;
        int parity = step % 2;
    }

    /**
     * Fills charTable with 1281 chars read two bytes each through ByteBuffer's default big-endian
     * order, so the source must supply at least 2562 bytes. A shortfall makes get throw, and any
     * failure is rethrown unchanged.
     */
    static void initChars() {
        try {
            char[] chars = new char[1281];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1281);
            charTable = chars;
            tableKey = -4791425189043506948L;
        } catch (Throwable t) {
            // rethrow lets a checked exception such as UnsupportedEncodingException leave a method
            // that declares none.
            throw rethrow(t);
        }
    }

    @SuppressLint("ApplySharedPref")
    static void clear2(Context context) {
        synchronized (LOCK) {
            ConfigEngine.isReady();

            // Clearing in place instead of setting null means the next loadIds returns this same
            // empty list without rereading preferences. Any caller still holding the list also
            // sees it empty.
            if (cachedIndex != null) {
                cachedIndex.clear();
            }

            SharedPreferences.Editor editor = open(context).edit();
            int offset = KeyEvent.getDeadChar(0, 0) + 1243;
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3;
            char mask = (char) TextUtils.indexOf("", "", 0);
            Object[] out = new Object[1];
            decodeString(offset, length, mask, out);
            // commit writes synchronously, which is why ApplySharedPref is suppressed. The index
            // is gone from storage when this returns.
            editor.remove(((String) out[0]).intern()).commit();
        }
    }

    /**
     * Removes items from storage, CACHE and the id index. With invert true every item in removal
     * goes; with it false only items whose serial is not in the index go. The index is saved
     * before the editor commits.
     */
    @SuppressLint("ApplySharedPref")
    private static void removeEntries(Context context, SharedPreferences prefs,
                                      Set<LicenseItem> removal, boolean invert) {
        int step = flowState + 83;
        flowStep = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
        // This may be cachedIndex itself, in which case ids.remove below changes the cache
        // directly. saveIds then makes the list the cached index either way.
        List<Long> ids = loadIds(context);

        for (LicenseItem item : removal) {
            int itemStep = flowState + 63;
            flowStep = itemStep % 128;
            int itemParity = itemStep % 2;
            long serial = item.getSerial();
            // Same key form that save writes and CACHE uses, so all three removals target one
            // item.
            String key = String.valueOf(serial);

            // Without invert, only entries missing from the index are removed
            boolean remove = (invert) || !ids.contains(item.getSerial());
            if (remove) {
                editor.remove(key);
                CACHE.remove(key);
                // Long.valueOf forces the List.remove(Object) overload, which removes by value
                // rather than treating the serial as an index.
                ids.remove(Long.valueOf(item.getSerial()));
            }
        }

        // The index is written, with its own commit, before the item removals commit. If the later
        // commit fails, the index already lacks those ids.
        saveIds(context, ids);
        editor.commit();
    }

    /**
     * Serializes the item, encrypts the text and stores it under its serial. It returns whether
     * the commit succeeded. The id index is not touched, so loadAll only sees the item after addId
     * is called with its serial.
     */
    static boolean save(Context context, LicenseItem item) {
        synchronized (LOCK) {
            ConfigEngine.isReady();

            ScmCipher cipher = new ScmCipher(context);
            try {
                // A CryptoException anywhere in this chain jumps to the catch, which leaves both
                // preferences and CACHE unchanged.
                String encrypted = cipher.encryptText(serialize(item).toText());
                boolean saved = getPrefs(context).edit().putString(String.valueOf(item.getSerial()), encrypted).commit();
                if (saved) {
                    // The cache is updated only after a successful commit, so it never holds an
                    // item that failed to persist.
                    CACHE.put(String.valueOf(item.getSerial()), item);
                }
                return saved;
            } catch (CryptoException e) {
                ConfigEngine.isReady();
                return false;
            }
        }
    }

    /**
     * Returns the item for key only when readEntry finds one and it is not expired. A missing,
     * unreadable or expired entry gives null. Expired entries are not deleted here.
     */
    private static LicenseItem loadIfValid(ScmCipher cipher, SharedPreferences prefs, String key) {
        int step = flowState + 53;
        flowStep = step % 128;
        int parity = step % 2;
        LicenseItem item = readEntry(cipher, prefs, key);
        valid:
        {
            if (parity == 0) {
                int trap = 18 / 0;
                if (item == null) {
                    break valid;
                }
            } else if (item == null) {
                break valid;
            }
            // An expired item is dropped from the result but stays in storage until removeStale
            // runs.
            if (!item.isExpired()) {
                return item;
            }
        }
        int nextStep = flowState + 79;
        flowStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 36 / 0;
        }
        return null;
    }

    /**
     * Deletes every expired item in the item preferences. This includes entries that are not in
     * the index, because the scan comes from readAll rather than from the id list.
     */
    public static void removeStale(Context context) {
        synchronized (LOCK) {
            ConfigEngine.isReady();

            ScmCipher cipher = new ScmCipher(context);

            SharedPreferences prefs = getPrefs(context);
            // Passing all Kind values means the level test accepts any level listed in Kind, so
            // expiry is what decides each item's fate.
            Set<LicenseItem> stale = filterByType(cipher, prefs, Kind.values());
            ConfigEngine.isReady();

            // invert true removes each collected item whether or not the index lists it. Any
            // matching ids are also dropped from the index.
            removeEntries(context, prefs, stale, true);
        }
    }

    @SuppressLint("ApplySharedPref")
    private static void clearPrefs(SharedPreferences prefs) {
        int step = flowStep + 13;
        flowState = step % 128;
        int parity = step % 2;
        prefs.edit().clear().commit();
        CACHE.clear();
        if (parity != 0) {
            int trap = 89 / 0;
        }
        int nextStep = flowState + 41;
        flowStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Checks only that an entry exists under the serial key. It does not consult CACHE, decrypt or
     * look at expiry, so an expired or unreadable entry still counts.
     */
    static boolean contains2(Context context, LicenseItem item) {
        synchronized (LOCK) {
            return getPrefs(context).contains(String.valueOf(item.getSerial()));
        }
    }

    /**
     * Opens the item preferences under a name decoded from charTable. The parity of the flow
     * counter chooses which decode arguments and which mode are used.
     */
    private static SharedPreferences getPrefs(Context context) {
        int step = flowStep + 99;
        flowState = step % 128;
        int parity = step % 2;
        SharedPreferences prefs;
        if (parity == 0) {
            int offset = TextUtils.indexOf("", "", 0, 0);
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 70;
            char mask = (char) (60521 - TextUtils.indexOf("", "", 0));
            Object[] out = new Object[1];
            decodeString(offset, length, mask, out);
            prefs = context.getSharedPreferences(((String) out[0]).intern(), 0);
        } else {
            int offset = TextUtils.indexOf("", "", 1, 0);
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 26) * 1;
            char mask = (char) (60521 - TextUtils.indexOf("", "", 0));
            Object[] out = new Object[1];
            decodeString(offset, length, mask, out);
            prefs = context.getSharedPreferences(((String) out[0]).intern(), 1);
        }
        int nextStep = flowStep + 89;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return prefs;
    }

    /**
     * Keeps the items from readAll whose level passes GeneralUtils.Validator.containsObject
     * against types and that are expired. The set is presized to the number of stored items.
     */
    private static Set<LicenseItem> filterByType(ScmCipher cipher, SharedPreferences prefs,
                                                 Kind... types) {
        ConfigEngine.isReady();

        // Every stored entry is decrypted or taken from CACHE here. Cost grows with all stored
        // items, not only the matches.
        Set<LicenseItem> all = readAll(cipher, prefs);
        Set<LicenseItem> filtered = new HashSet<>(all.size());

        int step = flowStep + 13;
        flowState = step % 128;
        int parity = step % 2;
        for (LicenseItem item : all) {
            boolean filter = GeneralUtils.Validator.containsObject(item.getLevel(), types)
                    && item.isExpired();
            if (filter) {
                int matchStep = flowState + 65;
                flowStep = matchStep % 128;
                int matchParity = matchStep % 2;
                filtered.add(item);
            }
            ConfigEngine.isReady();
        }

        return filtered;
    }

    /**
     * Returns the item for key, from CACHE when present. Otherwise it decrypts and deserializes
     * the stored string, caches the result and returns it. A missing key, a non-String value or a
     * parse failure gives null.
     */
    private static LicenseItem readEntry(ScmCipher cipher, SharedPreferences prefs, String key) {
        int step = flowStep + 45;
        flowState = step % 128;
        int parity = step % 2;
        ViewConfiguration.getZoomControlsTimeout();
        android.os.Process.getGidForName("");
        ViewConfiguration.getWindowTouchSlop();
        ConfigEngine.isReady();

        if (parity != 0) {
            LicenseItem cached = CACHE.get(key);
            throw null;
        }

        LicenseItem item = CACHE.get(key);
        if (item == null) {
            // Reading through getAll avoids the ClassCastException that getString throws when a
            // non-String value sits under the key. Such values fall through to the final null.
            Object raw = prefs.getAll().get(key);
            if (raw == null) {
                int missingStep = flowStep + 123;
                flowState = missingStep % 128;
                int missingParity = missingStep % 2;
                ConfigEngine.isReady();
                return null;
            }
            if (raw instanceof String) {
                // decryptText sits outside the try, so only failures from building the Document or
                // deserializing become null here.
                String json = cipher.decryptText((String) raw);
                try {
                    ConfigEngine.isReady();

                    LicenseItem li = deserialize(new Document(json));
                    CACHE.put(key, li);
                    return li;
                } catch (CryptoException ignored) {
                    ConfigEngine.isReady();

                    return null;
                }
            }
            ConfigEngine.isReady();
            return null;
        } else {
            ConfigEngine.isReady();

            return item;
        }
    }

    /**
     * Appends without checking for duplicates. Adding the same id twice leaves two entries, and
     * removeId takes out only one of them per call.
     */
    static void addId(Context context, Long id) {
        synchronized (LOCK) {
            List<Long> ids = loadIds(context);
            ids.add(id);
            saveIds(context, ids);
        }
    }

    /**
     * Builds the set of readable, unexpired items listed in the id index. An empty index returns
     * an empty set immediately. Stored items whose serial is not indexed are never returned.
     */
    static Set<LicenseItem> loadAll(Context context) {
        synchronized (LOCK) {
            Set<LicenseItem> result = new HashSet<>();
            List<Long> ids = loadIds(context);
            if (ids.isEmpty()) {
                ConfigEngine.isReady();
                return result;
            }

            ConfigEngine.isReady();
            for (Long id : ids) {
                // A new cipher and preference handle are created for every id. Each id's key is
                // String.valueOf(id), matching the key save wrote.
                ScmCipher cipher = new ScmCipher(context);

                LicenseItem license = loadIfValid(cipher, getPrefs(context), String.valueOf(id));
                if (license != null) {
                    result.add(license);
                }
            }

            return result;
        }
    }

    @SuppressLint("ApplySharedPref")
    private static void saveIds(Context context, List<Long> ids) {
        int step = flowState + 93;
        flowStep = step % 128;
        int parity = step % 2;
        // Later changes a caller makes to this list also change cachedIndex.
        cachedIndex = ids;
        ConfigList payload = GeneralUtils.copyToItems(ids);
        SharedPreferences.Editor editor = open(context).edit();
        int offset = 1243 - KeyEvent.getDeadChar(0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int length = 4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char mask = (char) View.MeasureSpec.getMode(0);
        Object[] out = new Object[1];
        decodeString(offset, length, mask, out);
        // commit writes synchronously. The decoded index key is the one loadIds reads and clear2
        // removes.
        editor.putString(((String) out[0]).intern(), payload.toText()).commit();
        int nextStep = flowState + 5;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Collects every item stored in the given preferences regardless of index or expiry. Cached
     * values win over stored ones, String values are decrypted and parsed, and anything else is
     * skipped.
     */
    private static Set<LicenseItem> readAll(ScmCipher cipher, SharedPreferences prefs) {
        TextUtils.indexOf("", "", 0);
        TextUtils.indexOf("", '0');
        View.getDefaultSize(0, 0);
        ConfigEngine.isReady();

        Map<String, ?> source = prefs.getAll();
        Set<LicenseItem> items = new HashSet<>(source.size());
        for (Map.Entry<String, ?> entry : source.entrySet()) {
            LicenseItem item;

            String key = entry.getKey();
            LicenseItem cached = CACHE.get(key);

            // A cached item is returned as is, even if its stored text has since changed outside
            // this class.
            if (cached != null) {
                int step = flowState + 67;
                flowStep = step % 128;
                int parity = step % 2;
                ConfigEngine.isReady();

                items.add(cached);
                continue;
            }

            Object raw = entry.getValue();
            // Only String values are treated as items. Other value types are ignored without being
            // removed.
            if (raw instanceof String) {
                String decrypted = cipher.decryptText((String) raw);
                try {
                    ConfigEngine.isReady();

                    Document data = new Document(decrypted);
                    // Successfully parsed items go into CACHE so later reads skip decryption.
                    item = deserialize(data);
                    items.add(item);
                    CACHE.put(key, item);
                } catch (CryptoException ignored) {
                    ConfigEngine.isReady();
                    // skip malformed entries
                }
            } else {
                ConfigEngine.isReady();
                int step = flowStep + 3;
                flowState = step % 128;
                int parity = step % 2;
            }
        }
        return items;
    }

    /**
     * Writes five fields: the serial as a long, the level ordinal as an int, the created time in
     * epoch milliseconds, the expiry in milliseconds or -1, and the source Document. deserialize
     * reads back the same fields.
     */
    private static Document serialize(LicenseItem item) throws CryptoException {
        Document doc = new Document();
        int serialOffset = 1248 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int serialLength = 2 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        char serialMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        Object[] serialKey = new Object[1];
        decodeString(serialOffset, serialLength, serialMask, serialKey);
        // Each field name is decoded on every call. The same decode must come out identical in
        // deserialize or reads will miss the field.
        doc.putLong(((String) serialKey[0]).intern(), item.getSerial());
        int levelOffset = (android.os.Process.myTid() >> 22) + 1250;
        int levelLength = TextUtils.indexOf("", "") + 6;
        char levelMask = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 36664);
        Object[] levelKey = new Object[1];
        decodeString(levelOffset, levelLength, levelMask, levelKey);
        // Storing the ordinal ties saved data to the declaration order of Kind. Reordering or
        // inserting constants changes what existing entries load as.
        doc.putInt(((String) levelKey[0]).intern(), item.getLevel().ordinal());
        float maxVolume = AudioTrack.getMaxVolume();
        int createdOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1255;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int createdLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11;
        char createdMask = (char) (41531 - (ViewConfiguration.getEdgeSlop() >> 16));
        Object[] createdKey = new Object[1];
        decodeString(createdOffset, createdLength, createdMask, createdKey);
        // getCreatedAt must not be null, or getTime throws NullPointerException. No
        // CryptoException handler catches that.
        doc.putLong(((String) createdKey[0]).intern(), item.getCreatedAt().getTime());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int expiresOffset = 1269 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int expiresLength = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
        char expiresMask = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] expiresKey = new Object[1];
        decodeString(expiresOffset, expiresLength, expiresMask, expiresKey);
        String expiresName = ((String) expiresKey[0]).intern();
        long expires;
        // Expiry is optional. Only a non-null date contributes its milliseconds.
        if (item.getExpiresAt() != null) {
            int step = flowState + 11;
            flowStep = step % 128;
            if (step % 2 == 0) {
                item.getExpiresAt().getTime();
                throw null;
            }
            expires = item.getExpiresAt().getTime();
        } else {
            int step = flowStep + 89;
            flowState = step % 128;
            int parity = step % 2;
            // no expiry is stored as -1
            expires = -1L;
        }
        doc.putLong(expiresName, expires);
        int sourceOffset = Color.rgb(0, 0, 0) + 16778490;
        int sourceLength = 7 - TextUtils.getOffsetBefore("", 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char sourceMask = (char) (26013 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        Object[] sourceKey = new Object[1];
        decodeString(sourceOffset, sourceLength, sourceMask, sourceKey);
        // The source Document is nested as a field, so it is encrypted together with the rest of
        // the item.
        doc.put(((String) sourceKey[0]).intern(), item.getSource());
        return doc;
    }

    /**
     * Rebuilds a LicenseItem from the five fields serialize writes. The stored level ordinal
     * indexes Kind.values(), so an out-of-range value throws ArrayIndexOutOfBoundsException, which
     * the callers' CryptoException handlers do not catch.
     */
    private static LicenseItem deserialize(Document doc) throws CryptoException {
        int serialOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1248;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int serialLength = 2 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char serialMask = (char) (MotionEvent.axisFromString("") + 1);
        Object[] serialKey = new Object[1];
        decodeString(serialOffset, serialLength, serialMask, serialKey);
        long serial = doc.getLong(((String) serialKey[0]).intern()).longValue();

        Kind[] kinds = Kind.values();
        float minVolume = AudioTrack.getMinVolume();
        int levelOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1250;
        float pointLength = PointF.length(0.0F, 0.0F);
        int levelLength = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        char levelMask = (char) (36664 - TextUtils.indexOf("", "", 0, 0));
        Object[] levelKey = new Object[1];
        decodeString(levelOffset, levelLength, levelMask, levelKey);
        // The ordinal is looked up positionally. With three constants, stored ordinal 2 maps to
        // the third one, and 3 throws.
        Kind level = kinds[doc.getInt(((String) levelKey[0]).intern()).intValue()];

        int createdOffset = TextUtils.indexOf("", '0', 0, 0) + 1257;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int createdLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 11;
        char createdMask = (char) (41530 - TextUtils.lastIndexOf("", '0'));
        Object[] createdKey = new Object[1];
        decodeString(createdOffset, createdLength, createdMask, createdKey);
        Date created = GeneralUtils.toDate(doc.getLong(((String) createdKey[0]).intern()).longValue());
        // The created date is required and a null result fails here. The fourth field below is
        // passed on without such a check.
        Objects.requireNonNull(created);

        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        int expiresOffset = 1268 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
        int expiresLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
        float complexToFloat = TypedValue.complexToFloat(0);
        char expiresMask = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] expiresKey = new Object[1];
        decodeString(expiresOffset, expiresLength, expiresMask, expiresKey);
        // The value read under the fourth field written by serialize goes to the constructor as
        // its fourth argument.
        Date modified = GeneralUtils.toDate(doc.getLong(((String) expiresKey[0]).intern()).longValue());

        int sourceOffset = 1274 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int sourceLength = 7 - (KeyEvent.getMaxKeyCode() >> 16);
        char sourceMask = (char) (View.combineMeasuredStates(0, 0) + 26012);
        Object[] sourceKey = new Object[1];
        decodeString(sourceOffset, sourceLength, sourceMask, sourceKey);
        Document source = doc.getDocument(((String) sourceKey[0]).intern());

        LicenseItem item = new LicenseItem(serial, level, created, modified, source);

        int step = flowStep + 73;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return item;
    }

    /**
     * Wipes all item entries and CACHE. The id index is kept, so callers wanting a full reset also
     * need clear2.
     */
    public static void clearAll(Context context) {
        synchronized (LOCK) {
            ConfigEngine.isReady();
            clearPrefs(getPrefs(context));
        }
    }

    /**
     * Removes the first occurrence of id by value and rewrites the index. The index is written
     * even when id was absent.
     */
    public static void removeId(Context context, Long id) {
        synchronized (LOCK) {
            List<Long> ids = loadIds(context);
            ids.remove(id);
            saveIds(context, ids);
        }
    }

    /**
     * Decodes {@code length} characters of the character table starting at {@code offset} and
     * stores the resulting string in {@code out[0]}.
     */
    private static void decodeString(int offset, int length, char mask, Object[] out) {
        try {
            CountHolder counter = new CountHolder();
            // One long per output character, filled in the first pass and narrowed in the second.
            long[] values = new long[length];
            counter.count = 0;
            while (true) {
                int index = counter.count;
                if (index >= length) {
                    char[] chars = new char[length];
                    // counter is reset so the second pass starts again at position 0.
                    counter.count = 0;
                    int step = decodeState + 85;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    while (true) {
                        int position = counter.count;
                        if (position >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int innerStep = decodeStep + 39;
                        decodeState = innerStep % 128;
                        int innerParity = innerStep % 2;
                        // The cast keeps the low 16 bits of each computed long.
                        chars[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            // Methods are cached under fixed integer keys, so each one is looked
                            // up once. Both passes share the counter method under one key.
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1588276246);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) ReflectionCache.loadClass(263 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 12);
                                byte start = (byte) 0;
                                byte end = (byte) (start + 2);
                                Object[] nameOut = new Object[1];
                                decodeName(start, end, (byte) (end - 2), nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1588276246, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // Method.invoke wraps anything the callee throws in
                            // InvocationTargetException. Unwrapping rethrows the callee's own
                            // exception, while lookup or access errors with no cause are rethrown
                            // as they are.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                }
                int step = decodeStep + 109;
                decodeState = step % 128;
                int parity = step % 2;
                // offset plus index must stay below 1281. For example, offset 1243 with length 3
                // reads charTable[1243], [1244] and [1245].
                char encoded = charTable[offset + index];
                Map<Integer, Object> cache;
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-432259014);
                    if (method == null) {
                        int classId = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 326;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) ReflectionCache.loadClass(classId,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 430),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11);
                        byte start = (byte) 0;
                        byte end = (byte) start;
                        Object[] nameOut = new Object[1];
                        decodeName(start, end, (byte) end, nameOut);
                        method = owner.getMethod((String) nameOut[0], int.class);
                        cache.put(-432259014, method);
                    }
                    // The reflected result is unboxed from Long, so a null return would throw
                    // NullPointerException.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The current position, widened to long, is the second argument, so the same
                // encoded char can decode differently at different positions.
                long position = counter.count;
                long currentKey = ItemStore.tableKey;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) mask;
                    args[2] = currentKey;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = cache.get(-1543183762);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(326 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) (431 - TextUtils.getCapsMode("", 0, 0)),
                                11 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte start = (byte) 0;
                        byte end = (byte) (start + 1);
                        Object[] nameOut = new Object[1];
                        decodeName(start, end, (byte) (end - 1), nameOut);
                        String name = (String) nameOut[0];
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        // Lookup uses the exact signature (long, long, long, int), matching the
                        // argument array built above.
                        method = owner.getMethod(name, parameterTypes);
                        cache.put(-1543183762, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Stored at index, which was captured before counter advances.
                values[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = cache.get(1588276246);
                    if (method == null) {
                        int classId = 263 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class owner = (Class) ReflectionCache.loadClass(classId,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11);
                        byte start = (byte) 0;
                        byte end = (byte) (start + 2);
                        Object[] nameOut = new Object[1];
                        decodeName(start, end, (byte) (end - 2), nameOut);
                        method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                        cache.put(1588276246, method);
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
        } catch (Throwable t) {
            // Everything, checked or not, leaves through rethrow without wrapping.
            throw rethrow(t);
        }
    }

    @SuppressLint("ApplySharedPref")
    private static List<Long> loadIds(Context context) {
        List<Long> ids;
        synchronized (LOCK) {
            if (cachedIndex == null) {
                List<Long> list = new ArrayList<>();
                try {
                    SharedPreferences prefs = open(context);
                    int keyOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1243;
                    int keyLength = -16777213 - Color.rgb(0, 0, 0);
                    char keyMask = (char) TextUtils.getTrimmedLength("");
                    Object[] keyOut = new Object[1];
                    decodeString(keyOffset, keyLength, keyMask, keyOut);
                    String indexKey = ((String) keyOut[0]).intern();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int defaultOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1246;
                    int defaultLength = TextUtils.indexOf("", '0', 0, 0) + 3;
                    char defaultMask = (char) (64108 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    Object[] defaultOut = new Object[1];
                    decodeString(defaultOffset, defaultLength, defaultMask, defaultOut);
                    // Falls back to a decoded default when no index has been written.
                    String stored = prefs.getString(indexKey, ((String) defaultOut[0]).intern());
                    // An empty stored string means no ids and yields an empty list.
                    if (!stored.isEmpty()) {
                        ConfigList blob = new ConfigList(stored);
                        for (int i = 0; i < blob.length(); i++) {
                            list.add(blob.getLong(i));
                        }
                    }
                    return list;
                } catch (CryptoException e) {
                    SharedPreferences.Editor editor = open(context).edit();
                    int keyOffset = 1243 - View.resolveSize(0, 0);
                    int keyLength = MotionEvent.axisFromString("") + 4;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char keyMask = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] keyOut = new Object[1];
                    decodeString(keyOffset, keyLength, keyMask, keyOut);
                    editor.remove(((String) keyOut[0]).intern()).commit();
                    // The list may already hold ids parsed before the failure. Clearing it makes
                    // the cached index empty rather than partial.
                    list.clear();
                    cachedIndex = list;
                }
            }
            ids = cachedIndex;
        }
        return ids;
    }

    /**
     * Builds a method name from the name byte table and stores it in {@code out[0]}.
     */
    private static void decodeName(int start, int end, short shift, Object[] out) {
        byte[] table = ItemStore.nameBytes;
        int value = end * 2 + 102;
        int size = 1 - shift * 3;
        int index = 4 - start * 4;
        byte[] bytes = new byte[size];
        int written;
        if (table == null) {
            int previous = index;
            index++;
            written = 0;
            // With no table, value is rebuilt from size and the starting index, and the index
            // moves one step ahead.
            value = size + previous;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == size) {
                // This String constructor takes a high byte of 0 for every char, so each byte
                // becomes a char from 0 to 255 after sign handling.
                out[0] = new String(bytes, 0);
                return;
            }
            // Reached only when size exceeds 1, which needs a negative shift.
            byte delta = table[index];
            index++;
            written = next;
            value += delta;
        }
    }

    /**
     * Sets the decodeName delta table and nameSeed. The static initializer runs it before anything
     * else.
     */
    static void initTables() {
        nameBytes = new byte[]{};
        nameSeed = 212;
    }

    /**
     * Opens the preferences that hold the id index, under a name decoded from charTable. The
     * parity of the flow counter picks between two sets of decode arguments and two modes.
     */
    private static SharedPreferences open(Context context) {
        int step = flowStep + 75;
        flowState = step % 128;
        SharedPreferences prefs;

        if (step % 2 == 0) {
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 70;
            int length = View.MeasureSpec.getMode(0) + 71;
            char mask = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 3668);
            Object[] out = new Object[1];
            decodeString(offset, length, mask, out);
            prefs = context.getSharedPreferences(((String) out[0]).intern(), 0);
        } else {
            int offset = (ViewConfiguration.getScrollBarFadeDuration() - 74) * 21;
            int length = 102 >> View.MeasureSpec.getMode(0);
            char mask = (char) (21408 << TextUtils.lastIndexOf("", '*', 1, 0));
            Object[] out = new Object[1];
            decodeString(offset, length, mask, out);
            prefs = context.getSharedPreferences(((String) out[0]).intern(), 1);
        }

        int nextStep = flowState + 97;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return prefs;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, pass out undeclared. The
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler treats the
     * path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
