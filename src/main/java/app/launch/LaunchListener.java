package app.launch;

/**
 * Listener for launch operation results.
 */
public interface LaunchListener {
    /**
     * Called when a launch operation completes.
     */
    void onResult(LaunchState state, Outcome outcome);
}
