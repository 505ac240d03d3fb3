package app.session8;

/** Holder of three render flags that can only be switched on. */
public final class RenderState {

    private boolean dirty;
    private boolean paused;
    private boolean visible;

    public void markDirty() { this.dirty = true; }
    public void markVisible() { this.visible = true; }
    /**
     * Only sets paused, like the mark methods; nothing clears a flag.
     */
    public void updatePaused() { this.paused = true; }
    public boolean isDirty() { return dirty; }
    public boolean isPaused() { return paused; }
    public boolean isVisible() { return visible; }
}
