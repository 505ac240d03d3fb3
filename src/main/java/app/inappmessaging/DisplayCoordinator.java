/*
 * Abstract gate for message display: subclasses report readiness and receive start and end
 * callbacks, while notifyListener tells the one registered listener, if any, that display has
 * finished.
 */
package app.inappmessaging;

public abstract class DisplayCoordinator {
    private Listener listener;

    interface Listener {
        void onDisplayFinished();
    }

    public abstract boolean isReady();

    public final void notifyListener() {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onDisplayFinished();
        }
    }

    public abstract void onDisplayEnded(Settings2 settings2);

    public abstract void onDisplayStarted(Settings2 settings2);

    void setListener(Listener listener) {
        this.listener = listener;
    }
}
