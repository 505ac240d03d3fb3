package app.crypto6;

import app.auth7.AccessChecker;
import app.auth7.AuthMode;
import app.auth7.ProfileStore;
import app.crypto.text.Account;
import app.crypto3.PurchaseDetails;

/**
 * Access checker that compares the owner's active state with a fixed expected flag.
 */
public final class AccessFilter extends AccessChecker {

    // counter and tick drive parity checks that fail on unexpected values
    private static int tick;
    private static int counter = 1;
    private final boolean flag;

    AccessFilter(Account account, boolean flag) {
        super(account);
        this.flag = flag;
    }

    @Override
    public final boolean checkSignature(ProfileStore store, PurchaseDetails details) {
        int next = counter + 3;
        tick = next % 128;
        // Throws when counter + 3 is odd, which means any even counter. The initial counter of 1
        // passes.
        if (next % 2 != 0) {
            store.getOwner();
            AuthMode mode = AuthMode.ACTIVE;
            throw null;
        }
        boolean expected = this.flag;
        AuthMode owner = store.getOwner();
        // true only when the owner is neither suspended nor disabled
        boolean result;
        if (owner == AuthMode.SUSPENDED) {
            result = false;
        } else {
            next = counter + 98 - 1;
            tick = next % 128;
            boolean even = next % 2 == 0;
            AuthMode current = store.getOwner();
            // With the initial counter of 1 this sum is 98, which is even, so the division by zero
            // is skipped.
            if (!even) {
                int fault = 17 / 0;
            }
            if (current == AuthMode.DISABLED) {
                result = false;
            } else {
                int value = counter;
                int step = ((value | 5) << 1) - (value ^ 5);
                tick = step % 128;
                result = true;
            }
        }
        // Returns true only when the owner's active state matches the flag given at construction,
        // so a false flag approves only suspended or disabled owners.
        if (expected != result) {
            next = tick + 90 - 1;
            counter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return false;
        }
        int value = tick;
        next = (value & 0x4b) + (value | 0x4b);
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final boolean checkOwnership(ProfileStore store, PurchaseDetails order) {
        int next = tick + 57;
        counter = next % 128;
        return false;
    }
}
