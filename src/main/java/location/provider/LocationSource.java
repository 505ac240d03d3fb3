/*
 * Supplies a Location for a Context; LocationProviderHolder picks the implementation.
 */
package location.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

interface LocationSource {

    /**
     * The lint check is suppressed, so callers must check permissions first.
     */
    @SuppressLint("MissingPermission")
    Location locate(Context context);
}
