/*
 * Collects device and app facts for an SDK: Play and Huawei services availability, NFC and
 * fingerprint hardware, OS version and model, several platform identifiers, the app version,
 * manifest meta-data and a digest of the signing certificate, mostly through static methods over
 * Android framework calls. Many string arguments, such as settings keys, a system service name and
 * a feature name, are produced at runtime by decodeString or decodeText. Several helper methods
 * are found by reflection through ReflectionCache.resolveClass, with names built by unpackBytes or
 * unpackShorts, and are then kept in the shared ReflectionCache.methods map under fixed integer
 * keys. The static initializer fills tableBytes, dataBytes, the key chars and encodedChars before
 * any of this runs, and most methods also update the shared stateOffset and stateValue counters
 * and read their parity to pick a branch. The single instance from getInstance holds the only
 * per-object state, the status cached by isDeviceSupported.
 */
package app.support2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.content.pm.PackageInfoCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

import app.crypto.ByteCodec;
import app.crypto7.CountHolder;
import app.crypto7.IntHolder;
import app.crypto8.StringDecryptor;
import reflection.ReflectionCache;
import device.SystemProbe;
import reflect.bridge.ReflectiveResultWaiter;

import fr.welvivik.sdk.SdkValues;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

/**
 * Abstract base whose getInstance creates a BaseTask; clone, equals, finalize and toString are
 * final, so subclasses cannot change how instances are copied, compared, finalized or printed.
 */
public abstract class DeviceInfo {
    /**
     * Byte table read by unpackBytes, where each step adds one entry to a running value to form
     * the next byte of a method name; filled by initDataBytes during static initialization.
     */
    public static byte[] dataBytes = null;
    /**
     * Byte table read by unpackShorts in the same running-sum way; its length also serves as a
     * name seed inside decodeString, so resizing it changes that lookup.
     */
    public static byte[] tableBytes = null;
    public static int flagValue = 0;
    /**
     * Reset to 0 and then set by initTableBytes in the static initializer; decodeText masks it
     * with 0x36 to seed unpackShorts.
     */
    public static int seedConstant;
    /**
     * Created on the first getInstance call and never replaced once set.
     */
    private static DeviceInfo instance;
    /**
     * Source characters for decodeString, read from the caller's offset onward; set by initKeys.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character reflective step in decodeString.
     */
    private static long timeSeed;
    /**
     * keyOne and keyThree are XORed with a long constant and narrowed to char inside decodeText's
     * rounds, while keyTwo and keyFour are passed there as the fourth argument of each half-step.
     */
    private static char keyOne;
    private static char keyTwo;
    private static char keyThree;
    private static char keyFour;
    /**
     * Counter pair updated by decodeString and decodeText, kept apart from the stateOffset and
     * stateValue pair the other methods use.
     */
    private static int decodeOffset;
    private static int decodeValue;
    /**
     * Counter pair updated by almost every method; each update sets one from the other plus a
     * constant modulo 128, and both start non-negative, so both stay within 0 to 127.
     */
    private static int stateOffset;
    private static int stateValue;
    /**
     * Status from the reflective call in isDeviceSupported; null until the first successful call,
     * then reused for every later call on this instance.
     */
    private Integer cachedResult = null;

    static {
        // Order of initialization: initTableBytes overwrites this 0, then the data table is
        // filled, and finally the keys and encodedChars, all before any static method of the class
        // can run.
        seedConstant = 0;
        initTableBytes();

        decodeOffset = 0;
        decodeValue = 1;
        initDataBytes();

        stateOffset = 0;
        stateValue = 1;
        initKeys();

        SystemClock.elapsedRealtimeNanos();

        stateOffset = (stateValue + 121) % 128;
        int rem = (stateValue + 121) % 2;
    }

    /**
     * Protected so that only subclasses, such as the BaseTask made in getInstance, can create
     * instances.
     */
    protected DeviceInfo() {
    }

    /**
     * Returns the status code HuaweiApiAvailability reports for this context, passed through
     * unchanged.
     */
    public static int getHmsAvailability(Context context) {
        stateValue = (stateOffset + 107) % 128;
        int rem = (stateOffset + 107) % 2;
        if ((rem == 0 ? 58 : 57) != 57) {
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
            throw null;
        }

        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
    }

    /**
     * Returns the code GoogleApiAvailability reports, ConnectionResult.SUCCESS (0) when Play
     * services are usable and an error code from the library otherwise.
     */
    public static int getGmsAvailability(Context context) {
        stateOffset = (stateValue + 5) % 128;
        int rem = (stateValue + 5) % 2;
        if ((rem == 0 ? 1 : 0) == 0) {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            throw null;
        }

        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    /**
     * Delegates to ReflectiveResultWaiter.awaitResult with the context and returns its int
     * unchanged.
     */
    public static int getProviderStatus(Context context) {
        stateOffset = (stateValue + 7) % 128;
        int rem = (stateValue + 7) % 2;
        if ((rem != 0 ? 17 : 90) != 90) {
            ReflectiveResultWaiter.getInstance().awaitResult(context);
            throw null;
        }

        return ReflectiveResultWaiter.getInstance().awaitResult(context);
    }

    /**
     * Returns the SdkValues.defaultValues array itself rather than a copy, so a caller that writes
     * into it changes what every other caller sees.
     */
    public static String[] getDefaultValues() {
        stateValue = (stateOffset + 49) % 128;
        int rem = (stateOffset + 49) % 2;
        String[] values;
        if ((rem == 0 ? 1 : 0) != 0) {
            values = SdkValues.defaultValues;
            int x = 27 / 0;
        } else {
            values = SdkValues.defaultValues;
        }

        stateValue = (stateOffset + 41) % 128;
        int rem2 = (stateOffset + 41) % 2;
        if ((rem2 == 0 ? 0 : 1) != 1) {
            int x = 4 / 0;
        }

        return values;
    }

    /**
     * Reads ReflectiveResultWaiter.getResult with no context, unlike getProviderStatus, which goes
     * through awaitResult.
     */
    public static int getServiceStatus() {
        stateValue = (stateOffset + 63) % 128;
        int rem = (stateOffset + 63) % 2;

        int status = ReflectiveResultWaiter.getInstance().getResult();

        stateValue = (stateOffset + 119) % 128;
        int rem2 = (stateOffset + 119) % 2;
        if ((rem2 == 0 ? 31 : 45) == 31) {
            throw null;
        }

        return status;
    }

    /**
     * Returns the SdkValues.secondaryValues array by reference, in the same way getDefaultValues
     * does.
     */
    public static String[] getSecondaryValues() {
        stateOffset = (stateValue + 117) % 128;
        int rem = (stateValue + 117) % 2;

        String[] values = SdkValues.secondaryValues;

        stateOffset = (stateValue + 111) % 128;
        int rem2 = (stateValue + 111) % 2;

        return values;
    }

    /**
     * The first call creates a BaseTask and every later call returns that same object, so the
     * status cached by isDeviceSupported is shared through it.
     */
    public static DeviceInfo getInstance() {
        stateOffset = (stateValue + 23) % 128;
        int rem = (stateValue + 23) % 2;

        if (instance == null) {
            instance = new BaseTask();
            stateValue = (stateOffset + 55) % 128;
            int rem2 = (stateOffset + 55) % 2;
        }
        return instance;
    }

    /**
     * Returns the app's nativeLibraryDir after GeneralUtils.normalizeNfkc, or an empty string when
     * context is null.
     */
    public static String getNativeLibraryPath(Context context) {
        stateOffset = (stateValue + 9) % 128;
        int rem = (stateValue + 9) % 2;

        if ((context == null ? 1 : 0) != 1) {
            return GeneralUtils.normalizeNfkc(context.getApplicationInfo().nativeLibraryDir);
        }

        stateValue = (stateOffset + 123) % 128;
        int rem2 = (stateOffset + 123) % 2;

        if ((rem2 == 0 ? 61 : 87) != 87) {
            throw null;
        }

        stateOffset = (stateValue + 91) % 128;
        int rem3 = (stateValue + 91) % 2;

        return "";
    }

    /**
     * True only when a default NFC adapter exists and is switched on; a device without NFC, or
     * with NFC turned off, gives false.
     */
    public static boolean isMetaDetected(Context context) {
        stateOffset = (stateValue + 117) % 128;
        int rem = (stateValue + 117) % 2;

        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);

        if ((adapter != null) && adapter.isEnabled()) {
            stateOffset = (stateValue + 11) % 128;
            int rem2 = (stateValue + 11) % 2;

            return true;
        }

        stateValue = (stateOffset + 73) % 128;
        int rem2 = (stateOffset + 73) % 2;
        if ((rem2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Wall-clock seconds since the epoch, truncated by integer division, so 1,999 ms gives 1.
     */
    private static long getCurrentTimeSeconds() {
        long seconds = new Date().getTime() / 1000L;

        stateValue = (stateOffset + 63) % 128;
        int rem = (stateOffset + 63) % 2;

        if ((rem == 0 ? 20 : 75) != 75) {
            throw null;
        }
        return seconds;
    }

    /**
     * Adds the long value of SystemProbe's timestamp to the current epoch seconds, and a null
     * timestamp leaves the plain time; for example 1000 seconds with a probe value of 30 returns
     * 1030.
     */
    public static long getCurrentTimeWithOffset() {
        stateValue = (stateOffset + 105) % 128;
        int rem = (stateOffset + 105) % 2;

        if ((rem == 0 ? 63 : 36) == 63) {
            getCurrentTimeSeconds();
            SystemProbe.getInstance().getTimestamp();
            throw null;
        }

        long seconds = getCurrentTimeSeconds();
        Number offset = SystemProbe.getInstance().getTimestamp();

        if (offset != null) {
            stateValue = (stateOffset + 115) % 128;
            int rem2 = (stateOffset + 115) % 2;

            seconds += offset.longValue();
        }
        stateValue = (stateOffset + 67) % 128;
        int rem3 = (stateOffset + 67) % 2;
        if ((rem3 == 0 ? 0 : 1) != 1) {
            int x = 42 / 0;
        }
        return seconds;
    }

    /**
     * Returns false when the cached status equals 1 and true for any other status; the status is
     * fetched once per instance, so later calls never see a change in it.
     */
    public final boolean isDeviceSupported(Context context) {
        try {
            stateValue = (stateOffset + 117) % 128;
            int flag = (stateOffset + 117) % 2 == 0 ? 4 : 16;
            boolean result = true;

            boolean needsLoad;
            if (flag != 16) {
                Integer cached = this.cachedResult;
                int x = 59 / 0;
                needsLoad = cached == null;
            } else {
                needsLoad = (this.cachedResult == null ? 1 : 0) != 0;
            }

            // The status is resolved reflectively once and cached afterwards
            if (needsLoad) {
                int status;
                try {
                    // Arguments for the static target method, the context first and the constant 1
                    // second.
                    Object[] args = new Object[2];
                    args[1] = 1;
                    args[0] = context;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    // The Method is stored in the shared ReflectionCache.methods map under a fixed
                    // key, so the class lookup and name building run only while that key is
                    // absent.
                    Object method = methods.get(-1651308561);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        float pointLength = PointF.length(0.0F, 0.0F);
                        // The class comes from ReflectionCache.resolveClass with three numbers
                        // built from framework calls, and its method name from unpackBytes.
                        Class target = (Class) ReflectionCache.resolveClass(
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 52,
                                (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 36677),
                                TextUtils.indexOf("", '0') + 12);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        unpackBytes(first, second, (byte) second, name);
                        // getMethod finds public methods only, and invoke is given a null
                        // receiver, so the target must be a public static method taking (Context,
                        // int) that returns an Integer, or the cast on the result fails.
                        method = target.getMethod((String) name[0], Context.class, int.class);
                        methods.put(-1651308561, method);
                    }
                    status = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the callee's exception in InvocationTargetException;
                    // rethrowing getCause hands callers the original exception, and a failure with
                    // no cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored only after a successful invoke, so a failed call leaves the cache null
                // and the next call tries again.
                this.cachedResult = status;
                stateOffset = (stateValue + 123) % 128;
                int rem2 = (stateValue + 123) % 2;
            }

            // A cached 1 picks 32, and 32 != 44 gives false; any other cached value picks 44,
            // which yields result, that is true.
            boolean supported = (this.cachedResult.intValue() != 1 ? 44 : 32) != 44 ? false : result;
            Diagnostics.log();

            stateValue = (stateOffset + 63) % 128;
            int rem3 = (stateOffset + 63) % 2;

            return supported;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions from the reflective path without this method
            // having to declare them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null context gives false; otherwise true exactly when getNfcAdapter finds a default
     * adapter, whether or not NFC is switched on, which is what separates it from isMetaDetected.
     */
    public static boolean hasNfcAdapter(Context context) {
        stateOffset = (stateValue + 29) % 128;
        int rem = (stateValue + 29) % 2;

        if (((rem != 0) ? 28 : 23) != 23) {
            int x = 21 / 0;
            if ((context == null ? 1 : 47) != 47) {
                stateOffset = (stateValue + 89) % 128;
                int rem2 = (stateValue + 89) % 2;
                return false;
            }
        } else if ((context == null ? 68 : 21) == 68) {
            stateOffset = (stateValue + 89) % 128;
            int rem2 = (stateValue + 89) % 2;
            return false;
        }

        if (getNfcAdapter(context) != null) {
            stateOffset = (stateValue + 61) % 128;
            int rem2 = (stateValue + 61) % 2;
            return true;
        }

        return false;
    }

    /**
     * Returns GeneralUtils.isNetworkConnected for the context unchanged.
     */
    public static boolean checkEnvironment(Context context) {
        stateOffset = (stateValue + 7) % 128;
        int rem = (stateValue + 7) % 2;

        int flag = rem != 0 ? 1 : 0;

        boolean connected = GeneralUtils.isNetworkConnected(context);

        if (flag != 0) {
            int x = 77 / 0;
        }

        stateValue = (stateOffset + 69) % 128;
        int rem2 = (stateOffset + 69) % 2;

        return connected;
    }

    /**
     * Reads a Settings.Secure value whose key decodeText produces at runtime;
     * Settings.Secure.getString returns null when that setting is absent, and the null is passed
     * on to the caller.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        stateOffset = (stateValue + 3) % 128;
        int rem = (stateValue + 3) % 2;

        Object value = context.getContentResolver();
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 10;
        Object[] out = new Object[1];
        decodeText("", length, out);

        value = android.provider.Settings.Secure.getString((android.content.ContentResolver) value, ((String) out[0]).intern());

        stateOffset = (stateValue + 105) % 128;
        int rem2 = (stateValue + 105) % 2;
        return (String) value;
    }

    /**
     * Returns Build.MODEL, the model name the device reports.
     */
    public static String getDeviceModel() {

        stateValue = (stateOffset + 9) % 128;
        int rem = (stateOffset + 9) % 2;

        String model;

        if ((rem == 0 ? 1 : 0) != 0) {
            model = Build.MODEL;
            int x = 81 / 0;
        } else {
            model = Build.MODEL;
        }

        stateValue = (stateOffset + 115) % 128;
        int rem2 = (stateOffset + 115) % 2;

        return model;
    }

    /**
     * Below API 32 the identifier is a Settings.Secure value whose key decodeString produces, and
     * from 32 on it is Build.MODEL; the chosen text goes to StringDecryptor.digestString, while a
     * null setting gives a null result instead.
     */
    public static byte[] getDeviceIdentifierBytes(Context context) {
        String identifier;
        // The conditional yields 1, and so takes the settings branch, only when SDK_INT is below
        // 32.
        if (((Build.VERSION.SDK_INT >= 32) ? 0 : 1) != 0) {
            ContentResolver contentResolver = context.getContentResolver();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = 79 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int length = 14 - View.MeasureSpec.getMode(0);
            char key = (char) KeyEvent.getDeadChar(0, 0);
            Object[] out = new Object[1];
            decodeString(offset, length, key, out);
            identifier = Settings.Secure.getString(contentResolver, ((String) out[0]).intern());
            stateValue = (stateOffset + 31) % 128;
            int rem3 = (stateOffset + 31) % 2;
        } else {
            stateValue = (stateOffset + 27) % 128;
            int rem2 = (stateOffset + 27) % 2;
            identifier = Build.MODEL;
        }

        Diagnostics.log();
        if (identifier != null) {
            stateValue = (stateOffset + 123) % 128;
            int rem3 = (stateOffset + 123) % 2;
            return StringDecryptor.digestString(identifier);
        }
        return null;
    }

    /**
     * Returns the app's version code as a long through PackageInfoCompat.getLongVersionCode, or 0
     * when the package manager cannot find the app's own package.
     */
    public static long getAppVersionCode(Context context) {

        stateOffset = (stateValue + 11) % 128;
        int rem = (stateValue + 11) % 2;
        long appVersionCode;

        try {
            PackageInfo packageInfo;

            // Both branches read the same PackageInfo; flag 1 (GET_ACTIVITIES) only adds activity
            // data, which the version code does not use.
            if (((rem != 0) ? 54 : 31) != 31) {
                PackageManager packageManager = context.getPackageManager();
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 1);
            } else {
                PackageManager packageManager = context.getPackageManager();
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            }

            appVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {

            Diagnostics.log();
            return 0L;
        }

        stateOffset = (stateValue + 105) % 128;
        int rem2 = (stateValue + 105) % 2;
        if ((rem2 != 0 ? 17 : 75) == 17) {
            throw null;
        }

        return appVersionCode;
    }

    /**
     * Returns NfcAdapter.getDefaultAdapter, which is null on devices without NFC.
     */
    public static NfcAdapter getNfcAdapter(Context context) {
        stateValue = (stateOffset + 95) % 128;
        int rem = (stateOffset + 95) % 2;

        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        stateValue = (stateOffset + 79) % 128;
        int rem2 = (stateOffset + 79) % 2;

        return adapter;
    }

    /**
     * Looks up one entry of the app's manifest meta-data; flag 128 is
     * PackageManager.GET_META_DATA, without which the metaData bundle stays null.
     */
    public static String getMetaDataValue(Context context, String key) {
        stateValue = (stateOffset + 123) % 128;
        int rem = (stateOffset + 123) % 2;

        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 128).metaData;
            // A missing bundle and a missing key both end in null, and any non-null value, for
            // example an Integer, becomes text through toString before normalization.
            Object value = metaData == null ? null : metaData.get(key);
            if ((value == null ? 1 : 0) == 0) {
                return GeneralUtils.normalizeNfkc(value.toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Diagnostics.log();
            return null;
        }

        stateValue = (stateOffset + 79) % 128;
        int rem2 = (stateOffset + 79) % 2;
        return null;
    }

    /**
     * Returns a string that decodeString builds from encodedChars, interned so that equal results
     * share one instance.
     */
    public static String getDeviceKey() {

        stateOffset = (stateValue + 17) % 128;
        int rem = (stateValue + 17) % 2;

        int flag = 1;

        Object decoded;

        if ((rem != 0 ? 0 : 1) != 1) {
            int indexOf = TextUtils.indexOf("", "");
            int length = 73 / Color.blue(0);
            char key = (char) (9528 - Gravity.getAbsoluteGravity(0, 0));
            Object[] out = new Object[1];
            decodeString(indexOf, length, key, out);
            decoded = out[0];
        } else {
            int indexOf = TextUtils.indexOf("", "");
            int length = 7 - Color.blue(0);
            char key = (char) (4174 - Gravity.getAbsoluteGravity(0, 0));
            Object[] out = new Object[1];
            decodeString(indexOf, length, key, out);
            decoded = out[0];
        }

        String value = ((String) decoded).intern();

        stateValue = (stateOffset + 47) % 128;
        int rem2 = (stateOffset + 47) % 2;
        if ((rem2 != 0 ? 0 : flag) != 0) {
            throw null;
        }

        return value;
    }

    /**
     * Returns an empty string for a null context or a missing telephony service; below API 29 it
     * reads TelephonyManager.getDeviceId, and from 29 on it returns decoded fixed text in its
     * place.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceImei(Context context) {
        stateValue = (stateOffset + 21) % 128;
        int rem = (stateOffset + 21) % 2;
        if (context == null) return "";

        if ((Build.VERSION.SDK_INT >= 29 ? 0 : 1) != 0) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 5;
            Object[] out = new Object[1];
            decodeText("", length, out);
            // The service name given to getSystemService is decoded at runtime, and the cast
            // assumes the service it names is a TelephonyManager.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(((String) out[0]).intern());
            if (telephonyManager == null) {
                Diagnostics.log();
                return "";
            }

            String deviceId = telephonyManager.getDeviceId();

            // Only an id of exactly 14 characters is extended; any other length, or null, goes
            // back to the caller as it is.
            if ((deviceId != null && deviceId.length() == 14 ? 70 : 45) != 45) {
                Diagnostics.log();
                int idLength = deviceId.length();

                int[] digits = new int[idLength];

                stateValue = (stateOffset + 67) % 128;
                int rem2 = (stateOffset + 67) % 2;
                int index = 0;

                while (index < idLength) {
                    // charAt gives the character code, so subtracting 48, the code of '0', turns
                    // '7' into 7.
                    int digit = deviceId.charAt(index);
                    // Any non-digit among the 14 characters stops the extension and returns
                    // decoded fallback text instead of the id.
                    if (!Character.isDigit(deviceId.charAt(index))) {
                        Diagnostics.log();

                        int fallbackLength = 15 - KeyEvent.getDeadChar(0, 0);
                        Object[] fallback = new Object[1];
                        decodeText("", fallbackLength, fallback);

                        return ((String) fallback[0]).intern();
                    }
                    digit -= 48;
                    digits[index] = digit;
                    index++;
                    stateOffset = (stateValue + 7) % 128;
                    int rem3 = (stateValue + 7) % 2;
                }

                // A 14-digit identifier gets its check digit appended
                char checkDigit = (char) (GeneralUtils.checksum(digits) + 48);
                Diagnostics.log();
                return new StringBuilder().append(deviceId).append(checkDigit).toString();
            }
            return deviceId;
        }

        // From API 29 on the device id is never read, and this decoded text is returned instead.
        int length = 15 - View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decodeText("", length, out);
        return ((String) out[0]).intern();
    }

    /**
     * Returns the digest of the newest signing certificate under the given algorithm, or null when
     * the package is missing, when the app has several signers, or when the history is empty; flag
     * 134217728 is PackageManager.GET_SIGNING_CERTIFICATES, which is what fills signingInfo.
     */
    private static byte[] getSigningCertificateBytes(Context context, String algorithm) {
        stateOffset = (stateValue + 67) % 128;
        int rem = (stateValue + 67) % 2;

        SigningInfo signingInfo;
        boolean multipleSigners;
        try {
            if ((rem != 0 ? 1 : 0) != 1) {
                signingInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 134217728).signingInfo;
                multipleSigners = signingInfo.hasMultipleSigners();
            } else {
                signingInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 134217728).signingInfo;
                multipleSigners = signingInfo.hasMultipleSigners();
                int x = 37 / 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Diagnostics.log();
            return null;
        }

        // With several signers the signing history does not apply, so the method returns null
        // rather than pick one of them.
        if (multipleSigners) {
            stateValue = (stateOffset + 23) % 128;
            int rem2 = (stateOffset + 23) % 2;
            if ((rem2 == 0 ? 1 : 0) != 1) {
                Diagnostics.log();
                return null;
            }
            Diagnostics.log();
            int x = 36 / 0;
            return null;
        }

        // The newest certificate is the last entry of the signing history
        int length = signingInfo.getSigningCertificateHistory().length;
        if (length != 0) {
            // For a history of three certificates, index 2 is the entry that gets digested.
            Signature signature = signingInfo.getSigningCertificateHistory()[length - 1];
            return StringDecryptor.digestByAlgorithm(signature.toByteArray(), algorithm);
        }

        stateOffset = (stateValue + 23) % 128;
        int rem3 = (stateValue + 23) % 2;
        Diagnostics.log();
        return null;
    }

    /**
     * Turns the certificate digest into text with ByteCodec.joinBytes and a separator decoded by
     * decodeString; a null from getSigningCertificateBytes is handed to joinBytes as it is.
     */
    public static String getSignatureDigest(Context context, String algorithm) {
        stateOffset = (stateValue + 25) % 128;
        int rem = (stateValue + 25) % 2;
        byte[] certificate = getSigningCertificateBytes(context, algorithm);

        int offset = 154 - TextUtils.indexOf("", "");
        int length = -ExpandableListView.getPackedPositionChild(0L);
        char key = (char) (21830 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        Object[] out = new Object[1];
        decodeString(offset, length, key, out);
        String digest = ByteCodec.joinBytes(certificate, ((String) out[0]).intern());

        stateOffset = (stateValue + 107) % 128;
        int rem2 = (stateValue + 107) % 2;
        if ((rem2 == 0 ? 0 : 1) != 0) {
            int x = 46 / 0;
        }
        return digest;
    }

    /**
     * Returns false for a null context, otherwise whether PackageManager reports the system
     * feature whose name decodeText produces.
     */
    public static boolean hasPackageFeature(Context context) {
        stateValue = (stateOffset + 45) % 128;
        int rem = (stateOffset + 45) % 2;

        if ((rem == 0 ? 0 : 1) != 1) {
            int x = 24 / 0;
            if ((context == null ? 81 : 98) == 81) {
                return false;
            }
        } else if (context == null) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();

        int length = 24 - KeyEvent.keyCodeFromString("");
        Object[] out = new Object[1];
        decodeText("", length, out);

        boolean hasFeature = packageManager.hasSystemFeature(((String) out[0]).intern());

        stateValue = (stateOffset + 67) % 128;
        int rem2 = (stateOffset + 67) % 2;
        if ((rem2 == 0 ? 56 : 10) != 10) {
            int x = 69 / 0;
        }

        return hasFeature;

    }

    // Decodes a string from encodedChars with helpers resolved by reflection
    private static void decodeString(int offset, int length, char key, Object[] result) {
        // Works in two passes: the first maps each source char to a long through cached reflective
        // methods, and the second narrows those longs to chars. offset + length must stay within
        // encodedChars, or the read throws ArrayIndexOutOfBoundsException.
        try {
            CountHolder state = new CountHolder();

            // One slot per output character, filled in the first pass and read in the second.
            long[] encoded = new long[length];

            state.count = 0;
            while (true) {
                int index = state.count;
                // Exits once state.count reaches length; the loop body changes count only through
                // the reflective call at its end, so that call is what moves it forward.
                if ((index < length ? 96 : 66) == 66) {
                    break;
                }
                char encodedChar = encodedChars[offset + index];
                Map<Integer, Object> methods;
                long charKey;
                try {
                    // First step: the raw char, widened to int, goes to a one-int method, and its
                    // long result becomes charKey.
                    Object[] args = {(int) encodedChar};
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-432259014);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(326 - TextUtils.indexOf("", "", 0, 0),
                                (char) (Color.argb(0, 0, 0, 0) + 431), 11 - TextUtils.indexOf("", "", 0));
                        // The name seed here is the length of tableBytes, so changing that table
                        // changes which name unpackShorts builds for this lookup.
                        byte first = (byte) tableBytes.length;
                        byte second = (byte) (first - 4);
                        Object[] name = new Object[1];
                        unpackShorts(first, second, (byte) (second - 1), name);
                        method = target.getMethod((String) name[0], int.class);
                        methods.put(-432259014, method);
                    }
                    charKey = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                long position = state.count;
                long seed = timeSeed;
                long decodedValue;
                try {
                    // Second step: charKey, the position, timeSeed and the caller's key go in that
                    // order to a (long, long, long, int) method, and its long result is stored for
                    // this position.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = charKey;
                    Object method = methods.get(-1543183762);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(326 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 431),
                                Drawable.resolveOpacity(0, 0) + 11);
                        byte first = (byte) 2;
                        byte second = (byte) (first - 2);
                        Object[] name = new Object[1];
                        unpackShorts(first, second, (byte) (second - 1), name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        method = target.getMethod(methodName, types);
                        methods.put(-1543183762, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                encoded[index] = decodedValue;

                try {
                    // Third step: state is passed twice to a two-Object method, which has to
                    // advance state.count, since nothing else in this loop does.
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methods.get(1588276246);
                    if (method == null) {
                        float fraction = TypedValue.complexToFloat(0);
                        Class target = (Class) ReflectionCache.resolveClass((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                + 263, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                KeyEvent.getDeadChar(0, 0) + 11);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        unpackShorts(first, second, (byte) (second - 1), name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(1588276246, method);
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

            char[] decoded = new char[length];

            state.count = 0;
            while (true) {
                int index = state.count;
                if (index >= length) {
                    break;
                }
                // The narrowing keeps the low 16 bits, so a stored 0x10041 becomes 'A' (0x41).
                decoded[index] = (char) (int) encoded[index];
                try {
                    // The same advancing method as in the first pass, found under the same cache
                    // key, moves state.count on here.
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method = methods.get(1588276246);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class target = (Class) ReflectionCache.resolveClass(264
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (char) Color.green(0), 11 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        unpackShorts(first, second, (byte) (second - 1), name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(1588276246, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                decodeOffset = (decodeValue + 93) % 128;
                int rem = (decodeValue + 93) % 2;
            }

            String text = new String(decoded);

            decodeValue = (decodeOffset + 113) % 128;
            int rem = (decodeOffset + 113) % 2;
            if ((rem == 0 ? 13 : 45) == 13) {
                throw null;
            }

            // The result goes back through result[0] rather than a return value, so the caller
            // must pass an array of at least one element.
            result[0] = text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the characters pairwise in 16 rounds per block
    private static void decodeText(String str, int length, Object[] result) {
        // Treats the input as a sequence of char pairs; each pair goes through 16 rounds that
        // rewrite the right and then the left half, and is written back at the same position. Only
        // the first length chars of the output form the result, so length must not exceed the
        // input length, and in the two-char read an odd input length runs past the end of the
        // array.
        try {
            int counter = decodeValue + 119;
            decodeOffset = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }

            Object source;
            if ((str != null ? 80 : 19) != 19) {
                decodeValue = (decodeOffset + 29) % 128;
                int rem = (decodeOffset + 29) % 2;
                source = str.toCharArray();
            } else {
                source = str;
            }
            char[] input = (char[]) source;

            // holder.value marks the start of the current pair and is advanced only by the
            // reflective call made after each pair is written.
            IntHolder holder = new IntHolder();
            char[] output = new char[input.length];
            holder.value = 0;
            char[] block = new char[2];
            while (true) {
                int position = holder.value;
                if ((position < input.length ? 1 : 0) != 1) {
                    // Reached once holder.value passes the end of the input.
                    String text = new String(output, 0, length);
                    decodeOffset = (decodeValue + 93) % 128;
                    int rem = (decodeValue + 93) % 2;
                    result[0] = text;
                    return;
                }

                decodeOffset = (decodeValue + 53) % 128;
                int rem = (decodeValue + 53) % 2;
                // sum is set here for each pair, so every pair starts its rounds from the same
                // value.
                int sum = 58224;
                if (rem != 0) {
                    block[1] = input[position];
                    position += 0;
                    block[1] = input[position];
                } else {
                    block[0] = input[position];
                    position++;
                    block[1] = input[position];
                }

                for (int round = 0; (round < 16 ? 1 : 0) != 0; round++) {
                    char rightPart = block[1];
                    char leftPart = block[0];
                    // Java precedence groups this as (left + sum) ^ ((left << 4) + k), where k is
                    // the low 16 bits of keyThree XOR the long constant; grouping it any other way
                    // would change every result.
                    int mixed = leftPart + sum ^ (leftPart << 4) + (char) (int) (keyThree ^ 0x762d22e93c0fbdacL);
                    // left is a char and so never negative once widened to int, which makes >>>
                    // and >> give the same value here.
                    int shifted = leftPart >>> 5;
                    char roundKey = keyFour;
                    Map<Integer, Object> methods;
                    char newRight;
                    try {
                        // The right half, the two mixed values and keyFour go as four ints to a
                        // cached method whose Character result becomes the new right half.
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) rightPart;
                        methods = ReflectionCache.methods;
                        Object method = methods.get(60390832);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0) + 243,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 45687),
                                    10 - KeyEvent.keyCodeFromString(""));
                            byte first = (byte) (seedConstant & 0x36);
                            byte second = (byte) 0;
                            Object[] name = new Object[1];
                            unpackShorts(first, second, (byte) (second - 1), name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = target.getMethod(methodName, types);
                            methods.put(60390832, method);
                        }
                        // Unboxing to char needs the target to return a Character; any other boxed
                        // type fails the cast.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = newRight;

                    // The left half is then updated the same way from the new right half, using
                    // keyOne and keyTwo, so each round is made of two half-steps.
                    char currentLeft = block[0];
                    int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (keyOne ^ 0x762d22e93c0fbdacL);
                    int shifted2 = newRight >>> 5;
                    char roundKey2 = keyTwo;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) currentLeft;
                        Object method = methods.get(60390832);
                        if (method == null) {
                            // Same cache key as the right-half call, so whichever half-step runs
                            // first stores the method and the other reuses it.
                            Class target = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0) + 243,
                                    (char) (KeyEvent.normalizeMetaState(0) + 45686),
                                    10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte first = (byte) (seedConstant & 0x36);
                            byte second = (byte) 0;
                            Object[] name = new Object[1];
                            unpackShorts(first, second, (byte) (second - 1), name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = target.getMethod(methodName, types);
                            methods.put(60390832, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;
                    // The subtraction is in int; after 16 rounds sum has dropped by 16 × 40503 =
                    // 648048, from 58224 to -589824.
                    sum -= 40503;
                }

                // The results overwrite the output at the pair's start, so a pair starting at 4
                // fills output[4] and output[5].
                int blockStart = holder.value;
                output[blockStart] = block[0];
                output[blockStart + 1] = block[1];
                try {
                    // This call under its own key receives holder twice and must move holder.value
                    // on to the next pair, or the loop would never end.
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Map<Integer, Object> methods = ReflectionCache.methods;
                    Object method = methods.get(-1173172528);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(View.resolveSize(0, 0) + 53,
                                (char) (36677 - TextUtils.getCapsMode("", 0, 0)),
                                11 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte first = (byte) 0;
                        Object[] name = new Object[1];
                        unpackShorts((byte) 35, first, (byte) (first - 1), name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        methods.put(-1173172528, method);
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
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the user-visible Android release string from Build.VERSION.RELEASE.
     */
    public static String getOsVersion() {
        stateOffset = (stateValue + 73) % 128;
        int rem = (stateValue + 73) % 2;

        if ((rem == 0 ? 77 : 99) != 77) {
            String release = Build.VERSION.RELEASE;
            throw null;
        }
        return Build.VERSION.RELEASE;
    }

    // Builds a method name from dataBytes
    private static void unpackBytes(int seed, byte lengthPart, byte indexPart, Object[] result) {
        // Produces lengthPart*4 + 1 bytes: the first is seed*3 + 97, and each later one adds the
        // next dataBytes entry, starting at index indexPart*3 + 4; lengthPart 2, for example,
        // gives 9 bytes drawn from 8 table entries.
        byte[] data = dataBytes;
        int length = lengthPart * 4 + 1;
        int index = indexPart * 3 + 4;
        int value = seed * 3 + 97;
        byte[] bytes = new byte[length];
        int position;
        if (data == null) {
            value = index + length;
            position = 0;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // The cast keeps the low 8 bits, so a running sum past 127 wraps instead of failing.
            bytes[position] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) is the high-byte constructor, so each char has 0 in its
                // high byte and the unsigned byte below it; byte -1 becomes char 255, with no
                // charset decoding involved.
                result[0] = new String(bytes, 0);
                return;
            }
            value += data[index];
            position = next;
            index++;
        }
    }

    // Builds a method name from tableBytes
    private static void unpackShorts(short seed, short lengthPart, short indexPart, Object[] result) {
        // Builds lengthPart*3 + 1 bytes starting from 106 - seed; index starts at indexPart + 4
        // and is bumped before each step, so with indexPart -1 the first table read is
        // tableBytes[4].
        int value = 106 - seed;
        byte[] table = tableBytes;
        int length = lengthPart * 3 + 1;
        int index = indexPart + 4;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            value = length + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            position = next;
            value += delta;
        }
    }

    /**
     * Sets encodedChars, timeSeed and the four key chars that decodeString and decodeText read;
     * the static initializer calls it last.
     */
    static void initKeys() {
        encodedChars = new char[]{};
        timeSeed = 7350219119484039641L;
        keyTwo = '\u385c';
        keyThree = '\u7d49';
        keyFour = '\u98ae';
        keyOne = '\u93a1';
    }

    /**
     * Fills tableBytes and sets seedConstant, replacing the 0 assigned just before it in the
     * static initializer.
     */
    static void initTableBytes() {
        tableBytes = new byte[]{};
        seedConstant = 237;
    }

    /**
     * Fills dataBytes for unpackBytes and sets flagValue.
     */
    static void initDataBytes() {
        dataBytes = new byte[]{};
        flagValue = 81;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    @Override
    public final boolean equals(Object obj) {
        stateValue = (stateOffset + 13) % 128;
        int rem = (stateOffset + 13) % 2;
        if ((rem == 0 ? 27 : 40) != 40) {
            throw null;
        }

        return super.equals(obj);
    }

    @Override
    protected final void finalize() {
        try {
            stateValue = (stateOffset + 9) % 128;
            int flag = (stateOffset + 9) % 2 == 0 ? 61 : 74;
            super.finalize();
            if (flag == 61) {
                throw null;
            }

            stateValue = (stateOffset + 95) % 128;
            int rem = (stateOffset + 95) % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        stateValue = (stateOffset + 61) % 128;
        int rem = (stateOffset + 61) % 2;
        String text = super.toString();
        stateValue = (stateOffset + 21) % 128;
        int rem2 = (stateOffset + 21) % 2;
        return text;
    }

    /**
     * A null context gives false; otherwise the fingerprint check runs when the counter parity is
     * even or when SDK_INT is 32 or higher, and true then means a FingerprintManager exists and
     * reports hardware, while every other path gives false.
     */
    public static boolean hasFingerprintHardware(Context context) {
        if (context != null) {
            stateOffset = (stateValue + 107) % 128;
            int rem = (stateValue + 107) % 2;
            if ((rem != 0 ? 0 : 1) != 0 || (Build.VERSION.SDK_INT < 32 ? 50 : 2) == 2) {
                // getSystemService by class returns null when the service is unavailable, which
                // leads to false here.
                FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
                if (fingerprintManager != null) {
                    stateOffset = (stateValue + 71) % 128;
                    int rem2 = (stateValue + 71) % 2;
                    if (fingerprintManager.isHardwareDetected()) {
                        return true;
                    }
                }
                return false;
            }
        }
        stateValue = (stateOffset + 7) % 128;
        int rem3 = (stateOffset + 7) % 2;
        if ((rem3 == 0 ? 66 : 84) != 84) {
            throw null;
        }
        return false;
    }

    /**
     * The generic cast is erased at runtime, so the checked Throwable leaves unchanged while the
     * language's checked-exception rules treat it as unchecked; the RuntimeException return type
     * lets callers write throw sneakyThrow(e), so every path visibly ends in a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
