/*
 * Shared no-op continuation with an empty coroutine context. Resuming it with any result does
 * nothing, and the private constructor keeps INSTANCE as the only object.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation<Object> {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    private static final CoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    private EmptyContinuation() {
    }

    public CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    public void resumeWith(Object result) {

    }
}
