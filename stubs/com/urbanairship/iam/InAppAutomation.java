// Stand-in for Urban Airship's in-app automation (not served): shared() and the paused switch the
// screens set while nobody is signed in. No in-app message is ever fetched or shown.
package com.urbanairship.iam;

public final class InAppAutomation {
    private static final InAppAutomation SHARED = new InAppAutomation();

    private volatile boolean paused;

    private InAppAutomation() {
    }

    public static InAppAutomation shared() {
        return SHARED;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
