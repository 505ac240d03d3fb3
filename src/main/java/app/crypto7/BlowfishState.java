package app.crypto7;

/** State holder for a Blowfish-style block-cipher round. */
public final class BlowfishState {
    public int left;
    public int right;
    public int index;

    /** Reverse an int array in-place (used for key-schedule reversal). */
    public static void reverseArray(int[] arr) {
        // An odd-length array keeps its middle element in place; lengths 0 and 1 are left
        // unchanged.
        for (int i = 0; i < arr.length / 2; i++) {
            int tmp = arr[i];
            arr[i] = arr[arr.length - i - 1];
            arr[arr.length - i - 1] = tmp;
        }
    }

    /**
     * F-function for Blowfish-style rounds.
     * Uses 4 s-boxes indexed by the four bytes of a 32-bit input.
     */
    public static int sBoxLookup(int input) {
        // Each index is masked to 0 to 255, so every table needs 256 entries.
        int[][] sbox = CardRepository.tables.sBoxes;
        int b1 = sbox[0][input >>> 24 & 0xFF];
        int b2 = sbox[1][input >>> 16 & 0xFF];
        int b3 = sbox[2][input >>> 8  & 0xFF] ^ (b1 + b2);
        int b4 = sbox[3][input & 0xFF];
        // Additions wrap modulo 2^32.
        return b4 + b3;
    }
}
