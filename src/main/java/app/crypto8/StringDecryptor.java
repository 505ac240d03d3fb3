/*
 * Computes message digests of byte arrays and strings, where every algorithm, class and method
 * name the code needs is rebuilt at run time by decodeString rather than written as a literal. The
 * static initializer fills the key table, the encoded table and the seeds before any method runs.
 * Each of the four methods that build a MessageDigest follows one path: decode an algorithm name,
 * get an instance, decode a class and method name, and call that method reflectively with the
 * input. digestString and digestByAlgorithm only pick one of these and delegate. Static counters,
 * updated modulo 128 on each call, are shared across all methods, and reflective failures are
 * unwrapped to their cause and rethrown unchecked through sneakyThrow.
 */
package app.crypto8;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import app.crypto7.CharIntRecord;
import app.support2.LocaleCharset;
import reflect.ReflectionCache;

/**
 * Has only static members, so every call reads and updates the same fields; the static initializer
 * runs on first use of the class, before any method body.
 */
public final class StringDecryptor {

    /**
     * Seeds filled by initTables: seedA is paired with offset in the position lookup and added
     * into record.second, seedB is paired with base in the length lookup and mixed into a
     * table-derived length, and seedC is handed to the helper that produces the first character.
     */
    private static int seedA;
    private static int seedB;
    private static int seedC;
    /**
     * Encoded source bytes set by initTables; decodeString reads them backwards from a computed
     * position, so the offsets passed in must land inside this array.
     */
    private static byte[] encodedBytes;
    /**
     * 16-bit table that decodeString reads in place of encodedBytes when the byte table is null.
     */
    private static short[] encodedShorts;
    /**
     * Bytes that buildDecodedName adds one by one to a running value, starting at index 4 - count
     * * 4.
     */
    public static byte[] keyTable = null;
    public static int keyOffset = 0;
    /**
     * Counters kept in 0..127 by the modulo-128 updates in decodeString; the parity of
     * rollingIndexAlt + 7 decides whether the byte-mapping loop starts at index 0 or 1, and the
     * parity of rollingIndex + 3 picks one of the two length formulas.
     */
    private static int rollingIndex;
    private static int rollingIndexAlt;
    /**
     * Counter pair updated by the digest methods, each time as (other + constant) % 128;
     * digestString also reads rollingStateTwo to choose its branch.
     */
    private static int rollingStateOne;
    private static int rollingStateTwo;

    static {
        // initKeyTable runs first and initTables second, both before any other static use, because
        // decodeString and buildDecodedName read the tables and seeds they fill.
        initKeyTable();
        rollingIndex = 0;
        rollingIndexAlt = 1;
        rollingStateOne = 0;
        rollingStateTwo = 1;
        initTables();
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        Color.argb(0, 0, 0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.indexOf("", "", 0, 0);
        View.getDefaultSize(0, 0);
        SystemClock.uptimeMillis();
        android.os.Process.getElapsedCpuTime();
        TypedValue.complexToFloat(0);
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getKeyRepeatTimeout();
        PointF.length(0.0F, 0.0F);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        View.combineMeasuredStates(0, 0);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getScrollFriction();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.indexOf("", "", 0);
        MotionEvent.axisFromString("");
        ViewConfiguration.getScrollBarFadeDuration();
        View.resolveSize(0, 0);
        KeyEvent.getDeadChar(0, 0);
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getScrollBarSize();
        // With rollingStateOne still 0 here, rollingStateTwo becomes 117 % 128 = 117.
        int step = rollingStateOne + 117;
        rollingStateTwo = step % 128;
        int parity = step % 2;
    }

    /**
     * Builds a MessageDigest for a decoded algorithm name, passes data to one reflectively found
     * byte[] method on it, then passes data again to a second reflectively found byte[] method and
     * returns that call's byte[] result. Names are decoded anew on every call. A
     * NoSuchAlgorithmException at any stage gives an empty array, and any other failure is
     * rethrown unchecked.
     */
    public static byte[] digestWithUpdate(byte[] data) {
        try {
            // Parameter type for both getMethod lookups, so only public methods taking exactly one
            // byte[] match.
            Class byteArrayType = byte[].class;
            // rollingStateTwo becomes (rollingStateOne + 99) % 128; from the initial 0 that is 99.
            int step = rollingStateOne + 99;
            rollingStateTwo = step % 128;
            int parity = step % 2;
            MessageDigest instance;
            try {
                // Each decodeString argument folds a platform value into a constant; for example a
                // fade duration below 65536 shifted right by 16 gives 0, so shift is 0.
                short shift = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                byte xorKey = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int offset = 1588522601 - Gravity.getAbsoluteGravity(0, 0);
                int tag = 1099659255 - View.resolveSize(0, 0);
                int base = KeyEvent.normalizeMetaState(0) - 21;
                Object[] nameOut = new Object[1];
                decodeString(shift, xorKey, offset, tag, base, nameOut);
                // The decoded name goes straight to getInstance; if no provider knows it, the
                // catch below returns an empty array before any input is read. reset clears the
                // new instance before data is fed in.
                instance = MessageDigest.getInstance(((String) nameOut[0]).intern());
                instance.reset();
            } catch (NoSuchAlgorithmException e) {
                return new byte[0];
            }
            int step2 = rollingStateTwo + 79;
            rollingStateOne = step2 % 128;
            int parity2 = step2 % 2;
            try {
                // Method.invoke receives its arguments as an Object[]; here the single element is
                // the input array.
                Object[] updateArgs = {data};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                short classShift = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                byte classKey = (byte) Color.green(0);
                float maxVolume = AudioTrack.getMaxVolume();
                int classOffset = 1588522567 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int classTag = 1099659278 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int classBase = (ViewConfiguration.getTouchSlop() >> 8) - 21;
                Object[] classNameOut = new Object[1];
                decodeString(classShift, classKey, classOffset, classTag, classBase, classNameOut);
                // Class.forName loads by the decoded name; a name that does not resolve throws
                // ClassNotFoundException, which reaches the outer catch and is rethrown unchecked.
                Class<?> digestClass = Class.forName(((String) classNameOut[0]).intern());
                short methodShift = (short) (-1 - TextUtils.indexOf("", '0', 0, 0));
                byte methodKey = (byte) KeyEvent.normalizeMetaState(0);
                int methodOffset = 1588522596 + TextUtils.indexOf("", '0', 0, 0);
                float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int methodTag = 1099659289 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
                int methodBase = TextUtils.indexOf("", '0', 0) - 20;
                Object[] methodNameOut = new Object[1];
                decodeString(methodShift, methodKey, methodOffset, methodTag, methodBase, methodNameOut);
                // The decoded method is invoked on instance, so whatever it does to the digest
                // state is seen by the second reflective call below.
                digestClass.getMethod(((String) methodNameOut[0]).intern(), byteArrayType).invoke(instance, updateArgs);
            } catch (Throwable th) {
                try {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                } catch (NoSuchAlgorithmException e) {
                    return new byte[0];
                }
            }
            try {
                Object[] digestArgs = {data};
                short classShift = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                byte classKey = (byte) View.MeasureSpec.getSize(0);
                int classOffset = 1588522568 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int classTag = 1099659279 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int classBase = -21 - View.resolveSize(0, 0);
                Object[] classNameOut = new Object[1];
                decodeString(classShift, classKey, classOffset, classTag, classBase, classNameOut);
                Class<?> digestClass = Class.forName(((String) classNameOut[0]).intern());
                short methodShift = (short) Color.red(0);
                byte methodKey = (byte) TextUtils.getOffsetBefore("", 0);
                int methodOffset = TextUtils.indexOf("", '0', 0) + 1588522608;
                int methodTag = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1099659272;
                int methodBase = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 21;
                Object[] methodNameOut = new Object[1];
                decodeString(methodShift, methodKey, methodOffset, methodTag, methodBase, methodNameOut);
                // The return value of this second reflective call is the method's result;
                // instance.digest is not called separately on this path.
                return (byte[]) digestClass.getMethod(((String) methodNameOut[0]).intern(), byteArrayType).invoke(instance, digestArgs);
            } catch (Throwable th) {
                try {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                } catch (NoSuchAlgorithmException e) {
                }
            }
            // Reached only when the second reflective call failed with NoSuchAlgorithmException,
            // which the empty catch above swallows.
            return new byte[0];
        } catch (Throwable thrown) {
            // sneakyThrow throws thrown unchanged, so callers see the original exception type
            // although this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hashes args with a decoded algorithm: one reflective byte[] call on the MessageDigest feeds
     * the input, then digest() finishes the hash and returns it. An unknown algorithm, or a
     * NoSuchAlgorithmException from the reflective call, gives an empty array.
     */
    public static byte[] digestBytes(byte[] args) {
        try {
            int step = rollingStateOne + 103;
            rollingStateTwo = step % 128;
            int parity = step % 2;
            MessageDigest instance;
            try {
                short shift = (short) (MotionEvent.axisFromString("") + 1);
                byte xorKey = (byte) (ViewConfiguration.getTapTimeout() >> 16);
                int offset = AndroidCharacter.getMirror('0') + 1588522515;
                int tag = 1099659255 - View.getDefaultSize(0, 0);
                int base = Color.argb(0, 0, 0, 0) - 21;
                Object[] nameOut = new Object[1];
                decodeString(shift, xorKey, offset, tag, base, nameOut);
                instance = MessageDigest.getInstance(((String) nameOut[0]).intern());
                instance.reset();
            } catch (NoSuchAlgorithmException e) {
                return new byte[0];
            }
            int step2 = rollingStateOne + 117;
            rollingStateTwo = step2 % 128;
            int parity2 = step2 % 2;
            try {
                Object[] updateArgs = {args};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The sign of elapsedRealtime is 1 once any time has passed since boot, which
                // makes classShift 1 - 1 = 0.
                short classShift = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                byte classKey = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
                int classOffset = 1571745352 - Color.rgb(0, 0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int classTag = 1099659278 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int classBase = 27 - AndroidCharacter.getMirror('0');
                Object[] classNameOut = new Object[1];
                decodeString(classShift, classKey, classOffset, classTag, classBase, classNameOut);
                Class<?> digestClass = Class.forName(((String) classNameOut[0]).intern());
                short methodShift = (short) (TextUtils.indexOf("", '0') + 1);
                byte methodKey = (byte) Color.alpha(0);
                int methodOffset = Gravity.getAbsoluteGravity(0, 0) + 1588522595;
                int methodTag = 1099659289 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int methodBase = -21 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] methodNameOut = new Object[1];
                decodeString(methodShift, methodKey, methodOffset, methodTag, methodBase, methodNameOut);
                digestClass.getMethod(((String) methodNameOut[0]).intern(), byte[].class).invoke(instance, updateArgs);
            } catch (Throwable th) {
                try {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                } catch (NoSuchAlgorithmException e) {
                    return new byte[0];
                }
            }
            // digest() completes the hash over everything fed so far and returns it; the instance
            // is local, so no state carries over to the next call.
            return instance.digest();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called once from the static initializer after initKeyTable; decodeString reads encodedBytes
     * and all three seeds, so this must run before any digest method.
     */
    static void initTables() {
        encodedBytes = new byte[]{108, 76, 101, 105, 110, -99, -97, 77, 101, 105, 109, -104, 112, 101, 105, -101, -99, -110, 98, 98, -71, 67, 98, -102, 114, -100, -110, -124, -125, 41, -103, -105, 107, 97, -114, 98, 110, -39, 81, 119, -119, 107, 110, 109, -113, 97, 104, 103, 110, -99, -97, 109, 101, 105, 110, -99, -110, 98, 98, -103, 115, 109, 107, 106, -111, 105, -104, -101, -127, 124, 105, -114, -123};
        seedB = 1122558600;
        seedC = -56857920;
        seedA = -474352805;
    }

    /**
     * Same path as digestBytes with its own decode arguments: decoded algorithm, one reflective
     * byte[] call with rawBytes, then digest(). digestString and digestByAlgorithm both route
     * through this method.
     */
    public static byte[] digestSecondary(byte[] rawBytes) {
        try {
            int step = rollingStateTwo + 105;
            rollingStateOne = step % 128;
            int parity = step % 2;
            MessageDigest instance;
            try {
                short shift = (short) View.resolveSize(0, 0);
                byte xorKey = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int offset = 1588522601 + View.MeasureSpec.makeMeasureSpec(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The sign of elapsedRealtime is 1 for any positive uptime, giving tag 1099659256
                // - 1 = 1099659255.
                int tag = 1099659256 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // A positive global action key timeout has sign 1, so base is 1 - 22 = -21.
                int base = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 22;
                Object[] nameOut = new Object[1];
                decodeString(shift, xorKey, offset, tag, base, nameOut);
                instance = MessageDigest.getInstance(((String) nameOut[0]).intern());
                instance.reset();
            } catch (NoSuchAlgorithmException e) {
                return new byte[0];
            }
            // rollingStateTwo becomes (rollingStateOne + 7) % 128; for example rollingStateOne 105
            // gives 112.
            int step2 = rollingStateOne + 7;
            rollingStateTwo = step2 % 128;
            int parity2 = step2 % 2;
            try {
                Object[] updateArgs = {rawBytes};
                short classShift = (short) ExpandableListView.getPackedPositionGroup(0L);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                byte classKey = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                int classOffset = View.combineMeasuredStates(0, 0) + 1588522568;
                int classTag = KeyEvent.normalizeMetaState(0) + 1099659278;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int classBase = -21 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                Object[] classNameOut = new Object[1];
                decodeString(classShift, classKey, classOffset, classTag, classBase, classNameOut);
                Class<?> digestClass = Class.forName(((String) classNameOut[0]).intern());
                short methodShift = (short) ExpandableListView.getPackedPositionGroup(0L);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Any thread time above -1 compares as 1, so methodKey becomes 1 - 1 = 0.
                byte methodKey = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                int methodOffset = Color.blue(0) + 1588522595;
                int methodTag = 1099659288 - android.os.Process.getGidForName("");
                int methodBase = -21 - TextUtils.indexOf("", "", 0);
                Object[] methodNameOut = new Object[1];
                decodeString(methodShift, methodKey, methodOffset, methodTag, methodBase, methodNameOut);
                digestClass.getMethod(((String) methodNameOut[0]).intern(), byte[].class).invoke(instance, updateArgs);
            } catch (Throwable th) {
                try {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                } catch (NoSuchAlgorithmException e) {
                    return new byte[0];
                }
            }
            // digest() completes over rawBytes and returns the result.
            return instance.digest();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same steps as digestBytes with a third set of decode arguments: decoded algorithm,
     * reflective byte[] call feeding required, then digest(). Errors are handled the same way,
     * with NoSuchAlgorithmException mapped to an empty array.
     */
    public static byte[] digestTertiary(byte[] required) {
        try {
            int step = rollingStateOne + 93;
            rollingStateTwo = step % 128;
            int parity = step % 2;
            MessageDigest instance;
            try {
                short shift = (short) (ViewConfiguration.getTapTimeout() >> 16);
                byte xorKey = (byte) Color.blue(0);
                int offset = 1588522613 - Color.blue(0);
                int tag = 1099659249 + TextUtils.indexOf("", "", 0, 0);
                int base = TextUtils.indexOf("", "", 0) - 21;
                Object[] nameOut = new Object[1];
                decodeString(shift, xorKey, offset, tag, base, nameOut);
                instance = MessageDigest.getInstance(((String) nameOut[0]).intern());
                instance.reset();
            } catch (NoSuchAlgorithmException e) {
                return new byte[0];
            }
            int step2 = rollingStateOne + 21;
            rollingStateTwo = step2 % 128;
            int parity2 = step2 % 2;
            try {
                Object[] updateArgs = {required};
                short classShift = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                byte classKey = (byte) TextUtils.getCapsMode("", 0, 0);
                int classOffset = 1588522569 + ImageFormat.getBitsPerPixel(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int classTag = 1099659277 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                // getTrimmedLength of an empty string is 0, so classBase is -21.
                int classBase = -21 - TextUtils.getTrimmedLength("");
                Object[] classNameOut = new Object[1];
                decodeString(classShift, classKey, classOffset, classTag, classBase, classNameOut);
                Class<?> digestClass = Class.forName(((String) classNameOut[0]).intern());
                short methodShift = (short) (-1 - MotionEvent.axisFromString(""));
                byte methodKey = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                int methodOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1588522595;
                int methodTag = ExpandableListView.getPackedPositionChild(0L) + 1099659290;
                float minVolume = AudioTrack.getMinVolume();
                // When getMinVolume returns 0.0 its sign is 0, so methodBase is -21.
                int methodBase = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 21;
                Object[] methodNameOut = new Object[1];
                decodeString(methodShift, methodKey, methodOffset, methodTag, methodBase, methodNameOut);
                digestClass.getMethod(((String) methodNameOut[0]).intern(), byte[].class).invoke(instance, updateArgs);
            } catch (Throwable th) {
                try {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                } catch (NoSuchAlgorithmException e) {
                    return new byte[0];
                }
            }
            return instance.digest();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Encodes data with the charset from LocaleCharset and hashes the bytes with digestSecondary.
     * Before hashing, rollingStateOne is set from rollingStateTwo + 73, and the parity of that sum
     * decides which branch runs. A null data fails at getBytes before any hashing.
     */
    public static byte[] digestString(String data) {
        int step = rollingStateTwo + 73;
        rollingStateOne = step % 128;
        if ((step % 2 != 0 ? 82 : 30) == 82) {
            digestSecondary(data.getBytes(LocaleCharset.getCharset()));
            throw null;
        }
        // The digest is kept and returned after one more counter update, where rollingStateOne
        // becomes (rollingStateTwo + 3) % 128.
        byte[] digest = digestSecondary(data.getBytes(LocaleCharset.getCharset()));
        int step2 = rollingStateTwo + 3;
        rollingStateOne = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return digest;
    }

    /**
     * Chooses a digest method by algorithm name: one decoded name selects digestBytes, another
     * selects digestSecondary, and any other name yields an empty array. The comparison uses
     * equals, so it is case-sensitive, and a null algorithm throws NullPointerException at
     * hashCode.
     */
    public static byte[] digestByAlgorithm(byte[] data, String algorithm) {
        int step = rollingStateOne + 49;
        rollingStateTwo = step % 128;
        int parity = step % 2;
        // Comparing hash codes first means decodeString runs only for names whose hash equals one
        // of the two constants; equals then rules out other strings that share that hash.
        int hashCode = algorithm.hashCode();
        // result stays -1 when neither name matches, becomes 0 for the first name and 1 for the
        // second.
        int result = -1;
        if (hashCode != -903629273) {
            if (hashCode == 3528965) {
                float length = PointF.length(0.0F, 0.0F);
                short shift = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                byte xorKey = (byte) View.MeasureSpec.getMode(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int offset = 1588522554 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int tag = 1099659287 - TextUtils.indexOf("", "", 0);
                int base = (ViewConfiguration.getTouchSlop() >> 8) - 21;
                Object[] nameOut = new Object[1];
                decodeString(shift, xorKey, offset, tag, base, nameOut);
                if (algorithm.equals(((String) nameOut[0]).intern())) {
                    result = 0;
                }
            }
        } else {
            short shift = (short) (-1 - TextUtils.lastIndexOf("", '0'));
            // Parsed as (priority + 20) >> 6; for thread priorities -20..19 the sum is 0..39,
            // which shifts down to 0.
            byte xorKey = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int offset = Drawable.resolveOpacity(0, 0) + 1588522557;
            int tag = Color.blue(0) + 1099659287;
            float maxVolume = AudioTrack.getMaxVolume();
            int base = -20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] nameOut = new Object[1];
            decodeString(shift, xorKey, offset, tag, base, nameOut);
            if ((algorithm.equals(((String) nameOut[0]).intern()) ? 1 : 0) == 1) {
                int step2 = rollingStateOne + 61;
                rollingStateTwo = step2 % 128;
                int parity2 = step2 % 2;
                result = 1;
            }
        }
        // Mapping: 0 goes to digestBytes, 1 to digestSecondary, -1 to the empty array; data is
        // passed through unchanged.
        if (result != 0) {
            if (result != 1) {
                return new byte[0];
            }
            return digestSecondary(data);
        }
        return digestBytes(data);
    }

    /**
     * Rebuilds one string into out[0]. The length comes from a helper found through
     * ReflectionCache and called with base and seedB; when it returns -1 the length is instead
     * worked out from encodedBytes at a position the same helper computes from offset and seedA.
     * With a positive length, a second helper supplies the first character, and each later
     * character is the previous one plus ((entry + shift) ^ xorKey), reading the table backwards
     * from record.second. A length of 0 or less gives an empty string.
     */
    private static void decodeString(short shift, byte xorKey, int offset, int tag, int base, Object[] out) {
        try {
            CharIntRecord record = new CharIntRecord();
            StringBuilder sb = new StringBuilder();
            int seed = seedB;
            int length;
            // Length of the encoded string, computed by a cached helper method
            try {
                // Method.invoke expects boxed arguments; the helper takes (int, int), filled here
                // as (base, seedB).
                Object[] args = new Object[2];
                args[1] = seed;
                args[0] = base;
                Map<Integer, Object> cache = ReflectionCache.methodCache;
                // The Method is resolved once per key and kept in ReflectionCache.methodCache;
                // later calls skip resolveClass and getMethod. The same key is used for both
                // position lookups below, so all three calls go to one helper.
                Object method = cache.get(1558873894);
                if (method == null) {
                    Class holder = (Class) ReflectionCache.resolveClass(564 - View.MeasureSpec.getSize(0),
                            (char) (View.resolveSizeAndState(0, 0, 0) + 15699), Color.rgb(0, 0, 0) + 16777226);
                    Class[] paramTypes = new Class[2];
                    paramTypes[1] = paramTypes[0] = int.class;
                    method = holder.getMethod("u", paramTypes);
                    cache.put(1558873894, method);
                }
                // The Integer result is unboxed here, so a null return would throw
                // NullPointerException and end up in sneakyThrow.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int tableLookup;
            // -1 is the signal to derive the length from the tables instead of using the helper's
            // value directly.
            if (length == -1) {
                int step = rollingIndex + 107;
                rollingIndexAlt = step % 128;
                int parity = step % 2;
                tableLookup = 1;
            } else {
                tableLookup = 0;
            }
            // The first pass maps every byte of encodedBytes through a second cached helper, one
            // call per byte, into a new array; encodedBytes itself is not modified.
            if (tableLookup != 0) {
                byte[] table = encodedBytes;
                if (table != null) {
                    int step = rollingIndexAlt + 7;
                    rollingIndex = step % 128;
                    int parity = step % 2;
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    int index;
                    // An odd rollingIndexAlt + 7 starts the loop at 1 and leaves decoded[0] at its
                    // default 0; for example rollingIndexAlt 1 gives step 8, which is even, so
                    // index starts at 0.
                    if (parity != 0) {
                        index = 1;
                    } else {
                        index = 0;
                    }
                    for (; index < tableLength; index++) {
                        byte value = table[index];
                        byte mapped;
                        try {
                            Object[] args = {(int) value};
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1160564298);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0) + 474,
                                        (char) Color.argb(0, 0, 0, 0), 11 - ImageFormat.getBitsPerPixel(0));
                                byte nameShift = (byte) 0;
                                byte nameCount = (byte) nameShift;
                                Object[] nameOut = new Object[1];
                                // With length 0, buildDecodedName makes a one-byte array, stores
                                // the start value and returns before reading keyTable.
                                buildDecodedName(nameShift, nameCount, (byte) nameCount, nameOut);
                                method = holder.getMethod((String) nameOut[0], int.class);
                                cache.put(1160564298, method);
                            }
                            // The helper returns a boxed Byte, which becomes the mapped value for
                            // this index.
                            mapped = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decoded[index] = mapped;
                    }
                    int step2 = rollingIndexAlt + 97;
                    rollingIndex = step2 % 128;
                    int parity2 = step2 % 2;
                    table = decoded;
                }
                // table is non-null whenever encodedBytes is, because the mapped copy replaces it;
                // only a null encodedBytes leads to the encodedShorts formula below.
                if (table != null) {
                    int step = rollingIndex + 3;
                    rollingIndexAlt = step % 128;
                    int decodedLength;
                    // Both branches read encodedBytes at the index the shared helper returns for
                    // (offset, seedA) and then mix that byte with seedB; the parity of
                    // rollingIndex + 3 selects multiplication with subtraction or xor with
                    // addition.
                    if (step % 2 == 0) {
                        byte[] bytes = encodedBytes;
                        int seedValue = seedA;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = seedValue;
                            args[0] = offset;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1558873894);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.resolveClass(564 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) (15699 - Gravity.getAbsoluteGravity(0, 0)),
                                        TextUtils.lastIndexOf("", '0') + 11);
                                Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                method = holder.getMethod("u", paramTypes);
                                cache.put(1558873894, method);
                            }
                            // An index outside encodedBytes throws ArrayIndexOutOfBoundsException
                            // at the read below and reaches sneakyThrow.
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decodedLength = (byte) (int) (bytes[position] * -3068424128057253220L) - (int) (seedB | 0xd56ac48342e8e29cL);
                    } else {
                        byte[] bytes = encodedBytes;
                        int seedValue = seedA;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = seedValue;
                            args[0] = offset;
                            Map<Integer, Object> cache = ReflectionCache.methodCache;
                            Object method = cache.get(1558873894);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 565,
                                        (char) (Color.rgb(0, 0, 0) + 16792915), View.combineMeasuredStates(0, 0) + 10);
                                Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                method = holder.getMethod("u", paramTypes);
                                cache.put(1558873894, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decodedLength = (byte) (int) (bytes[position] ^ 0xd56ac48342e8e29cL) + (int) (seedB ^ 0xd56ac48342e8e29cL);
                    }
                    // Narrowing to byte keeps a table-derived length in -128..127, so such a
                    // string never exceeds 127 characters.
                    length = (byte) decodedLength;
                } else {
                    // Used when the byte table is absent: the length is read from encodedShorts at
                    // offset adjusted by seedA and narrowed to short.
                    length = (short) ((short) (int) (encodedShorts[offset + (int) (seedA ^ 0xd56ac48342e8e29cL)]
                            ^ 0xd56ac48342e8e29cL) + (int) (seedB ^ 0xd56ac48342e8e29cL));
                }
            }
            // Zero or negative lengths skip decoding entirely, and out[0] receives an empty
            // string.
            if (length > 0) {
                // record.second is the index of the first entry read backwards; the trailing term
                // is 1 only on the table path, since tableLookup != 0 picks 91, which differs from
                // 61, while tableLookup 0 picks 61 and adds 0.
                record.second = offset + length - 2 + (int) (seedA ^ 0xd56ac48342e8e29cL) + ((tableLookup != 0 ? 91 : 61) != 61 ? 1 : 0);
                int seedValue = seedC;
                Object appended;
                // Produces the first character into the builder through a cached helper method
                try {
                    // The helper is called with (record, tag, seedC, sb); its return value is cast
                    // to StringBuilder and receives record.third.
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = seedValue;
                    args[1] = tag;
                    args[0] = record;
                    Map<Integer, Object> cache = ReflectionCache.methodCache;
                    Object method = cache.get(2010732789);
                    if (method == null) {
                        Class holder = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L) + 337,
                                (char) TextUtils.getCapsMode("", 0, 0), 10 - View.resolveSize(0, 0));
                        // Again a zero length makes buildDecodedName return a single-character
                        // name without reading keyTable.
                        byte nameShift = (byte) 1;
                        byte nameCount = (byte) (nameShift - 1);
                        Object[] nameOut = new Object[1];
                        buildDecodedName(nameShift, nameCount, (byte) nameCount, nameOut);
                        String name = (String) nameOut[0];
                        // The lookup signature is (Object, int, int, Object), matching the order
                        // record, tag, seedC, sb in args.
                        Class[] paramTypes = new Class[4];
                        paramTypes[0] = Object.class;
                        paramTypes[2] = paramTypes[1] = int.class;
                        paramTypes[3] = Object.class;
                        method = holder.getMethod(name, paramTypes);
                        cache.put(2010732789, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ((StringBuilder) appended).append(record.third);
                // The character just appended becomes the base from which the next character is
                // computed.
                record.first = record.third;
                // table is replaced by an xor-ed copy only when encodedBytes is non-null, so its
                // nullness still mirrors encodedBytes.
                byte[] table = encodedBytes;
                if ((table != null ? 0 : 1) == 0) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int index = 0; (index < tableLength ? 0 : 1) != 1; index++) {
                        decoded[index] = (byte) (int) (table[index] ^ 0xd56ac48342e8e29cL);
                    }
                    table = decoded;
                }
                int hasTable;
                // hasTable records whether the byte table exists; the loop reads encodedBytes when
                // it is 1 and encodedShorts otherwise.
                if (table != null) {
                    int step = rollingIndexAlt + 71;
                    rollingIndex = step % 128;
                    int parity = step % 2;
                    hasTable = 1;
                } else {
                    hasTable = 0;
                }
                // Each further character is the previous one plus the shifted, xor-ed table entry
                record.fourth = 1;
                // record.fourth counts characters already produced, starting at 1 for the one
                // supplied by the helper, so the loop runs length - 1 times.
                while ((record.fourth < length ? 0 : 1) != 1) {
                    if ((hasTable != 0 ? 0 : 1) != 0) {
                        short value = (short) (int) (encodedShorts[record.second--] ^ 0xd56ac48342e8e29cL);
                        record.third = (char) (record.first + ((short) (value + shift) ^ xorKey));
                    } else {
                        // Each step reads the entry at record.second and then moves one position
                        // left; after the cast only the constant's low byte affects the xor.
                        // Example: previous char 100, value 3, shift 0 and xorKey 0 give (byte) 3
                        // ^ 0 = 3 and a new char 103; a value + shift above 127 wraps negative
                        // through the byte cast and lowers the character instead.
                        byte value = (byte) (int) (encodedBytes[record.second--] ^ 0xd56ac48342e8e29cL);
                        record.third = (char) (record.first + ((byte) (value + shift) ^ xorKey));
                    }
                    sb.append(record.third);
                    record.first = record.third;
                    record.fourth++;
                }
            }
            // On normal return out[0] holds a String, empty for non-positive lengths, and callers
            // cast it directly.
            out[0] = sb.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of length * 2 + 1 characters: the first byte is 119 - shift and each later
     * byte adds the next keyTable entry, starting at index 4 - count * 4. For count 1 and length 1
     * the size is 3 and the bytes are v, v + key[0], v + key[0] + key[1] with v = 119 - shift. The
     * String constructor with high byte 0 turns each byte into the char with the same low 8 bits,
     * so negative bytes become chars 128..255.
     */
    private static void buildDecodedName(short shift, int count, int length, Object[] out) {
        int keyIndex = 4 - count * 4;
        byte[] key = keyTable;
        int size = length * 2 + 1;
        int value = 119 - shift;
        byte[] result = new byte[size];
        int index = -1;
        int last = size - 1;
        // When keyTable is null, the start index moves up by one and the value by size - 1; with
        // size 1 the loop still returns after the first store without touching the key.
        if (key == null) {
            keyIndex++;
            value += last;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            // The check comes before the key read, so the last stored byte never consumes a key
            // entry, and a size of n reads n - 1 entries.
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = key[keyIndex];
            keyIndex++;
            value = delta + value;
        }
    }

    /**
     * Called first in the static initializer, so keyTable is filled before anything can call
     * buildDecodedName.
     */
    static void initKeyTable() {
        keyTable = new byte[]{114, 12, -103, 122};
        keyOffset = 36;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is,
        // checked or not; the RuntimeException return type lets callers write throw sneakyThrow(x)
        // so that their code path visibly ends there.
        throw (T) thrown;
    }
}
