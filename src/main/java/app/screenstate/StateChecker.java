/*
 * Contract each screen-state checker implements, given a Context.
 */
package app.screenstate;

import android.content.Context;

interface StateChecker {
    boolean isAvailable(Context context);
}
