/*
 * Orders ProfileStore entries by binding rank ascending, treating a missing binding as rank 0, and
 * on equal ranks places a KEYSTORE entry before a STANDARD one. compare casts both raw arguments
 * to ProfileStore and delegates to compareItems, so other element types fail with
 * ClassCastException. Static counters, stepped modulo 128, are shared by every instance.
 */
package app.auth7;

import java.util.Comparator;

public final class RankComparator implements Comparator {
    private static int stateOut = 0;
    private static int stateIn = 1;
    private final boolean reversed;

    public RankComparator() {
        super();
        this.reversed = false;
    }

    private int compareItems(ProfileStore first, ProfileStore second) {
        int start = stateIn + 106;
        int counter = start - 1;
        stateOut = counter % 128;
        int parity = counter % 2;
        short firstRank;
        // A null binding counts as rank 0: a bound entry of rank 5 against an unbound one gives
        // Short.compare(5, 0) positive, so the unbound entry sorts first, while a negative rank
        // would sort ahead of it.
        if(first.getBinding() == null) {
            int current = stateIn;
            // ((current | 3) << 1) - (current ^ 3) equals current + 3.
            int step = ((current | 3) << 1) - (current ^ 3);
            stateOut = step % 128;
            int stepParity = step % 2;
            int next = current + 49;
            stateOut = next % 128;
            int nextParity = next % 2;
            firstRank = 0;
        }
        else {
            firstRank = first.getBinding().getRank();
            int step = stateIn + 98 - 1;
            stateOut = step % 128;
            int stepParity = step % 2;
        }

        short secondRank;
        if(second.getBinding() == null) {
            int step = stateOut + 62 - 1;
            stateIn = step % 128;
            int stepParity = step % 2;
            secondRank = 0;
        }
        else {
            secondRank = second.getBinding().getRank();
        }

        // Negative, zero or positive as firstRank is below, equal to or above secondRank.
        int result = Short.compare(firstRank, secondRank);
        if(result == 0) {
            // Equal ranks: STANDARD entries sort after KEYSTORE entries
            int tieStep = stateIn + 21;
            stateOut = tieStep % 128;
            int tieParity = tieStep % 2;
            AuthMode firstMode = first.getOwner();
            AuthMode standard = AuthMode.STANDARD;
            if(firstMode == standard) {
                int next = stateIn + 83;
                stateOut = next % 128;
                int nextParity = next % 2;
                if(second.getOwner() == AuthMode.KEYSTORE) {
                    int current = stateIn;
                    int added = ((current | 0x19) << 1) - (current ^ 0x19);
                    stateOut = added % 128;
                    int addedParity = added % 2;
                    int summed = (current ^ 0x43) + ((current & 0x43) << 1);
                    stateOut = summed % 128;
                    int summedParity = summed % 2;
                    // STANDARD against KEYSTORE returns 1, placing the STANDARD entry second.
                    return 1;
                }
            }

            if(first.getOwner() == AuthMode.KEYSTORE) {
                int next = stateIn + 27;
                stateOut = next % 128;
                if(next % 2 == 0) {
                    if(second.getOwner() == standard) {
                        // KEYSTORE against STANDARD returns -1; ties between entries of the same
                        // mode keep a result of 0.
                        return -1;
                    }
                }
                else {
                    AuthMode secondMode = second.getOwner();
                    int trap = 36 / 0;
                    if(secondMode == standard) {
                        return -1;
                    }
                }
            }
        }

        int out = stateOut;
        // (out & 0x77) + (out | 0x77) equals out + 0x77.
        int finalStep = (out & 0x77) + (out | 0x77);
        stateIn = finalStep % 128;
        if(finalStep % 2 == 0) {
            throw null;
        }

        return result;
    }

    @Override
    public final int compare(Object left, Object right) {
        int counter = stateOut + 68 - 1;
        stateIn = counter % 128;
        int marker = counter % 2 == 0 ? 91 : 30;
        // Raw Object arguments are cast here; a non-ProfileStore element throws ClassCastException
        // before any comparison.
        int result = this.compareItems((ProfileStore) left, (ProfileStore) right);
        if(marker == 91) {
            int trap = 53 / 0;
        }

        return result;
    }
}
