/*
 * Keeps one process-wide instance that owns four persisted stores: a SessionManager, a PrefsStore
 * of accounts, a SecurePrefs of session data and a CredentialStore. It exposes load, save, wipe,
 * sync and account-selection operations over them. init creates the stores, restoring them from
 * disk or, on a PayloadException, creating and saving empty ones, so the methods that use the
 * stores need init to have run first. A one-permit Semaphore guards the sharing flag that
 * isAuthenticated reads, and requireReady, verify, unlink and logout throw a ProtocolException
 * when that flag is false. The error text for those exceptions is produced at run time by decode,
 * which maps a slice of a character table through three methods found by reflection and cached in
 * ReflectionCache.methods.
 */
package welvivik.session;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import prefs.PrefsStore;

import app.bridge2.SdkBootstrap;

import app.card.Card2;
import app.card.CardBuilder;

import app.license.ItemStore;
import cleanup.SecureAllRemover;

import app.session7.Listener;
import app.session7.SessionConnector;

import app.account.Account;
import app.account.Status2;
import app.auth5.SessionConfig;
import app.crypto7.CountHolder;
import core.config.SessionManager;
import app.mapping2.CredentialStore;
import app.crypto.error.Document;
import core.sync.SyncManager;
import app.support2.DeviceInfo;
import core.util.Trace;

import app.crypto8.StringDecryptor;

import error.ErrorCode;
import error.ProtocolException;

import fr.welvivik.sdk.StatusListener;

import app.auth4.SdkHandle;

import app.config3.AuthException;
import app.config3.IdentityResolver;

import app.session2.KeystoreHelper;

import app.session8.CacheKey;
import app.session8.EventType;
import app.session8.LoadState;
import app.session8.RenderState;
import app.session8.Session;

import payment.PaymentCredentials;

import app.secure2.SecurePrefs;

import app.state2.RecentItemStore;

import reflection.ReflectionCache;

import sharing.SharingState;

import app.loader.ThemeResources;

import app.transfer.Navigator;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

/**
 * Singleton that holds the session stores and guards the session state with a global lock.
 */
@SuppressWarnings({"unused", "unchecked", "ConstantConditions", "RedundantIfStatement"})
public final class AccountManager {

    // Character table that decode reads by offset and length; loadCipherData fills it once during
    // class initialization.
    private static char[] cipherChars;
    // Passed as the third argument to the second reflective call in decode, with the same value
    // for every character.
    private static long cipherKey;
    // Byte table that decodeName reads its deltas from.
    public static byte[] nameBytes;
    public static int cipherSeed;

    // Has one permit, so at most one thread holds it between acquireLock and releaseLock. A
    // Semaphore is not reentrant: a thread that calls acquireLock twice without releasing blocks
    // on itself, and an extra releaseLock raises the permit count above one.
    private static final Semaphore lock;
    // Created last in the static block, after the tables and the lock exist.
    private static final AccountManager instance;

    // Credential store; init loads or recreates it, reset clears it, and saveState writes it
    // through saveCredentials.
    private CredentialStore updater;
    // Built in init with this manager; login hands it the built session configuration to connect.
    private SessionConnector callbackHelper;
    // Application context captured in init; both hash methods read the Android ID and the identity
    // resolver through it, so they need init to have run.
    private Context appContext;
    // Session and settings storage; it is the source of the token getters, getConfig,
    // buildSettings and the RenderState in sync.
    private SessionManager storage;
    // Written by setSharing without the lock and read by isAuthenticated while holding it; this
    // flag gates requireReady, verify, unlink and logout.
    private boolean sharing;
    // Set to true at the end of init whether restoring succeeded or fell back to fresh stores;
    // read through the synchronized isInitialized.
    private boolean initialized;

    // Account entries, index and visible accounts; every account lookup and selection check goes
    // through it.
    private PrefsStore accountStore;
    // Session data holding the default and selected account ids; saveState writes it only when
    // isReady is true.
    private SecurePrefs sessionStore;

    static {
        // The name table is set up before the character table, and the lock and instance come
        // after both, so the instance is created only once the tables exist.
        initNameData();
        loadCipherData();
        lock = new Semaphore(1);
        instance = new AccountManager();
    }

    private AccountManager() {}

    /**
     * Acquires the global session lock, blocking until available.
     */
    public static void acquireLock() {
        // lock.acquire may throw InterruptedException; sneakyThrow passes it on unchanged, which
        // is what lets isAuthenticated catch it by its own type.
        try {
            Trace.log();
            lock.acquire();
            Trace.log();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Releases the global session lock.
     */
    public static void releaseLock() {
        Trace.log();
        // Must pair with a successful acquireLock; isAuthenticated skips this when the wait was
        // interrupted, because no permit was taken.
        lock.release();
    }

    // Views the bytes of a string, read as ISO-8859-1, as chars two bytes at a time through a
    // ByteBuffer char view (big-endian by default), and takes exactly 1129 chars. The offset plus
    // length that decode is given must stay within that size.
    static void loadCipherData() {
        try {
            char[] chars = new char[1129];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1129);
            cipherChars = chars;
            cipherKey = 2541617993150875494L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Sets the byte table that decodeName reads; the static block runs this before loadCipherData.
    static void initNameData() {
        nameBytes = new byte[]{};
        cipherSeed = 226;
    }

    /**
     * Decodes {@code length} characters of the cipher table starting at {@code offset}
     * and stores the resulting string in {@code out[0]}.
     */
    private static void decode(int offset, int length, char key, Object[] out) {
        try {
            // counter.index drives both loops. Apart from the resets to zero, nothing in either
            // loop writes counter.index, so each loop relies on the reflective call that receives
            // counter to move it forward.
            CountHolder counter = new CountHolder();
            // Holds one long per output character; the second loop narrows them to chars only
            // after all of them are computed.
            long[] values = new long[length];
            counter.index = 0;
            while (counter.index < length) {
                int position = counter.index;
                // Reads the table at offset + position, so the caller's offset picks where the
                // text starts; for example, offset 300 with length 5 reads indexes 300 to 304.
                char encoded = cipherChars[offset + position];
                Map<Integer, Object> cache;
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    // Methods are cached in ReflectionCache.methods under fixed integer keys, so
                    // the class lookup and getMethod run only while a key is missing; later calls
                    // reuse the cached Method.
                    cache = ReflectionCache.methods;
                    Object method = cache.get(-432259014);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(326 - Drawable.resolveOpacity(0, 0),
                                (char) (Color.alpha(0) + 431), 10 - ExpandableListView.getPackedPositionChild(0L));
                        Object[] name = new Object[1];
                        // With a count of 0, decodeName builds a one-character method name; its
                        // last argument picks which name is built (0 here, and 1 and 2 for the
                        // other two lookups).
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class);
                        cache.put(-432259014, method);
                    }
                    // First step: takes the encoded char as an int and returns a long; the null
                    // receiver means the method must be static.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long step = counter.index;
                long seed = cipherKey;
                long decoded;
                try {
                    // The second step receives the first step's result, the character index,
                    // cipherKey and the caller's key, in that order; because the index is an
                    // input, the same encoded char at two positions can give different output.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = step;
                    args[0] = mixed;
                    Object method = cache.get(-1543183762);
                    if (method == null) {
                        int classId = TextUtils.indexOf("", '0', 0) + 327;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) (432 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 11);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 1, name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        cache.put(-1543183762, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored at the position read before the calls, so the slot is correct even though
                // the counter call follows.
                values[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    // The same counter object is passed as both arguments; the loop depends on
                    // this call to advance counter.index.
                    args[1] = counter;
                    args[0] = counter;
                    Object method = cache.get(1588276246);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(263 - KeyEvent.keyCodeFromString(""),
                                (char) KeyEvent.keyCodeFromString(""),
                                11 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 2, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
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
            char[] chars = new char[length];
            // Reset before the second loop so that narrowing starts again at index zero.
            counter.index = 0;
            while (counter.index < length) {
                int position = counter.index;
                // The cast keeps the low 16 bits of each long; for example, 0x10041 becomes
                // 0x0041.
                chars[position] = (char) (int) values[position];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Map<Integer, Object> cache = ReflectionCache.methods;
                    Object method = cache.get(1588276246);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(263 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) TextUtils.indexOf("", "", 0, 0), 11 - KeyEvent.getDeadChar(0, 0));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 2, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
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
            // The caller reads the result from out[0]; every caller here interns it.
            out[0] = new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds the name of a reflectively looked-up method from the name table.
     */
    private static void decodeName(short indexSeed, int count, short valueSeed, Object[] out) {
        // With a count of 0 the size is 1, so the loop writes one byte and returns before it ever
        // reads nameBytes; a count of 2 would give 5 bytes and read four table entries.
        int size = count * 2 + 1;
        byte[] data = nameBytes;
        // The starting byte is 2 × valueSeed + 102, so seeds 0, 1 and 2 give starting values two
        // apart; the index starts at 3 × indexSeed + 4.
        int value = valueSeed * 2 + 102;
        int index = indexSeed * 3 + 4;
        byte[] bytes = new byte[size];
        int position;
        // When the table is null, reading starts one entry later and the first value is lowered by
        // the size.
        if (data == null) {
            index++;
            position = 0;
            value = -size + value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (++position == size) {
                // The String(byte[], int) constructor places the given high byte, here 0, above
                // each byte, so each byte b becomes the char b & 0xFF.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[index];
            index++;
            // Each following byte is the previous value minus the next table entry; for example,
            // value 100 and entry 3 give 97.
            value = -delta + value;
        }
    }

    /**
     * Returns the singleton instance of AccountManager.
     *
     * @return the singleton instance
     */
    public static AccountManager getInstance() {
        return instance;
    }

    /**
     * Drains or releases the SDK bootstrap dispatcher.
     *
     * @param context  the application context
     * @param asMaster true to drain the dispatcher, false to release it
     */
    public static void configure(Context context, boolean asMaster) {
        new SdkBootstrap();
        SdkBootstrap.Dispatcher dispatcher;
        // The dispatcher is fetched from the context on each call and is not kept on this manager.
        dispatcher = SdkBootstrap.getInstance(context);
        if (asMaster) {
            dispatcher.drain();
        } else {
            dispatcher.release();
        }
    }

    /**
     * Resets the theme state, flushes and reloads the account store, and saves it.
     *
     * @param ctx application context
     */
    public final void start(Context ctx) {
        Trace.log();
        new ThemeResources();
        ThemeResources manager = ThemeResources.getInstance();
        // Theme state is reset before the account store is touched; then the store is flushed, its
        // loader reloads, and save writes the result. accountStore comes from init, so calling
        // this before init fails with a NullPointerException.
        manager.initState();
        accountStore.flush();
        accountStore.getLoader().reload();
        accountStore.save(ctx);
    }

    /**
     * Resets the theme state, flushes and reloads the account store, and saves it.
     *
     * @param ctx application context
     */
    public final void stop(Context ctx) {
        Trace.log();
        new ThemeResources();
        ThemeResources manager = ThemeResources.getInstance();
        // Runs the same sequence as start; it also needs init to have created accountStore.
        manager.initState();
        accountStore.flush();
        accountStore.getLoader().reload();
        accountStore.save(ctx);
    }

    /**
     * Wipes all stored state: removed items, theme state, config, keystore,
     * recent items, accounts, session data and credentials, then saves the empty stores.
     *
     * @param ctx application context
     */
    public final void reset(Context ctx) {
        Trace.log();
        // These removers need no manager state, so this part of reset works even before init.
        SecureAllRemover.clear(ctx);
        ItemStore.clearAll(ctx);
        new ThemeResources();
        ThemeResources manager = ThemeResources.getInstance();
        manager.initState();
        // Each store is null-checked because reset may run before init has created them.
        if (storage != null)
            storage.reset(ctx);
        KeystoreHelper ks = new KeystoreHelper();
        try {
            // the helper's methods throw KeystoreException without declaring it
            if (false) {
                throw (KeystoreHelper.KeystoreException) null;
            }
            // initialize must come before clear on the helper; a KeystoreException from either is
            // logged, and reset goes on with the remaining stores.
            ks.initialize(ctx);
            ks.clear(ctx);
        } catch (KeystoreHelper.KeystoreException e) {
            Trace.log();
        }
        RecentItemStore store = new RecentItemStore(ctx);
        store.clearAll(ctx);
        // The account state is cleared in four steps: pending changes flushed, the loader cleared,
        // then reset and clearAll on the store itself.
        if (accountStore != null) {
            accountStore.flush();
            accountStore.getLoader().clear();
            accountStore.reset();
            accountStore.clearAll();
        }
        if (sessionStore != null)
            sessionStore.clear();
        if (updater != null)
            updater.clear();
        // Saving after clearing writes the empty state to disk, so a later init restores nothing
        // of the old data.
        if (storage != null)
            storage.persist(ctx);
        if (accountStore != null)
            accountStore.save(ctx);
        if (sessionStore != null)
            sessionStore.save(ctx);
        if (updater != null)
            updater.saveCredentials(ctx);
        // The identity resolver is reset last, after every store has been saved.
        IdentityResolver.getInstance(ctx).reset(ctx);
    }

    /**
     * Initializes the account manager with the application context,
     * restoring all persisted state from storage. If restoring fails,
     * fresh stores are created and saved.
     *
     * @param ctx application context
     */
    public final synchronized void init(Context ctx) {
        Trace.log();
        // Created before the try, so login has a connector even when restoring falls back to fresh
        // stores.
        callbackHelper = new SessionConnector(this);
        try {
            // the restore methods throw PayloadException without declaring it
            if (false) {
                throw (PayloadException) null;
            }
            // Keeps the application context rather than the passed one, since the singleton
            // outlives any single caller.
            appContext = ctx.getApplicationContext();
            storage = new SessionManager();
            // Each store is created and then restored in turn; a PayloadException at any step
            // skips the later ones and moves to the fallback.
            storage.restore(ctx);
            accountStore = new PrefsStore();
            accountStore.restore(ctx);
            sessionStore = new SecurePrefs();
            sessionStore.loadCredentials(ctx);
            updater = new CredentialStore();
            updater.loadCredentials(ctx);
        } catch (PayloadException ex) {
            Trace.log();
            Trace.log();
            // All four stores are replaced, including any already restored, and then saved so that
            // disk matches the fresh state.
            storage = new SessionManager();
            accountStore = new PrefsStore();
            sessionStore = new SecurePrefs();
            updater = new CredentialStore();
            storage.persist(ctx);
            accountStore.save(ctx);
            sessionStore.save(ctx);
            updater.saveCredentials(ctx);
        }
        // Reached on both paths; any other exception skips it and leaves initialized false.
        initialized = true;
    }

    /**
     * Builds a session configuration from a {@link CardBuilder} and connects it.
     *
     * @param ctx         Android context
     * @param cardBuilder session configuration builder; must not be null
     * @param listener    callback to receive the completion status, may be null
     */
    public final void login(Context ctx, CardBuilder cardBuilder, final StatusListener listener) {
        try {
            // A null builder raises a Mandatory error before any logging or connection happens.
            if (cardBuilder == null) {
                ErrorCode errorCode = ErrorCode.Mandatory;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] decoded = new Object[1];
                decode(987 - TextUtils.getOffsetAfter("", 0),
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23,
                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), decoded);
                // The message comes from decode, the same table used for the other errors in this
                // class.
                String message = ((String) decoded[0]).intern();
                throw new ProtocolException(errorCode, message);
            }
            Trace.log();
            SessionConfig config = cardBuilder.build();
            // validate runs before connect, so an invalid configuration fails here and never
            // reaches the connector.
            config.validate();
            // The listener adapts connector callbacks: onMessage parses the Navigator through
            // SdkHandle into an error for onError, and onFinish maps to onSuccess. A null listener
            // drops both. The connection is tagged ProviderAlt.MANAGED, the provider that
            // getAccounts, unlink and logout check for.
            callbackHelper.connect(ctx, config, new Listener() {
                @Override
                public final void onMessage(Navigator error) {
                    if (listener != null) {
                        listener.onError(SdkHandle.parse(error).toError());
                    }
                }

                @Override
                public final void onFinish() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            }, ProviderAlt.MANAGED);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Toggles session sharing mode.
     *
     * @param enabled true to enable sharing, false to disable
     */
    public final void setSharing(boolean enabled) {
        // Written without the lock; isAuthenticated reads it while holding the lock.
        this.sharing = enabled;
        SharingState.update(enabled);
    }

    /**
     * Returns whether the account manager has been initialized.
     *
     * @return true if initialized
     */
    public final synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * Reads the sharing flag while holding the session lock.
     *
     * @return the sharing flag, or false if waiting for the lock was interrupted
     */
    public final boolean isAuthenticated() {
        // Starts false, so an interrupted wait returns false.
        boolean authenticated = false;
        try {
            // acquireLock rethrows InterruptedException without declaring it
            if (false) {
                throw (InterruptedException) null;
            }
            // Blocks while another thread holds the permit; if interrupted, no permit was taken,
            // so the catch returns without releasing.
            acquireLock();
            authenticated = sharing;
        } catch (InterruptedException e) {
            Trace.log();
            return authenticated;
        }
        // Released only on the success path, pairing with the acquire above.
        releaseLock();
        return authenticated;
    }

    /**
     * Throws if the session is not in an authenticated state.
     *
     * @throws ProtocolException if not authenticated
     */
    public final void requireReady() throws ProtocolException {
        if (isAuthenticated()) {
            return;
        }
        // Both the message and the detail of this WrongState error are decoded from the table.
        ErrorCode errorCode = ErrorCode.WrongState;
        Object[] decoded = new Object[1];
        decode(226 - TextUtils.indexOf("", '0', 0, 0), 6 - (ViewConfiguration.getTapTimeout() >> 16),
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), decoded);
        String message = ((String) decoded[0]).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] decodedDetail = new Object[1];
        decode(233 - TextUtils.indexOf("", "", 0), android.os.Process.getGidForName("") + 43,
                (char) (27012 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                decodedDetail);
        String detail = ((String) decodedDetail[0]).intern();
        throw new ProtocolException(errorCode, message, detail);
    }

    /**
     * Resets the session data if the session is authenticated.
     *
     * @throws ProtocolException if not authenticated
     */
    public final void verify() {
        try {
            Trace.log();
            if (isAuthenticated()) {
                // Only an authenticated session has its session data reset; otherwise a WrongState
                // error is built the same way as in requireReady.
                sessionStore.getData().reset();
                return;
            }
            ErrorCode errorCode = ErrorCode.WrongState;
            Object[] decoded = new Object[1];
            decode(227 - View.MeasureSpec.getMode(0), 6 - Color.alpha(0),
                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), decoded);
            String message = ((String) decoded[0]).intern();
            float length = PointF.length(0.0F, 0.0F);
            Object[] decodedDetail = new Object[1];
            decode(233 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    42 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    (char) (ExpandableListView.getPackedPositionType(0L) + 27011), decodedDetail);
            String detail = ((String) decodedDetail[0]).intern();
            throw new ProtocolException(errorCode, message, detail);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs the session handshake for the given document and fills a {@link Session}
     * with the resulting state, keys and synced items.
     *
     * @param ctx  Android context
     * @param data the document to synchronize
     * @return the session; pinned only if every step succeeded
     */
    public final synchronized Session sync(Context ctx, Document data) {
        Trace.log();
        // The Session is returned whenever sync finishes. pinned tells the caller whether the
        // whole sequence completed, and on a PayloadException any fields set before the failure
        // stay set.
        Session out = new Session();
        try {
            // authenticate is called with false as its third argument; its result becomes the
            // session's listener.
            RenderState renderState = storage.authenticate(ctx, data, false);
            LoadState owner = accountStore.resolve(ctx, data);
            boolean active;
            List<String> keys = accountStore.listEntries(ctx, data);
            out.setLoaded(storage.getSettingsStore().isLoaded());
            out.setListener(renderState);
            out.setOwner(owner);
            // Each entry name becomes a CacheKey that carries the account name from storage and
            // EventType.SYNC.
            for (String item : keys) {
                out.getOwner().addKey(new CacheKey(item, getTokenD(), EventType.SYNC));
            }
            // active is true exactly when at least one entry was listed; for example, 0 entries
            // give false and 3 give true.
            if (keys.isEmpty()) {
                active = false;
            } else {
                active = true;
            }
            out.setActive(active);
            new SyncManager();
            // Passes this manager to SyncManager, so the sync reads the same stores.
            out.setItems(SyncManager.syncEntries(ctx, this, data));
            // A failed owner state copies the current visible accounts into the session data, the
            // same step removeAccount takes.
            if (owner.isFailed()) {
                sessionStore.getData().updateAccounts(accountStore.getVisibleEntries());
            }
            // The failed flag is set only when visible accounts exist; with none it keeps its
            // default.
            if (!accountStore.getVisibleEntries().isEmpty()) {
                out.setFailed(accountStore.hasMatchingItem());
            }
            // The stores are saved before pinned is set, so a PayloadException while saving leaves
            // the session unpinned.
            saveState(ctx);
            Trace.log();
            out.setPinned(true);
        } catch (PayloadException ex) {
            Trace.log();
            out.setPinned(false);
        }
        return out;
    }

    /**
     * Loads the named account state, pushes the visible accounts to the session data
     * if needed, and saves all stores.
     *
     * @param ctx       Android context
     * @param accountId the account name to load
     */
    public final void removeAccount(Context ctx, String accountId) {
        Trace.log();
        // The load state decides whether the session data's account list is refreshed before all
        // stores are saved.
        LoadState status = accountStore.loadByName(ctx, accountId);
        if (status.isFailed()) {
            sessionStore.getData().updateAccounts(accountStore.getVisibleEntries());
        }
        saveState(ctx);
    }

    /**
     * Persists the config, account store, session store (when ready) and credentials.
     *
     * @param ctx Android context
     */
    public final void saveState(Context ctx) {
        Trace.log();
        // Saves in order: storage, account store, session store, credentials. The session store is
        // skipped while it is not ready, and all four fields must exist, so this needs init first.
        storage.persist(ctx);
        accountStore.save(ctx);
        if (sessionStore.isReady())
            sessionStore.save(ctx);
        updater.saveCredentials(ctx);
    }

    /**
     * Returns the current session configuration.
     *
     * @return session config
     */
    public final SessionManager getConfig() {
        return storage;
    }

    /**
     * Returns the payment credentials settings based on the current config.
     *
     * @return payment credentials instance
     */
    public final PaymentCredentials buildSettings() {
        // All four setting groups read from the same SessionManager, since each getConfig call
        // returns the storage field.
        PaymentCredentials paymentCredentials = new PaymentCredentials(
                new PaymentCredentials.ProfileSettings(getConfig().getProfileStore()),
                new PaymentCredentials.KeySettings(getConfig().getKeyStore(), getConfig().getListStore()),
                new PaymentCredentials.TokenSettings(getConfig().getTokenStore()));
        return paymentCredentials;
    }

    /**
     * Returns the account store.
     *
     * @return the account preferences store
     */
    public final PrefsStore getAccountStore() {
        return accountStore;
    }

    /**
     * Returns the session store.
     *
     * @return the secure preferences store
     */
    public final SecurePrefs getSessionStore() {
        return sessionStore;
    }

    // Pass-through to storage; like the other token getters, it needs init to have created
    // storage.
    public final String getTokenA() {
        return storage.getUserName();
    }

    public final String getTokenB() {
        return storage.getToken();
    }

    public final String getTokenC() {
        return storage.getAlternateToken();
    }

    // This account name is what sync puts into each CacheKey.
    public final String getTokenD() {
        return storage.getAccountName();
    }

    // Returns the same value as getTokenB.
    public final String resolveTokenB() {
        return getTokenB();
    }

    /**
     * Computes the app-scoped device hash from the Android ID.
     *
     * @return the app hash (first 24 base64 characters)
     */
    public final String computeAppHash() {
        DeviceInfo.getInstance();
        // appContext must be set by init; a null Android ID would fail at getBytes.
        String androidId = DeviceInfo.getAndroidId(appContext);
        // Flag 10 is Base64.URL_SAFE (8) with NO_WRAP (2), so the text uses - and _ and has no
        // line break. The first 24 characters cover the first 18 digest bytes, and substring
        // throws if the encoding is shorter than 24 characters.
        String hash = Base64.encodeToString(
                StringDecryptor.digestSecondary(androidId.getBytes(StandardCharsets.UTF_8)),
                10).substring(0, 24);
        return hash;
    }

    /**
     * Computes the device-scoped hash combining the app hash and the
     * identity resolver's value.
     *
     * @return the device hash (first 24 base64 characters), or an empty string on failure
     */
    public final String computeDeviceHash() {
        try {
            // The input is the app hash followed by the resolver's string; StringBuilder appends a
            // null string as the four letters null.
            String source = new StringBuilder()
                    .append(computeAppHash())
                    .append(IdentityResolver.getInstance(appContext).findFirstString())
                    .toString();
            // Hashed and cut the same way as computeAppHash, so both results are 24 URL-safe
            // characters.
            String hash = Base64.encodeToString(
                    StringDecryptor.digestSecondary(source.getBytes(StandardCharsets.UTF_8)),
                    10).substring(0, 24);
            return hash;
        } catch (AuthException e) {
            Trace.log();
        }
        return "";
    }

    /**
     * Returns the default account id stored in the session data, or null if it
     * is not set or no longer among the visible accounts.
     *
     * @return the active account id, or null
     */
    public final String getActiveAccountId() {
        String accountId = sessionStore.getData().getDefaultAccountId();
        AbstractMap accounts = accountStore.getVisibleEntries();
        // A stored default that is no longer visible yields null but stays stored, unlike
        // getSelectedAccountId, which clears a stale selection.
        if (accountId == null) {
            return null;
        } else {
            if (!accounts.containsKey(accountId)) {
                return null;
            }
            return accountId;
        }
    }

    /**
     * Returns the selected account id; a selection that is no longer visible is
     * cleared, and the active account id is returned when nothing is selected.
     *
     * @return the selected account id, or the active account id
     */
    public final String getSelectedAccountId() {
        Trace.log();
        String accountId = sessionStore.getData().getSelectedAccountId();
        if (accountId == null) {
            return getActiveAccountId();
        }
        if (accountStore.getVisibleEntries().keySet().contains(accountId)) {
            return accountId;
        }
        // A stale selection is cleared as a side effect, so later calls go straight to the default
        // account.
        sessionStore.getData().setSelectedAccountId(null);
        return getActiveAccountId();
    }

    // Builds a new map on each call with only ProviderAlt.MANAGED accounts, each wrapped in a
    // Card2; the flag chooses which entry set getEntries returns.
    public final Map<String, Card2> getAccounts(boolean visible) {
        Trace.log();
        Map<String, Card2> cards = new HashMap<>();
        for (Map.Entry<String, Account> entry : accountStore.getEntries(visible).entrySet()) {
            if (entry.getValue().getProvider() == ProviderAlt.MANAGED) {
                cards.put(entry.getKey(), new Card2(entry.getValue()));
            }
        }
        return cards;
    }

    // Copies the visible entries into a new HashMap, so callers can change the map without
    // touching the store's own map; the Account objects themselves are shared.
    public final Map<String, Account> getAllAccounts() {
        Map<String, Account> accounts = new HashMap<>();
        Iterator<Map.Entry<String, Account>> iterator = accountStore.getVisibleEntries().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Account> entry = iterator.next();
            accounts.put(entry.getKey(), entry.getValue());
        }
        return accounts;
    }

    public final Map<String, Card2> getActiveAccounts() {
        // Passes false, so the entry set is whatever getEntries returns for false.
        return getAccounts(false);
    }

    /**
     * Stores the given account as the default account after checking that it
     * exists, is managed here, has an active credential and is in the active status.
     *
     * @param accountId the account id
     */
    public final void unlink(String accountId) {
        try {
            // The message is decoded before any check, so every error below carries this same
            // text, and only the details differ.
            Object[] decoded = new Object[1];
            decode(223 - (ViewConfiguration.getTouchSlop() >> 8), 4 - KeyEvent.normalizeMetaState(0),
                    (char) (KeyEvent.keyCodeFromString("") + 63252), decoded);
            String message = ((String) decoded[0]).intern();
            Trace.log();
            // Checks run in order: null id, authentication, index membership, then the visible
            // entry's existence, provider, credential and status. The first failing check decides
            // the error code.
            if (accountId == null) {
                ErrorCode errorCode = ErrorCode.Mandatory;
                throw new ProtocolException(errorCode, message);
            }
            if (!isAuthenticated()) {
                ErrorCode errorCode = ErrorCode.WrongState;
                float minVolume = AudioTrack.getMinVolume();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] decodedState = new Object[1];
                decode(TextUtils.getOffsetBefore("", 0) + 227,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6,
                        (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        decodedState);
                String stateMessage = ((String) decodedState[0]).intern();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] decodedDetail = new Object[1];
                decode(233 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                        42 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) (-16750205 - Color.rgb(0, 0, 0)), decodedDetail);
                String detail = ((String) decodedDetail[0]).intern();
                throw new ProtocolException(errorCode, stateMessage, detail);
            }
            // An id already in the store's index skips the account checks and ends in the
            // WrongState error at the bottom of the method.
            if (!accountStore.getIndex().contains(accountId)) {
                Account acc = (Account) accountStore.getVisibleEntries().get(accountId);
                if (acc == null) {
                    ErrorCode errorCode = ErrorCode.Unknown;
                    throw new ProtocolException(errorCode, message);
                }
                if (acc.getProvider() != ProviderAlt.MANAGED) {
                    ErrorCode errorCode = ErrorCode.Unexpected;
                    throw new ProtocolException(errorCode, message);
                }
                if (!acc.hasActiveCredential()) {
                    ErrorCode errorCode = ErrorCode.WrongState;
                    throw new ProtocolException(errorCode, message);
                }
                // Only Status2.ACTIVE passes; any other status adds a decoded detail to the
                // WrongState error.
                if (acc.getStatus() != Status2.ACTIVE) {
                    ErrorCode errorCode = ErrorCode.WrongState;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Object[] decodedDetail = new Object[1];
                    decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 308,
                            44 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (char) (27806 - KeyEvent.getDeadChar(0, 0)), decodedDetail);
                    String detail = ((String) decodedDetail[0]).intern();
                    throw new ProtocolException(errorCode, message, detail);
                }
                // Reached only after all four account checks pass; only the default id in the
                // session data changes, and nothing is saved here.
                sessionStore.getData().setDefaultAccountId(accountId);
                return;
            }
            ErrorCode errorCode = ErrorCode.WrongState;
            Object[] decodedDetail = new Object[1];
            decode(275 - KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", "", 0, 0) + 33,
                    (char) (ImageFormat.getBitsPerPixel(0) + 3015), decodedDetail);
            String detail = ((String) decodedDetail[0]).intern();
            throw new ProtocolException(errorCode, message, detail);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores the given account as the selected account after checking that it
     * exists, is managed here, has an active credential and is in the active status.
     *
     * @param accountId the account id
     */
    public final void logout(String accountId) {
        try {
            // Follows the same check sequence as unlink; the only difference is the stored field,
            // which here is the selected account id rather than the default.
            Object[] decoded = new Object[1];
            decode(222 - ExpandableListView.getPackedPositionChild(0L), 4 - Color.red(0),
                    (char) (63252 - (ViewConfiguration.getFadingEdgeLength() >> 16)), decoded);
            String message = ((String) decoded[0]).intern();
            Trace.log();
            if (accountId == null) {
                ErrorCode errorCode = ErrorCode.Mandatory;
                throw new ProtocolException(errorCode, message);
            }
            if (!isAuthenticated()) {
                ErrorCode errorCode = ErrorCode.WrongState;
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] decodedState = new Object[1];
                decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 227,
                        6 - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), decodedState);
                String stateMessage = ((String) decodedState[0]).intern();
                Object[] decodedDetail = new Object[1];
                decode(232 - TextUtils.lastIndexOf("", '0'), TextUtils.lastIndexOf("", '0', 0) + 43,
                        (char) (27011 - TextUtils.getTrimmedLength("")), decodedDetail);
                String detail = ((String) decodedDetail[0]).intern();
                throw new ProtocolException(errorCode, stateMessage, detail);
            }
            // As in unlink, an id found in the index goes straight to the final WrongState error.
            if (!accountStore.getIndex().contains(accountId)) {
                Account acc = (Account) accountStore.getVisibleEntries().get(accountId);
                if (acc == null) {
                    ErrorCode errorCode = ErrorCode.Unknown;
                    throw new ProtocolException(errorCode, message);
                }
                if (acc.getProvider() != ProviderAlt.MANAGED) {
                    ErrorCode errorCode = ErrorCode.Unexpected;
                    throw new ProtocolException(errorCode, message);
                }
                if (!acc.hasActiveCredential()) {
                    ErrorCode errorCode = ErrorCode.WrongState;
                    throw new ProtocolException(errorCode, message);
                }
                if (acc.getStatus() != Status2.ACTIVE) {
                    ErrorCode errorCode = ErrorCode.WrongState;
                    Object[] decodedDetail = new Object[1];
                    decode(KeyEvent.keyCodeFromString("") + 308,
                            43 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (27806 - (ViewConfiguration.getJumpTapTimeout() >> 16)), decodedDetail);
                    String detail = ((String) decodedDetail[0]).intern();
                    throw new ProtocolException(errorCode, message, detail);
                }
                // Only the selection in the session data changes; nothing is saved here.
                sessionStore.getData().setSelectedAccountId(accountId);
                return;
            }
            ErrorCode errorCode = ErrorCode.WrongState;
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] decodedDetail = new Object[1];
            decode((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 275,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 33,
                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3014), decodedDetail);
            String detail = ((String) decodedDetail[0]).intern();
            throw new ProtocolException(errorCode, message, detail);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(t) so the compiler sees the path end there. T is
        // inferred as RuntimeException at those call sites and the cast is erased at run time, so
        // the original throwable, checked or not, leaves unchanged, and no value is ever returned.
        throw (T) thrown;
    }
}
