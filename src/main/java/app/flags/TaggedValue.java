/*
 * Holds a value of type T together with a Category, a Boolean and an Account, all in final fields.
 * Only value and kind have getters, and each getter also moves the shared static counters forward.
 */
package app.flags;

import app.account.Account;

public final class TaggedValue<T> {
    // Scrambled counters; they only feed the parity checks below.
    private static int firstCounter;
    private static int secondCounter = 1;
    private final T value;
    private final Category kind;
    private final Boolean enabled;
    private final Account options;

    public TaggedValue(T value, Category kind,
                       Boolean enabled, Account options) {
        this.value = value;
        this.kind = kind;
        this.enabled = enabled;
        this.options = options;
    }

    public final T getValue() {
        int current = TaggedValue.secondCounter;
        int next = (current ^ 0x31) + ((current & 0x31) << 1);
        firstCounter = next % 128;
        // next is secondCounter + 49; from the initial 1 that gives 50, which is even, so the
        // value is returned.
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return value;
    }

    public final Category getKind() {
        int current = TaggedValue.firstCounter;
        int next = current + 50 - 1;
        secondCounter = next % 128;
        int parity = next % 2;
        Category kind = this.kind;
        // Uses the firstCounter read before the update, so after is current + 43, and it
        // overwrites the secondCounter set just above.
        int after = ((current | 0x2b) << 1) - (current ^ 0x2b);
        secondCounter = after % 128;
        int afterParity = after % 2;
        return kind;
    }
}
