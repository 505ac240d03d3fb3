/*
 * Reasons given to PushAuthenticationHandler.respond along with a request id.
 */
package veldenor;

public enum AuthenticationEvent {
    CancelledBySender,
    
    OtherResponded
}
