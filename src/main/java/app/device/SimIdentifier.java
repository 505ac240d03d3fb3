/*
 * Builds SIM- and IMEI-based device identifiers for a DeviceIdBase source. getDeviceCode goes
 * through resolveDeviceId, which picks one of two sources: the concatenated SIM fields from
 * TelephonyManager (collectSimInfo), or an ICCID chosen through SubscriptionManager whose digest
 * is remembered in shared preferences (buildHashedId). A non-empty result is then Base64-encoded.
 * getDeviceId instead returns the encoded IMEI from DeviceInfo after a ConnectionTable check, and
 * getCachedId returns what the base class stored. Every preference name, key, service name and
 * brand/model literal comes from decryptString, which reads slices of the static cipherChars table
 * through reflectively loaded helpers, so the static initializer must fill the tables first.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.crypto7.CountHolder;
import app.support2.DeviceInfo;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;
import app.support2.LocaleCharset;
import checks.ConnectionTable;
import app.crypto8.StringDecryptor;
import reflection.ReflectionCache;

/**
 * Identifier source of type 0. All state is static, and the step counters are updated without
 * synchronization by every method.
 */
public final class SimIdentifier extends DeviceIdBase {
    /**
     * Filled once by initTable with 1353 chars. decryptString reads cipherChars[start + i], so
     * each start + length it is given must stay within 1353.
     */
    private static char[] cipherChars;
    /**
     * Passed as the third argument of the per-character decoding helper for every character of
     * every string.
     */
    private static long cipherSeed;
    /**
     * Running-sum deltas read by decodeMethodName. It is assigned by decKey during static
     * initialization.
     */
    public static byte[] keyBytes;
    /**
     * Its low two bits (keyMask & 3) become the offset passed to decodeMethodName for the
     * per-character decoding method. After decKey this is 205 & 3 = 1.
     */
    public static int keyMask;
    // Counters stepped on each call; their parity selects the trap branches.
    private static int decodeState;
    /**
     * Each update stores a step modulo 128, so these counters stay within 0..127 and cannot
     * overflow.
     */
    private static int decodeToggle;
    private static int flowState;
    private static int flowToggle;

    static {
        keyMask = 0;
        // decKey and initTable run inside the static initializer, so they finish before any static
        // method of this class can run decryptString or decodeMethodName.
        decKey();
        decodeState = 0;
        decodeToggle = 1;
        flowState = 0;
        flowToggle = 1;
        initTable();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Color.green(0);
        ViewConfiguration.getFadingEdgeLength();
        // With flowToggle still 1 this is 22, so flowState starts at 22.
        int step = flowToggle + 21;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the ICCID of the stored or first active subscription and stores its hash.
     * @param context The context
     * @return ICCID, or an empty string when none is found
     */
    @SuppressLint({"MissingPermission", "ApplySharedPref"})
    private static String buildHashedId(Context context) {
        TextUtils.lastIndexOf("", '0', 0, 0);
        Drawable.resolveOpacity(0, 0);
        TextUtils.indexOf("", "", 0, 0);
        // Looked up by class, so no decoded service name is needed here.
        SubscriptionManager subscriptionManager = context.getSystemService(SubscriptionManager.class);
        FloatHelper.checkpoint();
        // pid >> 22 is 0 for pids below 2^22, giving start 325. getMirror('0') returns '0' (48)
        // because it has no mirror, giving length 47, and the key is 62460. collectSimInfo derives
        // the same triple, so both methods use one preferences file.
        int prefsStart = 325 - (android.os.Process.myPid() >> 22);
        int prefsLength = AndroidCharacter.getMirror('0') - 1;
        char prefsKey = (char) (Color.blue(0) + 62460);
        Object[] prefsName = new Object[1];
        decryptString(prefsStart, prefsLength, prefsKey, prefsName);
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsName[0]).intern(), 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // With positive CPU time this is start 852, with length 3 (packed position 0 has group 0)
        // and key 0: the entry that holds the stored digest.
        int idStart = 853 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int idLength = ExpandableListView.getPackedPositionGroup(0L) + 3;
        char idKey = (char) TextUtils.getCapsMode("", 0, 0);
        Object[] idName = new Object[1];
        decryptString(idStart, idLength, idKey, idName);
        // The "" default makes a missing entry and a cleared entry take the same first-run path.
        String storedId = sharedPreferences.getString(((String) idName[0]).intern(), "");
        boolean empty = storedId.isEmpty();
        SubscriptionInfo info = null;
        // First run: take the first non-null active subscription, in the order SubscriptionManager
        // lists them.
        if (empty) {
            int step = flowState + 91;
            flowToggle = step % 128;
            search: {
                List<SubscriptionInfo> subscriptions;
                if ((step % 2 == 0 ? 0 : 1) != 0) {
                    subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
                    if (subscriptions == null) {
                        break search;
                    }
                } else {
                    subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
                    int trap = 56 / 0;
                    if ((subscriptions != null ? 1 : 0) != 1) {
                        break search;
                    }
                }
                // Stops at the first non-null entry; if every entry is null, info stays null.
                Iterator<SubscriptionInfo> iterator = subscriptions.iterator();
                while ((iterator.hasNext() ? 0 : 1) == 0) {
                    int loopStep = flowState + 45;
                    flowToggle = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        SubscriptionInfo candidate = iterator.next();
                        throw null;
                    }
                    SubscriptionInfo candidate = iterator.next();
                    if (candidate != null) {
                        info = candidate;
                        break;
                    }
                }
            }
            // A null list or an all-null list returns "" and writes nothing, so the next call
            // again takes the first-run path.
            if (info == null) {
                FloatHelper.checkpoint();
                return "";
            }
            // Only the digest is persisted, while the raw ICCID is what the method returns. Later
            // calls compare digests, never raw ICCIDs.
            String hashedId = encodeBase64(info.getIccId());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            long uptimeMillis = SystemClock.uptimeMillis();
            // With positive uptime and thread time of at least 0, this gives start 852 and length
            // 3. getThreadPriority lies in -20..19, so (p + 20) >> 6 is 0 and the key is 0: the
            // same entry the read used.
            int saveStart = 853 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int saveLength = 4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char saveKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] saveName = new Object[1];
            decryptString(saveStart, saveLength, saveKey, saveName);
            // commit() writes synchronously, so the entry is on disk before the ICCID is returned.
            editor.putString(((String) saveName[0]).intern(), hashedId).commit();
            return info.getIccId();
        }
        FloatHelper.checkpoint();
        // Stored path: a digest exists, so try to find the same subscription again.
        List<SubscriptionInfo> subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
        // No list at all clears the stored digest to "", which sends the next call down the
        // first-run path. The clear derives start 852 (getBitsPerPixel(0) is -1), length 3 and key
        // 0.
        if (subscriptions == null) {
            FloatHelper.checkpoint();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int clearStart = ImageFormat.getBitsPerPixel(0) + 853;
            int clearLength = 3 - TextUtils.indexOf("", "");
            char clearKey = (char) Color.blue(0);
            Object[] clearName = new Object[1];
            decryptString(clearStart, clearLength, clearKey, clearName);
            editor.putString(((String) clearName[0]).intern(), "").commit();
            return "";
        }
        // Re-hashes each ICCID and compares it with the stored digest. This keeps returning the
        // same SIM even if the list order changes: with two SIMs and the second one's digest
        // stored, the second ICCID is returned.
        for (SubscriptionInfo candidate : subscriptions) {
            if ((candidate != null ? 48 : 90) != 48 || !encodeBase64(candidate.getIccId()).equals(storedId)) {
                int step = flowToggle + 51;
                flowState = step % 128;
                int parity = step % 2;
                continue;
            }
            FloatHelper.checkpoint();
            return candidate.getIccId();
        }
        FloatHelper.checkpoint();
        // No digest matched, for example after a SIM swap. The first non-null subscription
        // replaces the stored one.
        for (SubscriptionInfo candidate : subscriptions) {
            if ((candidate != null ? 3 : 87) == 87) {
                int step = flowState + 99;
                flowToggle = step % 128;
                int parity = step % 2;
                continue;
            }
            int step = flowState + 1;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            info = candidate;
            break;
        }
        if (info == null) {
            FloatHelper.checkpoint();
            return "";
        }
        String hashedId = encodeBase64(info.getIccId());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // lastIndexOf on an empty string is -1, giving start 852. Length is 3 when thread time is
        // at least 0, matching the read entry.
        int saveStart = TextUtils.lastIndexOf("", '0', 0, 0) + 853;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int saveLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2;
        char saveKey = (char) (android.os.Process.getGidForName("") + 1);
        Object[] saveName = new Object[1];
        decryptString(saveStart, saveLength, saveKey, saveName);
        editor.putString(((String) saveName[0]).intern(), hashedId).commit();
        return info.getIccId();
    }

    /**
     * Compares the build brand and model with encoded pairs.
     * @return false when a pair matches, true otherwise
     */
    private static boolean isEmulator() {
        // The check returns false only when both the brand and its paired model match. A brand
        // match alone falls through to the next pair.
        String brand = Build.BRAND;
        String model = Build.MODEL;
        FloatHelper.checkpoint();
        int brandStart = 1179 - TextUtils.getOffsetAfter("", 0);
        int brandLength = TextUtils.getCapsMode("", 0, 0) + 6;
        char brandKey = (char) (62660 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] brandName = new Object[1];
        decryptString(brandStart, brandLength, brandKey, brandName);
        // The model string is decoded only after the brand matched.
        if (brand.equals(((String) brandName[0]).intern())) {
            int modelStart = View.resolveSize(0, 0) + 1185;
            int modelLength = 7 - Color.blue(0);
            char modelKey = (char) (61347 - View.getDefaultSize(0, 0));
            Object[] modelName = new Object[1];
            decryptString(modelStart, modelLength, modelKey, modelName);
            if (model.equals(((String) modelName[0]).intern())) {
                int step = flowToggle + 105;
                int state = flowState = step % 128;
                int parity = step % 2;
                int nextStep = state + 95;
                flowToggle = nextStep % 128;
                int nextParity = nextStep % 2;
                return false;
            }
        }
        // Key-repeat timeouts are far below 65536 ms, so the shift gives 0. This yields start
        // 1179, length 6 and key 62660, the same brand slice the other two checks decode; each
        // check pairs that brand with a different model slice (1185, 1192, ...).
        int secondBrandStart = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1179;
        int secondBrandLength = 6 - TextUtils.getTrimmedLength("");
        char secondBrandKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 62660);
        Object[] secondBrandName = new Object[1];
        decryptString(secondBrandStart, secondBrandLength, secondBrandKey, secondBrandName);
        if ((brand.equals(((String) secondBrandName[0]).intern()) ? 1 : 0) == 1) {
            int secondModelStart = 1192 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int secondModelLength = 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the key is 59340.
            char secondModelKey = (char) (59340 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            Object[] secondModelName = new Object[1];
            decryptString(secondModelStart, secondModelLength, secondModelKey, secondModelName);
            if ((model.equals(((String) secondModelName[0]).intern()) ? 52 : 12) != 12) {
                return false;
            }
        }
        int thirdBrandStart = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1179;
        int thirdBrandLength = 6 - (KeyEvent.getMaxKeyCode() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char thirdBrandKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 62659);
        Object[] thirdBrandName = new Object[1];
        decryptString(thirdBrandStart, thirdBrandLength, thirdBrandKey, thirdBrandName);
        // The third pair, reached only when neither earlier pair matched both fields.
        if (brand.equals(((String) thirdBrandName[0]).intern())) {
            int step = flowToggle + 115;
            flowState = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                int thirdModelStart = 1198 - (byte) KeyEvent.getModifierMetaStateMask();
                int thirdModelLength = Gravity.getAbsoluteGravity(0, 0) + 7;
                char thirdModelKey = (char) KeyEvent.normalizeMetaState(0);
                Object[] thirdModelName = new Object[1];
                decryptString(thirdModelStart, thirdModelLength, thirdModelKey, thirdModelName);
                if (model.equals(((String) thirdModelName[0]).intern())) {
                    return false;
                }
            } else {
                int thirdModelStart = 10758 << (byte) KeyEvent.getModifierMetaStateMask();
                int thirdModelLength = Gravity.getAbsoluteGravity(1, 1) + 40;
                char thirdModelKey = (char) KeyEvent.normalizeMetaState(0);
                Object[] thirdModelName = new Object[1];
                decryptString(thirdModelStart, thirdModelLength, thirdModelKey, thirdModelName);
                if ((model.equals(((String) thirdModelName[0]).intern()) ? 0 : 1) != 1) {
                    return false;
                }
            }
        }
        int endStep = flowToggle + 45;
        flowState = endStep % 128;
        int endParity = endStep % 2;
        // Reached when no brand/model pair matched.
        return true;
    }

    /**
     * Concatenates the SIM fields reported by the telephony service.
     * When the SIM is ready and needRetry is false, waits up to two seconds
     * for all fields once, then remembers that the wait was done.
     * @param context The context
     * @param needRetry skips the wait when true
     * @return String of country, operator, operator name, serial and subscriber id
     */
    @SuppressLint({"MissingPermission", "ApplySharedPref", "HardwareIds"})
    private static String collectSimInfo(Context context, boolean needRetry) {
        try {
            AndroidCharacter.getMirror('0');
            TextUtils.indexOf("", "", 0);
            Color.blue(0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, 0, 0) is 0, so the start is 59. Length is 5 and key 25727
            // because the shifted view settings are small. The decoded name is looked up as a
            // system service and cast to TelephonyManager.
            int serviceStart = 59 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int serviceLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 5;
            char serviceKey = (char) (25727 - (ViewConfiguration.getPressedStateDuration() >> 16));
            Object[] serviceName = new Object[1];
            decryptString(serviceStart, serviceLength, serviceKey, serviceName);
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(((String) serviceName[0]).intern());
            // Without a telephony service the result is "" rather than an exception.
            if ((telephonyManager == null ? 34 : 54) != 54) {
                FloatHelper.checkpoint();
                return "";
            }
            int simState = telephonyManager.getSimState();
            FloatHelper.checkpoint();
            // In TelephonyManager, 1 is SIM_STATE_ABSENT and 5 is SIM_STATE_READY. An absent SIM
            // skips the check. Any other not-ready state throws SIM_NOT_READY, but only when
            // isEmulator() returns true; otherwise reading continues.
            if (simState != 1) {
                int step = flowToggle + 95;
                flowState = step % 128;
                int parity = step % 2;
                if ((simState != 5 ? 1 : 0) != 0 && isEmulator()) {
                    FloatHelper.checkpoint();
                    throw new DeviceSources(DeviceSources.ErrorCode.SIM_NOT_READY);
                }
            }
            // firstNonNull turns a null getter result into "", so the final concatenation never
            // contains the text "null".
            String countryIso = GeneralUtils.firstNonNull(telephonyManager.getSimCountryIso(), "");
            String operator = GeneralUtils.firstNonNull(telephonyManager.getSimOperator(), "");
            String operatorName = GeneralUtils.firstNonNull(telephonyManager.getSimOperatorName(), "");
            String serialNumber = GeneralUtils.firstNonNull(telephonyManager.getSimSerialNumber(), "");
            String subscriberId = GeneralUtils.firstNonNull(telephonyManager.getSubscriberId(), "");
            // The wait runs only for a ready SIM and only when the caller did not pass needRetry =
            // true.
            if (!needRetry && simState == 5) {
                FloatHelper.checkpoint();
                // indexOf on an empty string is -1, giving start 325. Length is 47 with positive
                // elapsed realtime, and key 62460 because packed position for group 0 is 0: the
                // same file buildHashedId opens.
                int prefsStart = 324 - TextUtils.indexOf("", '0', 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int prefsLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 46;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char prefsKey = (char) (62460 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                Object[] prefsName = new Object[1];
                decryptString(prefsStart, prefsLength, prefsKey, prefsName);
                SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsName[0]).intern(), 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int flagStart = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 373;
                int flagLength = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
                char flagKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                Object[] flagName = new Object[1];
                decryptString(flagStart, flagLength, flagKey, flagName);
                // The flag defaults to false, so the first ready call on a device runs the wait.
                if (!sharedPreferences.getBoolean(((String) flagName[0]).intern(), false)) {
                    FloatHelper.checkpoint();
                    // Wall-clock time measures the limit, so a clock change during the wait
                    // shortens or lengthens it.
                    long startTime = System.currentTimeMillis();
                    while (true) {
                        // The loop exits early only when all five fields are non-empty; one empty
                        // field keeps it polling.
                        if (!countryIso.isEmpty()) {
                            int countryStep = flowState + 43;
                            flowToggle = countryStep % 128;
                            int countryParity = countryStep % 2;
                            if (!operator.isEmpty()) {
                                int operatorStep = flowState + 113;
                                flowToggle = operatorStep % 128;
                                int operatorParity = operatorStep % 2;
                                if (!operatorName.isEmpty()) {
                                    int nameStep = flowToggle + 105;
                                    flowState = nameStep % 128;
                                    if (nameStep % 2 != 0) {
                                        serialNumber.isEmpty();
                                        throw null;
                                    }
                                    if (!serialNumber.isEmpty()) {
                                        int serialStep = flowState + 51;
                                        flowToggle = serialStep % 128;
                                        int serialParity = serialStep % 2;
                                        if (!subscriberId.isEmpty()) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        FloatHelper.checkpoint();
                        // A 2000 ms limit with 200 ms sleeps allows roughly ten polls before
                        // giving up.
                        if (System.currentTimeMillis() - startTime > 2000L) {
                            int timeoutStep = flowState + 31;
                            flowToggle = timeoutStep % 128;
                            int timeoutParity = timeoutStep % 2;
                            FloatHelper.checkpoint();
                            FloatHelper.checkpoint();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            int saveStart = 420 - AndroidCharacter.getMirror('0');
                            int saveLength = 3 - android.os.Process.getGidForName("");
                            char saveKey = (char) TextUtils.indexOf("", "", 0);
                            Object[] saveName = new Object[1];
                            decryptString(saveStart, saveLength, saveKey, saveName);
                            // The flag is written only on this timeout path. A wait that ends with
                            // every field filled leaves it false, so a later call can wait again.
                            editor.putBoolean(((String) saveName[0]).intern(), true).commit();
                            break;
                        }
                        try {
                            // An interrupt is swallowed and clears the thread's interrupt status;
                            // polling continues until the fields fill or the limit passes.
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {}
                        FloatHelper.checkpoint();
                        // All five fields are read again each round, because any of them may have
                        // become available.
                        countryIso = GeneralUtils.firstNonNull(telephonyManager.getSimCountryIso(), "");
                        operator = GeneralUtils.firstNonNull(telephonyManager.getSimOperator(), "");
                        operatorName = GeneralUtils.firstNonNull(telephonyManager.getSimOperatorName(), "");
                        serialNumber = GeneralUtils.firstNonNull(telephonyManager.getSimSerialNumber(), "");
                        subscriberId = GeneralUtils.firstNonNull(telephonyManager.getSubscriberId(), "");
                    }
                }
            }
            // Joined without separators; for example "ab", "12", "", "", "" gives "ab12". A SIM
            // with no data gives "".
            return new StringBuilder().append(countryIso).append(operator).append(operatorName).append(serialNumber).append(subscriberId).toString();
        } catch (Throwable throwable) {
            // Every throwable, including DeviceSources, leaves unchanged and undeclared through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Resolve deviceId by Android Api level
     * @param context The context
     * @param needRetry passed on to collectSimInfo
     * @return String deviceId
     */
    private static String resolveDeviceId(Context context, boolean needRetry) {
        int step = flowToggle + 17;
        flowState = step % 128;
        int parity = step % 2;
        int zero = 0;
        String value;
        // collectSimInfo runs only when the step is odd and SDK_INT is below 108. Every other case
        // uses buildHashedId.
        if (parity != 0 && (Build.VERSION.SDK_INT >= 108 ? 0 : 1) != 0) {
            value = collectSimInfo(context, needRetry);
        } else {
            value = buildHashedId(context);
        }
        FloatHelper.checkpoint();
        // An empty value is returned as "" without encoding, so callers can still test for "no
        // identifier". Anything else goes through encodeUtf8Base64.
        if ((value.length() == 0 ? 1 : zero) != 0) {
            int emptyStep = flowState + 91;
            flowToggle = emptyStep % 128;
            if (emptyStep % 2 == 0) {
                throw null;
            }
            return value;
        }
        return GeneralUtils.encodeUtf8Base64(value);
    }

    /**
     * Hashes the string and encodes the result as URL-safe Base64 without wrapping.
     * @param value The string
     * @return String base64Str
     */
    private static String encodeBase64(String value) {
        int step = flowState + 35;
        flowToggle = step % 128;
        int parity = step % 2;
        // Flags 10 are NO_WRAP (2) | URL_SAFE (8): no line breaks, and '-' and '_' in place of '+'
        // and '/'. The input bytes use LocaleCharset's charset and go through
        // StringDecryptor.digest before encoding.
        String encoded = Base64.encodeToString(StringDecryptor.digest(value.getBytes(LocaleCharset.getCharset())), 10);
        int nextStep = flowState + 9;
        flowToggle = nextStep % 128;
        int nextParity = nextStep % 2;
        return encoded;
    }

    /**
     * Initial table for key decryption.
     */
    static void initTable() {
        try {
            // ISO-8859-1 maps each literal char to one byte. asCharBuffer then joins each pair of
            // bytes, high byte first (ByteBuffer's default order), into one table char.
            char[] table = new char[1353];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1353);
            cipherChars = table;
            cipherSeed = 5798653104418113733L;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Decodes a string from the cipher table through reflectively loaded helpers.
     * @param start index of the first table character
     * @param length number of characters
     * @param key per-string key
     * @param out receives the decoded string at index 0
     */
    private static void decryptString(int start, int length, char key, Object[] out) {
        try {
            // The counter object is handed to the advance helper by reference. Nothing else in
            // this method changes counter.count after it is reset, so both loops move forward only
            // through that call.
            CountHolder counter = new CountHolder();
            // First pass: one decoded long per character. The second pass narrows them into chars.
            long[] values = new long[length];
            counter.count = 0;
            while (true) {
                int index = counter.count;
                // Once index reaches length, the first pass is done and the second pass starts
                // from 0.
                if ((index < length ? 17 : 69) != 17) {
                    char[] chars = new char[length];
                    counter.count = 0;
                    int step = decodeState + 119;
                    while (true) {
                        decodeToggle = step % 128;
                        int parity = step % 2;
                        int charIndex = counter.count;
                        if (charIndex < length) {
                            int innerStep = decodeToggle + 79;
                            decodeState = innerStep % 128;
                            int innerParity = innerStep % 2;
                            // The cast keeps only the low 16 bits of each decoded long.
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = counter;
                                args[0] = counter;
                                // Methods are cached by fixed integer keys in the shared
                                // methodCache. Only the first miss loads the class and resolves
                                // the method; later strings reuse it.
                                Map<Integer, Object> cache = ReflectionCache.methodCache;
                                Object method = cache.get(1588276246);
                                if (method == null) {
                                    int classStart = Color.green(0) + 263;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class helperClass = (Class) ReflectionCache.loadClass(classStart,
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) (second + 1), name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(1588276246, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Reflection wraps helper exceptions; passing on the cause lets
                                // the helper's own exception reach the caller.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            step = decodeState + 71;
                            continue;
                        }
                        // With length 0 both passes are skipped and "" is produced.
                        out[0] = new String(chars);
                        return;
                    }
                }
                char encoded = cipherChars[start + index];
                Map<Integer, Object> cache;
                long mapped;
                try {
                    // The table char is widened to int to match the helper's int parameter.
                    Object[] args = {(int) encoded};
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-432259014);
                    if (method == null) {
                        int classStart = 325 - TextUtils.indexOf("", '0', 0, 0);
                        char classKey = (char) (Color.rgb(0, 0, 0) + 16777647);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class helperClass = (Class) ReflectionCache.loadClass(classStart, classKey,
                                12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte first = (byte) 2;
                        byte second = (byte) (first - 3);
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), name);
                        method = helperClass.getMethod((String) name[0], int.class);
                        cache.put(-432259014, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Position is the index of the character being decoded, taken from the counter
                // before it advances.
                long position = counter.count;
                long seed = cipherSeed;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    // The helper receives, in order: the mapped value, the position, cipherSeed
                    // and the key.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = cache.get(-1543183762);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(326 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) (431 - Gravity.getAbsoluteGravity(0, 0)), 11 - TextUtils.getOffsetAfter("", 0));
                        // With keyMask 205 this gives first 1, second -1, and a count of 0.
                        byte first = (byte) (keyMask & 3);
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = helperClass.getMethod(methodName, parameterTypes);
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
                // Stored at the index read before the advance call below, so each slot is written
                // once.
                values[index] = decoded;
                // This advance call is what moves the first pass forward; without it the same
                // index would be decoded again and again.
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = cache.get(1588276246);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength() >> 16) + 263,
                                (char) View.MeasureSpec.getSize(0), 10 - ImageFormat.getBitsPerPixel(0));
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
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
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a method name from the key bytes by running sums.
     */
    private static void decodeMethodName(int offset, int position, short count, Object[] out) {
        // Each unit of count adds four bytes plus one start byte; count 0, as every caller in this
        // class passes, gives a single byte.
        int length = count * 4 + 1;
        // The start byte is 106 minus twice the offset, and later bytes add table deltas to it as
        // a running sum.
        int current = 106 - offset * 2;
        // index is incremented before each read, so the first table byte used is table[position +
        // 5].
        int index = position + 4;
        byte[] table = SimIdentifier.keyBytes;
        byte[] bytes = new byte[length];
        int written = -1;
        int last = length - 1;
        // With no table, the start value is index + last instead of the offset-based one.
        if (table == null) {
            current = index + last;
            written = -1;
        }
        while (true) {
            written++;
            bytes[written] = (byte) current;
            // After the last byte is written the name is complete; with last = 0 the method
            // returns before reading the table.
            if (written == last) {
                // The hibyte constructor with 0 makes each char's high byte 0 and takes its low
                // byte from the array.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            current += table[index];
        }
    }

    /**
     * Get deviceId
     * @param context The context
     * @return deviceId
     */
    private static String readDeviceId(Context context) {
        try {
            int step = flowToggle + 57;
            flowState = step % 128;
            int parity = step % 2;
            // Color.red and Color.blue of 0 are 0, giving start 1206 and length 35. lastIndexOf on
            // an empty string is -1, so the key is 7974. The decoded string is the argument
            // checked by ConnectionTable.check.
            int checkStart = Color.red(0) + 1206;
            int checkLength = Color.blue(0) + 35;
            String deviceId = "";
            char checkKey = (char) (7973 - TextUtils.lastIndexOf("", '0', 0, 0));
            Object[] checkName = new Object[1];
            decryptString(checkStart, checkLength, checkKey, checkName);
            // A failed check ends the call with CHECK_FAILED before the IMEI is read.
            if (!ConnectionTable.check(context, ((String) checkName[0]).intern())) {
                FloatHelper.checkpoint();
                throw new DeviceSources(DeviceSources.ErrorCode.CHECK_FAILED);
            }
            DeviceInfo.getInstance();
            String deviceImei = DeviceInfo.getDeviceImei(context);
            FloatHelper.checkpoint();
            // A null IMEI leaves deviceId as "".
            if ((deviceImei == null ? 80 : 96) != 96) {
                int nullStep = flowToggle + 17;
                flowState = nullStep % 128;
                if ((nullStep % 2 != 0 ? 0 : 1) != 1) {
                    int trap = 65 / 0;
                }
            } else {
                deviceId = deviceImei;
            }
            // Unlike resolveDeviceId, the value here is encoded even when it is "".
            return GeneralUtils.encodeUtf8Base64(deviceId);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Assigns the key table and keyMask. It runs from the static initializer before initTable.
     */
    static void decKey() {
        keyBytes = new byte[]{};
        keyMask = 205;
    }

    /**
     * Get type
     * @return Return type
     */
    @Override
    public final int getSourceType() {
        // Always returns 0; the step counters are updated on every call.
        int step = flowToggle + 77;
        flowState = step % 128;
        int parity = step % 2;
        return 0;
    }

    /**
     * Get deviceId from SIM info
     * @param context The context
     * @return String deviceId
     */
    @Override
    public final String getDeviceId(Context context) {
        int step = flowState + 61;
        flowToggle = step % 128;
        int parity = step % 2;
        FloatHelper.checkpoint();
        // readDeviceId's encoded IMEI is returned as is, and its exceptions pass through.
        String imei = readDeviceId(context);
        int nextStep = flowState + 121;
        flowToggle = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return imei;
    }

    /**
     * Get cached deviceId from SIM info
     * @param context The context
     * @return String cached deviceId, or an empty string when none is stored
     */
    @Override
    public final String getCachedId(Context context) {
        int step = flowToggle + 69;
        flowState = step % 128;
        int branch = step % 2 != 0 ? 64 : 87;
        FloatHelper.checkpoint();
        if (branch == 64) {
            DeviceIdBase.readStoredId(context);
            throw null;
        }
        // A null stored value becomes "", so callers always receive a non-null string.
        String str = DeviceIdBase.readStoredId(context);
        if ((str != null ? 37 : 0) != 37) {
            int nullStep = flowState + 57;
            flowToggle = nullStep % 128;
            int nullParity = nullStep % 2;
            str = "";
        }
        return str;
    }

    /**
     * Get SIM device code
     * @param context The context
     * @param fourRetries passed on to resolveDeviceId
     * @return String deviceCode
     */
    @Override
    public final String getDeviceCode(Context context, boolean fourRetries) {
        int step = flowToggle + 113;
        flowState = step % 128;
        int second = step % 2 != 0 ? 1 : 0;
        FloatHelper.checkpoint();
        if (second != 0) {
            resolveDeviceId(context, fourRetries);
            throw null;
        }
        // fourRetries is forwarded as needRetry; passing true skips the SIM-field wait in
        // collectSimInfo.
        String deviceCode = resolveDeviceId(context, fourRetries);
        int nextStep = flowToggle + 55;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return deviceCode;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. T is
        // inferred as RuntimeException at call sites, so no checked exception is declared, and the
        // RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
