/*
 * Holds three optional popin handlers, for the primary result, the secondary result and dismissal,
 * in one Serializable object.
 */
package app.callback

import java.io.Serializable

class PopinCallbacks(val onPrimaryResult: ((Boolean) -> Unit)? = null,
                     val onSecondaryResult: ((Boolean) -> Unit)? = null,
                     val onDismiss: (() -> Unit)? = null) : Serializable
