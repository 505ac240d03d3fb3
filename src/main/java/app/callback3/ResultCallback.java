/*
 * Callback that receives a value of type V and is also a BaseTask typed with CompletionCallback.
 */
package app.callback3;

import app.ui.toast.BaseTask;

public interface ResultCallback<M, V> extends BaseTask<CompletionCallback> {
    void accept(V v);
}
