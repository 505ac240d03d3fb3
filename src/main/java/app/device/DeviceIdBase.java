/*
 * Defines the shared base for device identifier sources. Subclasses report a source type and
 * supply three identifier lookups. Static helpers either read a stored session token or join the
 * package name with the Android ID, and pass the result through GeneralUtils.encodeUtf8Base64.
 * Equality and hashing depend only on getSourceType. Shared static counters are rewritten modulo
 * 128 on most calls. Copying by clone is refused.
 */
package app.device;

import android.content.Context;
import android.util.TypedValue;

import java.util.Objects;

import app.support2.DeviceInfo;
import app.support2.FloatHelper;
import app.support2.GeneralUtils;
import app.push.SessionHelper;

public abstract class DeviceIdBase {
    /**
     * Both counters are static and so shared by every instance. Each write takes % 128, which
     * keeps them between 0 and 127.
     */
    private static int flowCounterG = 0;
    private static int flowCounterH = 1;
    /**
     * Filled once by initCipherChars from the static initializer, before any other static member
     * runs.
     */
    private static char[] cipherChars;
    private static boolean loaded;

    static {
        initCipherChars();
        TypedValue.complexToFloat(0);
        int hashedResult = flowCounterG + 25;
        flowCounterH = hashedResult % 128;
        int parity = hashedResult % 2;
    }

    private static boolean ready;
    private static int hashSeed;

    /**
     * Returns null when SessionHelper.loadToken finds no token, so callers such as
     * DeviceIdProvider.getCachedId must handle null.
     */
    protected static String readStoredId(Context context) {
        new SessionHelper();

        String dataResult = SessionHelper.loadToken(context);
        FloatHelper.isReady();

        if (dataResult == null) {
            int flowCounterI = flowCounterG + 73;
            flowCounterH = flowCounterI % 128;
            if (flowCounterI % 2 == 0) {
                throw null;
            }
            return null;
        }

        // Callers receive this converted form, never the raw token.
        String id = GeneralUtils.encodeUtf8Base64(dataResult);

        int flowCounterI = flowCounterH + 101;
        flowCounterG = flowCounterI % 128;
        int parity = flowCounterI % 2;

        return id;
    }

    @Override
    protected final void finalize() throws Throwable {
        int flowCounterI = flowCounterH + 65;
        flowCounterG = flowCounterI % 128;
        int parity = flowCounterI % 2;
        super.finalize();
        int flowCounterJ = flowCounterH + 39;
        flowCounterG = flowCounterJ % 128;
        int parityAfter = flowCounterJ % 2;
    }

    @Override
    public final String toString() {
        int flowCounterJ = flowCounterH + 85;
        flowCounterG = flowCounterJ % 128;
        if (flowCounterJ % 2 != 0) {
            throw null;
        }
        String stringResult = super.toString();
        int flowCounterK = flowCounterH + 61;
        flowCounterG = flowCounterK % 128;
        if (flowCounterK % 2 != 0) {
            throw null;
        }
        return stringResult;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identical reference skips to the bottom block and returns true; only distinct objects
        // are compared by type.
        if (this != obj) {
            if (obj != null) {
                int flowCounterI = flowCounterH + 21;
                flowCounterG = flowCounterI % 128;
                if (flowCounterI % 2 != 0) {
                    obj.getClass();
                    throw null;
                }
                // Requires the exact same runtime class rather than instanceof, so equality stays
                // symmetric between different subclasses.
                if (getClass() == obj.getClass()) {
                    DeviceIdProvider otherObj = (DeviceIdProvider) obj;
                    if (getSourceType() == otherObj.getSourceType()) {
                        int flowResult = flowCounterH + 121;
                        flowCounterG = flowResult % 128;
                        int parity = flowResult % 2;
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }

        int flowCounterI = flowCounterH + 115;
        flowCounterG = flowCounterI % 128;
        int parity = flowCounterI % 2;
        return true;
    }

    @Override
    public final int hashCode() {
        int flowCounterI = flowCounterG + 101;
        flowCounterH = flowCounterI % 128;
        int parity = flowCounterI % 2;
        // Matches equals by hashing the source type alone; for type 1, Objects.hash gives 31 * 1 +
        // 1 = 32.
        int codeResult = Objects.hash(getSourceType());
        int flowCounterJ = flowCounterG + 91;
        flowCounterH = flowCounterJ % 128;
        int parityAfter = flowCounterJ % 2;
        return codeResult;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        // Final and always throwing, so no subclass can make instances copyable even by
        // implementing Cloneable.
        throw new CloneNotSupportedException();
    }

    /**
     * The only value equals and hashCode look at; DeviceIdProvider returns 1.
     */
    abstract int getSourceType();

    public abstract String getDeviceId(Context context);

    public abstract String getCachedId(Context context);

    /**
     * DeviceIdProvider ignores rawData and returns the same value either way.
     */
    public abstract String getDeviceCode(Context context, boolean rawData);

    private static String buildHashedId(Context context) {
        // Package name and Android ID are joined with no separator; for example "com.example" and
        // "abc123" become "com.exampleabc123" before encoding.
        StringBuilder builder = new StringBuilder().append(context.getPackageName());
        DeviceInfo.getInstance();
        String hashedResult = builder.append(DeviceInfo.getAndroidId(context)).toString();
        FloatHelper.isReady();
        String encoded = GeneralUtils.encodeUtf8Base64(hashedResult);
        int flowCounterI = flowCounterH + 113;
        flowCounterG = flowCounterI % 128;
        if (flowCounterI % 2 != 0) {
            throw null;
        }
        return encoded;
    }

    /**
     * Public entry point; the result depends only on the package name and the Android ID, so it is
     * stable for one app on one device.
     */
    public static String computeHashedId(Context context) {
        int flowCounterI = flowCounterH + 109;
        flowCounterG = flowCounterI % 128;
        int parity = flowCounterI % 2;
        FloatHelper.isReady();
        String hashedResult = buildHashedId(context);
        int flowCounterJ = flowCounterG + 15;
        flowCounterH = flowCounterJ % 128;
        int parityAfter = flowCounterJ % 2;
        return hashedResult;
    }

    /**
     * Besides the character table, this sets ready and loaded to true and fixes hashSeed.
     */
    static void initCipherChars() {
        cipherChars = new char[]{
                '\uFDA9', '\uFD8E', '\uFC71', '\uFD88', '\uFD8A', '\uFC75', '\uFC77', '\uFC7B', '\uFD9A',
                '\uFC73', '\uFC74', '\uFD86', '\uFD84', '\uFD8C', '\uFDC7', '\uFDB2', '\uFC79',
                '\uFC7A', '\uFDBD', '\uFD97', '\uFD8F', '\uFD91', '\uFC70', '\uFD89', '\uFD8B', '\uFDAB'
        };
        ready = true;
        loaded = true;
        hashSeed = -642712089;
    }
}
