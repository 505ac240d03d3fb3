/*
 * Takes an AdViewModel to show and answers a request id with an AuthenticationEvent, each call
 * with a Context.
 */
package veldenor;

import android.content.Context;

public interface PushAuthenticationHandler {
    void showRequest(Context context, AdViewModel transactionInfo);
    void respond(Context context, String requestId, AuthenticationEvent reason);
}
