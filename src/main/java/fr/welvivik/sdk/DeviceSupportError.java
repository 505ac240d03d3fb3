/*
 * Reasons a device is not supported, delivered through HceCallback.onHceError together with a
 * description.
 */
package fr.welvivik.sdk;

public enum DeviceSupportError {
    OsNotSupported,
    OsVersionNotSupported,
    CpuArchitectureNotSupported,
    @Deprecated
    NoTelephony,
    NfcNotSupported,
    HceNotSupported,
    DeviceNotAllowed,
    DeviceSupportExpired,
    RootNotAllowed,
    ProductNotSupportedBySdk
}
