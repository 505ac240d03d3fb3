/*
 * Builds lookup tables that map the ordinal of an Option or Choice constant to a small case
 * number, found by indexing an array with the ordinal. Each array is sized from values().length,
 * so every ordinal has a slot, and slots never assigned stay 0. Each assignment is guarded by
 * catching NoSuchFieldError. A constant missing from its enum at run time therefore only leaves
 * its slot at 0 instead of failing class initialisation.
 */
package app.auth4;

import choice.Choice;
import option.Option;

// Switch tables that map enum ordinals to case numbers.
final class EnumSwitchMaps {
    static final int[] $SwitchMap$option$Option;
    private static int counter;
    static final int[] $SwitchMap$choice$Choice;
    private static int counterNext;

    static {
        counterNext = 1;
        $SwitchMap$option$Option = new int[Option.values().length];
        firstOption: {
            try {
                $SwitchMap$option$Option[Option.FIRST.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                break firstOption;
            }
            int next = counterNext;
            // ((next | 0x6d) << 1) - (next ^ 0x6d) equals next + 109, by the OR/XOR sum identity.
            int step = ((next | 0x6d) << 1) - (next ^ 0x6d);
            EnumSwitchMaps.counter = step % 128;
            int parity = step % 2;
        }
        try {
            $SwitchMap$option$Option[Option.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$option$Option[Option.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        fourthOption: {
            try {
                $SwitchMap$option$Option[Option.FOURTH.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
                break fourthOption;
            }
            int step = counterNext + 59;
            EnumSwitchMaps.counter = step % 128;
            int parity = step % 2;
        }
        // Case numbers follow assignment order, not ordinal order: FIRST 1, FOURTH 2, FIFTH 3,
        // THIRD 4, SECOND 5.
        $SwitchMap$choice$Choice = new int[Choice.values().length];
        firstChoice: {
            try {
                $SwitchMap$choice$Choice[Choice.FIRST.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                break firstChoice;
            }
            int step = EnumSwitchMaps.counter + 42 - 1;
            counterNext = step % 128;
            int parity = step % 2;
        }
        try {
            $SwitchMap$choice$Choice[Choice.FOURTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        fifthChoice: {
            try {
                $SwitchMap$choice$Choice[Choice.FIFTH.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                break fifthChoice;
            }
            int next = counterNext;
            // (next ^ 0x4d) + ((next & 0x4d) << 1) equals next + 77.
            int step = (next ^ 0x4d) + ((next & 0x4d) << 1);
            EnumSwitchMaps.counter = step % 128;
            int parity = step % 2;
        }
        try {
            $SwitchMap$choice$Choice[Choice.THIRD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        secondChoice: {
            try {
                $SwitchMap$choice$Choice[Choice.SECOND.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
                break secondChoice;
            }
            int current = EnumSwitchMaps.counter;
            int step = ((current | 3) << 1) - (3 ^ current);
            counterNext = step % 128;
            if ((step % 2 == 0 ? 89 : 96) == 89) {
                int i = 9 / 0;
            }
        }
    }
}
