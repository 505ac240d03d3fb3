package flow.internal;

import dn.f0_2;

public final class CollectorAdapter<T> implements eo.g_2<T> {

    private final do_.v_2<T> collector;

    public CollectorAdapter(do_.v_2<? super T> sendChannel) {
        // Unchecked cast widens the accepted channel type to T.
        this.collector = (do_.v_2<T>) sendChannel;
    }

    public Object emit(T obj, in.d_2<? super f0_2> continuation) {
        Object send = this.collector.q(obj, continuation);
        // The jn.b_2.c() marker passes through unchanged; any other send result becomes f0_2.a.
        return send == jn.b_2.c() ? send : f0_2.a;
    }
}
