/*
 * Checked exception that carries a Phase value and uses its constant name as the message.
 * Constructing it with a null Phase therefore throws a NullPointerException.
 */
package app.crypto3;

import app.tasks.Phase;

public final class EmvTransactionException extends Exception {
    // Shared counters stirred by the accessor; certain parities throw.
    private static int sequence = 0;
    private static int parity = 1;

    private final Phase error;


    public EmvTransactionException(Phase error) {
        super(error.name());
        this.error = error;
    }

    public final Phase getError() {
        int current = parity;
        // parity is never written in this class and stays 1, so next is always 36, the division
        // branch is never taken, and sequence ends at 38.
        int next = (current & 0x23) + (current | 0x23);
        sequence = next % 128;
        Phase error;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            error = this.error;
            int trap = 0 / 0;
        } else {
            error = this.error;
        }
        int after = (current ^ 0x25) + ((current & 0x25) << 1);
        sequence = after % 128;
        int afterBit = after % 2;
        return error;
    }
}
