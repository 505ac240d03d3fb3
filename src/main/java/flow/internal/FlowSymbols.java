package flow.internal;

import go.h0_2;

public final class FlowSymbols {

    /**
     * Distinct instances, so each marker is told apart from real values by identity.
     */
    public static final h0_2 NULL_SYMBOL = new h0_2("NULL");
    public static final h0_2 UNINITIALIZED_SYMBOL = new h0_2("UNINITIALIZED");
    public static final h0_2 DONE_SYMBOL = new h0_2("DONE");
}
