package app.crypto7;

/**
 * Feistel framework with a lookup-table round function.
 */
public final class BlockCipher {

    /**
     * Runs the Feistel rounds over a single 64-bit block.
     *
     * @param left     left 32-bit half
     * @param right    right 32-bit half
     * @param forward  false reverses the subkeys for the duration of the call
     * @param rounds   number of Feistel rounds to run
     * @param subkeys  expanded key schedule; the last two entries whiten the output
     * @param cyphers  four 256-entry lookup tables
     * @param output   two-element output array [newLeft, newRight]
     */
    public static void feistelRounds(
            int left,
            int right,
            boolean forward,
            int rounds,
            int[] subkeys,
            int[][] cyphers,
            int[] output) {

        // Reverses the caller's array in place; an exception before the matching reversal leaves
        // it reversed.
        if (!forward) {
            reverseArray(subkeys);
        }

        int round = 0;
        while (round < rounds) {
            int xored = left ^ subkeys[round];
            // The unsigned shift and 0xFF mask keep each index in 0 to 255, even for negative
            // values.
            int rowA = cyphers[0][(xored >>> 24) & 0xFF];
            int rowB = cyphers[1][(xored >>> 16) & 0xFF];
            int mixed = rowA + rowB;

            int rowC = cyphers[2][(xored >>> 8) & 0xFF];
            int rowD = cyphers[3][xored & 0xFF];
            // Int additions wrap modulo 2^32.
            int fOut = (mixed ^ rowC) + rowD;

            int tmp = right ^ fOut;
            right = xored;
            left = tmp;
            round++;
        }

        // Whitening always uses the last two subkeys, whatever rounds is; subkeys must hold at
        // least rounds entries.
        int finalLeft  = left  ^ subkeys[subkeys.length - 2];
        int finalRight = right ^ subkeys[subkeys.length - 1];

        if (!forward) {
            reverseArray(subkeys);
        }

        // Halves leave swapped: output[0] gets the whitened right half.
        output[0] = finalRight;
        output[1] = finalLeft;
    }

    private static void reverseArray(int[] arr) {
        for (int i = 0; i < arr.length / 2; i++) {
            int tmp = arr[i];
            arr[i] = arr[arr.length - i - 1];
            arr[arr.length - i - 1] = tmp;
        }
    }
}
