/*
 * Abstract strategy that tests whether a value is relevant and lists its child continuations.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ChildRelevance<F> {

    public abstract Continuation<Unit>[] getChildren(F continuation);

    public abstract boolean isRelevant(F continuation);
}
