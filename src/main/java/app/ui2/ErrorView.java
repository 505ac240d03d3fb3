/*
 * A completion callback that can also be told to display an error.
 */
package app.ui2;

import app.callback3.CompletionCallback;

public interface ErrorView extends CompletionCallback {
    void showError();
}
