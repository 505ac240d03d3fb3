/*
 * Returns the cached Accumulator if one is set. Otherwise it asks the Usabilla internal instance
 * for its config on each call, without storing it.
 */
package app.feedback2;

import com.usabilla.sdk.ubform.UsabillaInternal;

public final class ConfigHolder {
    private static Accumulator cachedConfig;
    public static final ConfigHolder instance = new ConfigHolder();

    private ConfigHolder() {
    }

    public final Accumulator getConfig() {
        Accumulator accumulator = cachedConfig;
        return accumulator == null ? UsabillaInternal.a_2.b(UsabillaInternal.B, null, null, 3, null).getConfig() : accumulator;
    }
}
