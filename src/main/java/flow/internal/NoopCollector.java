package flow.internal;

import dn.f0_2;

public final class NoopCollector implements eo.g_2<Object> {

    public static final NoopCollector INSTANCE = new NoopCollector();

    private NoopCollector() {
    }

    /**
     * Drops every value; nothing is stored or forwarded.
     */
    public Object emit(Object obj, in.d_2<? super f0_2> continuation) {
        return f0_2.a;
    }
}
