package flow.internal;

import dn.f0_2;

public final class EmptyHandles {

    /**
     * Shared zero-length array, so callers with no handles need not allocate one.
     */
    public static final in.d_2<f0_2>[] EMPTY_HANDLES = new in.d_2[0];
}
