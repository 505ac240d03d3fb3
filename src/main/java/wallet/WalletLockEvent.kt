package wallet

/**
 * Posted on the event bus when the SDK locks or unlocks the wallet.
 */
class WalletLockEvent(val isLocked: Boolean)
