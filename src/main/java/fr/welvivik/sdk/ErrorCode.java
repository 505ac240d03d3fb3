/*
 * Error codes returned by WelvivikError.getError. They cover configuration, wallet state,
 * activation codes, Play Services and HMS availability, strong customer authentication,
 * transaction outcomes and card state.
 */
package fr.welvivik.sdk;

/**
 * SDK error codes.
 */
public enum ErrorCode {
    InternalError,
    NoProductAllowed,
    @Deprecated
    AndroidPermissionNotGranted,
    InvalidConfiguration,
    IssuerIdNotDefined,
    OperationOnGoing,
    WalletLocked,
    WalletDeleted,
    @Deprecated
    WalletNotActivated,
    ActivationRequired,
    CustomerCredentialsInvalid,
    NetworkNotAvailable,
    ProductNotSupportedBySdk,
    DeviceArchitectureNotSupported,
    /**
     * Deprecated; the five values below separate missing, invalid, disabled, updating and
     * update-required Play Services.
     */
    @Deprecated
    GooglePlayServiceError,
    GooglePlayServicesMissing,
    GooglePlayServicesInvalid,
    GooglePlayServicesDisabled,
    GooglePlayServicesUpdating,
    GooglePlayServicesUpdateRequired,
    HmsMissing,
    HmsInvalid,
    HmsDisabled,
    HmsUpdateRequired,
    HmsNotSupported,
    InvalidCustomerCredentialsFormat,
    InvalidActivationCode,
    ExpiredActivationCode,
    OperationRefused,
    ScaTimeout,
    ScaDuplicated,
    ScaCancelledFromBackend,
    ScaInvalidPromptOverride,
    TransactionOnGoing,
    TransactionDeclined,
    TransactionDeclinedByPos,
    TransactionDeclinedByApplication,
    TransactionAborted,
    TransactionTimeout,
    TransactionConfigurationInvalid,
    NoFreshKeys,
    NoCard,
    ExpiredCard,
    MaximumAmountExceeded,
    CustomerAuthenticationImpossible,
    TransactionConditionNotVerified,
    TransactionContextChanged,
    NoCardSelected,
    OtherError,
    NfcDisconnection,
    LockedActivationCode,
    AlreadyUsedActivationCode,
    GooglePayWalletNotAvailable,
    SamsungPayWalletNotAvailable,
    UserCancelled,
    CardLocked,
    /**
     * Two constants share this line. Inserting or reordering any value changes ordinal() for every
     * constant after it, so anything that stores ordinals would then read different codes.
     */
    CardDeleted, AppIntegrityCheckFailed
}
