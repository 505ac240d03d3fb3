/*
 * Runs one transaction session: command byte arrays are posted onto a dedicated ring thread,
 * parsed by responseParser and routed by a four-value state field either to a direct reply through
 * listener.sendOrQueue or to an engine that EngineFactory builds for the matched key. The
 * constructor starts two handler threads and the AuthManager, and holds the first command in
 * pendingData with pending set until onResponse supplies the AccountManager. startSession then
 * checks its preconditions, binds the selected account and entry group, and dispatches the held
 * command. While still pending, onStart, onConfigure and onRequest end the session with a failure
 * reply instead, and each of them sets finished, after which dispatched data is answered with
 * null. stopAndWait runs shutdown on the event thread and blocks until it has run.
 */
package app.net2;

import app.account.Account;
import app.account.EntryGroup;
import app.connection.RequestChannel;
import app.crypto.ByteCodec;
import app.crypto.StringDecoder;
import app.crypto.text.TlvNode;
import app.crypto3.EmvTransaction;
import app.crypto3.EmvTransactionException;
import app.crypto7.CountHolder;
import app.engine.Callback;
import app.engine.BaseEngine;
import app.engine.EngineFactory;
import app.engine.SourceBinding;
import app.errors.ErrorInfo;
import app.events.Event;
import app.events.EventType;
import app.hce.SecurePacket;
import app.mode2.EventPayload;
import app.reflect.ReflectionCache;
import app.runtime.CipherMode;
import app.runtime.NodeContext;
import app.screenstate.ScreenChecker;
import app.session4.AuthManager;
import app.session4.SessionListener;
import app.support2.FloatHelper;
import app.support2.MessageDispatcher;
import app.tasks.Phase;
import app.tasks.TaskListener;
import app.tracking.Tracker;
import app.transfer.Category;
import app.transfer.Flags;
import app.transfer.Navigator;
import app.ui3.AuthException;
import app.ui3.AuthenticationService;
import welvivik.session.AccountManager;
import welvivik.session.ConfigProvider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class TransactionSession implements SessionListener, Callback {

    /**
     * Byte source read by decodeName: its bytes are added one at a time to a running value to
     * build each character.
     */
    public static byte[] nameData;
    public static int nameSeed;
    /**
     * Filled once by initCharTable; decodeString reads the characters at offset + index.
     */
    private static char[] charTable;
    private static long charKey;

    /**
     * Values of state. bindSelection moves IDLE to PPSE, and markReady moves PPSE to SELECT.
     * handleResponse moves to ACTION when an engine accepts a select, and finishTransaction drops
     * ACTION back to PPSE. reset and shutdown return to IDLE.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PPSE = 1;
    private static final int STATE_SELECT = 2;
    private static final int STATE_ACTION = 3;
    /**
     * Receives progress events through onSubmit and failure phases through onCancel.
     */
    private final TaskListener resultCallback;
    /**
     * Runs startSession, dispatchResponse and the failure paths one at a time. It is quit in
     * shutdown, after which later posts no longer run.
     */
    private final HandlerThread ringHandlerThread;
    private final Handler ringHandler;
    /**
     * Used only by stopAndWait, so that shutdown runs off the caller's thread.
     */
    private final HandlerThread eventThread;
    private final Handler eventHandler;
    private final Context context;
    /**
     * Shared result for most failure paths; its step is set just before it is passed to
     * finishTransaction.
     */
    private final Navigator transaction;
    private final MessageType statusFactory;
    private final DelayException responseParser;
    private final RequestChannel listener;
    private final AuthManager reader;
    /**
     * First command, held from construction until startSession consumes it or shutdown drops it.
     */
    private byte[] pendingData;
    private boolean pending;
    /**
     * Only ever set to true here. Once it is set, startSession and dispatchResponse reply with
     * null and do nothing else.
     */
    private boolean finished;
    /**
     * Stays null until onResponse runs. startSession is scheduled only from onResponse, after this
     * field is assigned, and handleResponse is reached only once a selection is bound.
     */
    private AccountManager transactionContext;
    private Account selectedApp;
    private EntryGroup selectedApplet;
    /**
     * Engine for the key matched by the last accepted select. It is stopped and cleared before any
     * new select is matched.
     */
    private BaseEngine activeHandler;
    private int state;
    /**
     * Position, among contactless keys, of the last partial AID match taken. A select with
     * occurrence 2 takes the next partial match past it.
     */
    private int retryCount = 0;

    static {
        // Both tables must be filled before any decodeString call, and the constructor makes such
        // calls.
        initNameData();
        initCharTable();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.getOffsetAfter("", 0);
        AudioTrack.getMinVolume();
    }

    public TransactionSession(Context context, RequestChannel listener, TaskListener resultCallback, byte[] pendingData) {
        Object[] ringThreadName = new Object[1];
        // Builds the ring thread's name from charTable into ringThreadName[0].
        decodeString(64 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.getOffsetAfter("", 0) + 18,
                (char) (-1 - TextUtils.indexOf("", '0', 0)), ringThreadName);
        // Both handler threads run at priority -8 and are started before their loopers are used
        // for MessageDispatcher.
        ringHandlerThread = new HandlerThread(((String) ringThreadName[0]).intern(), -8);
        ringHandlerThread.start();
        ringHandler = new MessageDispatcher(ringHandlerThread.getLooper());
        int eventNameOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 83;
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] eventThreadName = new Object[1];
        // The middle argument shrinks the length by the sign of uptimeMillis: 1 when it is
        // positive, 0 when it is zero.
        decodeString(eventNameOffset, 27 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (char) (ViewConfiguration.getPressedStateDuration() >> 16), eventThreadName);
        eventThread = new HandlerThread(((String) eventThreadName[0]).intern(), -8);
        eventThread.start();
        eventHandler = new MessageDispatcher(eventThread.getLooper());

        this.pendingData = pendingData;
        this.pending = true;
        // The lambda captures the constructor parameter rather than the field. It therefore works
        // even if the ring thread runs it before the fields below are assigned.
        ringHandler.post(() -> notifyStarted(resultCallback));

        this.listener = listener;
        this.context = context;
        this.resultCallback = resultCallback;
        this.statusFactory = new MessageType();
        this.responseParser = new DelayException(statusFactory);
        this.reader = new AuthManager(context);
        this.transaction = new Navigator(Flags.DEFAULT);
        // Registers this object as the AuthManager's SessionListener. Its callbacks are
        // synchronized because they can arrive on other threads.
        this.reader.start2(context, this, new SecurityChecker(), null, null);
    }

    private static void notifyStarted(TaskListener resultCallback) {
        FloatHelper.isReady();
        resultCallback.onSubmit(new Event(new SourceBinding(EventType.TransactionStarted, 0)));
    }

    /**
     * Ends the session if the first command has not yet started: it sends a failure reply and
     * posts abortTransaction to the ring thread, so the cancel runs in order with dispatched data.
     */
    @Override
    public final synchronized void onStart() {
        FloatHelper.isReady();
        if (reader != null) {
            reader.disposeIfIdle();
        }

        if (pending) {
            FloatHelper.isReady();
            pending = false;
            listener.sendOrQueue(MessageType.failureResponse(), true);
            ringHandler.post(this::abortTransaction);
        } else {
            FloatHelper.isReady();
        }

        finished = true;
    }

    @Override
    public final synchronized void onStop() {
        FloatHelper.isReady();
        FloatHelper.isReady();
    }

    /**
     * Lets an engine, which receives this object from EngineFactory, hand back its result for the
     * common finish path.
     */
    @Override
    public final void notify(Navigator result) {
        finishTransaction(result);
    }

    /**
     * Takes a selection only from IDLE; in any other state the earlier selection is kept.
     */
    private void bindSelection(Account applet, EntryGroup container) {
        if (state == STATE_IDLE) {
            this.selectedApplet = container;
            this.selectedApp = applet;
            state = STATE_PPSE;
        }
    }

    /**
     * Runs on the ring thread. Each failed precondition throws EmvTransactionException, and the
     * catch at the end turns it into a failure reply, onCancel with that phase and a FAILED
     * finish.
     */
    private void startSession() {
        Color.blue(0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getMaximumDrawingCacheSize();
        byte[] payload = pendingData;
        // pending is cleared before any check, so a terminal callback arriving later no longer
        // treats the session as waiting.
        pending = false;
        pendingData = null;
        // A terminal callback has already ended the session, so the held command gets a null
        // reply.
        if (finished) {
            if (listener != null) {
                listener.sendOrQueue(null, false);
            }
            FloatHelper.isReady();
            return;
        }
        try {
            // Checks run in this order: payments feature, screen availability, authorization,
            // activation, non-empty cards, selected account, selected entry group, keys and
            // expiry.
            if (!AccountManager.getInstance().getSettings().getFeatures().isEnabled(ConfigProvider.PAYMENTS)) {
                FloatHelper.isReady();
                throw new EmvTransactionException(Phase.FEATURE_DISABLED);
            }

            if (!new ScreenChecker().checkAvailable(context)) {
                FloatHelper.isReady();
                throw new EmvTransactionException(Phase.SCREEN_UNAVAILABLE);
            }

            AuthenticationService authService = AuthenticationService.getInstance();
            try {
                authService.authorize(AuthenticationService.Step.PAYMENT);
            } catch (AuthException authException) {
                FloatHelper.isReady();
                listener.sendOrQueue(MessageType.failureResponse(), true);
                if (authException.getReason() == AuthException.Reason.LOCKED) {
                    FloatHelper.isReady();
                    throw new EmvTransactionException(Phase.AUTH_LOCKED);
                } else if (authException.getReason() == AuthException.Reason.NOT_AUTHENTICATED) {
                    FloatHelper.isReady();
                    throw new EmvTransactionException(Phase.AUTH_REQUIRED);
                } else {
                    throw new EmvTransactionException(Phase.INTERNAL_ERROR);
                }
            }

            if (!transactionContext.isActivated()) {
                FloatHelper.isReady();
                throw new EmvTransactionException(Phase.CANCELLED);
            }

            if (transactionContext.getCards().isEmpty()) {
                FloatHelper.isReady();
                throw new EmvTransactionException(Phase.NO_CARDS);
            }

            // The account is looked up by the selected key in the accounts map; a missing entry
            // gives NO_ACCOUNT.
            Account selectedApp = (Account) transactionContext.getAccounts().get(transactionContext.getSelectedAccountKey());
            if (selectedApp == null) {
                FloatHelper.isReady();
                throw new EmvTransactionException(Phase.NO_ACCOUNT);
            }

            FloatHelper.isReady();
            String selectedAid = selectedApp.getSelectedEntryId();
            EntryGroup selectedContainer = selectedAid != null ? selectedApp.getEntryGroup(selectedAid) : null;

            if (selectedContainer == null) {
                FloatHelper.isReady();
                throw new EmvTransactionException(Phase.NO_CARD);
            }

            FloatHelper.isReady();
            String keyAlias = selectedContainer.getKeyAlias();
            // When the alias names a stored key, that key must be a SecurePacket in CONTACTLESS
            // mode, and it becomes the active key.
            if (keyAlias != null && selectedContainer.getKey(keyAlias) != null) {
                FloatHelper.isReady();
                NodeContext blob = selectedContainer.getKey(keyAlias);
                if (!(blob instanceof SecurePacket)) {
                    throw new EmvTransactionException(Phase.NO_KEYS);
                }
                if (blob.getMode() == CipherMode.CONTACTLESS) {
                    selectedContainer.setActiveKey(blob);
                } else {
                    throw new EmvTransactionException(Phase.NO_KEYS);
                }
            } else {
                // With no usable alias, the group needs at least one key and at least one key with
                // CONTACTLESS mode; nothing is set as active here.
                FloatHelper.isReady();
                if (selectedContainer.getKeys().size() == 0) {
                    FloatHelper.isReady();
                    throw new EmvTransactionException(Phase.NO_KEYS);
                }
                if (!selectedContainer.hasKey(CipherMode.CONTACTLESS)) {
                    FloatHelper.isReady();
                    throw new EmvTransactionException(Phase.NO_KEYS);
                }
            }

            if (selectedApp.getValidity() != null) {
                // Only an expiry date strictly before now fails; a null validity or a null date
                // passes.
                if (selectedApp.getValidity().getExpiryDate() != null && selectedApp.getValidity().getExpiryDate().before(new Date())) {
                    FloatHelper.isReady();
                    throw new EmvTransactionException(Phase.CARD_EXPIRED);
                }
            }

            // From IDLE these two calls move state to PPSE and then to SELECT, so the held command
            // is parsed as a select.
            bindSelection(selectedApp, selectedContainer);
            markReady();
            dispatchResponse(payload);
        } catch (EmvTransactionException exception) {
            listener.sendOrQueue(MessageType.failureResponse(), true);
            resultCallback.onCancel(exception.getPhase(), null);
            transaction.setStep(Category.FAILED);
            finishTransaction(transaction);
        }
    }

    /**
     * Used when the session is still pending at onStart: cancels with CANCELLED and finishes the
     * shared result as FAILED.
     */
    private void abortTransaction() {
        resultCallback.onCancel(Phase.CANCELLED, null);
        transaction.setStep(Category.FAILED);
        finishTransaction(transaction);
    }

    /**
     * Same as abortTransaction, but finishes the result that onRequest received instead of the
     * shared one.
     */
    private void failTransaction(Navigator result) {
        resultCallback.onCancel(Phase.CANCELLED, null);
        result.setStep(Category.FAILED);
        finishTransaction(result);
    }

    /**
     * Used by onConfigure, which passes both the phase and the category it mapped.
     */
    private void failWith(Phase phase, Category category) {
        resultCallback.onCancel(phase, null);
        transaction.setStep(category);
        finishTransaction(transaction);
    }

    private void processIncoming(byte[] data) {
        dispatchResponse(data);
    }

    /**
     * Runs on the ring thread. If the parse is not valid, the parser's own response is sent.
     * Otherwise the state decides the reply: no selection yet means a failure reply, SELECT
     * accepts only selects, and ACTION forwards application commands to the engine.
     */
    private void dispatchResponse(byte[] data) {
        TextUtils.getCapsMode("", 0, 0);
        Color.blue(0);
        ViewConfiguration.getMinimumFlingVelocity();
        if (finished) {
            listener.sendOrQueue((byte[]) null, false);
            FloatHelper.isReady();
            return;
        }

        DecodeState decodeState = responseParser.parse(data);
        if (!decodeState.isValid()) {
            FloatHelper.isReady();
            // An invalid select while the engine reports ready stops that engine and falls back to
            // SELECT, so the next select is matched afresh.
            if (decodeState.getChannel() == Channels.SELECT && activeHandler != null && activeHandler.isReady()) {
                FloatHelper.isReady();
                activeHandler.stop();
                activeHandler = null;
                state = STATE_SELECT;
            }

            listener.sendOrQueue(decodeState.getResponse(), false);
            return;
        }

        switch (state) {
            // IDLE and PPSE both mean startSession has not bound and readied a selection, so every
            // valid command is refused.
            case STATE_IDLE: {
                FloatHelper.isReady();
                listener.sendOrQueue(MessageType.failureResponse(), false);
                break;
            }

            case STATE_PPSE: {
                FloatHelper.isReady();
                listener.sendOrQueue(MessageType.failureResponse(), false);
                break;
            }

            case STATE_SELECT: {
                // In SELECT no engine is active yet, so application commands are refused.
                if (decodeState.isApplicationCommand()) {
                    FloatHelper.isReady();
                    listener.sendOrQueue(MessageType.failureResponse(), false);
                    break;
                }

                boolean isSelect = decodeState.getChannel() == Channels.SELECT;
                FloatHelper.isReady();
                if (isSelect) {
                    handleResponse(decodeState);
                } else {
                    listener.sendOrQueue(MessageType.failureResponse(), false);
                }

                break;
            }

            case STATE_ACTION: {
                if (decodeState.isApplicationCommand()) {
                    FloatHelper.isReady();
                    if (activeHandler != null) {
                        // The raw bytes go to the engine and no reply is sent here; the reply is
                        // left to the engine.
                        activeHandler.write(data);
                    } else {
                        // An application command in ACTION with no engine finishes the shared
                        // result as FAILED, then replies with a failure.
                        FloatHelper.isReady();
                        transaction.setStep(Category.FAILED);
                        finishTransaction(transaction);
                        listener.sendOrQueue(MessageType.failureResponse(), false);
                    }
                } else if (decodeState.getChannel() == Channels.SELECT) {
                    FloatHelper.isReady();
                    handleResponse(decodeState);
                } else {
                    FloatHelper.isReady();
                    listener.sendOrQueue(MessageType.failureResponse(), false);
                }

                break;
            }
        }
    }

    /**
     * Matches a select against the bound entry group and either answers it directly or starts an
     * engine for the matching key.
     */
    private void handleResponse(DecodeState decodeState) {
        ExpandableListView.getPackedPositionType(0L);
        View.MeasureSpec.getMode(0);
        PointF.length(0.0F, 0.0F);
        byte[] sw = decodeState.getAid();
        FloatHelper.isReady();
        // Every select drops any running engine first, so each select starts from SELECT.
        if (activeHandler != null) {
            FloatHelper.isReady();
            activeHandler.stop();
            activeHandler = null;
            state = STATE_SELECT;
        }

        // A select for the header bytes is answered from the entry group's stored select response
        // and never creates an engine.
        boolean ppseSelected = Arrays.equals(StringDecoder.getHeaderBytes(), sw);
        FloatHelper.isReady();
        if (ppseSelected) {
            byte[] payload = selectedApplet.getSelectResponse();
            byte[] outgoing;
            boolean valid;
            // Allowed when the policy admits the group or the group is always allowed. Otherwise
            // the reply is a failure, the cancel phase is NOT_ALLOWED and the step is DENIED.
            if (!(transactionContext.getPolicy().isAllowed(selectedApplet) || selectedApplet.isAlwaysAllowed())) {
                FloatHelper.isReady();
                outgoing = MessageType.failureResponse();
                resultCallback.onCancel(Phase.NOT_ALLOWED, null);
                transaction.setStep(Category.DENIED);
                valid = false;
            } else {
                outgoing = TlvNode.concat(payload, MessageType.successStatus());
                FloatHelper.isReady();
                valid = true;
            }

            FloatHelper.isReady();
            // Follow-up happens only when sendOrQueue returns true: a PpseSelected event on
            // success, or a finish of the denied result.
            if (listener.sendOrQueue(outgoing, !valid)) {
                if (valid) {
                    resultCallback.onSubmit(new Event(new SourceBinding(EventType.PpseSelected, 1)));
                    return;
                }
                FloatHelper.isReady();
                finishTransaction(transaction);
            }
            return;
        }

        // Any occurrence other than 2 restarts the search, so the first qualifying partial match
        // is taken again.
        if (decodeState.getOccurrence() != 2) {
            retryCount = 0;
        }

        // Exact AID match wins; a partial match is taken only past the occurrence selected last time
        Iterator<SecurePacket> iterator = selectedApplet.getKeys().iterator();
        // Counts contactless keys passed without being taken. Example: with partial matches A then
        // B and retryCount 0, A gives occurrence 1 and is taken, and retryCount becomes 1. A later
        // select with occurrence 2 skips A, since 1 is not greater than 1, and takes B, setting
        // retryCount to 2.
        int skipSteps = 0;
        SecurePacket requiredBlob;
        while (true) {
            if (!iterator.hasNext()) {
                requiredBlob = null;
                break;
            }
            requiredBlob = iterator.next();
            // Keys without CONTACTLESS mode are skipped without being counted in skipSteps.
            if (requiredBlob.getMode() != CipherMode.CONTACTLESS) {
                continue;
            }
            byte[] blobAid = requiredBlob.getPayload();
            // An exact match ends the loop at once, whatever retryCount holds.
            if (Arrays.equals(blobAid, sw)) {
                break;
            }
            if (ByteCodec.hasPrefixBytes(blobAid, sw)) {
                int occurrence = skipSteps + 1;
                if (occurrence > retryCount) {
                    retryCount = occurrence;
                    break;
                }
            }
            skipSteps++;
        }

        // No key qualified, so the count resets and the reply is not-found; state and engine stay
        // as they were.
        if (requiredBlob == null) {
            retryCount = 0;
            FloatHelper.isReady();
            listener.sendOrQueue(MessageType.notFoundResponse(), false);
            return;
        }

        // A key whose isEnabled2 is true is answered with not-found and gets no engine.
        boolean blocked = requiredBlob.isEnabled2();
        FloatHelper.isReady();
        if (blocked) {
            listener.sendOrQueue(MessageType.notFoundResponse(), false);
            return;
        }

        FloatHelper.isReady();
        FloatHelper.isReady();
        // The engine receives this object as its callback, along with the bound account and group.
        BaseEngine handler = EngineFactory.createEngine(requiredBlob, context, listener, resultCallback, reader, transactionContext, this, selectedApp, selectedApplet);
        boolean validHandler = handler != null;
        FloatHelper.isReady();
        if (validHandler) {
            // The engine becomes active, and state becomes ACTION, only if it accepts the select;
            // otherwise it is dropped.
            if (handler.handle(decodeState)) {
                FloatHelper.isReady();
                state = STATE_ACTION;
                activeHandler = handler;
            }
        } else {
            // No engine could be built for the key, so the reply is not-found and the shared
            // result finishes as FAILED.
            listener.sendOrQueue(MessageType.notFoundResponse(), false);
            transaction.setStep(Category.FAILED);
            finishTransaction(transaction);
        }
    }

    /**
     * Called only from startSession, right after bindSelection.
     */
    private void markReady() {
        if (state == STATE_PPSE) {
            state = STATE_SELECT;
        }
    }

    /**
     * Reports the result to AuthenticationService and emits TransactionTerminated only when
     * result.isHandled() is false. An active engine is stopped only when leaving ACTION.
     */
    private void finishTransaction(Navigator result) {
        FloatHelper.isReady();
        if (!result.isHandled()) {
            FloatHelper.isReady();
            AuthenticationService.getInstance().complete(context, result);
            resultCallback.onSubmit(new Event(new SourceBinding(EventType.TransactionTerminated, 5)));
        }

        if (state == STATE_ACTION) {
            // In PPSE, dispatchResponse refuses every valid command until something moves the
            // state back to SELECT.
            state = STATE_PPSE;
            if (activeHandler != null) {
                activeHandler.stop();
                activeHandler = null;
            }
        }

    }

    /**
     * startSession must run on the ring thread, in order with dispatched data.
     */
    private void scheduleStart() {
        ringHandler.post(this::startSession);
    }

    /**
     * Sets the static values that decodeName reads.
     */
    static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 186;
    }

    /**
     * Reads the wrapped bytes as big-endian chars and copies exactly 4036 of them into the table.
     * Any failure is rethrown unchecked through rethrow, so the class initializer fails.
     */
    static void initCharTable() {
        try {
            char[] table = new char[4036];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 4036);
            charTable = table;
            charKey = -7903870723292916478L;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Decodes an obfuscated string from the character table through reflectively resolved helpers
    private static void decodeString(int offset, int length, char key, Object[] result) {
        // Each of the three reflected methods is looked up once and cached in
        // ReflectionCache.methods under a fixed integer key. Later calls reuse the cached Method.
        try {
            CountHolder counter = new CountHolder();
            long[] decoded = new long[length];
            counter.index = 0;
            // The loop ends only when the third reflected call advances counter.index; the code
            // here never increments it.
            while (counter.index < length) {
                int index = counter.index;
                // Requires offset + length to stay within charTable's 4036 entries; otherwise the
                // read throws.
                char encoded = charTable[offset + index];
                Map<Integer, Object> methodCache;
                long encodedValue;
                try {
                    Object[] args = {(int) encoded};
                    methodCache = ReflectionCache.methods;
                    Object method = methodCache.get(-432259014);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(326 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 432),
                                (android.os.Process.myPid() >> 22) + 11);
                        byte indexSeed = (byte) 0;
                        byte valueSeed = (byte) (indexSeed + 2);
                        Object[] name = new Object[1];
                        decodeName(indexSeed, valueSeed, (byte) (valueSeed - 2), name);
                        method = type.getMethod((String) name[0], int.class);
                        methodCache.put(-432259014, method);
                    }
                    // The first call maps the table char to a long.
                    encodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    // Reflection wraps the invoked method's exceptions, so the cause is thrown
                    // when present, and the throwable itself otherwise.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                long position = counter.index;
                long key64 = charKey;
                long mixedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = key64;
                    args[1] = position;
                    // The second call combines that long with the position, charKey and the key
                    // argument; its result is stored for this index.
                    args[0] = encodedValue;
                    Object method = methodCache.get(-1543183762);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(326 - View.getDefaultSize(0, 0),
                                (char) (TextUtils.indexOf("", '0') + 432),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11);
                        byte indexSeed = (byte) 0;
                        byte valueSeed = (byte) (indexSeed + 1);
                        Object[] name = new Object[1];
                        decodeName(indexSeed, valueSeed, (byte) (valueSeed - 1), name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = type.getMethod(methodName, parameterTypes);
                        methodCache.put(-1543183762, method);
                    }
                    mixedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                decoded[index] = mixedValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = methodCache.get(1588276246);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(263 - (android.os.Process.myTid() >> 22),
                                (char) (ViewConfiguration.getTouchSlop() >> 8), 11 - Color.green(0));
                        byte indexSeed = (byte) 0;
                        byte valueSeed = (byte) indexSeed;
                        Object[] name = new Object[1];
                        decodeName(indexSeed, valueSeed, (byte) valueSeed, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // The second pass narrows each stored long to a char, keeping its low 16 bits, and
            // advances through the same reflected counter call.
            char[] chars = new char[length];
            counter.index = 0;
            while (counter.index < length) {
                int index = counter.index;
                chars[index] = (char) decoded[index];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Map<Integer, Object> methodCache = ReflectionCache.methods;
                    Object method = methodCache.get(1588276246);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(262 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11);
                        byte indexSeed = (byte) 0;
                        byte valueSeed = (byte) indexSeed;
                        Object[] name = new Object[1];
                        decodeName(indexSeed, valueSeed, (byte) valueSeed, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // The result goes out through result[0], as with every caller's single-element array.
            result[0] = new String(chars);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a string of 1 - lengthSeed * 2 bytes. The first byte is 106 - valueSeed * 2, and each
     * later byte adds the next nameData byte, starting at index 3 - indexSeed * 4.
     */
    private static void decodeName(byte indexSeed, int valueSeed, int lengthSeed, Object[] result) {
        int value = 106 - valueSeed * 2;
        int position = 3 - indexSeed * 4;
        byte[] data = nameData;
        int length = 1 - lengthSeed * 2;
        byte[] bytes = new byte[length];
        int written = 0;
        // With no data, the start position and value are shifted. Only a length of 1 then avoids
        // reading data, because the loop returns before its first read.
        if (data == null) {
            position++;
            value += length;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // The high-byte constructor sets each char's upper 8 bits to 0, so each char
                // equals one byte.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            position++;
            value = delta + value;
            written = next;
        }
    }

    @Override
    public final synchronized void onConfigure(Navigator result) {
        FloatHelper.isReady();
        if (reader != null) {
            reader.disposeIfIdle();
        }

        Category category = result.getCategory();
        if (pending) {
            FloatHelper.isReady();
            pending = false;
            Phase failReason;
            switch (category) {
                case DECLINED:
                    failReason = Phase.DECLINED;
                    break;
                case NETWORK_ERROR:
                case SERVER_ERROR:
                    failReason = Phase.CONNECTION_ERROR;
                    break;
                case CANCELLED:
                case TIMEOUT:
                    failReason = Phase.CANCELLED;
                    break;
                default:
                    failReason = Phase.INTERNAL_ERROR;
                    break;
            }

            listener.sendOrQueue(MessageType.failureResponse(), true);
            // failReason is assigned on every branch, so the lambda can capture it as effectively
            // final.
            ringHandler.post(() -> failWith(failReason, category));
        } else {
            FloatHelper.isReady();
        }

        finished = true;
    }

    @Override
    public final synchronized void onRequest(EventPayload payload, ErrorInfo errorInfo, Navigator result) {
        FloatHelper.isReady();
        if (reader != null) {
            reader.disposeIfIdle();
        }

        if (pending) {
            FloatHelper.isReady();
            pending = false;
            listener.sendOrQueue(MessageType.failureResponse(), true);
            ringHandler.post(() -> failTransaction(result));
        } else {
            FloatHelper.isReady();
        }

        finished = true;
    }

    @Override
    public final synchronized void onResponse(AccountManager accountManager, Navigator result, Tracker tracker) {
        FloatHelper.isReady();
        transactionContext = accountManager;
        if (!pending) {
            FloatHelper.isReady();
            return;
        }

        FloatHelper.isReady();
        scheduleStart();
    }

    public final void receiveData(byte[] data) {
        // Posting keeps parsing on the ring thread in arrival order, serialized with startSession.
        ringHandler.post(() -> processIncoming(data));
    }

    public final boolean isFinished() {
        FloatHelper.isReady();
        return finished;
    }

    /**
     * Sets state and finished directly; it does not stop the engine or clear pending.
     */
    public final void reset() {
        finished = true;
        state = STATE_IDLE;
    }

    /**
     * Blocks the caller until shutdown has run on the event thread. If interrupted, it stops
     * waiting but still quits the event thread.
     */
    public final void stopAndWait(IndexHolder reason) {
        try {
            CountDownLatch latch = new CountDownLatch(1);
            eventHandler.post(() -> runAndSignal(reason, latch));
            latch.await();
        } catch (InterruptedException exception) {
            FloatHelper.isReady();
        }

        // quitSafely lets the messages already due run before the looper stops.
        eventThread.quitSafely();
    }

    public final synchronized boolean isPending() {
        FloatHelper.isReady();
        return pending;
    }

    private void runAndSignal(IndexHolder reason, CountDownLatch latch) {
        shutdown(reason);
        latch.countDown();
    }

    /**
     * Runs on the event thread. It resets the state, releases the bound group and quits the ring
     * thread, then reports according to how far the session got.
     */
    private synchronized void shutdown(IndexHolder reason) {
        FloatHelper.isReady();
        // Setting IDLE first means the finishTransaction call below does not stop activeHandler,
        // which is read only for its transaction context.
        state = STATE_IDLE;
        if (reader != null) {
            reader.disposeIfIdle();
        }

        if (selectedApplet != null) {
            selectedApplet.release();
        }

        retryCount = 0;
        finished = true;
        ringHandlerThread.quitSafely();
        AuthenticationService authService = AuthenticationService.getInstance();
        EmvTransaction transactionResult;
        // The first command never started: the held bytes are dropped and only
        // TransactionTerminated is emitted.
        if (pending) {
            pendingData = null;
            pending = false;
            FloatHelper.isReady();
            resultCallback.onSubmit(new Event(new SourceBinding(EventType.TransactionTerminated, 5)));
        } else if (authService.isTransactionActive()) {
            FloatHelper.isReady();
            if (activeHandler != null) {
                transactionResult = activeHandler.getTransactionContext();
            } else {
                transactionResult = null;
            }

            // Only LINK_LOSS and DESELECTED produce a cancel; any other reason goes straight to
            // the TERMINATED finish.
            switch (reason) {
                case LINK_LOSS:
                    resultCallback.onCancel(Phase.LINK_LOST, transactionResult);
                    break;
                case DESELECTED:
                    resultCallback.onCancel(Phase.DESELECTED, transactionResult);
                    break;
                default:
                    break;
            }

            transaction.setStep(Category.TERMINATED);
            finishTransaction(transaction);
        } else {
            FloatHelper.isReady();
        }

    }

    /**
     * The unchecked cast to T lets a checked throwable escape without being declared. The return
     * type lets callers write throw rethrow(...) to end their control flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
