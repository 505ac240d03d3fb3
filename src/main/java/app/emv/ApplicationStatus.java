/*
 * Lists the five status values that an EmvApplication's getStatus can return.
 */
package app.emv;

public enum ApplicationStatus {
    Active,
    Locked,
    ActivationRequired,
    Activating,
    ActivationRefused
}
