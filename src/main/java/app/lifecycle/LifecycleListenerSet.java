/*
 * Forwards start, stop and destroy callbacks to every registered LifecycleAware listener.
 * Listeners are kept in a set backed by a WeakHashMap, so the set alone does not keep a listener
 * reachable, and an entry can vanish once no other references to that listener remain. Adding the
 * same listener twice leaves a single entry, and removing one that is absent has no effect.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import target.LifecycleAware;
import util.HashUtil;

/**
 * A set of listeners that listens for lifecycle callbacks.
 */
public final class LifecycleListenerSet implements LifecycleCallbacks {
    private final Set<LifecycleAware<?>> listeners =
            Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Clears all listeners.
     */
    public void clear() {
        listeners.clear();
    }
    /**
     * @return All current listeners in a list.
     */
    public List<LifecycleAware<?>> getListeners() {
        return HashUtil.copyToList(listeners);
    }
    /**
     * Adds a listener.
     */
    public void addListener(LifecycleAware<?> lifecycleAware) {
        listeners.add(lifecycleAware);
    }
    /**
     * Removes a listener.
     */
    public void removeListener(LifecycleAware<?> lifecycleAware) {
        listeners.remove(lifecycleAware);
    }
    @Override
    public void onDestroy() {
        // The loop walks the list returned by HashUtil.copyToList rather than the live set, and
        // each listener receives onDestroy in that list's order.
        for (LifecycleAware<?> cb : HashUtil.copyToList(listeners)) {
            cb.onDestroy();
        }
    }
    @Override
    public void onStart() {
        for (LifecycleAware<?> cb : HashUtil.copyToList(listeners)) {
            cb.onStart();
        }
    }
    @Override
    public void onStop() {
        for (LifecycleAware<?> cb : HashUtil.copyToList(listeners)) {
            cb.onStop();
        }
    }
}
