/*
 * Adapts a SendChannel into a FlowCollector: each emitted value is sent into the channel, and emit
 * suspends exactly when the send suspends.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorAdapter<T> implements FlowCollector<T> {

    private final SendChannel<T> collector;

    public CollectorAdapter(SendChannel<? super T> sendChannel) {
        // The unchecked cast is needed because the channel accepts any supertype of T, so sending
        // a T into it always fits.
        this.collector = (SendChannel<T>) sendChannel;
    }

    public Object emit(T obj, Continuation<? super Unit> continuation) {
        Object send = this.collector.send(obj, continuation);
        // The IntrinsicsKt.getCOROUTINE_SUSPENDED() marker passes through unchanged; any other send result becomes Unit.INSTANCE.
        return send == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? send : Unit.INSTANCE;
    }
}
