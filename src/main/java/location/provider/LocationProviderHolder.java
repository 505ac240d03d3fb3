/*
 * Lazily builds one LocationSource under a lock and caches it for every later caller. The
 * implementation is chosen by the runtime type of the StatusResolver that ProviderFactory.create
 * returns: BaseTask for a SecurityProviderUpdater, Accumulator for a SecurityResolver. Any other
 * result yields null and leaves the cache empty, so the next call retries.
 */
package location.provider;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import core.trace.Tracer;
import app.base.ProviderFactory;
import app.base.SecurityProviderUpdater;
import app.base.SecurityResolver;
import app.base.StatusResolver;

public final class LocationProviderHolder extends ProviderFactory {

    /**
     * This field is read and written only while holding lock.
     */
    private static LocationSource cachedSource;
    private static int initKey;
    private static int flowStep = 1;
    private static final Object lock;
    private static int flowIndex;

    static {
        init();
        SystemClock.currentThreadTimeMillis();
        android.os.Process.getGidForName("");
        View.resolveSizeAndState(0, 0, 0);
        lock = new Object();
        int counter = flowStep + 113;
        flowIndex = counter % 128;
        int parity = counter % 2;
    }

    // Creates the location source once and caches it
    static LocationSource getSource(Context context) {
        // Holding the lock means concurrent first calls create only one source.
        synchronized (lock) {
            LocationSource cached = LocationProviderHolder.cachedSource;
            if (cached != null) {
                return cached;
            }
            StatusResolver resolver = ProviderFactory.create(context);
            if (resolver == null) {
                Tracer.mark();
                return null;
            }
            LocationSource source;
            // The SecurityProviderUpdater check comes first, so a resolver implementing both types
            // gets a BaseTask.
            if (resolver instanceof SecurityProviderUpdater) {
                source = new BaseTask((SecurityProviderUpdater) resolver);
            } else {
                if (!(resolver instanceof SecurityResolver)) {
                    Tracer.mark();
                    return null;
                }
                source = new Accumulator((SecurityResolver) resolver);
            }
            LocationProviderHolder.cachedSource = source;
            Tracer.mark();
            return LocationProviderHolder.cachedSource;
        }
    }

    static void init() {
        initKey = -1668652927;
    }
}
