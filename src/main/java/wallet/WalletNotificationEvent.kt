package wallet

/**
 * Posted on the event bus when the SDK signals a wallet notification.
 */
class WalletNotificationEvent
