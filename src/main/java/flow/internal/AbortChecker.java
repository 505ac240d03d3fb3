/*
 * Rethrows a FlowAbortedException unless it was raised for the given collector, comparing the two
 * collectors by reference.
 */
package flow.internal;

import kotlinx.coroutines.flow.FlowCollector;

public final class AbortChecker {

    public static final void checkAbort(FlowAbortedException exception, FlowCollector<?> flow) {
        if (exception.flow != flow) {
            throw exception;
        }
    }
}
