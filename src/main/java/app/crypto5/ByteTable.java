/*
 * Allocates a shared 18-byte static table, zero-filled on creation, and sets a static state
 * counter once at class load.
 */
package app.crypto5;

final class ByteTable {
    static final byte[] table = new byte[18];

    private static int state;

    static {
        int sum = (1 ^ 41) + ((1 & 41) << 1);
        state = sum % 128;

        if (sum % 2 != 0) {
            throw null;
        }
    }
}
