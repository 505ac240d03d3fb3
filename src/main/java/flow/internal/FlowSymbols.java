/*
 * Shares three distinct named marker symbols for the null, uninitialized and done states.
 */
package flow.internal;

import kotlinx.coroutines.internal.Symbol;

public final class FlowSymbols {

    public static final Symbol NULL_SYMBOL = new Symbol("NULL");
    public static final Symbol UNINITIALIZED_SYMBOL = new Symbol("UNINITIALIZED");
    public static final Symbol DONE_SYMBOL = new Symbol("DONE");
}
