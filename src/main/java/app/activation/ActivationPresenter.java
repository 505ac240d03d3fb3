/*
 * Runs device activation for a view that receives state, feature and error callbacks. start checks
 * stored connection entries and the session, then launches an ActivationWorker. The worker sends a
 * request carrying the auto-start flag and credentials, parses the reply, and writes features,
 * loading, error and message into the presenter. onSuccess then reads those fields, so it depends
 * on doWork having run first. Key strings are produced at run time by decodeText, unscramble and
 * decipher. Their helper methods are found by reflection once and cached in
 * ReflectionCache.methodCache under fixed integer keys.
 */
package app.activation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.config3.AuthException;
import crypto.ScmCipher;
import connection.ConnectionException;
import connection.ConnectionTable;
import app.crypto7.CharIntRecord;
import app.crypto7.CharPermuter;
import app.crypto7.IntHolder;
import app.crypto.error.CryptoException;
import app.crypto.error.Document;
import app.support2.FloatHelper;
import fr.welvivik.sdk.DeviceSupportError;
import device.AccessException;
import device.SystemProbe;
import welvivik.session.AccountManager;
import welvivik.session.ConfigProvider;
import reflect.ReflectionCache;
import app.crypto9.ParsedResponse;
import app.crypto9.ReportException;
import app.crypto9.ReportSender;
import app.transfer.Category;
import app.transfer.Flags;
import app.transfer.Navigator;
import app.session5.SessionChecker;
import app.session4.AuthManager;
import app.sync2.BackgroundTask;
import app.sync2.TaskController;
import app.device.DeviceSources;
import app.device.VariantPicker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Presenter bound to an ActivationView. TaskController supplies getContext, getConfig (the view),
 * getResult, getCurrentTask and startTask, and receives Flags.ACTIVATION from the constructor.
 */
final public class ActivationPresenter extends TaskController<ActivationPresenter.ActivationView> {

    /**
     * keyTable, keySeed and keyMask are read only by decodeText, and are set once in initEncoded
     * from the static initializer.
     */
    private static int keyTable;
    private static int keySeed;
    private static int keyMask;
    /**
     * Byte table that decodeText reads when its reflected length call returns -1. Otherwise
     * decodeText reads encodedShorts.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * Table that buildName reads after the first byte of a name, set in initEmpty.
     */
    public static byte[] emptyBytes;
    public static int emptyInt;

    /**
     * Four static counters, each kept in 0..127 by a mod 128 step. Methods add a constant to one
     * counter, store the sum mod 128 in another, and use the parity of the sum to choose a branch.
     */
    private static int indexB;
    private static int indexC;
    private static int indexD;
    private static int indexE;

    static {
        // initEmpty runs first so buildName has its table before any decode. initEncoded sets
        // decodeText's keys before start can reach decodeText.
        initEmpty();
        indexB = 0;
        indexC = 1;
        indexD = 0;
        indexE = 1;
        initEncoded();
        // These Android static calls run only for their side effects at class load. Their results
        // are discarded.
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getTouchSlop();
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.getCapsMode("", 0, 0);
        Color.rgb(0, 0, 0);
        ViewConfiguration.getTapTimeout();
        ExpandableListView.getPackedPositionForChild(0, 0);
        AudioTrack.getMaxVolume();
        android.os.Process.getGidForName("");
        ExpandableListView.getPackedPositionChild(0L);
        // With indexD at 0 here, the sum is 83, so indexE becomes 83 and the parity is odd.
        int i = indexD + 83;
        indexE = i % 128;
        int i2 = i % 2;
    }

    /**
     * Sets the table and value used by buildName. It is called once from the static initializer.
     */
    static void initEmpty() {
        emptyBytes = new byte[]{};
        emptyInt = 97;
    }

    /**
     * Sets decodeText's byte table and its three int keys. decodeText XORs keyTable and keySeed
     * with a long constant before using them as index and length offsets.
     */
    static void initEncoded() {
        encodedBytes = new byte[]{};
        keySeed = 1122558714;
        keyMask = -2107655344;
        keyTable = 1629798155;
    }

    /**
     * List of providers whose reply value was zero. It stays null until doWork finds at least one,
     * and onSuccess treats null as the error case.
     */
    List<ConfigProvider> features;
    /**
     * Copied from start's argument and sent by doWork as a boolean in the request document.
     */
    boolean autoStart;

    /**
     * Highest-priority mode chosen by doWork when no provider is listed as a feature. onSuccess
     * reports its error code.
     */
    Mode error;
    /**
     * Text read from the reply section alongside error, and passed to onError.
     */
    String message;

    /**
     * Read from the reply only when features are set, then passed to onFeatures.
     */
    boolean loading = false;
    /**
     * Set by start and cleared by reset, onFailure and onSuccess. getBusy exposes it to callers.
     */
    boolean busy = false;

    public ActivationPresenter(Context context, AccountManager accountManager, ActivationView uiConfig) {
        super(context, uiConfig, accountManager, Flags.ACTIVATION);
    }

    /**
     * Builds a new worker bound to this presenter on every call, so no worker state carries over
     * between runs.
     */
    private ActivationWorker createWorker() {
        ActivationWorker activationWorker = new ActivationWorker(this);
        int i = indexD + 13;
        indexE = i % 128;
        // The counter sum decides the path. An odd sum returns at once, and with indexD at 0 the
        // sum is 13.
        if ((i % 2 == 0 ? 0 : 23) != 0) {
            return activationWorker;
        }
        int i2 = 81 / 0;
        return activationWorker;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeText(short shift, byte mask, int offset, int start, int lengthKey, Object[] out) {
        // Builds the text in builder and hands it back through out[0], because the method returns
        // void.
        try {
            CharIntRecord record = new CharIntRecord();
            StringBuilder builder = new StringBuilder();
            // The first reflected call maps lengthKey and keySeed to a length. A result of -1
            // tells the method to read the real length from a table instead.
            int seedValue = keySeed;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = seedValue;
                args[0] = lengthKey;
                // Looks the helper up by a fixed key. On a miss it loads the class, resolves the
                // method, and stores it, so later calls skip reflection.
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                Object method = cache.get(1558873894);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(564 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (char) (15699 - ExpandableListView.getPackedPositionType(0L)),
                            9 - TextUtils.indexOf("", '0', 0));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = type.getMethod("", types);
                    cache.put(1558873894, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int hasTable;
            // hasTable records whether the length came from a table. It also chooses the step
            // added to the start position below.
            if (length == -1) {
                hasTable = 1;
            } else {
                hasTable = 0;
            }
            if (hasTable != 0) {
                int i4 = indexC + 61;
                indexB = i4 % 128;
                int i5 = i4 % 2;
                // Each table byte is passed through a second reflected helper into a fresh array,
                // leaving encodedBytes itself unchanged.
                byte[] table = encodedBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        int i7 = indexC + 37;
                        indexB = i7 % 128;
                        int i8 = i7 % 2;
                        byte value = table[j];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1160564298);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(474 - View.MeasureSpec.getSize(0),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        ExpandableListView.getPackedPositionGroup(0L) + 12);
                                byte b3 = (byte) 0;
                                byte b4 = (byte) b3;
                                Object[] name = new Object[1];
                                buildName(b3, b4, (byte) b4, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(1160564298, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[j] = byteValue;
                    }
                    table = decoded;
                }
                // A non-null table gives a byte-sized length read at an index that a reflected
                // call derives from offset and keyTable. A null table gives a short-sized length
                // from encodedShorts instead. Both add the XORed keySeed.
                if (table != null) {
                    byte[] bytes = encodedBytes;
                    int tableKey = keyTable;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = tableKey;
                        args[0] = offset;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(1558873894);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((android.os.Process.myTid() >> 22) + 564,
                                    (char) (15699 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    9 - TextUtils.lastIndexOf("", '0', 0, 0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod("", types);
                            cache.put(1558873894, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    length = (byte) ((byte) (int) (bytes[index] ^ 0xd56ac48342e8e29cL)
                            + (int) (keySeed ^ 0xd56ac48342e8e29cL));
                } else {
                    length = (short) ((short) (int) (encodedShorts[offset + (int) (keyTable ^ 0xd56ac48342e8e29cL)]
                            ^ 0xd56ac48342e8e29cL) + (int) (keySeed ^ 0xd56ac48342e8e29cL));
                }
            }
            // A length of zero or less skips all decoding, so out[0] receives an empty string.
            if (length > 0) {
                // The read position starts near the end of the encoded run and moves backward,
                // because record.second is post-decremented on each read.
                int position = offset + length - 2 + (int) (keyTable ^ 0xd56ac48342e8e29cL);
                int step;
                if ((hasTable != 0 ? 58 : 18) != 18) {
                    int i6 = indexB + 99;
                    indexC = i6 % 128;
                    int i7 = i6 % 2;
                    step = 1;
                } else {
                    step = 0;
                }
                // The start position is one further along only when the length came from a table.
                record.second = position + step;
                int maskValue = keyMask;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = maskValue;
                    args[1] = start;
                    args[0] = record;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        int classId = KeyEvent.keyCodeFromString("") + 337;
                        char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 10);
                        byte b2 = (byte) 0;
                        byte b3 = (byte) b2;
                        Object[] name = new Object[1];
                        buildName(b2, b3, (byte) (b3 + 1), name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = type.getMethod(methodName, types);
                        cache.put(2010732789, method);
                    }
                    // The reflected helper receives record, start, keyMask and builder. The object
                    // it returns is appended with record.third, which becomes the first character
                    // of the output.
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(record.third);
                // record.first always holds the last character emitted. Each later character is
                // computed as an offset from it.
                record.first = record.third;
                byte[] table = encodedBytes;
                if (table != null) {
                    int i6 = indexC + 69;
                    indexB = i6 % 128;
                    int i7 = i6 % 2;
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        decoded[j] = (byte) (int) (table[j] ^ 0xd56ac48342e8e29cL);
                    }
                    int i8 = indexB + 83;
                    indexC = i8 % 128;
                    int i9 = i8 % 2;
                    table = decoded;
                }
                int useBytes;
                // Bytes are read only when a table exists and the counter sum is even. Otherwise
                // encodedShorts is used.
                if ((table != null ? 12 : 96) != 96) {
                    int i7 = indexC + 121;
                    indexB = i7 % 128;
                    if (i7 % 2 == 0) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                } else {
                    useBytes = 0;
                }
                // record.fourth counts emitted characters. It starts at 1 because the first
                // character was already appended, so the loop emits length - 1 more.
                record.fourth = 1;
                int i7 = indexC + 83;
                indexB = i7 % 128;
                int i8 = i7 % 2;
                while (record.fourth < length) {
                    int i9 = indexB + 109;
                    indexC = i9 % 128;
                    int i10 = i9 % 2;
                    char previous;
                    short delta;
                    if ((useBytes != 0 ? 1 : 0) != 0) {
                        // Each encoded value is XORed with the long constant, truncated to the
                        // element width, and then shifted by the shift argument.
                        byte b2 = (byte) (int) (encodedBytes[record.second--] ^ 0xd56ac48342e8e29cL);
                        previous = record.first;
                        delta = (byte) (b2 + shift);
                    } else {
                        short s2 = (short) (int) (encodedShorts[record.second--] ^ 0xd56ac48342e8e29cL);
                        previous = record.first;
                        delta = (short) (s2 + shift);
                    }
                    // Each new character is the previous one plus delta XOR mask. For example,
                    // previous 65, delta 2 and mask 0 give 67, which then becomes the previous
                    // character for the next step.
                    record.third = (char) (previous + (delta ^ mask));
                    builder.append(record.third);
                    record.first = record.third;
                    record.fourth++;
                }
            }
            String text = builder.toString();
            int i4 = indexB + 27;
            indexC = i4 % 128;
            int i5 = i4 % 2;
            // The only output. Callers read out[0] and cast it to String.
            out[0] = text;
        } catch (Throwable undeclared) {
            // Lets checked exceptions from the reflected helpers escape unchanged through a method
            // that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from the emptyBytes table into out[0].
    private static void buildName(byte count, short position, int base, Object[] out) {
        // The output has count * 2 + 1 bytes. Its first byte is 119 - base, and each later byte
        // subtracts the next table entry, starting at index 4 - position * 4.
        byte[] table = emptyBytes;
        int i1 = 4 - position * 4;
        int i2 = 119 - base;
        int i3 = count * 2 + 1;
        byte[] bs = new byte[i3];
        int i4 = i3 - 1;
        int i5;
        int i6;
        // A null table moves the start index and the first byte. The non-null path keeps 119 -
        // base as the first byte.
        if (table == null) {
            i6 = i1 + 1;
            i5 = 0;
            i2 = -i4 + i1;
        } else {
            i5 = 0;
            i6 = i1;
        }
        // The loop writes a byte and stops once the last slot is filled, so with count 0 it writes
        // one byte and never reads the table.
        while (true) {
            bs[i5] = (byte) i2;
            if (i5 == i4) {
                // The two-argument String constructor takes 0 as the high byte, so each char
                // equals its byte's unsigned value.
                out[0] = new String(bs, 0);
                return;
            }
            i5++;
            byte b2 = table[i6];
            i6++;
            i2 = -b2 + i2;
        }
    }

    @Override
    public final BackgroundTask createTask() {
        int i = indexE + 37;
        indexD = i % 128;
        if ((i % 2 != 0 ? 39 : 68) == 39) {
            createWorker();
            throw null;
        }
        ActivationWorker createWorker = createWorker();
        int i3 = indexE + 43;
        indexD = i3 % 128;
        if ((i3 % 2 != 0 ? 33 : 23) != 23) {
            throw null;
        }
        return createWorker;
    }

    /**
     * Either reports a connection error, starts the worker, or reports an error when the session
     * is inactive. The choice depends on the stored connection entries and then on SessionChecker.
     */
    public final void start(boolean autoStart) {
        int i = indexE + 21;
        indexD = i % 128;
        int i1 = i % 2 != 0 ? 59 : 95;
        int i2 = 0;
        // Stored before any check so doWork can send it once the task runs.
        this.autoStart = autoStart;
        FloatHelper.isReady();
        // The labelled block lets an empty connection table break out to the session check. A
        // non-empty table falls through to the error report.
        checked: {
            // Both branches make the same calls and differ only in busy: an odd counter sum sets
            // it false, an even one sets it true.
            if (i1 != 95) {
                this.busy = false;
                VariantPicker.getInstance().select(getContext(), false, false);
                if (ConnectionTable.getEntries(getContext()).isEmpty()) {
                    break checked;
                }
            } else {
                this.busy = true;
                VariantPicker.getInstance().select(getContext(), false, false);
                if (ConnectionTable.getEntries(getContext()).isEmpty()) {
                    break checked;
                }
            }
            FloatHelper.isReady();
            // Existing connection entries are cleared and the cipher is released before the view
            // is told about the connection error.
            ConnectionTable.clear();
            new ScmCipher(getContext()).release();
            Navigator result = getResult();
            Category category = Category.CONNECTION_ERROR;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The decodeText arguments are fixed bases adjusted by -1, 0 or 1 from the sign of
            // run-time values, or by shifted system constants.
            short s = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 58);
            byte minimumFlingVelocity = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            int i3 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 600595776;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i4 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1061725824;
            int i5 = -75 - TextUtils.indexOf("", '0', 0, 0);
            Object[] objArr = new Object[1];
            decodeText(s, minimumFlingVelocity, i3, i4, i5, objArr);
            // Sets the shared result's step to CONNECTION_ERROR with the decoded label. The
            // interned string is then reported through onState.
            result.setStepAndLabel(category, ((String) objArr[0]).intern());
            getConfig().onState(getResult());
            int i6 = indexE + 111;
            indexD = i6 % 128;
            if ((i6 % 2 == 0 ? 1 : i2) != 1) {
                throw null;
            }
            return;
        }
        // An active session starts the background task. An inactive one reports
        // CpuArchitectureNotSupported with a null message.
        if ((!SessionChecker.isSessionActive(getContext()) ? 62 : 54) != 62) {
            startTask();
            return;
        }
        int i3 = indexE + 15;
        indexD = i3 % 128;
        int i4 = i3 % 2;
        FloatHelper.isReady();
        getConfig().onError(DeviceSupportError.CpuArchitectureNotSupported, null);
    }

    /**
     * Returns busy as it stood when read. The counter updates around the read do not change it.
     */
    public final boolean getBusy() {
        int u = indexE;
        int i = u + 91;
        indexD = i % 128;
        int i1 = i % 2;
        boolean busy = this.busy;
        int i2 = u + 49;
        indexD = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return busy;
    }

    /**
     * Clears busy only when a task is currently attached. With no task, busy keeps its value.
     */
    public final void reset() {
        int i = indexD + 37;
        indexE = i % 128;
        int i1 = i % 2;
        if ((getCurrentTask() != null ? 0 : 1) != 1) {
            int i2 = indexE + 15;
            indexD = i2 % 128;
            int i3 = i2 % 2;
            FloatHelper.isReady();
            this.busy = false;
        }
        int i2 = indexE + 117;
        indexD = i2 % 128;
        if ((i2 % 2 != 0 ? 81 : 59) == 81) {
            throw null;
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable passes through without a throws
     * clause. The RuntimeException return type lets call sites write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callbacks the presenter and worker use to report progress, results and errors. The message
     * argument of onError may be null.
     */
    public interface ActivationView {
        void onState(Navigator navigator);

        void onFeatures(boolean loading, List<ConfigProvider> features);

        void onError(DeviceSupportError errorCode, String message);
    }

    /**
     * Background task for one activation run. onPrepare prepares auth, doWork performs the
     * exchange and fills the presenter's fields, and onSuccess or onFailure turns them into view
     * callbacks through getController.
     */
    static final class ActivationWorker extends BackgroundTask<ActivationPresenter> {
        public static byte[] nameTable = null;
        public static int nameSeed = 0;

        private static int indexX;
        private static int indexY;
        private static int indexQ;
        private static int indexW;

        /**
         * Used by unscramble: once XORed with a long constant as the permutation key, and once
         * passed unchanged to the reflected helper.
         */
        private static long seed;

        /**
         * The four key chars are used by decipher. keyPart0 and keyPart2 are XORed with a long
         * constant and added into the mix. keyPart1 and keyPart3 go unchanged to the reflected
         * round helper.
         */
        private static char keyPart3;
        private static char keyPart0;
        private static char keyPart1;
        private static char keyPart2;

        static {
            initNameTable();
            indexX = 0;
            indexY = 1;
            indexQ = 0;
            indexW = 1;
            seed = 2202771197419622949L;
            keyPart3 = '\ub196';
            keyPart0 = '\ua12a';
            keyPart1 = '\u7c79';
            keyPart2 = '\ub18c';
        }

        /**
         * The false flag is passed to BackgroundTask's constructor together with the owning
         * presenter.
         */
        ActivationWorker(ActivationPresenter activationPresenter) {
            super(activationPresenter, false);
        }

        // Maps a provider value to its mode; zero means no mode, an unknown value gives the fallback.
        private static Mode toMode(int value) {
            // Zero returns null, which doWork reads as "list this provider as a feature".
            if ((value == 0 ? 0 : 1) != 0) {
                Mode from = Mode.fromValue(value);
                // A non-zero value that Mode.fromValue does not recognise maps to Mode.FALLBACK,
                // so it is never dropped.
                if ((from == null ? 1 : 0) != 0) {
                    int i1 = indexQ + 65;
                    indexW = i1 % 128;
                    int i2 = i1 % 2 == 0 ? 1 : 0;
                    FloatHelper.isReady();
                    Mode def;
                    if (i2 != 1) {
                        def = Mode.FALLBACK;
                    } else {
                        def = Mode.FALLBACK;
                        int i3 = 65 / 0;
                    }
                    int i3 = indexW + 69;
                    indexQ = i3 % 128;
                    if (i3 % 2 != 0) {
                        throw null;
                    }
                    return def;
                }
                FloatHelper.isReady();
                return from;
            }
            FloatHelper.isReady();
            return null;
        }

        /**
         * Sets the table buildMethodName reads after the first character, called from the worker's
         * static initializer.
         */
        static void initNameTable() {
            nameTable = new byte[]{};
            nameSeed = 86;
        }

        // Decodes an obfuscated string with the permutation cipher into out[0].
        private static void unscramble(String text, int count, Object[] out) {
            try {
                int i1 = indexX + 105;
                indexY = i1 % 128;
                int i2 = i1 % 2;
                // A non-null text is turned into a char array. The array is permuted with a key
                // derived from seed and count.
                char[] chars = (char[]) ((text != null ? 43 : 70) != 43 ? text : text.toCharArray());
                CharPermuter permuter = new CharPermuter();
                // The first four decoded chars act as a key block. Every later char is rewritten
                // from itself XORed with the key char at index % 4.
                char[] decoded = CharPermuter.permute(seed ^ 0x63423ed69f43729aL, chars, count);
                permuter.index = 4;
                int i3 = indexY + 71;
                indexX = i3 % 128;
                int i4 = i3 % 2;
                while (true) {
                    int index = permuter.index;
                    if ((index < decoded.length ? 1 : 40) != 40) {
                        int i5 = indexX + 93;
                        indexY = i5 % 128;
                        int i6 = i5 % 2;
                        // permuter.offset counts positions after the four-char key block and is
                        // passed to the helper as a long.
                        int i7 = permuter.offset = index - 4;
                        long mixed = decoded[index] ^ decoded[index % 4];
                        long position = i7;
                        long seedValue = seed;
                        Map<Integer, Object> cache;
                        char charValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = seedValue;
                            args[1] = position;
                            args[0] = mixed;
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1316453390);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class type = (Class) ReflectionCache.loadClass(222
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (49859 - Drawable.resolveOpacity(0, 0)),
                                        KeyEvent.keyCodeFromString("") + 11);
                                byte b1 = (byte) 0;
                                Object[] name = new Object[1];
                                buildMethodName(b1, (byte) (b1 | 6), b1, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[3];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                method = type.getMethod(methodName, types);
                                cache.put(-1316453390, method);
                            }
                            // The helper turns the mixed value, position and seed into the
                            // restored char, which overwrites the slot in place.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = permuter;
                            args[0] = permuter;
                            Object method = cache.get(-235972900);
                            if (method == null) {
                                int classId = (ViewConfiguration.getTapTimeout() >> 16) + 509;
                                char classKey = (char) ((android.os.Process.myPid() >> 22) + 40970);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] name = new Object[1];
                                buildMethodName(b1, b2, (byte) b2, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(-235972900, method);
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
                    // The four-char key block is dropped, so a 10-char decoded array yields a
                    // 6-char string.
                    out[0] = new String(decoded, 4, decoded.length - 4);
                    return;
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Decodes an obfuscated string pairwise with the block cipher into out[0].
        private static void decipher(String text, int length, Object[] out) {
            // Decodes text two chars at a time, each pair through 16 rounds. The first length
            // chars of the result are returned, so the input needs an even number of chars.
            try {
                Object source;
                if ((text != null ? 51 : 33) != 33) {
                    int i1 = indexX + 51;
                    indexY = i1 % 128;
                    if ((i1 % 2 == 0 ? 30 : 20) != 20) {
                        text.toCharArray();
                        throw null;
                    }
                    source = text.toCharArray();
                } else {
                    source = text;
                }
                char[] chars = (char[]) source;
                IntHolder holder = new IntHolder();
                char[] result = new char[chars.length];
                holder.index = 0;
                // pair holds the two halves being transformed. Both are rewritten each round and
                // copied out only after the last round.
                char[] pair = new char[2];
                while (true) {
                    int index = holder.index;
                    if ((index < chars.length ? 0 : 1) != 0) {
                        out[0] = new String(result, 0, length);
                        return;
                    }
                    int i1 = indexY + 35;
                    indexX = i1 % 128;
                    int i2 = i1 % 2;
                    pair[0] = chars[index];
                    index++;
                    pair[1] = chars[index];
                    // sum starts at 58224 and drops by 40503 each round. After 16 rounds it has
                    // reached 58224 - 648048 = -589824.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        int i5 = indexY + 93;
                        indexX = i5 % 128;
                        int i6 = i5 % 2;
                        char second = pair[1];
                        char first = pair[0];
                        // By precedence this is (first + sum) XOR ((first << 4) + key). The
                        // reflected helper combines it with first >>> 5, keyPart1 and the old
                        // second half to give the new second half.
                        int i7 = first + sum ^ (first << 4) + (char) (int) (keyPart0 ^ 0x762d22e93c0fbdacL);
                        int i8 = first >>> 5;
                        char key1 = keyPart1;
                        Map<Integer, Object> cache;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key1;
                            args[2] = i8;
                            args[1] = i7;
                            args[0] = (int) second;
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(60390832);
                            if (method == null) {
                                int classId = 243 - View.MeasureSpec.getMode(0);
                                char classKey = (char) (45686 - Color.argb(0, 0, 0, 0));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10);
                                byte b1 = (byte) 0;
                                Object[] name = new Object[1];
                                buildMethodName(b1, (byte) (b1 | 0x33), b1, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = type.getMethod(methodName, types);
                                cache.put(60390832, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[1] = charValue;
                        char current = pair[0];
                        // The mirror step: the new second half, sum and keyPart2 feed the helper
                        // together with keyPart3 to give the new first half.
                        int i9 = charValue + sum ^ (charValue << 4) + (char) (int) (keyPart2 ^ 0x762d22e93c0fbdacL);
                        int i10 = charValue >>> 5;
                        char key3 = keyPart3;
                        char charValue1;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key3;
                            args[2] = i10;
                            args[1] = i9;
                            args[0] = (int) current;
                            Object method = cache.get(60390832);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class type = (Class) ReflectionCache.loadClass(244
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) (45686 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
                                byte b1 = (byte) 0;
                                Object[] name = new Object[1];
                                buildMethodName(b1, (byte) (b1 | 0x33), b1, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = type.getMethod(methodName, types);
                                cache.put(60390832, method);
                            }
                            charValue1 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        pair[0] = charValue1;
                        sum -= 40503;
                    }
                    // The finished pair is written at holder.index. The reflected helper must then
                    // advance holder.index, or the outer loop repeats the same pair.
                    int target = holder.index;
                    result[target] = pair[0];
                    result[target + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Map<Integer, Object> cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1173172528);
                        if (method == null) {
                            int classId = ExpandableListView.getPackedPositionGroup(0L) + 53;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass(classId,
                                    (char) (36678 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11);
                            byte b1 = (byte) 0;
                            Object[] name = new Object[1];
                            buildMethodName(b1, (byte) (b1 | 0x32), b1, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-1173172528, method);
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
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Builds a method name from the nameTable into out[0].
        private static void buildMethodName(int position, byte base, byte count, Object[] out) {
            // Produces 1 - count * 2 bytes. Every call here passes count 0, so each name is a
            // single char equal to 121 - base, and different bases choose different helper
            // methods.
            int i1 = 1 - count * 2;
            int i2 = position * 3 + 4;
            byte[] table = nameTable;
            int i3 = 121 - base;
            byte[] bs = new byte[i1];
            int i4 = i1 - 1;
            int i5;
            // A null table changes the start index and first byte. With the table set by
            // initNameTable, the first byte stays 121 - base.
            if (table == null) {
                int i6 = i2;
                i2++;
                i3 = i6 + i4;
                i5 = 0;
            } else {
                i5 = 0;
            }
            while (true) {
                bs[i5] = (byte) i3;
                if (i5 == i4) {
                    out[0] = new String(bs, 0);
                    return;
                }
                byte b3 = table[i2];
                i5++;
                i2++;
                i3 += b3;
            }
        }

        @Override
        public final void onFailure(Navigator navigator) {
            getController().busy = false;
            if ((navigator.getCategory() == Category.OS_NOT_SUPPORTED ? 76 : 31) != 31) {
                int i = indexQ + 21;
                indexW = i % 128;
                int i1 = i % 2;
                getController().getConfig().onError(DeviceSupportError.OsNotSupported, null);
                return;
            }
            getController().getConfig().onState(navigator);
            int i = indexQ + 51;
            indexW = i % 128;
            if ((i % 2 == 0 ? 44 : 66) != 66) {
                int i1 = 45 / 0;
            }
        }

        @Override
        public final void onPrepare() {
            int i = indexW + 111;
            indexQ = i % 128;
            int i2 = i % 2;
            AuthManager.prepare(getSession(), getContext());
            int i3 = indexQ + 83;
            indexW = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public final void onSuccess(Navigator navigator) {
            int i = indexW + 33;
            indexQ = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            if ((i1 != 0 ? 0 : 1) != 0) {
                getController().busy = false;
                if ((getController().features != null ? 1 : 0) == 0) {
                    FloatHelper.isReady();
                    getController().getConfig().onError(getController().error.getErrorCode(), getController().message);
                    return;
                }
            } else {
                getController().busy = false;
                if (getController().features == null) {
                    FloatHelper.isReady();
                    getController().getConfig().onError(getController().error.getErrorCode(), getController().message);
                    return;
                }
            }
            int i3 = indexW + 95;
            indexQ = i3 % 128;
            int i4 = i3 % 2;
            // doWork stores features only from a non-empty list, so the empty-list error branch is
            // reached only if features was set elsewhere.
            if ((!getController().features.isEmpty() ? 1 : i2) == 1) {
                FloatHelper.isReady();
                getController().getConfig().onFeatures(getController().loading, getController().features);
                int i5 = indexQ + 41;
                indexW = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
            FloatHelper.isReady();
            getController().getConfig().onError(getController().error.getErrorCode(), getController().message);
        }

        @Override
        public final void doWork() {
            ReportSender sender;
            try {
                // An AuthException from the sender's constructor is reported with its own
                // category, and the method returns before any request is built.
                sender = new ActivationSender(getContext());
            } catch (AuthException e) {
                FloatHelper.isReady();
                getResponse().reportError(e.getCategory());
                return;
            }
            int i = indexW + 45;
            indexQ = i % 128;
            int i1 = i % 2;
            Document document = new Document();
            try {
                int i2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
                Object[] objArr = new Object[1];
                unscramble("", i2, objArr);
                // The request document holds one boolean, the presenter's autoStart, under a key
                // decoded at run time.
                document.putBoolean(((String) objArr[0]).intern(), getController().autoStart);
                int i3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 16;
                Object[] objArr2 = new Object[1];
                decipher("", i3, objArr2);
                sender.addPayload(((String) objArr2[0]).intern(), document);
                // Credentials come from the session store, resolved against the task's context.
                sender.setCredentials(getSession().getStore().getCredentials().resolve(getContext()));
            } catch (CryptoException e) {
                FloatHelper.isReady();
                getResponse().reportError(Category.REQUEST_INVALID);
            }
            ReportSender.Reply reply;
            try {
                // Each send failure maps to a category: auth and report errors use their own,
                // connection errors use CONNECTION_ERROR, and access errors use OS_NOT_SUPPORTED.
                reply = sender.send();
            } catch (AuthException e) {
                FloatHelper.isReady();
                getResponse().reportError(e.getCategory());
                return;
            } catch (ConnectionException e) {
                FloatHelper.isReady();
                getResponse().reportError(Category.CONNECTION_ERROR);
                return;
            } catch (AccessException e) {
                FloatHelper.isReady();
                getResponse().reportError(Category.OS_NOT_SUPPORTED);
                return;
            } catch (DeviceSources e) {
                FloatHelper.isReady();
                getResponse().reportError(e.getReason().getCategory());
                return;
            } catch (ReportException e) {
                FloatHelper.isReady();
                getResponse().reportError(e.getError().getCategory());
                return;
            }
            Document body = reply.getBody();
            Context context = getContext();
            float minVolume = AudioTrack.getMinVolume();
            int i2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16;
            Object[] objArr = new Object[1];
            decipher("", i2, objArr);
            // The reply body is parsed with the value 17 and a decoded key. A timestamp is
            // forwarded to SystemProbe only when the reply carries one.
            ParsedResponse fromResponse = ParsedResponse.fromResponse(context, body, 17, ((String) objArr[0]).intern());
            if (fromResponse.getTimestamp() != null) {
                SystemProbe.getInstance().setTimestamp(fromResponse.getTimestamp());
            }
            // A failed status reports its error's category and returns before the presenter's
            // fields or storage are touched.
            if ((!fromResponse.getStatus().isSuccess() ? 3 : 45) != 45) {
                getResponse().reportError(fromResponse.getStatus().getError().getCategory());
                return;
            }
            FloatHelper.isReady();
            FloatHelper.isReady();
            try {
                Document payload = fromResponse.getSecondaryPayload();
                int i4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 16;
                Object[] objArr2 = new Object[1];
                decipher("", i4, objArr2);
                Document section = payload.getDocument(((String) objArr2[0]).intern());
                List<Mode> modes = new ArrayList<>();
                List<ConfigProvider> featureList = new ArrayList<>();
                // Each ConfigProvider's number is read from the section. A missing number skips
                // the provider, a zero lists it as a feature, and any other value becomes a mode.
                for (ConfigProvider configProvider : ConfigProvider.values()) {
                    Number value = section.getNumber(configProvider.getKey());
                    FloatHelper.isReady();
                    if (value != null) {
                        // For example, values 0 for one provider and 3 for another put the first
                        // in featureList and the second's mode in modes. The feature branch below
                        // then wins.
                        Mode mode = toMode(value.intValue());
                        if (mode != null) {
                            modes.add(mode);
                        } else {
                            int i5 = indexW + 1;
                            indexQ = i5 % 128;
                            if (i5 % 2 != 0) {
                                featureList.add(configProvider);
                                throw null;
                            }
                            featureList.add(configProvider);
                        }
                    } else {
                        int i5 = indexQ + 35;
                        indexW = i5 % 128;
                        int i6 = i5 % 2;
                        FloatHelper.isReady();
                    }
                }
                // Modes are used only when no provider was listed as a feature.
                if (featureList.isEmpty()) {
                    // Reports the mode with the highest priority.
                    Mode best = null;
                    int bestPriority = 0;
                    Iterator<Mode> iterator = modes.iterator();
                    while (iterator.hasNext()) {
                        int i5 = indexW + 81;
                        indexQ = i5 % 128;
                        int i6 = i5 % 2;
                        Mode mode = iterator.next();
                        // Only a priority strictly above the best so far replaces it. Ties keep
                        // the earlier mode, and if no priority exceeds 0, best stays null.
                        if (mode.getPriority() <= bestPriority) {
                            continue;
                        }
                        bestPriority = mode.getPriority();
                        int i7 = indexW + 113;
                        indexQ = i7 % 128;
                        int i8 = i7 % 2;
                        best = mode;
                    }
                    int i5 = TextUtils.getOffsetBefore("", 0) + 1;
                    Object[] objArr3 = new Object[1];
                    unscramble("", i5, objArr3);
                    // message and error are set together so onSuccess can report them as a pair.
                    getController().message = section.getString(((String) objArr3[0]).intern());
                    getController().error = best;
                } else {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i5 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                    Object[] objArr3 = new Object[1];
                    unscramble("", i5, objArr3);
                    // loading and features are set together. features is non-empty here because
                    // this branch runs only for a non-empty list.
                    getController().loading = section.getBoolean(((String) objArr3[0]).intern());
                    getController().features = featureList;
                    int i6 = indexW + 119;
                    indexQ = i6 % 128;
                    int i7 = i6 % 2;
                }
            } catch (CryptoException e) {
                FloatHelper.isReady();
                getResponse().reportError(Category.RESPONSE_INVALID);
            }
            // Storage is persisted after every path that did not return early, including a reply
            // read that failed.
            getStorage().persist(getContext());
        }

        /**
         * Same pass-through as the presenter's sneakyThrow, for use inside the worker's static
         * decoders.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
