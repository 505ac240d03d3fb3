package common

/**
 * Told when a pay request closes, with the error code and the action that closes the pay screen.
 */
fun interface PaymentCallback {
    /**
     * The callee runs close to shut the pay screen.
     */
    fun onDismissed(errorCode: Int, close: Runnable)
}
