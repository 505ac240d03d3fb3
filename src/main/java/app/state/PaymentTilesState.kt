/*
 * Immutable state for the payment tiles, covering whether contactless, PluxeePay and top-up are
 * shown or active, plus their activation and error flags.
 */
package app.state

/**
 * Every flag defaults to false except isAllEnabled, which defaults to true, and
 * isContactlessNewlyActivated and isOTPForPluxeePayValid, which default to null as a third value.
 */
data class PaymentTilesState(val isContactlessPaymentShown: Boolean = false,
                             val isContactlessPaymentActive: Boolean = false,
                             val isContactlessPaymentEnabled: Boolean = false,
                             val isContactlessNewlyActivated: Boolean? = null,
                             val isContactlessActivationError: Boolean = false,
                             val isPluxeePayShown: Boolean = false,
                             val isOTPForPluxeePayValid: Boolean? = null,
                             val isTopUpShown: Boolean = false,
                             val isAllEnabled: Boolean = true,
                             val activatePhysicalCard: Boolean = false,
                             val isPluxeePayActive: Boolean = false)
