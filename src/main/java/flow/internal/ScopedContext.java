/*
 * Wraps a coroutine context together with a Throwable cause and forwards each CoroutineContext
 * operation to the wrapped context. Lookups, folds and combinations therefore behave exactly as on
 * the delegate.
 */
package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ScopedContext implements CoroutineContext {

    /**
     * Exposed directly as a public field; none of the forwarded operations reads it.
     */
    public final Throwable cause;
    private final CoroutineContext delegate;

    public ScopedContext(Throwable cause, CoroutineContext delegate) {
        this.cause = cause;
        this.delegate = delegate;
    }

    /**
     * minusKey, get, fold and plus return the delegate's results, so derived contexts do not carry the cause.
     */
    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return this.delegate.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return this.delegate.plus(context);
    }
}
