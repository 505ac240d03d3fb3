package util.collections;

/**
 * Provides a shared singleton object.
 */
public final class SentinelFactory {

    //region Fields

    private static final Object sentinel = new Object();

    //endregion

    //region Methods

    public static final Object getSentinel() {
        // Always returns the same instance, so callers can test for it by identity with ==.
        return sentinel;
    }

    //endregion
}
