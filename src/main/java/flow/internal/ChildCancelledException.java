/*
 * Cancellation signal for a cancelled child of a scoped flow; fillInStackTrace installs an empty
 * stack trace, so none is recorded.
 */
package flow.internal;

import java.util.concurrent.CancellationException;

public final class ChildCancelledException extends CancellationException {

    public ChildCancelledException() {
        super("Child of the scoped flow was cancelled");
    }

    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
