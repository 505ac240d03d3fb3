package flow.internal;

import java.util.concurrent.CancellationException;

public final class FlowAbortedException extends CancellationException {

    public transient final eo.g_2<?> flow;

    public FlowAbortedException(eo.g_2<?> flow) {
        super("Flow was aborted, no more elements needed");
        this.flow = flow;
    }

    /**
     * Stack trace is left empty, so creating this exception skips the capture cost.
     */
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
