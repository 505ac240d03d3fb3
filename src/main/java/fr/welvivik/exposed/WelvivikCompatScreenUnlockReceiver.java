/*
 * Final screen-unlock receiver that inherits all of its behaviour from BaseScreenUnlockReceiver.
 */
package fr.welvivik.exposed;

import app.receiver.BaseScreenUnlockReceiver;

public final class WelvivikCompatScreenUnlockReceiver extends BaseScreenUnlockReceiver {

}
