package flow.internal;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

final class ScopedFlowCollector<T> extends ScopeCoroutine<T> {
    public ScopedFlowCollector(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, continuation);
    }

    @Override
    public boolean childCancelled(Throwable e) {
        // Child cancellation is reported as handled and never passed on to cancelImpl.
        if (e instanceof ChildCancelledException) {
            return true;
        }
        return cancelImpl$kotlinx_coroutines_core(e);
    }
}
