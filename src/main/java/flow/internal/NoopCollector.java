/*
 * Singleton collector that discards every emitted value and returns Unit.INSTANCE at once, so
 * collecting into it never suspends.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoopCollector implements FlowCollector<Object> {

    public static final NoopCollector INSTANCE = new NoopCollector();

    private NoopCollector() {
    }

    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
