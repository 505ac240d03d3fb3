/*
 * Keeps a map from a class to its ServiceProvider. getServices returns the live map, so callers'
 * changes affect it.
 */
package app.feedback2;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
    private final Map<Class<?>, ServiceProvider<?>> services = new HashMap();

    public final Map<Class<?>, ServiceProvider<?>> getServices() {
        return this.services;
    }
}
