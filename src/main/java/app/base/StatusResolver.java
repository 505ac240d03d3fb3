/*
 * Contract for a provider: report its status, give its label, install it.
 */
package app.base;

import android.content.Context;

public interface StatusResolver {
    ProviderStatus resolveStatus(Context context);

    String getLabel();

    void install(Context context);
}
