/*
 * Callback contract with two outcomes: one method for success and one for failure.
 */
package app.callback3;

public interface CompletionCallback {
    void onSuccess();
    void onFailure();
}
