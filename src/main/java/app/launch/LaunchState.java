package app.launch;

/**
 * How a launch ended, as reported to its listener.
 */
public enum LaunchState {
    /**
     * The only outcome, so a when over LaunchState has one branch.
     */
    CANCELLED
}
