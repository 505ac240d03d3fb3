/*
 * Routes the SDK's session, local-authentication, credential and connection callbacks to one
 * WalletCallback listener, and every listener call carries the caller's callbackTag. onResponse
 * marks the controller active, and startConnection then creates the card and pairing sessions, may
 * register the app as the preferred NFC card-emulation service, reports onConnectionSuccess and
 * applies device settings on a worker thread. authenticate and startAuthentication depend on that
 * state. cleanup, run by most terminal callbacks and by reset, tears it down again. User-visible
 * messages come from decodeString, which reads the static charTable, so loadCharTable must have
 * run in the static initializer before any message is built.
 */
package app.auth4;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.connect.ConnectMode;
import app.connect.ConnectionHandler;
import app.connect.StartupTask;
import cr.ReflectionCache;
import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.WelvivikErrorCode;
import fr.welvivik.sdk.CredentialOperation;
import fr.welvivik.sdk.WalletCallback;
import fr.welvivik.sdk.WalletView;
import app.session4.AuthManager;
import app.session4.SessionListener;
import app.loader.ThemeResources;
import o.a.Options;
import app.connection.ConnectionGate;
import app.support2.DeviceInfo;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;
import app.crypto7.CountHolder;
import ol.AuthenticationCallback;
import ol.AuthenticationErrorCode;
import ol.AuthenticationType;
import ol.CredentialsRequest;
import os.ErrorInfo;
import sp.LocalAuthListener;
import sp.LocalAuthTask;
import app.message.ContentCodec;
import tp.CredentialListener;
import app.secure2.SecurePrefs;
import transport.TokenConverter;
import app.ui3.AuthPolicy;
import app.auth6.ActionContext;
import app.auth6.ActionResult;
import vl.ErrorCode;
import vl.ProtocolException;
import app.mode2.EventPayload;
import welvivik.session.AccountManager;
import welvivik.session.ConfigProvider;
import vs.AbstractCodec;
import vs.Request;
import app.transfer.Category;
import app.transfer.Navigator;
import app.session9.ConnectionCallback;
import app.session9.ConnectionManager;
import app.auth7.AuthMode;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Single controller that is handed as the callback object to AuthManager, LocalAuthTask,
 * ConnectionManager and StartupTask. Public methods start flows, and the interface methods receive
 * their outcomes. Instance state is per controller, but charTable, seed, cipherBytes, key, the
 * counters and started are static, so they are shared by every instance in the process.
 */
public final class AuthController implements ConnectionHandler.Callback,
        LocalAuthListener, CredentialListener, ConnectionCallback, SessionListener {

    /**
     * Source characters for decodeString, filled once by loadCharTable. Each decode reads
     * charTable[offset .. offset + length - 1], so every offset and length used in this class must
     * stay within its 2696 entries.
     */
    private static char[] charTable;

    /**
     * Mixing constant passed into every decodeString call. It is set only by loadCharTable.
     */
    private static long seed;

    /**
     * Byte source that decodeBytesToString walks to build reflected method names. initDefaults
     * assigns it before loadCharTable runs.
     */
    public static byte[] cipherBytes = null;

    /**
     * Read by decodeString as key & 3 to derive name arguments. With the value 158 set by
     * initDefaults, key & 3 is 2, so the nameStep derived from it (nameSeed - 2) is 0.
     */
    public static int key = 0;

    /**
     * Static step counters. Each update adds a constant and reduces modulo 128, so the values stay
     * in 0..127. Their parity picks branches in many methods, and because they are static, calls
     * on any instance and any thread move them.
     */
    private static int counterC = 0;
    private static int counterD = 1;
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Process-wide flag. While it reads false, startConnection registers the preferred NFC service
     * and cleanup unregisters it.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Created lazily by connect and cleared by cleanup. beginFlow uses its presence to choose
     * between a refresh and a fresh StartupTask.
     */
    private AuthManager localAuth;
    /**
     * Created by startConnection with this controller as listener. cleanup stops it and clears the
     * field.
     */
    private LocalAuthTask cardSession;
    /**
     * Created by startConnection and required by startAuthentication, which throws WrongState
     * while it is null. cleanup disconnects it and clears the field.
     */
    private ConnectionManager pairingSession;
    /**
     * Set by onResponse and cleared by cleanup. authenticate throws WrongState unless it is set,
     * and cleanup runs its NFC and settings teardown only when it was set.
     */
    private boolean active;
    private Context context;
    private WalletCallback listener;
    private Object callbackTag;

    static {
        initDefaults();
        loadCharTable();
        ViewConfiguration.getKeyRepeatTimeout();
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.indexOf("", "", 0, 0);
        TypedValue.complexToFloat(0);
        View.getDefaultSize(0, 0);
        SystemClock.elapsedRealtime();
        ExpandableListView.getPackedPositionChild(0L);
        KeyEvent.keyCodeFromString("");
        ExpandableListView.getPackedPositionForGroup(0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getLongPressTimeout();
        TextUtils.getOffsetAfter("", 0);
        KeyEvent.keyCodeFromString("");
        View.MeasureSpec.getSize(0);
        SystemClock.currentThreadTimeMillis();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getLongPressTimeout();
        View.resolveSizeAndState(0, 0, 0);
        int step = counterA + 39;
        counterB = step % 128;
        if ((step % 2 == 0 ? 34 : 44) != 44) {
            throw null;
        }
    }

    /**
     * Lifecycle hook that does nothing for the listener. It only steps the shared counters.
     */
    @Override
    public final void onStart() {
        int step = counterB + 45;
        counterA = step % 128;
        int parity = step % 2;
        FloatHelper.isReady();
        int nextStep = counterA + 61;
        counterB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    /**
     * Lifecycle hook that, like onStart, sends nothing to the listener.
     */
    @Override
    public final void onStop() {
        int step = counterA + 73;
        counterB = step % 128;
        int marker = step % 2 == 0 ? 37 : 21;
        FloatHelper.isReady();
        if (marker != 21) {
            int crash = 76 / 0;
        }
        int nextStep = counterB + 59;
        counterA = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Completion of a delete. Sessions are released through cleanup first, and only then does the
     * listener receive onAsyncRequestSuccess for CredentialOperation.Delete, so the listener sees
     * the controller already torn down.
     */
    @Override
    public final void onDone() {
        int step = counterB + 19;
        counterA = step % 128;
        int marker = step % 2 != 0 ? 82 : 71;
        FloatHelper.isReady();
        cleanup();
        if (marker == 82) {
            throw null;
        }
        WalletCallback wl = listener;
        if ((wl != null ? 0 : 1) == 0) {
            wl.onAsyncRequestSuccess(CredentialOperation.Delete, callbackTag);
            int nextStep = counterA + 99;
            counterB = nextStep % 128;
            int parity = nextStep % 2;
        }
    }

    /**
     * Failure of a setup step. cleanup runs first. When the step is Category.PROVISIONING, the
     * listener is asked to provision. Any other step becomes onConnectionError, with an error
     * built from tasks by SdkHandle.
     */
    @Override
    public final void onConfigure(Navigator tasks) {
        int step = counterA + 113;
        counterB = step % 128;
        int parity = step % 2;
        FloatHelper.isReady();
        FloatHelper.isReady();
        cleanup();
        if ((tasks.getStep() == Category.PROVISIONING ? 1 : 0) != 0) {
            WalletCallback wl = listener;
            if ((wl != null ? 46 : 47) == 46) {
                wl.onProvisioningRequired(callbackTag);
                return;
            }
        } else {
            WalletCallback wl = listener;
            if ((wl != null ? 50 : 14) == 50) {
                wl.onConnectionError(SdkHandle.parse(tasks).newBinding(), callbackTag);
                int nextStep = counterA + 101;
                counterB = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }
        int lastStep = counterA + 109;
        counterB = lastStep % 128;
        int lastParity = lastStep % 2;
    }

    /**
     * Passes a successful local check to the listener as the AuthenticationType taken from mode.
     * No session state changes here.
     */
    @Override
    public final void onLocalAuthenticationSuccess(AuthMode mode) {
        int step = counterB + 103;
        counterA = step % 128;
        int parity = step % 2;
        FloatHelper.isReady();
        WalletCallback wl = listener;
        if ((wl != null ? 81 : 7) == 81) {
            int nextStep = counterA + 25;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
            wl.onLocalAuthenticationSuccess(mode.getType(), callbackTag);
        }
    }

    /**
     * Credentials are needed to continue. After cleanup, a CREDENTIALS_ERROR becomes
     * CustomerCredentialsInvalid and a FORMAT_ERROR becomes InvalidCustomerCredentialsFormat, each
     * with code -1 and a decoded message. A null error or any other value leaves the error null.
     * p.getRequest() runs even when no listener is set, so p must not be null.
     */
    @Override
    public final void onRequest(EventPayload p, ErrorInfo error, Navigator tasks) {
        int step = counterB + 39;
        counterA = step % 128;
        int parity = step % 2;
        FloatHelper.isReady();
        cleanup();
        WelvivikError welvivikError = null;
        SdkHandle code = null;
        if (error != null) {
            int nextStep = counterB + 17;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            FloatHelper.isReady();
            if (nextParity != 0) {
                int crash = 52 / 0;
            }
            // Switching on an enum throws NullPointerException for null, which is why this switch
            // sits inside the error != null check.
            switch (error) {
                case CREDENTIALS_ERROR: {
                    WelvivikErrorCode errorCode = WelvivikErrorCode.CustomerCredentialsInvalid;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 814;
                    int length = 85 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char mask = (char) Drawable.resolveOpacity(0, 0);
                    Object[] out = new Object[1];
                    // The message text is the slice of charTable selected by offset, length and
                    // mask. out[0] receives the decoded String.
                    decodeString(offset, length, mask, out);
                    String message = ((String) out[0]).intern();
                    code = new SdkHandle(errorCode, -1, message);
                    break;
                }
                case FORMAT_ERROR: {
                    WelvivikErrorCode errorCode = WelvivikErrorCode.InvalidCustomerCredentialsFormat;
                    int offset = 900 - TextUtils.getOffsetAfter("", 0);
                    int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 67;
                    char mask = (char) KeyEvent.keyCodeFromString("");
                    Object[] out = new Object[1];
                    decodeString(offset, length, mask, out);
                    String message = ((String) out[0]).intern();
                    code = new SdkHandle(errorCode, -1, message);
                    break;
                }
                default:
                    break;
            }
        }
        // The listener gets the request whether or not an error was mapped. With no mapped error,
        // the second argument is null.
        CredentialsRequest cv = p.getRequest();
        WalletCallback wl = listener;
        if ((wl == null ? 1 : 0) != 1) {
            if ((code == null ? 11 : 6) != 11) {
                welvivikError = code.newBinding();
            } else {
                int nextStep = counterA + 51;
                counterB = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
            }
            wl.onCredentialsRequired(cv, welvivikError, callbackTag);
        }
    }

    /**
     * A context is mandatory and is kept for later session creation, settings, NFC calls and
     * decoding keys. listener and callbackTag may be null, because every callback checks the
     * listener before using it. A null context raises ProtocolException with ErrorCode.Mandatory
     * instead of building the object.
     */
    public AuthController(Context context, WalletCallback listener, Object callbackTag) throws ProtocolException {
        FloatHelper.isReady();
        if (context != null) {
            this.context = context;
            this.listener = listener;
            this.callbackTag = callbackTag;
            FloatHelper.isReady();
            FloatHelper.touch();
            return;
        }
        ErrorCode errorCode = ErrorCode.Mandatory;
        int offset = 29 - View.MeasureSpec.getSize(0);
        int length = 6 - TextUtils.lastIndexOf("", '0');
        char mask = (char) (KeyEvent.keyCodeFromString("") + 10018);
        Object[] out = new Object[1];
        decodeString(offset, length, mask, out);
        String message = ((String) out[0]).intern();
        throw new ProtocolException(errorCode, message);
    }

    /**
     * Runs after onResponse has set active. Sessions are created only when absent, so a repeated
     * response reuses the existing card and pairing sessions instead of replacing them. The
     * listener hears onConnectionSuccess before the worker thread applies the account settings.
     */
    private void startConnection(AccountManager account) {
        int step = counterB + 121;
        counterA = step % 128;
        int parity = step % 2;
        FloatHelper.isReady();
        if (cardSession == null) {
            cardSession = new LocalAuthTask(context, this, account);
        }
        if (pairingSession == null) {
            pairingSession = new ConnectionManager(context, this, account);
            int nextStep = counterB + 43;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        // The NFC preference is registered only while the static started flag reads false. The
        // same flag gates unsetNfcService in cleanup.
        if ((!started.get() ? 0 : 1) == 0) {
            int nextStep = counterA + 43;
            counterB = nextStep % 128;
            int marker = nextStep % 2 == 0 ? 1 : 0;
            setPreferredNfcService();
            if (marker == 1) {
                int crash = 92 / 0;
            }
        }
        WalletCallback wl = listener;
        if (wl != null) {
            wl.onConnectionSuccess(new WalletView(account), callbackTag);
        }
        // Settings are applied off the calling thread. Nothing waits for the thread, so callers
        // can run before the settings take effect.
        new Thread(() -> this.initDevice(account)).start();
    }

    /**
     * Applies the account's configured settings to the controller's context. It runs on the thread
     * started by startConnection.
     */
    private void initDevice(AccountManager account) {
        int step = counterA + 103;
        counterB = step % 128;
        int parity = step % 2;
        account.getConfig().getSettings().apply(context);
        int nextStep = counterB + 125;
        counterA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Supplies cipherBytes and key, which decodeString and decodeBytesToString read when resolving
     * method names.
     */
    static void initDefaults() {
        cipherBytes = new byte[]{};
        key = 158;
    }

    /**
     * Reads 2696 chars from the ISO-8859-1 bytes of the literal, taking each pair of bytes as one
     * big-endian UTF-16 unit, and stores them with the decode seed. Any failure, such as too few
     * bytes, is rethrown unchecked through sneakyThrow. Because this runs in the static
     * initializer, the failure surfaces as a class initialization error.
     */
    static void loadCharTable() {
        try {
            char[] table = new char[2696];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 2696);
            charTable = table;
            seed = 5506706975844905156L;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reverse of setPreferredNfcService, called from cleanup. If the account is authenticated and
     * its settings lack ConfigProvider.SETTING, nothing happens. Otherwise a boolean app setting
     * decides whether the preferred service is released for the host Activity.
     */
    private void unsetNfcService() {
        int step = counterA + 45;
        counterB = step % 128;
        int parity = step % 2;
        ViewConfiguration.getTouchSlop();
        Color.rgb(0, 0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        // The second condition is evaluated only when the account is authenticated, so an
        // unauthenticated session always goes on to the flag check.
        if ((AccountManager.getInstance().isAuthenticated() ? 88 : 39) != 39
                && !AccountManager.getInstance().getConfig().getSettings().contains(ConfigProvider.SETTING)) {
            FloatHelper.isReady();
            int nextStep = counterB + 123;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }
        boolean showNfc;
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            Context ctx = this.context;
            int offset = 1456 - View.MeasureSpec.getMode(0);
            int length = 39 - ExpandableListView.getPackedPositionGroup(0L);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            char mask = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
            Object[] out = new Object[1];
            decodeString(offset, length, mask, out);
            // Boolean.parseBoolean yields true only for a case-insensitive "true". A missing or
            // other value disables the NFC step, while a missing package entry, caught below,
            // enables it.
            showNfc = Boolean.parseBoolean(GeneralUtils.getAppCode(ctx, ((String) out[0]).intern()));
        } catch (PackageManager.NameNotFoundException ex) {
            FloatHelper.isReady();
            showNfc = true;
        }
        try {
            if (!showNfc) {
                FloatHelper.isReady();
                return;
            }
            Context ctx = this.context;
            // CardEmulation preference calls take an Activity, so a plain application or service
            // context skips the step.
            if (!(ctx instanceof Activity)) {
                FloatHelper.isReady();
                return;
            }
            Activity activity = (Activity) ctx;
            DeviceInfo.refresh();
            NfcAdapter adapter = DeviceInfo.getNfcAdapter(this.context);
            if ((adapter == null ? 1 : 0) == 1) {
                int nextStep = counterB + 23;
                counterA = nextStep % 128;
                if (nextStep % 2 == 0) {
                    FloatHelper.isReady();
                    return;
                }
                FloatHelper.isReady();
                throw null;
            }
            // The result of unsetPreferredService is not used: both outcomes return the same way.
            CardEmulation nfc = CardEmulation.getInstance(adapter);
            if (nfc != null) {
                if (nfc.unsetPreferredService(activity)) {
                    FloatHelper.isReady();
                    return;
                }
                FloatHelper.isReady();
                return;
            }
            int nextStep = counterA + 35;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
            FloatHelper.isReady();
        } catch (IllegalStateException | IllegalArgumentException ex) {
            FloatHelper.isReady();
        }
    }

    /**
     * Callback target for the StartupTask created by beginFlow. It reports a Delete success, and
     * with no listener set it does nothing.
     */
    private void notifyDeleteSuccess() {
        WalletCallback wl = listener;
        if ((wl != null ? 76 : 88) == 76) {
            int step = counterB + 75;
            counterA = step % 128;
            int parity = step % 2;
            wl.onAsyncRequestSuccess(CredentialOperation.Delete, callbackTag);
            int nextStep = counterA + 111;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Makes the host Activity's component the preferred card-emulation service while it is in the
     * foreground. This happens only when the flag check passes, ConfigProvider.SETTING names a
     * target class, the context is an Activity, an NFC adapter and CardEmulation exist, and the
     * decoded category allows a foreground preference.
     */
    private void setPreferredNfcService() {
        int step = counterA + 17;
        counterB = step % 128;
        int parity = step % 2;
        PointF.length(0.0F, 0.0F);
        Color.rgb(0, 0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        // This mirrors the guard in unsetNfcService: an authenticated account whose settings lack
        // ConfigProvider.SETTING skips registration entirely.
        if (AccountManager.getInstance().isAuthenticated()
                && (!AccountManager.getInstance().getConfig().getSettings().contains(ConfigProvider.SETTING) ? 0 : 1) == 0) {
            int nextStep = counterA + 115;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
            FloatHelper.isReady();
            return;
        }
        boolean showNfc;
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            Context ctx = this.context;
            int offset = 1456 - View.getDefaultSize(0, 0);
            int length = 38 - MotionEvent.axisFromString("");
            char mask = (char) KeyEvent.normalizeMetaState(0);
            Object[] out = new Object[1];
            decodeString(offset, length, mask, out);
            showNfc = Boolean.parseBoolean(GeneralUtils.getAppCode(ctx, ((String) out[0]).intern()));
            int nextStep = counterB + 9;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (PackageManager.NameNotFoundException ex) {
            FloatHelper.isReady();
            showNfc = true;
        }
        try {
            // The class that becomes the preferred service component. A null target class stops
            // the step before any NFC call.
            Class targetOnResumeActivity = ConfigProvider.SETTING.getTargetClass();
            if (!showNfc || (targetOnResumeActivity != null ? 29 : 96) == 96) {
                FloatHelper.isReady();
                return;
            }
            int nextStep = counterB + 17;
            int nextValue = nextStep % 128;
            counterA = nextValue;
            int nextParity = nextStep % 2;
            Context ctx = this.context;
            if ((ctx instanceof Activity ? 92 : 76) != 92) {
                FloatHelper.isReady();
                return;
            }
            nextValue += 31;
            counterB = nextValue % 128;
            int branch = nextValue % 2;
            if (branch == 0) {
                Activity activity = (Activity) ctx;
                DeviceInfo.refresh();
                DeviceInfo.getNfcAdapter(this.context);
                throw null;
            }
            Activity activity = (Activity) ctx;
            DeviceInfo.refresh();
            NfcAdapter adapter = DeviceInfo.getNfcAdapter(this.context);
            if (adapter == null) {
                FloatHelper.isReady();
                int adapterStep = counterB + 33;
                counterA = adapterStep % 128;
                if (adapterStep % 2 != 0) {
                    int crash = 96 / 0;
                }
                return;
            }
            CardEmulation nfc = CardEmulation.getInstance(adapter);
            if (nfc == null) {
                int nfcStep = counterB + 9;
                counterA = nfcStep % 128;
                int nfcParity = nfcStep % 2;
                if (nfcParity == 0) {
                    FloatHelper.isReady();
                    return;
                }
                FloatHelper.isReady();
                throw null;
            }
            // The component is built from the controller's context and the configured class, so
            // that class must belong to this app's package.
            ComponentName component = new ComponentName(this.context, targetOnResumeActivity);
            int offset = 1713 - Color.blue(0);
            int length = 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            char mask = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 48775);
            Object[] out = new Object[1];
            decodeString(offset, length, mask, out);
            // Android lets only some categories take a foreground preference. The category name is
            // decoded from charTable, and a refusal ends the step quietly.
            if (!nfc.categoryAllowsForegroundPreference(((String) out[0]).intern())) {
                FloatHelper.isReady();
                return;
            }
            int serviceStep = counterA + 11;
            counterB = serviceStep % 128;
            int serviceParity = serviceStep % 2;
            if (serviceParity == 0) {
                nfc.setPreferredService(activity, component);
                throw null;
            }
            if (nfc.setPreferredService(activity, component)) {
                FloatHelper.isReady();
                return;
            }
            FloatHelper.isReady();
            int lastStep = counterA + 11;
            counterB = lastStep % 128;
            if ((lastStep % 2 == 0 ? 67 : 44) == 67) {
                throw null;
            }
        } catch (IllegalStateException | IllegalArgumentException ex) {
            FloatHelper.isReady();
        }
    }

    // Builds a string from the character table, deobfuscating each character via reflected helpers.
    private static void decodeString(int offset, int length, char mask, Object[] out) {
        try {
            CountHolder count = new CountHolder();
            long[] values = new long[length];
            count.count = 0;
            while (true) {
                int charPos = count.count;
                if ((charPos < length ? 0 : 1) != 0) {
                    char[] chars = new char[length];
                    count.count = 0;
                    while (true) {
                        int outPos = count.count;
                        if ((outPos < length ? 0 : 1) != 1) {
                            int step = counterD + 93;
                            counterC = step % 128;
                            if (step % 2 != 0) {
                                chars[outPos] = (char) (int) values[outPos];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = count;
                                    args[0] = count;
                                    // Reflected methods are resolved once and kept in
                                    // ReflectionCache.tagCache under fixed integer keys, which
                                    // later calls reuse across all decodes. Two threads racing
                                    // here at most both resolve and store the same Method.
                                    Map<Integer, Object> cache = ReflectionCache.tagCache;
                                    Object method = cache.get(1588276246);
                                    if (method == null) {
                                        int classId = 263 - View.getDefaultSize(0, 0);
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class target = (Class) ReflectionCache.loadClass(classId,
                                                (char) (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1),
                                                TextUtils.lastIndexOf("", '0') + 12);
                                        byte nameSeed = (byte) (key & 3);
                                        byte nameStep = (byte) (nameSeed - 2);
                                        Object[] name = new Object[1];
                                        decodeBytesToString(nameSeed, nameStep, (byte) nameStep, name);
                                        method = target.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(1588276246, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                int crash = 73 / 0;
                                continue;
                            }
                            chars[outPos] = (char) (int) values[outPos];
                            try {
                                Object[] args = new Object[2];
                                args[1] = count;
                                args[0] = count;
                                Map<Integer, Object> cache = ReflectionCache.tagCache;
                                Object method = cache.get(1588276246);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass(263 - TextUtils.getCapsMode("", 0, 0),
                                            (char) (TextUtils.indexOf("", '0') + 1),
                                            ExpandableListView.getPackedPositionGroup(0L) + 11);
                                    byte nameSeed = (byte) (key & 3);
                                    byte nameStep = (byte) (nameSeed - 2);
                                    Object[] name = new Object[1];
                                    decodeBytesToString(nameSeed, nameStep, (byte) nameStep, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(1588276246, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                        // The finished string goes out through out[0], since the method returns
                        // void. Callers intern it.
                        out[0] = new String(chars);
                        return;
                    }
                }
                int step = counterD + 93;
                counterC = step % 128;
                int parity = step % 2;
                // Reads the encoded character at this position. offset + charPos must be below
                // 2696, or the read throws ArrayIndexOutOfBoundsException, which sneakyThrow then
                // rethrows.
                char encoded = charTable[offset + charPos];
                Map<Integer, Object> cache;
                long decoded;
                try {
                    Object[] args = {(int) encoded};
                    cache = ReflectionCache.tagCache;
                    Object method = cache.get(-432259014);
                    if (method == null) {
                        int classId = ImageFormat.getBitsPerPixel(0) + 327;
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        float minVolume = AudioTrack.getMinVolume();
                        Class target = (Class) ReflectionCache.loadClass(classId,
                                (char) (432 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        // For this lookup, nameSeed and nameStep are both 0. The name that
                        // decodeBytesToString builds from them, with cipherBytes, selects the
                        // single-int method.
                        byte nameSeed = (byte) 0;
                        byte nameStep = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeBytesToString(nameSeed, nameStep, (byte) nameStep, name);
                        method = target.getMethod((String) name[0], int.class);
                        cache.put(-432259014, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Position, seed and mask are passed as separate arguments, so the same encoded
                // character decodes differently at different positions or with different masks.
                long position = count.count;
                long seedValue = seed;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) mask;
                    args[2] = seedValue;
                    args[1] = position;
                    args[0] = decoded;
                    Object method = cache.get(-1543183762);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(326 - KeyEvent.keyCodeFromString(""),
                                (char) (TextUtils.getCapsMode("", 0, 0) + 431), 11 - View.getDefaultSize(0, 0));
                        byte nameSeed = (byte) 1;
                        byte nameStep = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        decodeBytesToString(nameSeed, nameStep, (byte) nameStep, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = target.getMethod(methodName, parameterTypes);
                        cache.put(-1543183762, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Stores the mixed value for the second pass. The reflected call below receives
                // count and is what advances the loop.
                values[charPos] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = count;
                    args[0] = count;
                    Object method = cache.get(1588276246);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(263 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                ExpandableListView.getPackedPositionChild(0L) + 12);
                        byte nameSeed = (byte) (key & 3);
                        byte nameStep = (byte) (nameSeed - 2);
                        Object[] name = new Object[1];
                        decodeBytesToString(nameSeed, nameStep, (byte) nameStep, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int tailStep = counterD + 75;
                counterC = tailStep % 128;
                int tailParity = tailStep % 2;
            }
        } catch (Throwable th) {
            // Every failure, checked or not, leaves the method unchanged and undeclared through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a byte string by a running subtraction. The first byte is size * 2 + 102, and each
     * later byte is the previous value minus cipherBytes[index], with index starting at step * 2 +
     * 4. The result holds startOffset * 4 + 1 bytes, so startOffset 2 yields 9 bytes. Values are
     * truncated to a byte on storage.
     */
    private static void decodeBytesToString(short size, byte startOffset, byte step, Object[] out) {
        int index = step * 2 + 4;
        int length = startOffset * 4 + 1;
        int value = size * 2 + 102;
        byte[] cipher = AuthController.cipherBytes;
        byte[] buffer = new byte[length];
        int last = length - 1;
        int pos;
        if (cipher == null) {
            value = -value + last;
            pos = 0;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            buffer[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The hibyte constructor with 0 turns each byte b into the char (b & 0xff), so
                // negative bytes become chars from 128 to 255.
                out[0] = new String(buffer, 0);
                return;
            }
            // cipher[index] must stay in range for every step. A longer result therefore needs a
            // larger starting index or more cipherBytes.
            value = -cipher[index] + value;
            pos = next;
            index++;
        }
    }

    /**
     * Forwards a failed local check as its AuthenticationType and error code. The third argument
     * is always null, so no error detail object reaches the listener from this path.
     */
    @Override
    public final void onLocalAuthenticationError(AuthMode mode, ErrorInfo error) {
        FloatHelper.isReady();
        WalletCallback wl = listener;
        if ((wl != null ? 95 : 1) != 1) {
            int step = counterA + 55;
            counterB = step % 128;
            int marker = step % 2 == 0 ? 0 : 1;
            AuthenticationType type = mode.getType();
            AuthenticationErrorCode code = error.getCode();
            if (marker != 0) {
                wl.onLocalAuthenticationError(type, code, null, callbackTag);
            } else {
                wl.onLocalAuthenticationError(type, code, null, callbackTag);
                int crash = 1 / 0;
            }
            int nextStep = counterB + 13;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * The session is released only when AuthPolicy says the tasks required authentication. The
     * listener is then sent onAsyncRequestError, with the operation chosen from the flag: false
     * reports DeactivateAuthenticationMethod and true reports ActivateAuthenticationMethod, and
     * the error is built from tasks by SdkHandle.
     */
    @Override
    public final void onResult(Navigator tasks, boolean success) {
        FloatHelper.isReady();
        if (AuthPolicy.requiresAuth(tasks)) {
            int step = counterB + 67;
            counterA = step % 128;
            int parity = step % 2;
            cleanup();
        }
        WalletCallback wl = listener;
        if (wl != null) {
            int step = counterA + 57;
            counterB = step % 128;
            CredentialOperation operation;
            if ((step % 2 == 0 ? 8 : 0) != 0) {
                int crash = 95 / 0;
            }
            if ((success ? 82 : 71) == 71) {
                operation = CredentialOperation.DeactivateAuthenticationMethod;
            } else {
                operation = CredentialOperation.ActivateAuthenticationMethod;
                int nextStep = counterB + 7;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            wl.onAsyncRequestError(operation, SdkHandle.parse(tasks).newBinding(), callbackTag);
        }
    }

    /**
     * Reports a finished state change as a success. A true flag maps to
     * ActivateAuthenticationMethod and false to DeactivateAuthenticationMethod, matching the
     * mapping used in onResult.
     */
    @Override
    public final void onStateChanged(boolean activated) {
        int step = counterA + 11;
        counterB = step % 128;
        int parity = step % 2;
        FloatHelper.isReady();
        WalletCallback wl = listener;
        if (wl != null) {
            CredentialOperation operation;
            if ((activated ? 24 : 94) != 24) {
                operation = CredentialOperation.DeactivateAuthenticationMethod;
                int nextStep = counterA + 77;
                counterB = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                int nextStep = counterA + 63;
                counterB = nextStep % 128;
                if ((nextStep % 2 == 0 ? 52 : 41) == 52) {
                    CredentialOperation credentialOperation = CredentialOperation.ChangeCredentials;
                    throw null;
                }
                operation = CredentialOperation.ActivateAuthenticationMethod;
            }
            wl.onAsyncRequestSuccess(operation, callbackTag);
        }
    }

    /**
     * A successful session response. Setting active before startConnection matters, because
     * cleanup checks the flag to decide whether NFC and settings teardown are needed.
     */
    @Override
    public final void onResponse(AccountManager account, Navigator tasks, SessionTracker auth) {
        int step = counterA + 1;
        counterB = step % 128;
        int parity = step % 2;
        FloatHelper.isReady();
        this.active = true;
        startConnection(account);
        int nextStep = counterA + 25;
        counterB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            int crash = 32 / 0;
        }
    }

    /**
     * Runs a local authentication check while the controller is active. The callback becomes an
     * ActionContext for ThemeResources.execute. ALLOWED returns true. DENIED and LOCKED report
     * Forbidden to the listener and return false. UNEXPECTED, UNKNOWN and any other result throw
     * ProtocolException. Only the two returning paths release ConnectionGate. When inactive, the
     * method throws WrongState with a message and a detail.
     */
    public final boolean authenticate(AuthenticationCallback callback) {
        try {
            int step = counterA + 93;
            counterB = step % 128;
            int parity = step % 2;
            boolean isActive = this.active;
            boolean allow = true;
            if (isActive) {
                FloatHelper.isReady();
                new TokenConverter();
                ActionContext ctx = TokenConverter.convert(callback);
                ActionResult result = new ThemeResources().execute(context, ThemeResources.getInstance(), ctx, this);
                switch (result) {
                    case ALLOWED:
                        break;
                    case DENIED:
                    case LOCKED: {
                        WalletCallback wl = listener;
                        if ((wl != null ? 7 : 76) == 7) {
                            int nextStep = counterB + 51;
                            counterA = nextStep % 128;
                            int marker = nextStep % 2 != 0 ? 10 : 63;
                            // The type reported with Forbidden comes from the converted request,
                            // not from the callback directly.
                            AuthenticationType type = ctx.getRequest().getType();
                            if (marker != 63) {
                                wl.onLocalAuthenticationError(type, AuthenticationErrorCode.Forbidden, null, callbackTag);
                                throw null;
                            }
                            wl.onLocalAuthenticationError(type, AuthenticationErrorCode.Forbidden, null, callbackTag);
                        }
                        allow = false;
                        break;
                    }
                    case UNEXPECTED: {
                        ErrorCode errorCode = ErrorCode.Unexpected;
                        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 300;
                        int length = 28 - TextUtils.getCapsMode("", 0, 0);
                        char mask = (char) ExpandableListView.getPackedPositionType(0L);
                        Object[] out = new Object[1];
                        decodeString(offset, length, mask, out);
                        String message = ((String) out[0]).intern();
                        throw new ProtocolException(errorCode, message);
                    }
                    case UNKNOWN: {
                        ErrorCode errorCode = ErrorCode.Unknown;
                        int offset = TextUtils.getCapsMode("", 0, 0) + 300;
                        int length = View.MeasureSpec.getSize(0) + 28;
                        long realtime = SystemClock.elapsedRealtimeNanos();
                        char mask = (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1);
                        Object[] out = new Object[1];
                        decodeString(offset, length, mask, out);
                        String message = ((String) out[0]).intern();
                        throw new ProtocolException(errorCode, message);
                    }
                    default: {
                        ErrorCode errorCode = ErrorCode.WrongState;
                        int offset = -16776916 - Color.rgb(0, 0, 0);
                        int length = 28 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char mask = (char) Drawable.resolveOpacity(0, 0);
                        Object[] out = new Object[1];
                        decodeString(offset, length, mask, out);
                        String message = ((String) out[0]).intern();
                        throw new ProtocolException(errorCode, message);
                    }
                }
                // The gate is released only after an ALLOWED, DENIED or LOCKED result. The
                // throwing cases leave before this line.
                ConnectionGate.getInstance().release();
                return allow;
            }
            // Reached when onResponse has not run since the last cleanup. The exception carries
            // both a decoded message and a decoded detail string.
            ErrorCode errorCode = ErrorCode.WrongState;
            int offset = 223 - View.MeasureSpec.getMode(0);
            int length = 13 - TextUtils.indexOf("", "");
            long realtime = SystemClock.elapsedRealtimeNanos();
            char mask = (char) (1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
            Object[] out = new Object[1];
            decodeString(offset, length, mask, out);
            String message = ((String) out[0]).intern();
            int detailOffset = Color.blue(0) + 236;
            int detailLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
            char detailMask = (char) (5721 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            Object[] detailOut = new Object[1];
            decodeString(detailOffset, detailLength, detailMask, detailOut);
            String detail = ((String) detailOut[0]).intern();
            throw new ProtocolException(errorCode, message, detail);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Starts or restarts the local session. The AuthManager is created once and then reused until
     * cleanup clears it. Before starting, disposeIfIdle gets the current account and context. A
     * request is built through ContentCodec only for a non-null ctx, and options only for a
     * non-null lifecycle, so passing null for both, as reconnect does, starts with neither.
     */
    public final void connect(AuthenticationCallback ctx, AuthenticationCallback lifecycle) {
        int step = counterB + 115;
        counterA = step % 128;
        int marker = step % 2 != 0 ? 38 : 77;
        Options options = null;
        if (marker == 38) {
            throw null;
        }
        if (localAuth == null) {
            FloatHelper.isReady();
            localAuth = new AuthManager(this.context);
        }
        new TokenConverter();
        AuthManager.disposeIfIdle(AccountManager.getInstance(), this.context);
        Request req;
        if (ctx != null) {
            ActionContext action = TokenConverter.convert(ctx);
            AbstractCodec codec = new ContentCodec();
            req = new Request();
            codec.prepare(this.context, req, action, null);
            int nextStep = counterB + 107;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
        } else {
            req = null;
        }
        if (lifecycle != null) {
            ActionContext action = TokenConverter.convert(lifecycle);
            options = new Options(action);
        }
        // Results come back through this controller's callbacks, mainly onResponse, onRequest and
        // onConfigure.
        localAuth.start2(this.context, this, new ContextPolicy(), req, options);
    }

    /**
     * Starts pairing-based authentication for a given type. The account must be ready, and
     * pairingSession must exist, which requires an earlier onResponse. A missing session throws
     * WrongState, and a null type throws Mandatory. ctx is optional and, when given, is encoded
     * into a Request first.
     */
    public final void startAuthentication(AuthenticationType type, AuthenticationCallback ctx) {
        try {
            int step = counterB + 109;
            counterA = step % 128;
            int marker = step % 2 != 0 ? 19 : 27;
            Request req = null;
            if (marker == 19) {
                AccountManager.getInstance().requireReady();
                throw null;
            }
            AccountManager.getInstance().requireReady();
            if (pairingSession != null) {
                if (type != null) {
                    new TokenConverter();
                    if (ctx != null) {
                        AbstractCodec codec = new ContentCodec();
                        req = new Request();
                        ActionContext action = TokenConverter.convert(ctx);
                        codec.prepare(context, req, action, null);
                        int nextStep = counterA + 13;
                        counterB = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    AuthMode mode = AuthMode.of(type);
                    // The true argument and the optional request go straight to
                    // ConnectionManager.connect. The result arrives later through the
                    // ConnectionCallback methods.
                    pairingSession.connect(mode, true, req);
                    return;
                }
                ErrorCode errorCode = ErrorCode.Mandatory;
                int offset = ExpandableListView.getPackedPositionType(0L) + 300;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int length = 28 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                char mask = (char) View.combineMeasuredStates(0, 0);
                Object[] out = new Object[1];
                decodeString(offset, length, mask, out);
                String message = ((String) out[0]).intern();
                throw new ProtocolException(errorCode, message);
            }
            ErrorCode errorCode = ErrorCode.WrongState;
            int offset = 223 - KeyEvent.keyCodeFromString("");
            int length = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char mask = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] out = new Object[1];
            decodeString(offset, length, mask, out);
            String message = ((String) out[0]).intern();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int detailOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 236;
            int detailLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 31;
            char detailMask = (char) (5721 - View.resolveSize(0, 0));
            Object[] detailOut = new Object[1];
            decodeString(detailOffset, detailLength, detailMask, detailOut);
            String detail = ((String) detailOut[0]).intern();
            throw new ProtocolException(errorCode, message, detail);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Final teardown. After cleanup, the context, listener and tag are dropped, so later callbacks
     * find no listener and report nothing. Starting a new flow needs a new controller, because the
     * context is now null.
     */
    public final void reset() {
        int step = counterB + 51;
        counterA = step % 128;
        int marker = step % 2 != 0 ? 23 : 1;
        FloatHelper.isReady();
        cleanup();
        this.context = null;
        this.listener = null;
        this.callbackTag = null;
        if (marker != 1) {
            int crash = 50 / 0;
        }
        int nextStep = counterA + 103;
        counterB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Can be called repeatedly. Only a first call after onResponse clears active, unregisters the
     * NFC preference while started reads false, and saves the request handler when the account is
     * authenticated and the handler is ready. The manager and both sessions are then cancelled,
     * stopped or disconnected and set to null every time, whether or not the controller was
     * active.
     */
    public final void cleanup() {
        FloatHelper.isReady();
        boolean wasActive = this.active;
        if (wasActive) {
            int step = counterB + 111;
            counterA = step % 128;
            int parity = step % 2;
            this.active = false;
            FloatHelper.isReady();
            if (parity != 0 ? !started.get() : !started.get()) {
                unsetNfcService();
                int nextStep = counterB + 43;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            if (AccountManager.getInstance().isAuthenticated()) {
                int nextStep = counterA + 81;
                counterB = nextStep % 128;
                int nextParity = nextStep % 2;
                SecurePrefs config = AccountManager.getInstance().getRequestHandler();
                if ((config.isReady() ? 0 : 1) == 0) {
                    int saveStep = counterA + 77;
                    counterB = saveStep % 128;
                    int saveParity = saveStep % 2;
                    // The save uses the controller's context, so cleanup must run before reset
                    // clears it. reset keeps that order.
                    config.save(context);
                }
            }
        }
        // Each session reference is cleared after shutdown, so a later connect or startConnection
        // creates fresh objects instead of reusing stopped ones.
        AuthManager manager = this.localAuth;
        if (manager != null) {
            manager.cancelPending();
        }
        this.localAuth = null;
        LocalAuthTask localAuthTask = this.cardSession;
        if (localAuthTask != null) {
            int step = counterB + 27;
            counterA = step % 128;
            int parity = step % 2;
            localAuthTask.stop();
        }
        this.cardSession = null;
        ConnectionManager connectionManager = this.pairingSession;
        if ((connectionManager == null ? 1 : 0) != 1) {
            connectionManager.disconnect();
        }
        this.pairingSession = null;
        FloatHelper.isReady();
    }

    /**
     * Restarts the local session with no request and no options by delegating to connect.
     */
    public final void reconnect() {
        int step = counterB + 89;
        counterA = step % 128;
        int marker = step % 2 != 0 ? 76 : 22;
        try {
            if (false) {
                throw (ProtocolException) null;
            }
            if (marker == 22) {
                connect(null, null);
                return;
            }
            connect(null, null);
        } catch (ProtocolException ex) {
            FloatHelper.isReady();
            return;
        }
        int crash = 77 / 0;
    }

    /**
     * With no AuthManager, meaning connect has not run or cleanup has cleared it, a StartupTask in
     * STANDARD mode runs, and its completion reports a Delete success through notifyDeleteSuccess.
     * Otherwise the existing manager refreshes the session with this controller as its listener.
     */
    public final void beginFlow() {
        int step = counterB + 41;
        counterA = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        AuthManager manager = localAuth;
        FloatHelper.isReady();
        if (manager == null) {
            new StartupTask(context, () -> this.notifyDeleteSuccess()).start(ConnectMode.STANDARD);
            return;
        }
        localAuth.startRefresh(context, this);
        int nextStep = counterA + 43;
        counterB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
