package flow.internal;

public final class AbortChecker {

    public static final void checkAbort(FlowAbortedException exception, eo.g_2<?> flow) {
        // Compares by identity; an abort raised for any other flow object is rethrown unchanged.
        if (exception.flow != flow) {
            throw exception;
        }
    }
}
