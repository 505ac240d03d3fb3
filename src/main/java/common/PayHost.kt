package common

/**
 * Marks the activities that host the phone-payment screens.
 */
interface PayHost
