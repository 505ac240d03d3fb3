/*
 * Coordinator that blocks new displays while a message is shown and for a delay after it ends.
 * onDisplayStarted records the message, sets the displaying flag and cancels any pending clear.
 * onDisplayEnded drops the message and posts clearRunnable to the main looper after delayMillis,
 * which resets the flag and notifies the listener.
 */
package app.inappmessaging;

import android.os.Handler;
import android.os.Looper;

class TimedDisplayCoordinator extends DisplayCoordinator {
    private final Runnable clearRunnable = new Runnable() { // from class: app.inappmessaging.TimedDisplayCoordinator.1
        @Override // java.lang.Runnable
        public void run() {
            // Skip the clear if a new message is being shown by the time this runs.
            if (TimedDisplayCoordinator.this.displayedMessage == null) {
                TimedDisplayCoordinator.this.displaying = false;
                TimedDisplayCoordinator.this.notifyListener();
            }
        }
    };
    private Settings2 displayedMessage = null;
    private boolean displaying = false;
    private long delayMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TimedDisplayCoordinator(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override // app.inappmessaging.DisplayCoordinator
    public boolean isReady() {
        // Example: with a delay of 500 ms, this stays false from start until 500 ms after end.
        if (this.displayedMessage != null) {
            return false;
        }
        return !this.displaying;
    }

    @Override // app.inappmessaging.DisplayCoordinator
    public void onDisplayEnded(Settings2 settings2) {
        this.displayedMessage = null;
        this.handler.postDelayed(this.clearRunnable, this.delayMillis);
    }

    @Override // app.inappmessaging.DisplayCoordinator
    public void onDisplayStarted(Settings2 settings2) {
        this.displayedMessage = settings2;
        this.displaying = true;
        this.handler.removeCallbacks(this.clearRunnable);
    }
}
