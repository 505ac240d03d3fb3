/*
 * Receives connection state changes, and results with a session-active flag.
 */
package app.session9;

import app.transfer.Navigator;

public interface SessionListener {
    void onStateChanged(boolean newState);
    void onResult(Navigator res, boolean activeSession);
}
