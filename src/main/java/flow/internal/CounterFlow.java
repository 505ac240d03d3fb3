/*
 * Integer state flow built on SharedFlowImpl with a replay of one and oldest-first dropping, so
 * tryEmit does not suspend and the latest value stays replayed. Reads and delta updates lock the
 * instance, so the read-modify-write in addDelta cannot interleave with another locked read or
 * update.
 */
package flow.internal;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

final class CounterFlow extends SharedFlowImpl<Integer> implements StateFlow<Integer> {

    public CounterFlow(int initial) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        // Seeds the replay cache so getValue has a value from the start; for example, new
        // CounterFlow(3) reads 3.
        tryEmit(Integer.valueOf(initial));
    }

    // Raw types: javac sees Flow's and SharedFlowImpl's generic collect signatures as different.
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return super.collect(collector, continuation);
    }

    public Integer getValue() {
        Integer value;
        synchronized(this) {
            value = ((Number) getLastReplayedLocked()).intValue();
        }

        return value;
    }

    /**
     * Emits the current value plus delta as plain int addition, which wraps on overflow; for
     * example, value 3 with delta -5 emits -2.
     */
    public final boolean addDelta(int delta) {
        boolean trySetValue;
        synchronized(this) {
            trySetValue = tryEmit(Integer.valueOf(((Number) getLastReplayedLocked()).intValue() + delta));
        }
        return trySetValue;
    }
}
