/*
 * Reads a purchase record out of a Document into a new PurchaseDetails, using field keys that are
 * produced at run time by two private decoders instead of being written as literals. loadConfig
 * first checks a version entry and refuses anything but 0. It then fills each field in turn,
 * reading optional fields only when their key is present. decodeChars and decodeBlock each put
 * their result into slot 0 of a one-element array supplied by the caller, and both reach helper
 * methods through reflection: each Method is cached in ReflectionCache.cache under a fixed
 * integer, and buildString supplies the method names. The static counters are shared mutable state
 * that these methods update.
 */
package app.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import app.crypto.error.Document;
import app.crypto.text.Account;
import app.crypto3.BlobKind;
import app.crypto3.Mode;
import app.crypto3.PurchaseDetails;
import app.crypto7.CharPermuter;
import app.crypto7.IntHolder;
import reflect.ReflectionCache;

/**
 * All state is static and shared by every call, and nothing here is synchronized, so concurrent
 * loads update the same counters.
 */
final class SettingsLoader {
    /**
     * Byte table that buildString walks when it builds a name longer than one character;
     * initTables assigns it.
     */
    public static byte[] tableBytes;
    public static int tableSize;
    /**
     * decodeChars and decodeBlock advance cursorA and stepA; each update takes stepA plus an
     * offset modulo 128, so cursorA stays in 0..127.
     */
    private static int cursorA;
    private static int stepA;
    /**
     * Only loadConfig updates cursorB and stepB; its callback branch uses the parity of cursorB +
     * 113 to choose how a key length is computed.
     */
    private static int cursorB;
    private static int stepB;
    /**
     * Sixteen-bit round keys for decodeChars. keyC and keyA are mixed into the halves after an XOR
     * with a long constant and truncation to char, while keyD and keyB are passed straight to the
     * reflective round function.
     */
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static char keyA;
    /**
     * 64-bit key for decodeBlock: XORed with a constant to seed CharPermuter.permute, and passed
     * unchanged to each per-character decode call.
     */
    private static long keyLong;

    static {
        // The counters are reset before initTables runs, and the keys are assigned afterwards but
        // still during class initialization, so loadConfig never sees them unset.
        cursorA = 0;
        stepA = 1;
        initTables();
        cursorB = 0;
        stepB = 1;
        keyB = 0x30E8;
        keyC = 0x9303;
        keyD = 0xF81E;
        keyA = 0x8C49;
        keyLong = 2448988132616810326L;
    }

    /**
     * Builds a PurchaseDetails from document and sets adUnitId on it, or throws
     * UnsupportedOperationException when the version entry is non-zero. Each key is decoded just
     * before it is used, so the order of the decodes also drives the counter updates inside the
     * decoders.
     */
    static PurchaseDetails loadConfig(Document document, String adUnitId) {
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length passed to the decoder is 7 plus the sign of the timeout (-1, 0 or 1), so it
        // is 8 for any positive timeout and 7 for a zero timeout.
        int keyIndex7 = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 7;
        Object[] versionKey = new Object[1];
        decodeChars("", keyIndex7, versionKey);
        // A missing version entry defaults to 0 and passes the check; any other value, for example
        // 2, aborts the load with the decoded message followed by 2.
        int version = document.getIntegerOrDefault(((String) versionKey[0]).intern(), 0).intValue();
        if (version != 0) {
            StringBuilder message = new StringBuilder();
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The length is 1 minus the sign of threadTime compared with -1, so a thread time of 0
            // or more gives 0 and exactly -1 gives 1.
            int messageCount = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] messageText = new Object[1];
            decodeBlock("", messageCount, messageText);
            throw new UnsupportedOperationException(message.append(((String) messageText[0]).intern())
                    .append(version).toString());
        }

        PurchaseDetails details = new PurchaseDetails();
        details.setAdUnitId(adUnitId);

        Object[] priceFlagKey = new Object[1];
        decodeBlock("", KeyEvent.getMaxKeyCode() >> 16, priceFlagKey);
        if (document.has(((String) priceFlagKey[0]).intern())) {
            // Only cursorB changes here; stepB is left as it is, so every load computes the same
            // value at this point.
            int step = stepB + 113;
            cursorB = step % 128;
            int parity = step % 2;
            Object[] priceKey = new Object[1];
            decodeBlock("", KeyEvent.normalizeMetaState(0), priceKey);
            // abs() keeps the stored price non-negative, so a document value of -4.99 is stored as
            // 4.99.
            details.setPrice(document.getBigDecimal(((String) priceKey[0]).intern()).abs());
            int nextStep = stepB + 19;
            cursorB = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        Object[] priceInfoFlagKey = new Object[1];
        decodeChars("", 7 - TextUtils.indexOf("", '0', 0), priceInfoFlagKey);
        if (document.has(((String) priceInfoFlagKey[0]).intern())) {
            int step = stepB + 95;
            cursorB = step % 128;
            int parity = step % 2;
            Object[] priceInfoKey = new Object[1];
            decodeChars("", 7 - TextUtils.indexOf("", '0'), priceInfoKey);
            // The integer is mapped through Account.fromValue, and only when the flag key exists;
            // otherwise priceInfo is not set at all.
            details.setPriceInfo(Account.fromValue(document.getInt(((String) priceInfoKey[0]).intern()).intValue()));
        }

        Object[] purchaseDateKey = new Object[1];
        decodeBlock("", Color.red(0), purchaseDateKey);
        // Unlike the guarded fields, the date is set on every load to whatever getDateOrNull
        // returns for this key.
        details.setPurchaseDate(document.getDateOrNull(((String) purchaseDateKey[0]).intern(), true));

        Object[] paymentMethodKey = new Object[1];
        decodeChars("", View.MeasureSpec.getMode(0) + 13, paymentMethodKey);
        // The optString lookups run unconditionally, so each of these fields receives whatever
        // optString returns for an absent key.
        details.setPaymentMethod(document.optString(((String) paymentMethodKey[0]).intern()));

        Object[] tokenKey = new Object[1];
        decodeChars("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 20, tokenKey);
        details.setToken(document.optString(((String) tokenKey[0]).intern()));

        Object[] transactionIdKey = new Object[1];
        decodeBlock("", ViewConfiguration.getMinimumFlingVelocity() >> 16, transactionIdKey);
        details.setTransactionId(document.optString(((String) transactionIdKey[0]).intern()));

        Object[] orderIdKey = new Object[1];
        decodeBlock("", TextUtils.indexOf("", "", 0), orderIdKey);
        details.setOrderId(document.optString(((String) orderIdKey[0]).intern()));

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] currencyCodeKey = new Object[1];
        // The length is 1 minus the sign of the maximum volume; for the platform's usual 1.0 it is
        // 0.
        decodeBlock("", 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), currencyCodeKey);
        details.setCurrencyCode(document.optString(((String) currencyCodeKey[0]).intern()));

        Object[] descriptionKey = new Object[1];
        decodeChars("", 15 - TextUtils.lastIndexOf("", '0', 0, 0), descriptionKey);
        details.setDescription(document.optString(((String) descriptionKey[0]).intern()));

        Object[] merchantNameKey = new Object[1];
        decodeBlock("", TextUtils.indexOf("", "", 0, 0), merchantNameKey);
        details.setMerchantName(document.optString(((String) merchantNameKey[0]).intern()));

        long skuTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] skuIdKey = new Object[1];
        // The length is the sign of the timeout minus one: 0 for a positive timeout and -1 for
        // zero.
        decodeBlock("", (skuTimeout < 0L ? -1 : skuTimeout == 0L ? 0 : 1) - 1, skuIdKey);
        details.setSkuId(document.optString(((String) skuIdKey[0]).intern()));

        Object[] productNameKey = new Object[1];
        decodeBlock("", Drawable.resolveOpacity(0, 0), productNameKey);
        details.setProductName(document.optString(((String) productNameKey[0]).intern()));

        Object[] purchaseTokenKey = new Object[1];
        decodeChars("", 18 - (ViewConfiguration.getEdgeSlop() >> 16), purchaseTokenKey);
        details.setPurchaseToken(document.optString(((String) purchaseTokenKey[0]).intern()));

        Object[] latitudeKey = new Object[1];
        decodeBlock("", 48 - AndroidCharacter.getMirror('0'), latitudeKey);
        // Latitude and longitude fall back to -1.0 when absent, so a missing coordinate reads as
        // -1.0 rather than 0.0.
        details.setLatitude(document.getDouble(((String) latitudeKey[0]).intern(), -1.0).doubleValue());

        Object[] longitudeKey = new Object[1];
        // Color.blue(0) is 0, so this key is decoded with length 9.
        decodeChars("", Color.blue(0) + 9, longitudeKey);
        details.setLongitude(document.getDouble(((String) longitudeKey[0]).intern(), -1.0).doubleValue());

        Object[] applicationIdKey = new Object[1];
        decodeChars("", 11 - TextUtils.lastIndexOf("", '0'), applicationIdKey);
        // optStringOrDefault is given adUnitId as the fallback for a missing application id.
        details.setApplicationId(document.optStringOrDefault(((String) applicationIdKey[0]).intern(), adUnitId));

        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] trackerFlagKey = new Object[1];
        decodeBlock("", 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), trackerFlagKey);
        if (document.has(((String) trackerFlagKey[0]).intern())) {
            Object[] trackerKey = new Object[1];
            decodeBlock("", ViewConfiguration.getScrollBarFadeDuration() >> 16, trackerKey);
            // Tracker, priceInfo and callback are read as integers and converted through fromValue
            // on Mode, Account and BlobKind respectively, each only when its flag key exists.
            details.setTracker(Mode.fromValue(document.getInt(((String) trackerKey[0]).intern()).intValue()));
        }

        Object[] quantityFlagKey = new Object[1];
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so the
        // length is -16777216 - (-16777216) = 0.
        decodeBlock("", -16777216 - Color.rgb(0, 0, 0), quantityFlagKey);
        if (document.has(((String) quantityFlagKey[0]).intern())) {
            int step = stepB + 29;
            cursorB = step % 128;
            int parity = step % 2;
            Object[] quantityKey = new Object[1];
            decodeBlock("", ViewConfiguration.getTouchSlop() >> 8, quantityKey);
            details.setQuantity(document.getInt(((String) quantityKey[0]).intern()).intValue());
        }

        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] callbackFlagKey = new Object[1];
        // The sign of the packed position for group 0, plus 4, gives the length of the flag key.
        decodeChars("", (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 4, callbackFlagKey);
        if (document.has(((String) callbackFlagKey[0]).intern())) {
            // Unlike the blocks above, this one writes stepB from cursorB and uses the parity to
            // pick one of two length formulas for the same key. For example, cursorB 0 gives step
            // 113 and stepB 113; 113 is odd, so the second formula, (doubleTapTimeout >> 16) + 4,
            // is used.
            int step = cursorB + 113;
            stepB = step % 128;
            Object callbackKey;
            if (step % 2 == 0) {
                Object[] decoded = new Object[1];
                decodeChars("", 3 - ViewConfiguration.getDoubleTapTimeout() % 14, decoded);
                callbackKey = decoded[0];
            } else {
                Object[] decoded = new Object[1];
                decodeChars("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4, decoded);
                callbackKey = decoded[0];
            }
            details.setCallback(BlobKind.fromValue(document.getInt(((String) callbackKey).intern()).intValue()));
        }

        Object[] personalizedKey = new Object[1];
        decodeChars("", 10 - Color.alpha(0), personalizedKey);
        String personalizedName = ((String) personalizedKey[0]).intern();
        // A single Boolean.FALSE default is shared by the four boolean fields below, so a missing
        // entry reads as false.
        Boolean defaultValue = Boolean.FALSE;
        details.setPersonalized(document.getBoolean(personalizedName, defaultValue));

        Object[] childDirectedKey = new Object[1];
        decodeChars("", (ViewConfiguration.getLongPressTimeout() >> 16) + 19, childDirectedKey);
        details.setChildDirected(document.getBoolean(((String) childDirectedKey[0]).intern(), defaultValue));

        float length = PointF.length(0.0F, 0.0F);
        Object[] debugEnabledKey = new Object[1];
        // PointF.length(0, 0) is 0, so the sign term is 0 and the length is 19.
        decodeChars("", 19 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), debugEnabledKey);
        details.setDebugEnabled(document.getBoolean(((String) debugEnabledKey[0]).intern(), defaultValue));

        Object[] locationRequiredKey = new Object[1];
        decodeChars("", 18 - KeyEvent.keyCodeFromString(""), locationRequiredKey);
        details.setLocationRequired(document.getBoolean(((String) locationRequiredKey[0]).intern(), defaultValue));

        Object[] hostnameKey = new Object[1];
        decodeChars("", Color.green(0) + 10, hostnameKey);
        details.setHostname(document.optString(((String) hostnameKey[0]).intern()));

        Object[] receiptDataKey = new Object[1];
        decodeBlock("", Color.alpha(0), receiptDataKey);
        details.setReceiptData(document.optString(((String) receiptDataKey[0]).intern()));

        // Guarded fields that were absent from the document keep whatever defaults PurchaseDetails
        // itself holds.
        return details;
    }

    // Decodes the input two characters at a time, running sixteen mixing rounds per pair.
    private static void decodeChars(String s, int length, Object[] out) {
        // Any Throwable from the body, checked or not, is rethrown unchanged through sneakyThrow,
        // so callers of this void method can receive checked exceptions without a throws clause.
        try {
            // The input must have an even length, because each step reads index and index + 1.
            // length must not exceed the input length, because the final String takes that many
            // chars from result.
            char[] encrypted = (s != null) ? s.toCharArray() : null;
            // position is an IntHolder so that the reflective advance call below can update it in
            // place; the outer loop ends once it reaches the input length.
            IntHolder position = new IntHolder();
            char[] result = new char[encrypted.length];
            position.value = 0;
            char[] temp = new char[2];
            int startStep = stepA + 63;
            cursorA = startStep % 128;
            int startParity = startStep % 2;

            while (true) {
                int index = position.value;
                if (index >= encrypted.length) {
                    out[0] = new String(result, 0, length);
                    return;
                }
                temp[0] = encrypted[index];
                temp[1] = encrypted[index + 1];
                // currentB restarts at 58224 for every pair and drops by 40503 after each round.
                // Being an int, it goes negative from the third round on (58224, 17721, -22782),
                // and the additions simply carry that.
                int currentB = 58224;
                int operationCounter = 0;

                while (operationCounter < 16) {
                    char right = temp[1];
                    char left = temp[0];
                    // Operator precedence groups this as (left + currentB) ^ ((left << 4) + (char)
                    // (keyC ^ constant)); the char cast keeps only the low 16 bits of the XOR.
                    int mixedLeft = left + currentB ^ (left << 4) + (char) (int) (keyC ^ 0x762d22e93c0fbdacL);
                    int shiftedLeft = left >>> 5;
                    char rightKey = keyD;
                    Map<Integer, Object> cache;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) rightKey;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) right;
                        cache = ReflectionCache.cache;
                        // The round Method is fetched once and cached under a fixed integer. The
                        // right-half and left-half steps share this cache key, so whichever step
                        // runs first supplies the Method for the other.
                        Object method = cache.get(60390832);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) ReflectionCache.lookupClass(243 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1),
                                    (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)
                                    + 45687), 10 - Color.blue(0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameOut = new Object[1];
                            // buildString with a size factor of 0 builds a one-character name, so
                            // the byte table is not read on this path.
                            buildString(zero, minusOne, (byte) (minusOne & 0x33), nameOut);
                            String name = (String) nameOut[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = intType;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = intType;
                            method = owner.getMethod(name, parameterTypes);
                            cache.put(60390832, method);
                        }
                        // Reflection boxes the four ints, and the static method returns a boxed
                        // Character, which is unboxed into the new right half.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        // A reflective call wraps the callee's exception in
                        // InvocationTargetException; throwing its cause instead lets the original
                        // exception reach the caller.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    temp[1] = newRight;

                    // The left half is updated from the freshly computed right half, so these two
                    // steps must run in this order within each round.
                    char currentA = temp[0];
                    int mixedRight = newRight + currentB ^ (newRight << 4) + (char) (int) (keyA ^ 0x762d22e93c0fbdacL);
                    int shiftedRight = newRight >>> 5;
                    char leftKey = keyB;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) leftKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentA;
                        Object method = cache.get(60390832);
                        if (method == null) {
                            int classIndex = 242 - ExpandableListView.getPackedPositionChild(0L);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class owner = (Class) ReflectionCache.lookupClass(classIndex,
                                    (char) (45686 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1)),
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 10);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameOut = new Object[1];
                            buildString(zero, minusOne, (byte) (minusOne & 0x33), nameOut);
                            String name = (String) nameOut[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = intType;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = intType;
                            method = owner.getMethod(name, parameterTypes);
                            cache.put(60390832, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    temp[0] = newLeft;

                    currentB -= 40503;
                    operationCounter++;
                    int roundStep = stepA + 61;
                    cursorA = roundStep % 128;
                    int roundParity = roundStep % 2;
                }

                int resultIndex = position.value;
                // Once the rounds finish, both halves go back to the same positions they were read
                // from, before position is advanced.
                result[resultIndex] = temp[0];
                result[resultIndex + 1] = temp[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = position;
                    args[0] = position;
                    Map<Integer, Object> cache = ReflectionCache.cache;
                    Object method = cache.get(-1173172528);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.lookupClass(ImageFormat.getBitsPerPixel(0) + 54,
                                (char) (36676 - MotionEvent.axisFromString("")),
                                11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] nameOut = new Object[1];
                        buildString(zero, minusOne, (byte) (minusOne & 0x32), nameOut);
                        // The advance method takes two Object parameters and receives the same
                        // IntHolder in both slots.
                        method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                        cache.put(-1173172528, method);
                    }
                    // advances the pair position
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Permutes the input, then rewrites every character from the fifth on and drops the first four.
    private static void decodeBlock(String input, int count, Object[] out) {
        // As in decodeChars, every failure is rethrown unchanged through sneakyThrow.
        try {
            Object source;
            // A null input reaches the permuter as a null array; what happens then is up to
            // CharPermuter.
            if (input == null) {
                source = input;
            } else {
                int step = stepA + 43;
                cursorA = step % 128;
                int parity = step % 2;
                source = input.toCharArray();
            }
            char[] chars = (char[]) source;
            CharPermuter permuter = new CharPermuter();
            // The permuter key is keyLong XORed with a fixed constant, and count is passed through
            // as the third argument.
            char[] transformed = CharPermuter.permute(keyLong ^ 0x63423ed69f43729aL, chars, count);
            // Decoding starts at index 4. The first four characters are left as the permuter
            // produced them and serve only as mixing input through temp % 4.
            permuter.lowBits = 4;
            int startStep = stepA + 75;
            cursorA = startStep % 128;
            int startParity = startStep % 2;

            while (true) {
                int temp = permuter.lowBits;
                if (temp >= transformed.length) {
                    // The result drops the four leading characters, so a permuted array of length
                    // 10 yields a 6-character string.
                    out[0] = new String(transformed, 4, transformed.length - 4);
                    return;
                }
                int loopStep = stepA + 15;
                cursorA = loopStep % 128;
                int loopParity = loopStep % 2;

                // highBits holds the output position relative to the fifth character, so index 4
                // maps to 0, index 5 to 1, and so on.
                int index = permuter.highBits = temp - 4;
                // Each character is XORed with one of the first four, cycling by temp % 4; for
                // example, index 6 uses index 2.
                long mixed = transformed[temp] ^ transformed[temp % 4];
                long highBits = index;
                long key = keyLong;
                Map<Integer, Object> cache;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = highBits;
                    args[0] = mixed;
                    cache = ReflectionCache.cache;
                    // This Method is cached under its own key, separate from the key used for the
                    // advance method below.
                    Object method = cache.get(-1316453390);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.lookupClass((android.os.Process.myTid() >> 22) + 221,
                                (char) (49859 - ExpandableListView.getPackedPositionType(0L)),
                                11 - TextUtils.getTrimmedLength(""));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] nameOut = new Object[1];
                        buildString(zero, minusOne, (byte) (minusOne & 6), nameOut);
                        String name = (String) nameOut[0];
                        Class[] parameterTypes = new Class[3];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        method = owner.getMethod(name, parameterTypes);
                        cache.put(-1316453390, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Only positions from 4 on are overwritten, so the first four characters stay
                // available as mixing input for the whole loop.
                transformed[temp] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = permuter;
                    args[0] = permuter;
                    Object method = cache.get(-235972900);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.lookupClass(509 - View.resolveSize(0, 0),
                                (char) (40969 - ExpandableListView.getPackedPositionChild(0L)),
                                ExpandableListView.getPackedPositionChild(0L) + 13);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] nameOut = new Object[1];
                        // minusOne + 1 is 0, which gives a different seed from the other lookups
                        // and so a different one-character name.
                        buildString(zero, minusOne, (byte) (minusOne + 1), nameOut);
                        method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                        cache.put(-235972900, method);
                    }
                    // advances the permuter position
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called once from the static initializer; assigns the byte table that buildString reads, and
     * its recorded size.
     */
    static void initTables() {
        tableBytes = new byte[]{};
        tableSize = 76;
    }

    // Builds a string from the byte table, starting after the given offset.
    private static void buildString(byte sizeFactor, int offset, short seed, Object[] out) {
        // The walk through the table starts four positions after offset and steps once before each
        // read, so with offset -1 the first byte read is table[4].
        int index = offset + 4;
        // size is 1 - 4 * sizeFactor. Every caller here passes 0, which gives a one-byte result; a
        // size factor of -2 would give 9 bytes.
        int size = 1 - sizeFactor * 4;
        byte[] table = SettingsLoader.tableBytes;
        // The first character is 121 - seed, and each later one adds the next table byte to the
        // running value.
        int value = 121 - seed;
        byte[] bytes = new byte[size];
        int position = 0;
        // When no table is assigned, the starting value is shifted by size.
        if (table == null) {
            value = size + value;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor places the given high byte, 0, above each
                // byte, so every byte becomes one char in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += table[index];
            position = next;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as it is.
     * The RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
