package app.support2;

/**
 * Marker calls placed through the SDK code; each stands alone as a statement and gives nothing back.
 */
public final class FloatHelper {

    /**
     * Never instantiated; every method is static with an empty body, so calls do nothing and
     * return nothing.
     */
    private FloatHelper() {
    }

    public static void isReady() {
    }

    public static void checkpoint() {
    }

    public static void log() {
    }

    public static void check() {
    }

    public static void tick() {
    }

    public static void ensureReady() {
    }

    public static void onFailure() {
    }

    public static void touch() {
    }

    public static void reset() {
    }
}
