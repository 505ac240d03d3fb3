/*
 * Gives every error the payment feature can report a user-facing string resource, and converts
 * errors from the welvivik SDK into these entries. The three companion lookups handle a wrapped
 * ErrorCode, a bare ErrorCode or a DeviceSupportError. Each one compares the name of the SDK enum
 * constant with the names of the entries here, so an entry's Kotlin name doubles as its mapping
 * key. Anything unmatched, including null input, becomes Unknown, which callers then turn into a
 * message through messageResId.
 */
package com.brisavik.prinefen.tools.sodexopay

import android.text.TextUtils
import androidx.annotation.StringRes
import com.guerdons.prinefen.R
import fr.welvivik.sdk.DeviceSupportError
import fr.welvivik.sdk.ErrorCode
import fr.welvivik.sdk.WelvivikError

enum class BrisavikPayErrorCode(@param:StringRes val messageResId: Int) {
    /**
     * Fallback returned by all three lookups for null or unmatched input, so it must keep this
     * exact name.
     */
    Unknown(messageResId = R.string.brisavik_pay_error_unknown),
    CannotSetPaymentCard(messageResId = R.string.brisavik_pay_error_cannot_set_payment_card),
    CannotCreateVirtualCard(messageResId = R.string.brisavik_pay_error_cannot_create_virtual_card),
    CannotGetCipheredPan(messageResId = R.string.brisavik_pay_error_cannot_get_ciphered_pan),
    NoWalletCorresponding(messageResId = R.string.brisavik_pay_error_no_wallet_corresponding),
    NoWalletFound(messageResId = R.string.brisavik_pay_error_no_wallet_found),
    NoUserInfosFound(messageResId = R.string.brisavik_pay_error_no_user_informations),
    NoUserCiamUuidFound(messageResId = R.string.brisavik_pay_error_no_ciam_uuid),
    NoWalletLoaded(messageResId = R.string.brisavik_pay_error_no_wallet_loaded),
    NoAssociatedVirtualCard(messageResId = R.string.brisavik_pay_error_no_associated_virtual_card),
    WalletInitialisationException(messageResId = R.string.brisavik_pay_error_wallet_initialisation_exception),
    EligibilityDenialUnknown(messageResId = R.string.brisavik_pay_error_eligibility_denial_unknown),
    ProvisioningErrorUnknown(messageResId = R.string.brisavik_pay_error_provisioning_error_unknown),
    BrisavikPayConditionsNotAccepted(messageResId = R.string.brisavik_pay_error_brisavik_pay_conditions_not_accepted),
    AddCardUnknown(messageResId = R.string.brisavik_pay_error_add_card_unknown),
    RemoveCardUnknown(messageResId = R.string.brisavik_pay_error_remove_card_unknown),
    CannotUseAsPaymentApplication(messageResId = R.string.brisavik_pay_error_cannot_use_as_payment_application),
    NfcNotActivated(messageResId = R.string.brisavik_pay_error_nfc_not_activated),
    NoCardFound(messageResId = R.string.brisavik_pay_error_card_null),
    OsNotSupported(messageResId = R.string.brisavik_pay_error_os_not_supported),
    OsVersionNotSupported(messageResId = R.string.brisavik_pay_error_os_version_not_supported),
    CpuArchitectureNotSupported(messageResId = R.string.brisavik_pay_error_cpu_architecture_not_supported),
    NoTelephony(messageResId = R.string.brisavik_pay_error_no_telephony),
    NfcNotSupported(messageResId = R.string.brisavik_pay_error_nfc_not_supported),
    HceNotSupported(messageResId = R.string.brisavik_pay_error_hce_not_supported),
    DeviceNotAllowed(messageResId = R.string.brisavik_pay_error_device_not_allowed),
    DeviceSupportExpired(messageResId = R.string.brisavik_pay_error_device_support_expired),
    RootNotAllowed(messageResId = R.string.brisavik_pay_error_root_not_allowed),
    InternalError(messageResId = R.string.brisavik_pay_error_internal_error),
    NoProductAllowed(messageResId = R.string.brisavik_pay_error_no_product_allowed),
    AndroidPermissionNotGranted(messageResId = R.string.brisavik_pay_error_android_permission_not_granted),
    OperationOnGoing(messageResId = R.string.brisavik_pay_error_operation_on_going),
    WalletLocked(messageResId = R.string.brisavik_pay_error_wallet_locked),
    WalletDeleted(messageResId = R.string.brisavik_pay_error_wallet_deleted),
    WalletNotActivated(messageResId = R.string.brisavik_pay_error_wallet_not_activated),
    ActivationRequired(messageResId = R.string.brisavik_pay_error_activation_required),
    CustomerCredentialsInvalid(messageResId = R.string.brisavik_pay_error_customer_credentials_invalid),
    NetworkNotAvailable(messageResId = R.string.brisavik_pay_error_network_not_available),
    DeviceArchitectureNotSupported(messageResId = R.string.brisavik_pay_error_device_architecture_not_supported),
    GooglePlayServiceError(messageResId = R.string.brisavik_pay_error_google_play_service_error),
    InvalidCustomerCredentialsFormat(messageResId = R.string.brisavik_pay_error_invalid_customer_credentials_format),
    InvalidActivationCode(messageResId = R.string.brisavik_pay_error_invalid_activation_code),
    ExpiredActivationCode(messageResId = R.string.brisavik_pay_error_expired_activation_code),
    OperationRefused(messageResId = R.string.brisavik_pay_error_operation_refused),
    ScaTimeout(messageResId = R.string.brisavik_pay_error_sca_timeout),
    ScaDuplicated(messageResId = R.string.brisavik_pay_error_sca_duplicated),
    ScaCancelled(messageResId = R.string.brisavik_pay_error_sca_cancelled),
    ScaInvalidPromptOverride(messageResId = R.string.brisavik_pay_error_sca_invalid_prompt_override),
    TransactionOnGoing(messageResId = R.string.brisavik_pay_error_transaction_on_going),
    TransactionDeclined(messageResId = R.string.brisavik_pay_error_transaction_declined),
    TransactionDeclinedByPos(messageResId = R.string.brisavik_pay_error_transaction_declined_by_pos),
    TransactionDeclinedByApplication(messageResId = R.string.brisavik_pay_error_transaction_declined_by_application),
    TransactionAborted(messageResId = R.string.brisavik_pay_error_transaction_aborted),
    TransactionTimeout(messageResId = R.string.brisavik_pay_error_transaction_timeout),
    TransactionConfigurationInvalid(messageResId = R.string.brisavik_pay_error_transaction_configuration_invalid),
    TransactionCancelled(messageResId = R.string.brisavik_pay_error_transaction_cancelled),
    NoFreshKeys(messageResId = R.string.brisavik_pay_error_no_fresh_keys),
    NoCard(messageResId = R.string.brisavik_pay_error_no_card),
    ExpiredCard(messageResId = R.string.brisavik_pay_error_expired_card),
    MaximumAmountExceeded(messageResId = R.string.brisavik_pay_error_maximum_amount_exceeded),
    CustomerAuthenticationImpossible(messageResId = R.string.brisavik_pay_error_customer_authentication_impossible),
    TransactionConditionNotVerified(messageResId = R.string.brisavik_pay_error_transaction_condition_not_verified),
    TransactionContextChanged(messageResId = R.string.brisavik_pay_error_transaction_context_changed),
    NoCardSelected(messageResId = R.string.brisavik_pay_error_no_card_selected),
    OtherError(messageResId = R.string.brisavik_pay_error_other_error),
    NfcDisconnection(messageResId = R.string.brisavik_pay_error_nfc_disconnection);

    // Maps SDK errors to the entry with the same name, falling back to Unknown
    companion object LOOKUP {
        /**
         * Unwraps the SDK error object to its ErrorCode and delegates. A null error gives a null
         * code, which then yields Unknown.
         */
        fun fromSdkError(error: WelvivikError?): BrisavikPayErrorCode {
            return fromSdkErrorCode(error?.error)
        }

        /**
         * Scans entries in declaration order and returns the first whose name equals the name of
         * error. TextUtils.equals treats two nulls as equal, but an entry name is never null, so a
         * null code never matches and falls to Unknown. Enum names are unique, so at most one
         * entry can match, and the order of entries does not change the result. Example: a code
         * whose name is exactly NfcNotActivated gives NfcNotActivated, while one spelled
         * differently or in another case gives Unknown.
         */
        fun fromSdkErrorCode(error: ErrorCode?): BrisavikPayErrorCode {
            return entries.firstOrNull { TextUtils.equals(it.name, error?.name) }
                ?: Unknown
        }

        /**
         * Same name-based match as fromSdkErrorCode, applied to the SDK's device-support enum. A
         * device-support failure and a general SDK error that share a name resolve to the same
         * entry, and null or unmatched input gives Unknown.
         */
        fun fromSdkFailure(failure: DeviceSupportError?): BrisavikPayErrorCode {
            return entries.firstOrNull { TextUtils.equals(it.name, failure?.name) }
                ?: Unknown
        }
    }
}
