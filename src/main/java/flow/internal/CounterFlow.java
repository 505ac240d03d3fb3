package flow.internal;

import eo.e0_2;
import eo.n0_2;

final class CounterFlow extends e0_2<Integer> implements n0_2<Integer> {

    public CounterFlow(int initial) {
        super(1, Integer.MAX_VALUE, do_.a_2.DROP_OLDEST);
        c(Integer.valueOf(initial));
    }

    public Integer getValue() {
        Integer value;
        synchronized(this) {
            value = ((Number) L()).intValue();
        }

        return value;
    }

    public final boolean addDelta(int delta) {
        boolean trySetValue;
        // Read and write share one lock, so concurrent addDelta calls lose no update, e.g. 5 with
        // -2 stores 3; int sums wrap on overflow.
        synchronized(this) {
            trySetValue = c(Integer.valueOf(((Number) L()).intValue() + delta));
        }
        return trySetValue;
    }
}
