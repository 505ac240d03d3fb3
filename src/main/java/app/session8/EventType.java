package app.session8;

/**
 * What a cached key records.
 */
public enum EventType {
    /**
     * Code that switches on EventType needs a case for any constant added here.
     */
    METRIC,
    WARNING,
    EVENT,
    RECORD_EVENT,
    CRASH,
    SYNC
}
