/*
 * Wraps an ActionContext as an AuthenticationCallback; TokenConverter.convert returns this stored
 * context unchanged instead of building a new token.
 */
package transport;

import authentication.AuthenticationCallback;
import app.auth6.ActionContext;

final class ResponseWrapper extends AuthenticationCallback {
    private static int index = 1;
    private static int seed;
    private ActionContext response;

    final ActionContext getResponse() {
        int i = seed + 54;
        index = (i - 1) % 128;
        if ((i % 2 != 0 ? (char) 20 : 'I') != 'I') {
            throw null;
        }
        return this.response;
    }
}
