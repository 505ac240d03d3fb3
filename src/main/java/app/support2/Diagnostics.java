package app.support2;

/**
 * Marker calls placed through the SDK code; each stands alone as a statement and gives nothing back.
 */
public final class Diagnostics {

    /**
     * Private constructor and empty bodies: calls have no effect at run time.
     */
    private Diagnostics() {
    }

    public static void trace() {
    }

    public static void log() {
    }

    public static void check() {
    }

    public static void report() {
    }
}
