package flow.internal;

/**
 * Only the cause is added; every context operation is answered by the delegate.
 */
public final class ScopedContext implements in.g_2 {

    public final Throwable cause;
    private final in.g_2 delegate;

    public ScopedContext(Throwable cause, in.g_2 delegate) {
        this.cause = cause;
        this.delegate = delegate;
    }

    /**
     * S0, a, j0 and z return the delegate's results, so derived contexts do not carry the cause.
     */
    @Override
    public in.g_2 S0(in.g_2.c_2<?> key) {
        return this.delegate.S0(key);
    }

    @Override
    public <E extends in.g_2.b_2> E a(in.g_2.c_2<E> key) {
        return this.delegate.a(key);
    }

    @Override
    public <R> R j0(R initial, qn.p_2<? super R, ? super in.g_2.b_2, ? extends R> operation) {
        return this.delegate.j0(initial, operation);
    }

    @Override
    public in.g_2 z(in.g_2 context) {
        return this.delegate.z(context);
    }
}
