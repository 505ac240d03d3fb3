/*
 * Task callbacks; ConnectionManager relays onData to onResult and onClose to onStateChanged.
 */
package app.session9;

import app.transfer.Navigator;

public interface SessionListener2 {
    void onData(Navigator navigator);

    void onClose();
}
