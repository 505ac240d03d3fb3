/*
 * Reasons passed to onStopRequested on wallet event listeners and handlers.
 */
package fr.welvivik.sdk;

public enum StopReason {

    FraudulentUseSuspected,

    StopService,

    StrongestCvmAttemptCountExceeded,

    OtherReason
}
