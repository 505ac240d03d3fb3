/*
 * Mutable holder for session state: a list of PurchaseDetails, four independent boolean flags, and
 * links to a RenderState and a LoadState. Each accessor reads or replaces its field with no
 * checks, and listener and owner stay null until they are assigned.
 */
package app.session8;

import app.crypto3.PurchaseDetails;
import java.util.Collections;
import java.util.List;

/** Mutable holder of a list of purchase details, four flags and the
 *  render and load state objects. */
public final class Session {

    /**
     * Starts as an immutable empty list, so adding to getItems() before setItems fails.
     */
    private List<PurchaseDetails> items = Collections.emptyList();
    private boolean loaded;
    private boolean failed;
    private boolean active;
    private boolean pinned;

    private RenderState listener;
    private LoadState owner;

    public List<PurchaseDetails> getItems() { return items; }
    public void setItems(List<PurchaseDetails> v) { this.items = v; }
    public boolean isLoaded() { return loaded; }
    public void setLoaded(boolean v) { this.loaded = v; }
    public boolean isFailed() { return failed; }
    public void setFailed(boolean v) { this.failed = v; }
    public boolean isActive() { return active; }
    public void setActive(boolean v) { this.active = v; }
    public boolean isPinned() { return pinned; }
    public void setPinned(boolean v) { this.pinned = v; }
    public RenderState getListener() { return listener; }
    public void setListener(RenderState l) { this.listener = l; }
    public LoadState getOwner() { return owner; }
    public void setOwner(LoadState o) { this.owner = o; }
}
