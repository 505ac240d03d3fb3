/*
 * Coordinator that is always ready and ignores display start and end, so it never holds a message
 * back.
 */
package app.inappmessaging;

class NoOpDisplayCoordinator extends DisplayCoordinator {
    @Override // app.inappmessaging.DisplayCoordinator
    public boolean isReady() {
        return true;
    }

    @Override // app.inappmessaging.DisplayCoordinator
    public void onDisplayEnded(Settings2 settings2) {
    }

    @Override // app.inappmessaging.DisplayCoordinator
    public void onDisplayStarted(Settings2 settings2) {
    }
}
