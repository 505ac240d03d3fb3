/*
 * Holds two boolean flags that both start false. Only visible has a setter in this class.
 */
package app.model4;

public final class VisibilityState {
    private boolean active;
    private boolean visible;

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }
}
