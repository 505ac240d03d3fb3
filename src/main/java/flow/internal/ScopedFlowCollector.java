package flow.internal;

import go.d0_2;

final class ScopedFlowCollector<T> extends d0_2<T> {
    public ScopedFlowCollector(in.g_2 context, in.d_2<? super T> continuation) {
        super(context, continuation);
    }

    @Override
    public boolean Z(Throwable e) {
        // Child cancellation is reported as handled and never passed on to S.
        if (e instanceof ChildCancelledException) {
            return true;
        }
        return S(e);
    }
}
