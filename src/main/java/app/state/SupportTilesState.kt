/*
 * Holds card-unlock state; the OTP result defaults to null, distinct from false.
 */
package app.state

data class SupportTilesState(val isUnlockingOtpSuccessful: Boolean? = null,
                             val shouldUnlockCard: Boolean = false)
