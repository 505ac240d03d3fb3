/*
 * Builds up the state of a load from incoming events. onEvent appends ITEM data in arrival order,
 * sets closed on CLOSED, sets failed on FAILED or ABORTED, and changes nothing on SKIPPED.
 * shouldContinue and isCacheable read these flags together with ready and cached, which markReady
 * and setCached set. Every flag only ever goes from false to true.
 */
package app.session8;

import app.runtime.CipherMode;
import app.runtime.NodeContext;
import java.util.ArrayList;
import java.util.List;

/** Tracks received events, cache keys and status flags. */
public final class LoadState {

    private final List<NodeContext> events = new ArrayList<>();
    private final List<CacheKey> keys = new ArrayList<>();

    private boolean failed;
    private boolean closed;
    private boolean ready;
    private boolean cached;

    public void onEvent(CipherMode node, NodeContext data) {
        switch (node) {
            case ITEM:
                events.add(data);
                break;
            case CLOSED:
                closed = true;
                break;
            case FAILED:
                failed = true;
                break;
            case ABORTED:
                failed = true;
                break;
            case SKIPPED:
                // ignored
                break;
        }
    }

    public boolean shouldContinue() {
        return failed || closed;
    }

    /**
     * True as soon as any one of failed, closed, ready or cached is set. For example, a fresh
     * instance on which only markReady was called is cacheable.
     */
    public boolean isCacheable() {
        if (failed || closed) {
            return true;
        }
        if (ready) {
            return true;
        }
        if (cached) {
            return true;
        }
        return false;
    }

    public void markReady() {
        this.ready = true;
    }

    public void setCached() { this.cached = true; }
    public boolean isCached() { return cached; }
    /**
     * Both getters hand out the internal lists, so a caller's changes alter this state.
     */
    public List<NodeContext> getEvents() { return events; }
    public List<CacheKey> getKeys() { return keys; }
    public void addKey(CacheKey k) { keys.add(k); }
    public boolean isFailed() { return failed; }
}
