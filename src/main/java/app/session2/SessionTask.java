/*
 * Runs one account-session sync against the server and reports the outcome to a SessionListener.
 * configure stores the request, options and flags, then starts a SessionWorker. With no tag, the
 * worker checks the request through CheckResult and calls runTask, which builds a request with
 * prepareSession, executes it, and keeps the reply in result2 and a serialized key document in
 * resultKey; verifyToken and handleResponse then apply that reply to the keystore, account, store
 * and result. submit instead restarts the worker with a serialized token as its tag, so it only
 * verifies that token and then handles the last stored reply. The fields token, result2,
 * resultKey, profile, cancelled and finished are shared between the caller and the worker, and
 * their checks run under the lock object.
 */
package app.session2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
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
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import welvivik.session.AccountManager;
import welvivik.session.InstallTracker;
import app.auth4.SessionTracker;
import app.auth7.AuthMode;
import app.auth7.ItemRegistry;
import app.auth7.ProfileStore;
import app.config.SessionStore;
import app.config3.AuthException;
import app.config3.IdentityResolver;
import app.crypto.error.ConfigList;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.crypto7.CountHolder;
import app.crypto9.ErrorKind;
import app.crypto9.ParsedResponse;
import app.crypto9.ReportException;
import app.crypto9.RequestBuilder;
import app.device.DeviceMonitor;
import app.device.DeviceSources;
import app.job.Action;
import app.job.JobWorker;
import app.license.SyncManager;
import app.message.Envelope;
import app.options.Options;
import app.probe.ProbeException;
import app.push.CachedAdProvider;
import app.push.SessionHelper;
import app.reflect.ReflectionCache;
import app.request.Request;
import app.session4.AuthManager;
import app.session4.AuthState2;
import app.session8.Session;
import app.support2.DebugTrace;
import app.support2.GeneralUtils;
import app.sync2.BackgroundTask;
import app.sync2.TaskController;
import app.sync5.ConsentState;
import app.sync5.StateScheduler;
import app.transfer.Category;
import app.transfer.Flags;
import app.transfer.Navigator;
import app.ui3.ValidationState;
import crypto.ScmCipher;
import device.AccessException;
import device.SystemProbe;
import location.provider.LocationFetcher;

public final class SessionTask extends TaskController<SessionTask.SessionListener> implements SyncListener, Validator.Callback {
    /**
     * Byte table that decodeBytes walks to build the method names for the reflective helpers; the
     * static initializer assigns it through initDataTable before any decode runs.
     */
    public static byte[] dataTable = null;
    public static int codeBase;
    /**
     * Character table that decodeString reads from, starting at a caller-chosen offset;
     * initCharTable fills it with 3347 entries.
     */
    private static char[] charTable;
    /**
     * Long passed as the third argument to the second reflective helper for every character
     * decodeString produces.
     */
    private static long charKey;
    /**
     * decodeSeed and decodeState are updated inside decodeString as (counter + constant) % 128, so
     * each stays in 0..127, and the parity of the sum picks one of two loop paths.
     */
    private static int decodeSeed;
    private static int decodeState;
    /**
     * branchSeed and branchState follow the same % 128 pattern across the instance methods, where
     * the parity of each sum chooses between two code paths.
     */
    private static int branchSeed;
    private static int branchState;
    /**
     * Options given to configure; it is passed to CheckResult and Validator.setOptions, and
     * handleResponse records its mode in the result history on a normal reply.
     */
    Options authenticator;
    /**
     * Request given to configure; the worker checks it with CheckResult, and every final outcome
     * except RETRY cancels it.
     */
    Request config2;
    /**
     * When true, prepareSession forces validation on the Validator and also attaches the current
     * location.
     */
    private boolean forceUpdate;
    /**
     * When true, prepareSession sends the registry's pending items, and a successful round ends
     * with SessionManager2.writeFlag.
     */
    boolean withExtras;
    /**
     * Passed to CheckResult together with authenticator when the worker checks the request.
     */
    boolean secureMode;
    /**
     * Keystore wrapper that configure recreates for each round; prepareSession loads, reads or
     * generates its key, and verifyToken stores the key returned by the server.
     */
    private KeystoreHelper store2;
    /**
     * Envelope that CheckResult returns; the worker assigns it before runTask because
     * prepareSession hands it to the Validator and handleResponse reads its mode.
     */
    Envelope profile;
    /**
     * Items captured by prepareSession when withExtras is set, otherwise null; finishSync updates
     * their states only when this is non-null.
     */
    private Collection<ProfileStore> pendingItems;
    /**
     * Serialized document built by submit and handed to the next SessionWorker as its tag. A null
     * value, restored by configure and by a RETRY, makes the worker run the full request path.
     */
    String token = null;
    /**
     * Reply document that runTask stores for the worker to pass to handleResponse. It stays set
     * between rounds, so a tag-only run reuses it, and a RETRY clears it.
     */
    Document result2 = null;
    /**
     * Serialized key document that runTask builds from the reply's key and token; the worker
     * verifies it before handling the reply, and a RETRY clears it.
     */
    String resultKey = null;
    /**
     * Set once a final listener callback has been sent; after that, submit and onDestroy do
     * nothing.
     */
    boolean cancelled = false;
    /**
     * Set by the first onDestroy; afterwards createTask returns no worker, and submit no longer
     * restarts.
     */
    private boolean finished = false;
    /**
     * Monitor shared with SessionWorker, so that state checks and changes made by the caller
     * thread and the worker do not interleave.
     */
    final Object lock = new Object();
    /**
     * Action scheduled in the result history when runTask gets a deferred reply; it may be null,
     * in which case nothing is scheduled.
     */
    private final Action params;

    static {
        // Both tables must be filled here, before any method can call decodeString, because
        // decodeString reads charTable and decodeBytes reads dataTable.
        initDataTable();
        decodeSeed = 0;
        decodeState = 1;
        branchSeed = 0;
        branchState = 1;
        initCharTable();
        Color.red(0);
        ViewConfiguration.getWindowTouchSlop();
        KeyEvent.getDeadChar(0, 0);
        Color.alpha(0);
        ViewConfiguration.getScrollBarFadeDuration();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        AudioTrack.getMaxVolume();
        KeyEvent.normalizeMetaState(0);
        KeyEvent.normalizeMetaState(0);
        TextUtils.getOffsetAfter("", 0);
        Color.blue(0);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getPressedStateDuration();
        Color.green(0);
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.indexOf("", '0', 0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getScrollBarSize();
        MotionEvent.axisFromString("");
        int next = branchSeed + 107;
        branchState = next % 128;
        int parity = next % 2;
    }

    /**
     * Passes Flags.DEFAULT to the TaskController. The request, options and flags are supplied
     * later through configure, which starts the first worker.
     */
    SessionTask(Context context1, SessionTask.SessionListener callback, AccountManager tracker1, Action params1) {
        super(context1, callback, tracker1, Flags.DEFAULT);
        this.params = params1;
    }

    /**
     * Callbacks that close a round: SessionWorker.onSuccess calls onResult,
     * SessionWorker.onFailure calls onFinish or onError, and the controller's own onFailure and
     * onSuccess forward to onCancel and onComplete.
     */
    public interface SessionListener {
        /**
         * Called for every failure category other than RETRY, SECURITY_ERROR, SERVER_ERROR and
         * STOPPED, after cancelled has been set and the request cancelled.
         */
        void onError(Navigator navigator);

        void onCancel();

        void onResult(Navigator navigator, SessionTracker tracker);

        /**
         * securityError is true for SECURITY_ERROR and false for SERVER_ERROR; the consent state
         * comes from StateScheduler at that moment.
         */
        void onFinish(boolean securityError, ConsentState state, Navigator navigator);

        void onComplete();
    }

    /**
     * Packs task and token2 into a two-entry document with buildResult. If the round is neither
     * finished nor cancelled, the serialized document becomes the token and the task restarts, so
     * the next worker takes the verify-only path. A CryptoException from building or serializing
     * leaves the token unchanged and starts nothing.
     */
    @Override
    public final void submit(String task, String token2) {
        try {
            synchronized (this.lock) {
                Document config4 = buildResult(task, token2);
                DebugTrace.mark();
                if (!this.finished && !this.cancelled) {
                    DebugTrace.mark();
                    this.token = config4.serialize();
                    this.startTask();
                    return;
                }
                DebugTrace.mark();
            }
        } catch (CryptoException ignored) {
            DebugTrace.mark();
        }
    }

    /**
     * Forwards to the listener's onCancel; cancelled and finished are left unchanged.
     */
    @Override
    public final void onFailure() {
        int next = branchSeed + 119;
        branchState = next % 128;
        int parity = next % 2;
        DebugTrace.mark();
        if (parity != 0) {
            this.getConfig().onCancel();
        } else {
            this.getConfig().onCancel();
            int fault = 96 / 0;
        }
        int next2 = branchState + 121;
        branchSeed = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Forwards to the listener's onComplete.
     */
    @Override
    public final void onSuccess() {
        int next = branchSeed + 11;
        branchState = next % 128;
        boolean even = next % 2 == 0;
        DebugTrace.mark();
        if (even) {
            this.getConfig().onComplete();
            throw null;
        }
        this.getConfig().onComplete();
    }

    /**
     * Creates the worker for startTask, carrying the current token as its tag. Once onDestroy has
     * set finished, no worker is returned.
     */
    @Override
    public final BackgroundTask<?> createTask() {
        int next = branchState + 115;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // finished is read here without taking the lock; onDestroy sets it under the lock.
        if (this.finished) {
            DebugTrace.mark();
            int next2 = branchSeed + 1;
            branchState = next2 % 128;
            if (next2 % 2 == 0) {
                throw null;
            }
            return null;
        }
        return new SessionWorker(this, this.token);
    }

    /**
     * Only the first call on a live round acts: it sets finished and stops the running worker, so
     * the worker's response becomes STOPPED and it is completed at once if busy. Calls made after
     * cancelled is set only leave a trace mark.
     */
    @Override
    public final void onDestroy() {
        synchronized (this.lock) {
            if (!this.finished && !this.cancelled) {
                super.onDestroy();
                this.finished = true;
                DebugTrace.mark();
                SessionWorker resp = (SessionWorker) this.getTask();
                if (resp != null) {
                    resp.markStopped();
                }
                return;
            }
            DebugTrace.mark();
        }
    }

    /**
     * Replaces the context that later calls to getContext return, for example the one
     * prepareSession and the worker use.
     */
    final void attachContext(Context context1) {
        int next = branchState + 47;
        branchSeed = next % 128;
        int parity = next % 2;
        this.setContext(context1);
        int next2 = branchSeed + 79;
        branchState = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Resets token to null so that the worker started here runs the full request path rather than
     * the verify-only path. All fields are assigned under the lock before startTask, so the worker
     * is started only after each one is set. A new KeystoreHelper per call means every round loads
     * the keystore afresh in prepareSession.
     */
    final void configure(Request config, Options authenticator, boolean forceUpdate, boolean extras, boolean secureMode) {
        synchronized (this.lock) {
            this.token = null;
            this.authenticator = authenticator;
            this.config2 = config;
            this.forceUpdate = forceUpdate;
            this.withExtras = extras;
            this.secureMode = secureMode;
            this.store2 = new KeystoreHelper();
            this.startTask();
        }
    }

    /**
     * Returns a document with key and token stored under two decoded entry names. Each name's
     * offset, length and seed are derived from platform calls; for example, when elapsedRealtime
     * is positive the sign term is 1, giving offset 377. Both submit and runTask use this layout,
     * and the worker later deciphers the serialized form in verifyToken.
     */
    private static Document buildResult(String key, String token) throws CryptoException {
        Document config4 = new Document();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 376;
        int length = 6 - (byte) KeyEvent.getModifierMetaStateMask();
        char seed = (char) (4405 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] out = new Object[1];
        decodeString(offset, length, seed, out);
        config4.put(((String) out[0]).intern(), key);
        int offset2 = 384 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int length2 = (KeyEvent.getMaxKeyCode() >> 16) + 9;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char seed2 = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] out2 = new Object[1];
        decodeString(offset2, length2, seed2, out2);
        config4.put(((String) out2[0]).intern(), token);
        int next = branchState + 57;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return config4;
    }

    /**
     * Builds the request for runTask, or returns null after setting a step. Validation is forced
     * when forceUpdate is set, when ValidationState says it is required, or when no cached
     * provider exists and the app code value parses as true. The body gets a section holding
     * pending items and any existing keystore key, plus the device info. Keystore failures give
     * KEYSTORE_ERROR, and document failures give REQUEST_ERROR.
     */
    private Validator prepareSession() {
        TextUtils.indexOf("", "", 0);
        android.os.Process.getGidForName("");
        android.os.Process.myTid();
        boolean enforceValidation = ValidationState.getInstance().isRequired(this.getContext());
        DebugTrace.mark();
        boolean networkValidationRequired;
        // The app code is consulted only when CachedAdProvider finds no provider; if a provider
        // exists, this condition alone does not force validation.
        if ((new CachedAdProvider()).getProvider(this.getContext()) == null) {
            DebugTrace.mark();
            boolean ia2;
            try {
                Context context = this.getContext();
                int offset = 602 - Color.alpha(0);
                int length = KeyEvent.getDeadChar(0, 0) + 59;
                char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] out = new Object[1];
                decodeString(offset, length, seed, out);
                // Boolean.parseBoolean yields true only for the text true, ignoring case; any
                // other value, including null, leaves validation unforced by this check.
                ia2 = Boolean.parseBoolean(GeneralUtils.getAppCode(context, ((String) out[0]).intern()));
            } catch (PackageManager.NameNotFoundException e) {
                DebugTrace.mark();
                ia2 = false;
            }
            if (ia2) {
                DebugTrace.mark();
                networkValidationRequired = true;
            } else {
                networkValidationRequired = false;
            }
        } else {
            networkValidationRequired = false;
        }

        // The controller itself is the Validator callback, and the validation flag is fixed here
        // from the three conditions above.
        Validator validator = new Validator(this.getContext(), this.forceUpdate || enforceValidation || networkValidationRequired, this);
        Document config4 = new Document();

        try {
            ItemRegistry config5 = ItemRegistry.getInstance();
            // The items are refreshed before getPendingItems, so the pending list reflects the
            // current service state.
            config5.refreshItems(this.getContext(), this.getService());
            if (this.withExtras) {
                DebugTrace.mark();
                this.pendingItems = config5.getPendingItems();
                Context context = this.getContext();
                this.getService();
                // The stored item data is sent inside the section under a decoded name. For
                // example, AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and the
                // offset is 897.
                ConfigList list = config5.storeItemData(context, true, this.pendingItems);
                float maxVolume = AudioTrack.getMaxVolume();
                int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 896;
                int length = TextUtils.getOffsetBefore("", 0) + 27;
                char seed = (char) Color.alpha(0);
                Object[] out = new Object[1];
                decodeString(offset, length, seed, out);
                config4.put(((String) out[0]).intern(), list);
            } else {
                // Clearing pendingItems keeps finishSync from updating items that were not sent in
                // this round.
                this.pendingItems = null;
            }

            try {
                // The keystore must load before hasKey or getKey is called; a load failure stops
                // the round with KEYSTORE_ERROR.
                this.store2.load(this.getContext());
            } catch (KeystoreHelper.KeystoreException e) {
                DebugTrace.mark();
                this.getResult().setStep(Category.KEYSTORE_ERROR);
                return null;
            }

            String key;
            if (this.store2.hasKey()) {
                DebugTrace.mark();
                try {
                    key = this.store2.getKey();
                } catch (KeystoreHelper.KeystoreException e) {
                    // A key that exists but cannot be read is deleted so that a new one can be
                    // generated below. If even the delete fails, the round stops with
                    // KEYSTORE_ERROR.
                    DebugTrace.mark();
                    try {
                        this.store2.deleteKey(this.getContext());
                    } catch (KeystoreHelper.KeystoreException e1) {
                        DebugTrace.mark();
                        this.getResult().setStep(Category.KEYSTORE_ERROR);
                        return null;
                    }
                    key = null;
                }
            } else {
                key = null;
            }

            // When no usable key exists, a new one is generated but is not sent in this round; the
            // section carries a key only when one was read successfully.
            if (key == null) {
                DebugTrace.mark();
                try {
                    this.store2.generateKey(this.getContext());
                } catch (KeystoreHelper.KeystoreException e) {
                    DebugTrace.mark();
                    this.getResult().setStep(Category.KEYSTORE_ERROR);
                    return null;
                }
            } else {
                int offset = 1352 - AndroidCharacter.getMirror('0');
                int length = 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char seed = (char) (29534 - TextUtils.lastIndexOf("", '0', 0, 0));
                Object[] out = new Object[1];
                decodeString(offset, length, seed, out);
                config4.put(((String) out[0]).intern(), key);
            }

            // Adds the section to the request under a decoded name. The length is 9 minus the sign
            // of getMaxVolume, so a maximum volume of 1.0 gives 8.
            int offset = 1316 - (ViewConfiguration.getTapTimeout() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            char seed = (char) (ExpandableListView.getPackedPositionGroup(0L) + 58013);
            Object[] out = new Object[1];
            decodeString(offset, length, seed, out);
            validator.addSection(((String) out[0]).intern(), config4);
            // A ScmCipher is registered before the body is read. handleResponse registers another
            // one and commits the registry, but only after a fully successful reply.
            this.getService().getSecurity().getCipherRegistry().register(new ScmCipher(this.getContext()));

            // Adds the service's device info to the request body under its own decoded name.
            Document config6 = validator.getBody();
            Document config7 = this.getService().getSecurity().getDeviceInfo();
            int offset2 = 1324 - (ViewConfiguration.getScrollBarSize() >> 8);
            int length2 = ExpandableListView.getPackedPositionType(0L) + 12;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char seed2 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            Object[] out2 = new Object[1];
            decodeString(offset2, length2, seed2, out2);
            config6.put(((String) out2[0]).intern(), config7);
        } catch (CryptoException e) {
            DebugTrace.mark();
            this.getResult().setStep(Category.REQUEST_ERROR);
            return null;
        }

        validator.setAccountId(this.getService().getAccount().getId().longValue());
        if (this.forceUpdate) {
            // The location is attached only for forced updates; LocationFetcher decides whether
            // any location is available.
            validator.setLocation(LocationFetcher.fetchLocationIfEnabled(this.getContext(), this.getService()));
        }

        validator.setDeviceName(this.getService().getAccount().getDevice().getName(this.getContext()));
        validator.setEnvelope(this.profile);
        validator.setOptions(this.authenticator);
        // At this point the request carries the account id, device name, the envelope from
        // CheckResult and the options; the caller executes it.
        return validator;
    }

    /**
     * Applies a reply to the store, account and result. It parses the reply with the decoded name
     * c, updates server time, probe data and settings, handles restricted or revoked states, and
     * rejects invalid statuses. It then branches on the result code, creates and stores the new
     * session, applies any identity update, and commits the cipher registry on full success. Every
     * failure is recorded as a result step instead of being thrown.
     */
    final void handleResponse(Document body) {
        TextUtils.indexOf("", '0', 0, 0);
        SystemClock.elapsedRealtimeNanos();
        AndroidCharacter.getMirror('0');
        int offset = KeyEvent.normalizeMetaState(0) + 1316;
        int length = TextUtils.indexOf("", "", 0, 0) + 8;
        char seed = (char) (View.MeasureSpec.getMode(0) + 58013);
        Object[] out = new Object[1];
        decodeString(offset, length, seed, out);
        String c = ((String) out[0]).intern();
        DebugTrace.mark();
        // The sync listener is removed before parsing, so it is released on every path through
        // this method.
        SyncManager.unregister(this);
        ParsedResponse resp = ParsedResponse.parse(this.getContext(), body, 2, c);
        long syncTime = resp.getStatus().getServerTime();
        // The server time arrives in seconds and is multiplied by 1000 for Date; for example, 5
        // becomes 5000 milliseconds. It is written only when InstallTracker reports it as newer.
        if (InstallTracker.isNewer(this.getContext(), syncTime)) {
            Date value = new Date(syncTime * 1000L);
            this.getStore().setServerTime(value);
        }

        if (resp.getProbeData() != null) {
            SystemProbe.getInstance().update(resp.getProbeData());
        }

        if (StateScheduler.shouldRefresh(this.getContext(), resp.getStatus().getSettings())) {
            this.getStore().refreshSettings();
        }

        // Unlike runTask, a restricted reply here does not return at once; the status check below
        // still runs after the step is set.
        switch (resp.getState()) {
            case NORMAL:
            default:
                break;
            case RESTRICTED:
                // Quota and suspension are recorded only when AuthManager is enabled; a SUSPENDED
                // or EXPIRED error kind also marks the store suspended.
                if (AuthManager.isEnabled(this.getContext())) {
                    int next = branchSeed + 71;
                    branchState = next % 128;
                    boolean suspended;
                    if (next % 2 == 0) {
                        this.getStore().setQuota(resp.getStatus().getQuota().getValue());
                        ErrorKind kind = resp.getStatus().getErrorKind();
                        ErrorKind[] kinds = new ErrorKind[5];
                        kinds[1] = ErrorKind.SUSPENDED;
                        kinds[0] = ErrorKind.EXPIRED;
                        suspended = GeneralUtils.ArrayHelper.containsObject(kind, kinds);
                    } else {
                        this.getStore().setQuota(resp.getStatus().getQuota().getValue());
                        suspended = GeneralUtils.ArrayHelper.containsObject(resp.getStatus().getErrorKind(), new ErrorKind[]{ErrorKind.SUSPENDED, ErrorKind.EXPIRED});
                    }
                    if (suspended) {
                        int next2 = branchState + 65;
                        branchSeed = next2 % 128;
                        int parity = next2 % 2;
                        this.getStore().markSuspended();
                    }
                }

                // BLOCKED takes precedence over the generic RESTRICTED step for a restricted
                // reply.
                if (resp.getStatus().getErrorKind() == ErrorKind.BLOCKED) {
                    this.getResult().setStep(Category.BLOCKED);
                } else {
                    this.getResult().setStep(Category.RESTRICTED);
                }

                DebugTrace.mark();
                break;
            case REVOKED:
                // A revoked reply clears the authentication data and every stored value before the
                // REVOKED step is set.
                AuthManager.clear(this.getContext());
                this.getStore().clearAll();
                this.getResult().setStep(Category.REVOKED);
                DebugTrace.mark();
                break;
        }

        DebugTrace.mark();
        DebugTrace.mark();
        // An invalid status ends processing; the step comes from the status's error kind.
        if (!resp.getStatus().isValid()) {
            int next = branchState + 11;
            branchSeed = next % 128;
            int parity = next % 2;
            Category step = resp.getStatus().getErrorKind().toCategory();
            this.getResult().setStep(step);
            DebugTrace.mark();
            return;
        }

        // The result code read with c selects the path. Code 0 is a normal session with a revision
        // id, 2052 still reads a revision but sets SECURITY_ERROR, 3005 means RETRY with no
        // revision, and any other code stops with SERVER_ERROR.
        int encType = resp.getResultCode(c);
        Document item;
        Long revisionId;
        try {
            item = resp.getSessionData();
            if (encType == 0) {
                DebugTrace.mark();
                DebugTrace.mark();
                Document i = resp.getBody().getDocument(c);
                int offset2 = -16774446 - Color.rgb(0, 0, 0);
                int length2 = (ViewConfiguration.getTouchSlop() >> 8) + 8;
                float complexToFloat = TypedValue.complexToFloat(0);
                char seed2 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] out2 = new Object[1];
                decodeString(offset2, length2, seed2, out2);
                revisionId = i.getLong(((String) out2[0]).intern());
                // Modes come from the envelope and the options, each only when present, and are
                // added to the history only when at least one was found.
                List<AuthMode> history = new ArrayList<>();
                if (this.profile.getMode() != null) {
                    history.add(this.profile.getMode());
                }

                if (this.authenticator != null) {
                    history.add(this.authenticator.getMode());
                }

                if (!history.isEmpty()) {
                    this.getResult().getHistory().addModes(history);
                }
            } else if (encType == 2052) {
                DebugTrace.mark();
                DebugTrace.mark();
                Document i = resp.getBody().getDocument(c);
                int offset2 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2770;
                int length2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8;
                char seed2 = (char) View.combineMeasuredStates(0, 0);
                Object[] out2 = new Object[1];
                decodeString(offset2, length2, seed2, out2);
                revisionId = i.getLong(((String) out2[0]).intern());
                this.getResult().setStep(Category.SECURITY_ERROR);
            } else {
                if (encType != 3005) {
                    DebugTrace.mark();
                    this.getResult().setStep(Category.SERVER_ERROR);
                    return;
                }

                DebugTrace.mark();
                this.getResult().setStep(Category.RETRY);
                revisionId = null;
            }

            // A result that is unsuccessful continues only when its step is SECURITY_ERROR or
            // RETRY. Any other unsuccessful step stops here, before a session is created.
            if (!this.getResult().isSuccess() && this.getResult().getStep() != Category.SECURITY_ERROR) {
                int next = branchState + 95;
                branchSeed = next % 128;
                int parity = next % 2;
                if (parity != 0) {
                    this.getResult().getStep();
                    Category none = Category.NONE;
                    throw null;
                }
                if (this.getResult().getStep() != Category.RETRY) {
                    return;
                }
            }

            // The revision is stored as its decimal text; under RETRY no revision is read, so none
            // is written.
            if (revisionId != null) {
                int next = branchSeed + 83;
                branchState = next % 128;
                int parity = next % 2;
                this.getService().getAccount().setRevision(String.valueOf(revisionId));
            }

            DebugTrace.mark();
            // The session is built from the reply's session data, saved in the store, and applied
            // to the result, even for SECURITY_ERROR and RETRY.
            Session session1 = this.getService().createSession(this.getContext(), item);
            this.getStore().setSession(session1);
            this.getResult().applySession(this.getContext(), this.getService(), session1);

            try {
                // The identity section is optional. When IdentityResolver's store reports that it
                // applied the identity, SessionHelper is reset and an IDENTITY_UPDATE action is
                // scheduled.
                Document st = resp.getBody().optDocument(c);
                if (st != null) {
                    int offset2 = View.combineMeasuredStates(0, 0) + 3159;
                    int length2 = 17 - TextUtils.lastIndexOf("", '0', 0, 0);
                    char seed2 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 14008);
                    Object[] out2 = new Object[1];
                    decodeString(offset2, length2, seed2, out2);
                    Document identity = st.optDocument(((String) out2[0]).intern());
                    if (identity != null && IdentityResolver.getInstance(this.getContext()).getStore().apply(this.getContext(), identity)) {
                        DebugTrace.mark();
                        new SessionHelper();
                        SessionHelper.reset(this.getContext());
                        this.getResult().getHistory().schedule(this.getContext(), this.getService(), Action.IDENTITY_UPDATE);
                    }
                }
            } catch (CryptoException e) {
                // A malformed identity section turns the round into INVALID_TOKEN after the
                // session has already been stored.
                DebugTrace.mark();
                this.getResult().setStep(Category.INVALID_TOKEN);
                return;
            }

            // SECURITY_ERROR and RETRY rounds stop here, so the cipher registry is committed only
            // for a fully successful reply.
            if (!this.getResult().isSuccess()) {
                return;
            }

            this.getService().getSecurity().getCipherRegistry().register(new ScmCipher(this.getContext()));
            this.getService().getSecurity().getCipherRegistry().commit();
        } catch (CryptoException e) {
            // Failures while reading the session data or the revision id are reported as
            // PARSE_ERROR.
            DebugTrace.mark();
            this.getResult().setStep(Category.PARSE_ERROR);
        }
    }

    /**
     * Sets the byte table read by decodeBytes and sets codeBase to 112.
     */
    static void initDataTable() {
        dataTable = new byte[]{};
        codeBase = 112;
    }

    /**
     * Fills charTable by reading the bytes as big-endian UTF-16 pairs through ByteBuffer, two
     * bytes per character, and sets charKey. Any failure is rethrown through sneakyThrow, so it
     * surfaces as an error from class initialization.
     */
    static void initCharTable() {
        try {
            char[] chars = new char[3347];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 3347);
            charTable = chars;
            charKey = -1081425915310132932L;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from the byte table for the reflective decoder helpers.
    private static void decodeBytes(short count, short offset, short start, Object[] out) {
        // The first byte is 106 minus twice the offset argument, and the output holds count * 3 +
        // 1 bytes. With count 0, the loop writes that single byte and returns before reading the
        // table.
        int value = 106 - offset * 2;
        int length = count * 3 + 1;
        byte[] table = dataTable;
        int position = 3 - start * 3;
        byte[] bytes = new byte[length];
        int index;
        // Without a table, the first byte is instead derived from the length minus the starting
        // position.
        if (table == null) {
            value = length + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            if (++index == length) {
                // This String constructor sets each character's high byte to 0, so every output
                // character equals its byte value masked to 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each following byte is the previous value minus the table entry at the advancing
            // position.
            value += -table[position];
        }
    }

    // Decodes a string from the character table using reflectively loaded helper methods.
    private static void decodeString(int offset, int length, char seed, Object[] out) {
        try {
            // The holder's index is both the loop counter and an argument to the helpers. The loop
            // never increments it itself; it relies on the third helper, which receives the holder
            // twice, to advance it.
            CountHolder holder = new CountHolder();
            // One long per output character is kept until every character has been computed.
            long[] values = new long[length];
            holder.index = 0;
            while (true) {
                int position = holder.index;
                if (position < length) {
                    int next = decodeSeed + 67;
                    decodeState = next % 128;
                    if (next % 2 != 0) {
                        char encoded = charTable[offset + position];
                        Map<Integer, Object> methods;
                        long mixed;
                        try {
                            Object[] args = {(int) encoded};
                            // The helper Methods are cached in ReflectionCache.methods under fixed
                            // integer keys, so each class load and getMethod lookup happens once
                            // per process; later calls reuse the cached Method.
                            methods = ReflectionCache.methods;
                            Object method = methods.get(-432259014);
                            if (method == null) {
                                int classIndex = 326 - TextUtils.getOffsetAfter("", 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 430),
                                        10 - TextUtils.lastIndexOf("", '0', 0));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 2);
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) (second - 2), name);
                                method = type.getMethod((String) name[0], int.class);
                                methods.put(-432259014, method);
                            }
                            // The first helper turns the table character into a long.
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        long index = holder.index;
                        long key = charKey;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) seed;
                            args[2] = key;
                            args[1] = index;
                            args[0] = mixed;
                            Object method = methods.get(-1543183762);
                            if (method == null) {
                                int classIndex = 326 - (android.os.Process.myTid() >> 22);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) (430
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        10 - ExpandableListView.getPackedPositionChild(0L));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) (second - 1), name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[4];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                types[3] = int.class;
                                method = type.getMethod(methodName, types);
                                methods.put(-1543183762, method);
                            }
                            // The second helper combines the first helper's value with the
                            // character index, charKey and seed to give the decoded value.
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        values[position] = decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = methods.get(1588276246);
                            if (method == null) {
                                int classIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 263;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) (-1
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        11 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(1588276246, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    char encoded = charTable[offset >>> position];
                    Map<Integer, Object> methods;
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        methods = ReflectionCache.methods;
                        Object method = methods.get(-432259014);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(326 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (KeyEvent.normalizeMetaState(0) + 431), 11 - KeyEvent.normalizeMetaState(0));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) (second - 2), name);
                            method = type.getMethod((String) name[0], int.class);
                            methods.put(-432259014, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long index = holder.index;
                    long key = charKey;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = index;
                        args[0] = mixed;
                        Object method = methods.get(-1543183762);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 326;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class type = (Class) ReflectionCache.loadClass(classIndex,
                                    (char) (432 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    11 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) (second - 1), name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = type.getMethod(methodName, types);
                            methods.put(-1543183762, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    values[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object method = methods.get(1588276246);
                        if (method == null) {
                            int classIndex = 263 - Color.alpha(0);
                            char classSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class type = (Class) ReflectionCache.loadClass(classIndex, classSeed,
                                    12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(1588276246, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The second pass narrows each long to a char and again advances the index through
                // the third helper.
                char[] chars = new char[length];
                holder.index = 0;
                while (true) {
                    int charIndex = holder.index;
                    if (charIndex < length) {
                        int next = decodeSeed + 101;
                        decodeState = next % 128;
                        int parity = next % 2;
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Map<Integer, Object> methods = ReflectionCache.methods;
                            Object method = methods.get(1588276246);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 263,
                                        (char) Drawable.resolveOpacity(0, 0),
                                        11 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(1588276246, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Callers intern the result, so repeated decodes of the same name share one
                    // String instance.
                    out[0] = new String(chars);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable without declaring it. The generic cast is erased, so the original
     * exception object propagates unchanged, and the RuntimeException return type lets callers
     * write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Called from the worker's doWork with the response's success flag. It updates the state of
     * the items sent in this round and flushes pending sync work; then, if the registry accepts
     * the result, it marks the store synced.
     */
    final void finishSync(boolean finished) {
        int next = branchSeed + 25;
        branchState = next % 128;
        int parity = next % 2;
        DebugTrace.mark();
        if (parity == 0) {
            ItemRegistry.getInstance();
            throw null;
        }

        ItemRegistry config = ItemRegistry.getInstance();
        // Only rounds that sent pending items (withExtras) update item states, and the sync queue
        // is flushed only when it reports pending work.
        if (this.pendingItems != null) {
            DebugTrace.mark();
            ItemRegistry.updateItemStates(this.getService(), true, this.pendingItems, finished);
            if (this.getService().getSync().isPending()) {
                this.getService().getSync().flush(this.getContext());
            }
        }

        DebugTrace.mark();
        if (config.applyResult(this.getContext(), this.getService(), this.getResult())) {
            int next2 = branchState + 115;
            branchSeed = next2 % 128;
            int parity2 = next2 % 2;
            this.getStore().markSynced();
        }
    }

    /**
     * Runs the request on the worker thread and stores the outcome for process. If prepareSession
     * returns null, the step is already set. Execution errors map to result steps, and a deferred
     * reply becomes a one-entry result with pending history. Otherwise the reply's status is
     * checked, and its key and token are packed into resultKey through buildResult. result2 and
     * resultKey are assigned only when the end is reached.
     */
    final void runTask() {
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionForChild(0, 0);
        String token = "";
        TextUtils.lastIndexOf("", '0');
        ExpandableListView.getPackedPositionChild(0L);
        View.getDefaultSize(0, 0);
        View.combineMeasuredStates(0, 0);
        ValidationState.getInstance().isRequired(this.getContext());
        DebugTrace.mark();
        RequestBuilder prepared = this.prepareSession();
        if (prepared == null) {
            return;
        }

        // Any operation DeviceMonitor is currently running is cancelled before the request is
        // executed.
        if (DeviceMonitor.getInstance().getCurrent() != null) {
            DeviceMonitor.getInstance().getCurrent().cancel();
        }

        RequestBuilder.Reply response;
        try {
            // Each exception type is mapped to its own step: AuthException and DeviceSources carry
            // their category, ReportException carries a kind, and probe and access failures have
            // fixed steps.
            response = prepared.execute();
        } catch (AuthException var8) {
            DebugTrace.mark();
            this.getResult().setStep(var8.getCategory());
            return;
        } catch (ProbeException var9) {
            DebugTrace.mark();
            this.getResult().setStep(Category.PROBE_ERROR);
            return;
        } catch (AccessException var10) {
            DebugTrace.mark();
            this.getResult().setStep(Category.ACCESS_DENIED);
            return;
        } catch (DeviceSources var11) {
            DebugTrace.mark();
            this.getResult().setStep(var11.getReason().getCategory());
            return;
        } catch (ReportException var12) {
            DebugTrace.mark();
            this.getResult().setStep(var12.getKind().toCategory());
            return;
        }

        Document result;
        // A deferred reply has no body to parse. Instead, a result with one decoded entry is
        // built, the history is marked pending, and params is scheduled when present.
        if (response.isDeferred()) {
            DebugTrace.mark();

            try {
                DebugTrace.mark();
                result = new Document();
                int offset = 377 - (ViewConfiguration.getTouchSlop() >> 8);
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7;
                char seed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 4405);
                Object[] out = new Object[1];
                decodeString(offset, length, seed, out);
                String name = ((String) out[0]).intern();
                int offset2 = 1794 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int length2 = 3 - View.getDefaultSize(0, 0);
                char seed2 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] out2 = new Object[1];
                decodeString(offset2, length2, seed2, out2);
                result.put(name, ((String) out2[0]).intern());
                DebugTrace.mark();
                this.getResult().getHistory().setPending(true);
                if (this.params != null) {
                    int next = branchSeed + 33;
                    branchState = next % 128;
                    int parity = next % 2;
                    this.getResult().getHistory().schedule(this.getContext(), this.getService(), this.params);
                }
            } catch (CryptoException var7) {
                DebugTrace.mark();
                this.getResult().setStep(Category.PARSE_ERROR);
                return;
            }

            int next = branchSeed + 95;
            branchState = next % 128;
            int parity = next % 2;
        } else {
            // The full reply's status is applied here as well as in handleResponse, so server time
            // and restrictions take effect even when the worker stops before handling the reply.
            result = response.getDocument();
            ParsedResponse parsed = ParsedResponse.fromDocument(result);
            long syncTime = parsed.getStatus().getServerTime();
            if (InstallTracker.isNewer(this.getContext(), syncTime)) {
                Date value = new Date(syncTime * 1000L);
                this.getStore().setServerTime(value);
            }

            switch (parsed.getState()) {
                case NORMAL:
                default:
                    break;
                // Unlike handleResponse, a restricted reply ends runTask here, so neither result2
                // nor resultKey is set and the worker stops at its success check.
                case RESTRICTED:
                    if (AuthManager.isEnabled(this.getContext())) {
                        this.getStore().setQuota(parsed.getStatus().getQuota().getValue());
                        if (GeneralUtils.ArrayHelper.containsObject(parsed.getStatus().getErrorKind(), new ErrorKind[]{ErrorKind.SUSPENDED, ErrorKind.EXPIRED})) {
                            int next = branchState + 121;
                            branchSeed = next % 128;
                            if (next % 2 != 0) {
                                this.getStore().markSuspended();
                                int fault = 90 / 0;
                            } else {
                                this.getStore().markSuspended();
                            }
                        }
                    }

                    if (parsed.getStatus().getErrorKind() == ErrorKind.BLOCKED) {
                        int next = branchSeed + 1;
                        branchState = next % 128;
                        if (next % 2 == 0) {
                            this.getResult().setStep(Category.BLOCKED);
                            throw null;
                        }
                        this.getResult().setStep(Category.BLOCKED);
                    } else {
                        this.getResult().setStep(Category.RESTRICTED);
                    }

                    DebugTrace.mark();
                    return;
                case REVOKED:
                    AuthManager.clear(this.getContext());
                    this.getStore().clearAll();
                    this.getResult().setStep(Category.REVOKED);
                    DebugTrace.mark();
                    break;
            }

            // An invalid status sets the step from its error kind and leaves result2 and resultKey
            // unassigned.
            if (!parsed.getStatus().isValid()) {
                Category c = parsed.getStatus().getErrorKind().toCategory();
                this.getResult().setStep(c);
                DebugTrace.mark();
                return;
            }

            String key = parsed.getKey();
            String value = parsed.getToken();
            // When either the key or the token is missing, resultKey becomes null, and the worker
            // then decides between handling the reply directly and skipping it for a manual
            // identity store.
            if (key == null || value == null) {
                token = null;
            } else {
                int next = branchSeed + 67;
                branchState = next % 128;
                int parity = next % 2;
                DebugTrace.mark();

                try {
                    token = buildResult(key, value).serialize();
                } catch (CryptoException var13) {
                    DebugTrace.mark();
                    // Failure to pack the key and token is treated as an invalid response rather
                    // than a parse error.
                    this.getResult().setStep(ErrorKind.INVALID_RESPONSE.toCategory());
                    return;
                }
            }
        }

        // Both are written together at the end, so process sees either both values from this round
        // or neither.
        this.result2 = result;
        this.resultKey = token;
    }

    /**
     * Deciphers a serialized key document with ScmCipher. An empty or failed result gives
     * DECRYPT_ERROR. It returns true only when the first decoded field is present and holds -1.
     * Otherwise it stores the document's string field as the keystore key and returns false, which
     * lets the caller go on to handle the reply. Malformed documents give INVALID_TOKEN.
     */
    final boolean verifyToken(String key) {
        ViewConfiguration.getScrollDefaultDelay();
        SystemClock.elapsedRealtimeNanos();
        Drawable.resolveOpacity(0, 0);
        DebugTrace.mark();
        String plain = new ScmCipher(this.getContext()).decipher(2, 4, key, null, null, null, null);
        if (plain == null || plain.isEmpty()) {
            DebugTrace.mark();
            this.getResult().setStep(Category.DECRYPT_ERROR);
            return false;
        }

        DebugTrace.mark();
        Document document;
        // Breaking out of this block skips the -1 check when the field is absent and goes straight
        // to storing the key.
        checkVersion:
        {
            try {
                document = new Document(plain);
                int offset = 2341 - View.getDefaultSize(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
                char seed = (char) TextUtils.getCapsMode("", 0, 0);
                Object[] out = new Object[1];
                decodeString(offset, length, seed, out);
                if (!document.has(((String) out[0]).intern())) {
                    break checkVersion;
                }
            } catch (CryptoException var7) {
                DebugTrace.mark();
                this.getResult().setStep(Category.INVALID_TOKEN);
                return false;
            }
            int next = branchState + 93;
            branchSeed = next % 128;
            int parity = next % 2;
            try {
                int offset = 2341 - (KeyEvent.getMaxKeyCode() >> 16);
                int length = 3 - KeyEvent.keyCodeFromString("");
                float complexToFloat = TypedValue.complexToFloat(0);
                char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeString(offset, length, seed, out);
                // Both the presence check and this read decode their name from offset 2341; a
                // value of -1 tells the worker that no new key is needed.
                if (document.getInteger(((String) out[0]).intern()).intValue() == -1) {
                    DebugTrace.mark();
                    return true;
                }
            } catch (CryptoException var7) {
                DebugTrace.mark();
                this.getResult().setStep(Category.INVALID_TOKEN);
                return false;
            }
        }

        try {
            int offset = 1304 - View.MeasureSpec.getMode(0);
            int length = 12 - TextUtils.getOffsetAfter("", 0);
            char seed = (char) (View.MeasureSpec.getSize(0) + 29535);
            Object[] out = new Object[1];
            decodeString(offset, length, seed, out);
            String stored = document.getString(((String) out[0]).intern());
            // The stored key is what a later prepareSession reads with getKey and sends in the
            // request section.
            this.store2.storeKey(this.getContext(), stored);
        } catch (CryptoException var7) {
            DebugTrace.mark();
            this.getResult().setStep(Category.INVALID_TOKEN);
            return false;
        }

        int next = branchState + 123;
        branchSeed = next % 128;
        int parity = next % 2;
        return false;
    }

    /**
     * Background worker for one round. A null tag runs the full request path through runTask; a
     * non-null tag only verifies that token and then handles the last stored reply. Its flags
     * decide whether doWork reports and completes, and the controller's lock guards the checks it
     * shares with onDestroy.
     */
    static final class SessionWorker extends BackgroundTask<SessionTask> {
        private static int flowSeed;
        /**
         * flowSeed and flowState are updated as (counter + constant) % 128 in onPrepare and
         * markStopped, each staying in 0..127.
         */
        private static int flowState = 1;
        /**
         * Character table of 1010 entries filled by this class's static initializer, with charSeed
         * stored beside it.
         */
        private static char[] charData;
        private static long charSeed;
        /**
         * Set when the round ends without a listener result; doWork then skips finishSync and
         * completion, and onSuccess returns at once.
         */
        private boolean skipped = false;
        /**
         * True from a successful authenticate until doWork completes the task; markStopped
         * completes the task itself only while this is set.
         */
        private boolean busy = false;
        /**
         * Set by markStopped under the controller's lock; process checks it at each locked step
         * and returns early.
         */
        private boolean stopped = false;
        /**
         * Serialized token from submit, or null for a full round.
         */
        private final String tag;

        static {
            try {
                char[] chars = new char[1010];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1010);
                charData = chars;
                charSeed = -769784355838900920L;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        SessionWorker(SessionTask controller, String key) {
            super(controller, false);
            this.tag = key;
        }

        /**
         * Carries out the round. The full path authenticates, checks the request, runs the request
         * and requires success. Both paths then need a stored reply. Any key, whether the tag or
         * resultKey, goes through verifyToken before handleResponse, and after that storage is
         * refreshed or reset for the security and server outcomes.
         */
        private void process() {
            Color.blue(0);
            SystemClock.elapsedRealtime();
            ViewConfiguration.getKeyRepeatTimeout();
            if (this.tag == null) {
                // The stopped check, authenticate and the busy flag run under one lock, so
                // onDestroy cannot stop the worker between them.
                synchronized (((SessionTask) this.getController()).lock) {
                    if (this.stopped) {
                        DebugTrace.mark();
                        return;
                    }

                    if (!this.authenticate()) {
                        DebugTrace.mark();
                        return;
                    }

                    this.busy = true;
                }

                DeviceMonitor.getInstance().refresh(this.getContext(), true, false);
                // CheckResult validates the configured request with the options and secure mode.
                // An invalid or revoked envelope ends the round with SERVER_ERROR, while an
                // outdated or expiring one only adds a WARNING step.
                Envelope s = (new CheckResult(this.getContext(), ((SessionTask) this.getController()).authenticator, ((SessionTask) this.getController()).secureMode)).check(((SessionTask) this.getController()).config2);
                if (!s.isValid() || s.isRevoked()) {
                    DebugTrace.mark();
                    this.getResponse().setStep(Category.SERVER_ERROR);
                    return;
                }

                if (s.isOutdated() || s.isExpiring()) {
                    DebugTrace.mark();
                    this.getResponse().setStep(Category.WARNING);
                }

                ((SessionTask) this.getController()).profile = s;
                // The controller listens for sync events during runTask; every failing exit below
                // unregisters it, and handleResponse also unregisters it.
                SyncManager.register((SyncListener) this.getController());
                DebugTrace.mark();
                ((SessionTask) this.getController()).runTask();
                boolean ts = this.getResponse().isSuccess();
                DebugTrace.mark();
                if (!ts) {
                    SyncManager.unregister((SyncListener) this.getController());
                    return;
                }
            }

            Document result = ((SessionTask) this.getController()).result2;
            // A tag-only run relies on the reply stored by an earlier full round; without one,
            // nothing is handled.
            if (result == null) {
                DebugTrace.mark();
                return;
            }

            String key;
            boolean flag;
            synchronized (((SessionTask) this.getController()).lock) {
                if (this.stopped) {
                    DebugTrace.mark();
                    return;
                }

                // A tag is verified with flag set, so a -1 answer from verifyToken quietly skips
                // the round instead of failing it.
                if (this.tag != null) {
                    DebugTrace.mark();
                    key = this.tag;
                    flag = true;
                } else {
                    if (((SessionTask) this.getController()).resultKey != null) {
                        DebugTrace.mark();
                        SyncManager.unregister((SyncListener) this.getController());
                        key = ((SessionTask) this.getController()).resultKey;
                    } else {
                        // With no key to verify, a MANUAL identity store skips the round and
                        // leaves the sync listener registered.
                        if (IdentityResolver.getInstance(this.getContext()).getStore().getKind() == SessionStore.Kind.MANUAL) {
                            DebugTrace.mark();
                            this.skipped = true;
                            return;
                        }

                        DebugTrace.mark();
                        SyncManager.unregister((SyncListener) this.getController());
                        key = null;
                    }
                    flag = false;
                }
            }

            if (key != null) {
                DebugTrace.mark();
                boolean verified = ((SessionTask) this.getController()).verifyToken(key);
                // A step set by verifyToken, such as DECRYPT_ERROR or INVALID_TOKEN, ends the
                // round before the reply is applied.
                if (!this.getResponse().isSuccess()) {
                    DebugTrace.mark();
                    SyncManager.unregister((SyncListener) this.getController());
                    return;
                }

                if (verified) {
                    if (flag) {
                        DebugTrace.mark();
                        this.skipped = true;
                        return;
                    }

                    // On the full path, a -1 answer means the returned key document carried no new
                    // key, which counts as INVALID_TOKEN.
                    this.getResponse().setStep(Category.INVALID_TOKEN);
                    SyncManager.unregister((SyncListener) this.getController());
                    return;
                }

                DebugTrace.mark();
                SyncManager.unregister((SyncListener) this.getController());
            }

            DebugTrace.mark();
            ((SessionTask) this.getController()).handleResponse(result);
            boolean success = this.getResponse().isSuccess();
            DebugTrace.mark();
            // The extras flag is written only after a successful round that sent pending items.
            if (success && ((SessionTask) this.getController()).withExtras) {
                SessionManager2.writeFlag(this.getContext());
            }

            // A RETRY discards the history gathered in this attempt, because onFailure restarts
            // the round from the beginning.
            if (!this.getResponse().isSuccess() && this.getResponse().getStep() == Category.RETRY) {
                this.getResponse().getHistory().clear();
            }

            if (this.getResponse().isSuccess() || this.getResponse().getStep() == Category.SECURITY_ERROR || this.getResponse().getStep() == Category.SERVER_ERROR) {
                if (AuthManager.shouldNotify(this.getContext(), false)) {
                    this.getStorage().refresh();
                }

                // For SECURITY_ERROR or SERVER_ERROR with AuthManager active, a LOCKED state only
                // refreshes storage; any other state resets it.
                if (this.getResponse().getStep() == Category.SECURITY_ERROR || this.getResponse().getStep() == Category.SERVER_ERROR) {
                    AuthState2 state = AuthManager.getState(this.getContext());
                    if (AuthManager.isActive(this.getContext())) {
                        if (state == AuthState2.LOCKED) {
                            this.getStorage().refresh();
                            return;
                        }
                        this.getStorage().reset();
                    }
                }
            }
        }

        /**
         * Routes the final failure. RETRY resets the response, clears token, resultKey and
         * result2, and restarts a full round. SECURITY_ERROR and SERVER_ERROR cancel the round and
         * call onFinish. STOPPED only cancels the request, leaving cancelled false. Any other step
         * cancels the round and calls onError.
         */
        @Override
        public final void onFailure(Navigator response) {
            synchronized (((SessionTask) this.getController()).lock) {
                DebugTrace.mark();
                Category category = response.getStep();
                if (category == Category.RETRY) {
                    this.getResponse().reset();
                    ((SessionTask) this.getController()).token = null;
                    ((SessionTask) this.getController()).resultKey = null;
                    ((SessionTask) this.getController()).result2 = null;
                    ((SessionTask) this.getController()).startTask();
                } else if (category == Category.SECURITY_ERROR || category == Category.SERVER_ERROR) {
                    boolean security = category == Category.SECURITY_ERROR;
                    ((SessionTask) this.getController()).cancelled = true;
                    if (((SessionTask) this.getController()).config2 != null) {
                        ((SessionTask) this.getController()).config2.cancel();
                    }

                    ((SessionTask) this.getController()).getConfig().onFinish(security, StateScheduler.getConsentState(this.getContext()), response);
                } else if (category == Category.STOPPED) {
                    if (((SessionTask) this.getController()).config2 != null) {
                        ((SessionTask) this.getController()).config2.cancel();
                    }
                } else {
                    ((SessionTask) this.getController()).cancelled = true;
                    if (((SessionTask) this.getController()).config2 != null) {
                        ((SessionTask) this.getController()).config2.cancel();
                    }

                    ((SessionTask) this.getController()).getConfig().onError(response);
                }
            }
        }

        /**
         * Lets AuthManager prepare the session with this worker's context before the work starts.
         */
        @Override
        public final void onPrepare() {
            int next = flowSeed + 63;
            flowState = next % 128;
            int parity = next % 2;
            AuthManager.prepare(this.getSession(), this.getContext());
            int next2 = flowSeed + 41;
            flowState = next2 % 128;
            if (next2 % 2 == 0) {
                throw null;
            }
        }

        /**
         * A skipped round reports nothing. Otherwise the request is cancelled, cancelled is set so
         * that submit and onDestroy stop acting, and the listener receives the response with this
         * worker's storage.
         */
        @Override
        public final void onSuccess(Navigator response) {
            if (this.skipped) {
                DebugTrace.mark();
                return;
            }
            synchronized (((SessionTask) this.getController()).lock) {
                DebugTrace.mark();
                if (((SessionTask) this.getController()).config2 != null) {
                    ((SessionTask) this.getController()).config2.cancel();
                }

                ((SessionTask) this.getController()).cancelled = true;
                ((SessionTask) this.getController()).getConfig().onResult(response, this.getStorage());
            }
        }

        /**
         * Runs process and, unless the round was skipped, finishes the sync with the success flag.
         * The task is completed here only when not stopped, because markStopped has already
         * completed a busy worker. The validation-required flag is then cleared, and PENDING_JOBS
         * is scheduled when JobWorker has pending work.
         */
        @Override
        public final void doWork() {
            this.process();
            if (!this.skipped) {
                ((SessionTask) this.getController()).finishSync(this.getResponse().isSuccess());
                synchronized (((SessionTask) this.getController()).lock) {
                    if (!this.stopped) {
                        this.complete();
                        this.busy = false;
                    }
                }
                ValidationState.getInstance().setRequired(this.getContext(), false);
                if (JobWorker.hasPending(this.getContext())) {
                    DebugTrace.mark();
                    this.getResponse().getHistory().schedule(this.getContext(), this.getSession(), Action.PENDING_JOBS);
                }
            }
        }

        /**
         * Called by onDestroy under the controller's lock. It sets stopped and the STOPPED step,
         * and completes the task at once only when the worker is busy; otherwise the locked checks
         * in process end the round.
         */
        final void markStopped() {
            int next = flowState + 87;
            flowSeed = next % 128;
            int parity = next % 2;
            this.stopped = true;
            this.getResponse().setStep(Category.STOPPED);
            if (!this.busy) {
                return;
            }
            this.complete();
            int next2 = flowSeed + 121;
            flowState = next2 % 128;
            int parity2 = next2 % 2;
        }

        /**
         * Same unchecked rethrow as the outer class, used by this class's static initializer.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
