/*
 * Tracks one Boolean flag for every Category constant; each flag starts false and can be set true
 * in bulk. Calls also move two static counters forward, and their parity may end a call with a
 * NullPointerException.
 */
package app.flags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlagMap {
    // Scrambled counters; they only feed the parity checks below.
    private static int firstCounter;
    private static int secondCounter = 1;
    private final Map<Category, Boolean> flags;

    public FlagMap() {
        // Sized to the number of enum constants and then filled, so every Category already has an
        // entry before markAll runs.
        flags = new HashMap<>(Category.values().length);

        for (Category c : Category.values()) {
            flags.put(c, false);
        }
    }

    public final void markAll(List<Category> types) {
        int current = secondCounter;
        int next = (current & 0x77) + (current | 0x77);
        firstCounter = next % 128;
        int parity = next % 2;
        current = firstCounter;
        next = (current ^ 0x6b) + ((current & 0x6b) << 1);
        secondCounter = next % 128;
        parity = next % 2;

        // Duplicates in types do no harm, since putting true again leaves the flag true;
        // categories that are not listed keep their current value.
        for (Category c : types) {
            int value = firstCounter;
            int step = ((value | 0x45) << 1) - (value ^ 0x45);
            secondCounter = step % 128;
            if ((step % 2 == 0 ? 93 : 66) != 66) {
                flags.put(c, true);
                throw null;
            }
            flags.put(c, true);
        }

        current = firstCounter;
        next = (current & 0x6f) + (current | 0x6f);
        secondCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
    }
}
