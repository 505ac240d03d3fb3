/*
 * Cancellation raised to stop a flow early, carrying the collector it belongs to. The field is
 * transient, and fillInStackTrace leaves an empty stack trace.
 */
package flow.internal;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortedException extends CancellationException {

    public transient final FlowCollector<?> flow;

    public FlowAbortedException(FlowCollector<?> flow) {
        super("Flow was aborted, no more elements needed");
        this.flow = flow;
    }

    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
