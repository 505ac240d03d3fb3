package app.connection;

import android.content.Context;
import android.content.pm.PackageManager;

import app.account.Account;
import app.ad.Ad;
import app.auth4.SdkHandle;
import app.auth7.ItemRegistry;
import app.card.CardDisplay;
import app.crypto3.EmvTransaction;
import app.crypto3.Mode;
import app.crypto3.PurchaseDetails;
import app.crypto7.CountHolder;
import app.db.CacheFlag;
import app.db.DatabaseHelper;
import app.engine.SourceBinding;
import app.job.Action;
import app.job.SyncRequest;
import app.loader.ThemeResources;
import app.nfc.ErrorCode;
import app.nfc.Event;
import app.nfc.EventType;
import app.nfc.NfcCallbacks;
import app.nfc.RequestContext;
import app.nfc.SessionInfo;
import app.outcome.TaskOutcome;
import app.payload.Payload;
import app.reflect.ReflectionCache;
import welvivik.session.AccountManager;
import app.session4.AuthManager;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;
import app.tasks.Phase;
import app.tasks.Request;
import app.tasks.TaskListener;
import app.transfer.Flags;
import app.transfer.Navigator;
import app.ui4.ContentPresenter;

import command.AuthMode;

import crypto.ScmCipher;

import fr.welvivik.sdk.SdkError;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.provider.LocationFetcher;

/**
 * Base task listener that forwards task lifecycle results to the configured
 * {@link NfcCallbacks} implementation.
 */
abstract class SessionHandler implements TaskListener {

    /* ---------- String decoding ---------- */

    private static char[] charTable;

    private static long key;

    public static byte[] byteTable = null;

    public static int seed;

    /* ---------------- SDK / session state ---------------- */
    RequestChannel state;

    private NfcCallbacks injectedDelegate;

    private final NfcCallbacks defaultDelegate;

    /* ---------------- Initialization ---------------- */

    static {
        seed = 0;
        initByteTable();
        initCharTable();
    }

    // Loads the default callbacks for the given context
    SessionHandler(Context context) {
        this.defaultDelegate = createDelegate(context);
    }

    static void initCharTable() {
        try {
            char[] chars = new char[1017];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1017);
            charTable = chars;
            key = 6132664313722041572L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private NfcCallbacks getDelegate() {
        if (defaultDelegate != null) {
            return defaultDelegate;
        }
        Object[] message = new Object[1];
        decodeString(968, 49, (char) 33380, message);
        throw new RuntimeException(((String) message[0]).intern());
    }

    // Instantiates the callbacks class configured for the app, falling back to a no-op implementation
    private NfcCallbacks createDelegate(Context context) {

        NfcCallbacks callbacks;
        try {

            Object[] appKey = new Object[1];
            decodeString(0, 32, (char) 0, appKey);
            String appCode = GeneralUtils.getAppCode(context, ((String) appKey[0]).intern());
            Object[] className = new Object[1];
            decodeString(0, 32, (char) 0, className);
            callbacks = GeneralUtils.createInstance(
                    NfcCallbacks.class,
                    appCode,
                    ((String) className[0]).intern()
            );

        } catch (PackageManager.NameNotFoundException | RuntimeException e) {

            FloatHelper.isReady();

            return new NfcCallbacks() {

                @Override
                public final Ad createResponse(Context context, Payload frame, Date reference, RequestContext requestContext) {
                    return null;
                }

                @Override
                public final void onStatus(Context context, ErrorCode code, RequestContext requestContext) {

                }

                @Override
                public final void onPayloads(Context context, List<Payload> frames, RequestContext requestContext) {

                }

                @Override
                public final void onCompleted(Context context, RequestContext requestContext) {

                }

                @Override
                public final void onFailed(Context context, SessionInfo status, SdkError error, RequestContext requestContext) {

                }

                @Override
                public final void onEvent(Context context, Event event) {

                }
            };
        }
        return callbacks;
    }

    /**
     * Records card data, resets theme resources where needed, re-runs kernel processing
     * when a restart is required and reports the cancellation to the callbacks.
     *
     * @param phase The final phase of the session.
     * @param emv   The transaction object containing card and kernel data.
     */
    private void handleResult(Phase phase, EmvTransaction<?> emv) {
        if (emv != null && emv.getCardResponse() != null) {
            FloatHelper.isReady();

            ItemRegistry.getInstance().updateItemValue(
                    state.getContext(),
                    emv.getCardResponse().getCardId(),
                    emv.getCardholderVerified(),
                    emv.getAmount(),
                    emv.getTerminalConfig(),
                    emv.getDefaultConfig()
            );
            new ThemeResources();
            ThemeResources.getInstance().initState();
        } else if (phase == Phase.ABORTED || phase == Phase.CANCELLED) {
            FloatHelper.isReady();

            new ThemeResources();
            ThemeResources.getInstance().initState();
        }

        if (emv != null && emv.getApplication() != null && emv.getTransactionData() != null && emv.getKernelContext() != null) {
            if (emv.getRestartRequired()) {
                FloatHelper.isReady();
                emv.getKernelContext()
                        .process(emv.getApplication(), new ScmCipher(state.getContext()), emv.getTransactionData());
            }
        }

        // Report the cancellation unless the channel is closing
        if (!RequestChannel.isClosing()) {
            getDelegate().onFailed(
                    state.getContext(),
                    SessionInfo.CancelledByAppOrTerminal,
                    new SdkHandle(phase.getCode(), phase.getMessage(), "").newBinding(),
                    null
            );
        }
    }

    private static void decodeString(int offset, int length, char mask, Object[] out) {
        try {
            CountHolder counter = new CountHolder();
            long[] keys = new long[length];
            counter.count = 0;
            // Each character is decoded through helper methods resolved by reflection and cached by id
            while (counter.count < length) {
                int index = counter.count;
                char encoded = charTable[offset + index];
                Map<Integer, Object> cache;
                long scrambled;
                try {
                    Object[] args = {(int) encoded};
                    cache = ReflectionCache.cache;
                    Object method = cache.get(-432259014);
                    if (method == null) {
                        Class<?> helper = (Class<?>) ReflectionCache.resolveClass(326, (char) 431, 11);
                        byte base = (byte) 2;
                        byte offsetSeed = (byte) (base - 2);
                        Object[] name = new Object[1];
                        buildString(base, offsetSeed, offsetSeed, name);
                        method = helper.getMethod((String) name[0], int.class);
                        cache.put(-432259014, method);
                    }
                    scrambled = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                long position = counter.count;
                long currentKey = key;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) mask;
                    args[2] = currentKey;
                    args[1] = position;
                    args[0] = scrambled;
                    Object method = cache.get(-1543183762);
                    if (method == null) {
                        Class<?> helper = (Class<?>) ReflectionCache.resolveClass(326, (char) 431, 11);
                        byte base = (byte) (seed & 3);
                        byte offsetSeed = (byte) (base - 1);
                        Object[] name = new Object[1];
                        buildString(base, offsetSeed, offsetSeed, name);
                        method = helper.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        cache.put(-1543183762, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                keys[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = cache.get(1588276246);
                    if (method == null) {
                        Class<?> helper = (Class<?>) ReflectionCache.resolveClass(263, (char) 0, 11);
                        byte base = (byte) 0;
                        byte offsetSeed = (byte) base;
                        Object[] name = new Object[1];
                        buildString(base, offsetSeed, offsetSeed, name);
                        method = helper.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            char[] chars = new char[length];
            counter.count = 0;
            while (counter.count < length) {
                int index = counter.count;
                chars[index] = (char) (int) keys[index];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(1588276246);
                    if (method == null) {
                        Class<?> helper = (Class<?>) ReflectionCache.resolveClass(263, (char) 0, 11);
                        byte base = (byte) 0;
                        byte offsetSeed = (byte) base;
                        Object[] name = new Object[1];
                        buildString(base, offsetSeed, offsetSeed, name);
                        method = helper.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            String result = new String(chars);
            out[0] = result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void buildString(short base, byte offsetSeed, short lengthSeed, Object[] out) {

        final byte[] S = SessionHandler.byteTable;
        int offset = (offsetSeed * 3) + 4;
        final int length = (lengthSeed * 3) + 1;
        int state = 106 - (base * 2);

        byte[] buf = new byte[length];
        int i = -1;
        final int end = length - 1;

        if (S == null) {
            state = -state + end;
            offset++;
            i = -1;
        }
        while (true) {
            i++;
            buf[i] = (byte) state;
            if (i == end) {
                out[0] = new String(buf, 0);
                return;
            }
            state = -S[offset] + state;
            offset++;
        }
    }

    static void initByteTable() {
        byteTable = new byte[]{};
        seed = 181;
    }

    // Forwards the received payloads to the callbacks
    @Override
    public void onBatch(Request request, List<Payload> frames, PurchaseDetails details, EmvTransaction<?> emv) {
        FloatHelper.isReady();
        // Ensure callbacks are not already closed
        if (!RequestChannel.isClosing()) {
            getDelegate().onPayloads(state.getContext(), frames, new RequestContext(details));
        }
    }

    // Handles a finished task
    @Override
    public void onFinish(Phase phase, PurchaseDetails details, EmvTransaction<?> emv) {
        FloatHelper.isReady();
        handleResult(phase, emv);
    }

    @Override
    public void onSubmit(TaskOutcome service, AccountManager session, EmvTransaction<?> emv) {
        synchronized (RequestChannel.getLock()) {

            AuthManager.getInstance().navigate(state.getContext(), new Navigator(Flags.COMPLETED));

            PurchaseDetails copy;
            boolean acquired = false;
            try {
                FloatHelper.isReady();

                try {
                    AccountManager.acquireLock();
                    acquired = true;
                } catch (InterruptedException e) {
                    FloatHelper.isReady();
                }
                PurchaseDetails details = emv.getTransactionData();

                ItemRegistry registry = ItemRegistry.getInstance();

                if (emv.getCardResponse() != null) {
                    registry.updateItemValue(
                            state.getContext(),
                            emv.getCardResponse().getCardId(),
                            emv.getCardholderVerified(),
                            emv.getAmount(),
                            emv.getTerminalConfig(),
                            emv.getDefaultConfig()
                    );
                }
                new ThemeResources();
                ThemeResources.getInstance().initState();

                session.getRequestHandler().getChannel().reset();
                session.getRequestHandler().getChannel().clear();
                session.getRequestHandler().getChannel().close();

                FloatHelper.isReady();

                if (emv.getPinBypassed()) {
                    FloatHelper.isReady();

                    details.setTracker(Mode.BYPASSED);
                    copy = details.copy();
                } else {
                    FloatHelper.isReady();

                    details.setTracker(Mode.PROCESSED);
                    copy = details.copy();
                    FloatHelper.isReady();
                    emv.getKernelContext()
                            .process(emv.getApplication(), new ScmCipher(state.getContext()), copy);
                }

                FloatHelper.isReady();

                session.saveState(state.getContext());

                // Notify the callbacks that the transaction finished successfully
                FloatHelper.isReady();

                if (!RequestChannel.isClosing()) {
                    getDelegate().onCompleted(
                            state.getContext(),
                            new RequestContext(details)
                    );
                }

            } finally {
                // release the lock
                if (acquired) {
                    AccountManager.releaseLock();
                }
            }

            // Attach the card display
            Account illustration = (Account) session.getCallbacks().getAccounts().get(copy.getTransactionId());
            copy.setEventListener(illustration == null ? null : new CardDisplay(illustration));

            // Attach location data
            copy.updateLocation(LocationFetcher.fetchLocationDefault(emv.getContext(), session));

            // Persist the transaction details
            new app.db.DatabaseHelper(state.getContext()).insertEntry(
                    state.getContext(), copy, CacheFlag.PENDING
            );

            reportError(state.getContext(), ErrorCode.Unknown, copy);

            // Signal that the transaction has terminated
            Event closeEvent = new Event(new SourceBinding(EventType.TransactionTerminated, 5));
            onError(closeEvent);

            FloatHelper.isReady();

            ContentPresenter.ContentListener callbacks = () -> AuthManager.getInstance().requestSync(state.getContext(), new SyncRequest(AuthMode.DEFAULT, Action.REFRESH), false);

            // Start the presenter
            ContentPresenter presenter = new ContentPresenter(
                    state.getContext(),
                    callbacks,
                    session,
                    copy
            );
            presenter.reload();
        }
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    // Handles a cancelled task
    @Override
    public void onCancel(Phase phase, EmvTransaction<?> emv) {
        FloatHelper.isReady();
        handleResult(phase, emv);
    }

    // Forwards an event to the injected callbacks and, unless the channel is closing, to the default callbacks
    @Override
    public void onError(Event event) {
        FloatHelper.isReady();
        if (injectedDelegate != null) {
            injectedDelegate.onEvent(
                    state.getContext(),
                    event
            );
        }
        // Ensure callbacks are not already closed
        if (!RequestChannel.isClosing()) {
            getDelegate().onEvent(
                    state.getContext(),
                    event
            );
        }
    }

    // Binds the request channel used for context lookups
    final void attachState(RequestChannel session) {
        state = session;
    }

    /**
     * Sets extra {@link NfcCallbacks} that also receive forwarded events.
     *
     * @param delegate The additional callbacks.
     */
    public void setDelegate(NfcCallbacks delegate) {
        injectedDelegate = delegate;
    }

    // Passes a request context per application id to the NFC session handler, when it is the active callbacks
    public void applyConfig(Context context, List<PurchaseDetails> detailsList) {

        NfcCallbacks delegate = getDelegate();

        if (delegate instanceof NfcSessionHandler) {

            Map<String, RequestContext> contextMap = new HashMap<>();

            for (PurchaseDetails details : detailsList) {
                contextMap.put(
                        details.getApplicationId(),
                        details.createRequest()
                );
            }

            ((NfcSessionHandler) delegate).onConfig(
                    context,
                    contextMap
            );
        }
    }

    // Asks the callbacks to build a response for the given payload
    public Ad buildResponse(Context context, Payload frame, Date reference, PurchaseDetails details) {
        return getDelegate().createResponse(context, frame, reference, new RequestContext(details));
    }

    // Reports a status to the callbacks unless the channel is closing
    public void reportError(Context context, ErrorCode code, PurchaseDetails details) {
        // Ensure callback is not already closed
        if (!RequestChannel.isClosing()) {
            getDelegate().onStatus(
                    context,
                    code,
                    new RequestContext(details)
            );
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
