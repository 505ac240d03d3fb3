/*
 * Immutable UI state whose updated values are made with copy().
 */
package app.state

/**
 * isContactlessActivated defaults to null, a third value distinct from true and false.
 */
data class BaseFragmentState(val currentOTPAction: String = "",
                             val isContactlessActivated: Boolean? = null,
                             val isContactlessError: Boolean = false,
                             val isWalletError: Boolean = false,
                             val isTopUpError: Boolean = false)
