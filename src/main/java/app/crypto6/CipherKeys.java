package app.crypto6;

import app.net2.ByteCodeTable;

/**
 * Singleton holder of three fixed two-byte arrays, served as copies through the ByteCodeTable
 * getters.
 */
public final class CipherKeys extends ByteCodeTable {

    // tick and counter2 drive parity checks that throw on unexpected values
    private static int tick;
    private static int counter2 = 1;

    private static final byte[] saltA = new byte[]{106, -127};
    private static final byte[] saltB = new byte[]{105, -122};
    private static final byte[] saltC = new byte[]{106, -126};

    private static final CipherKeys instance = new CipherKeys();

    static {
        int current = tick;
        // With tick at its default 0 this is 0 + 0x5b = 91, which is odd, so class loading does
        // not throw and counter2 becomes 91.
        int next = (current & 0x5b) + (current | 0x5b);
        counter2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public static CipherKeys getInstance2() {
        int next = tick + 114 - 1;
        counter2 = next % 128;
        CipherKeys result = instance;
        next = counter2 + 19;
        tick = next % 128;
        return result;
    }

    public static byte[] getSaltB() {
        int current = counter2;
        int next = ((current | 0x29) << 1) - (current ^ 0x29);
        tick = next % 128;
        // Returns a clone, so callers can change the result without altering the shared array.
        byte[] saltBCopy = saltB.clone();
        current = counter2;
        next = (current & 0x21) + (current | 0x21);
        tick = next % 128;
        return saltBCopy;
    }

    @Override
    public final byte[] getCodeG() {
        int current = counter2;
        int next = (current ^ 0x3b) + ((current & 0x3b) << 1);
        tick = next % 128;
        byte[] saltACopy = saltA.clone();
        next = tick + 17;
        counter2 = next % 128;
        return saltACopy;
    }

    @Override
    public final byte[] getPayload() {
        int next = counter2 + 99;
        tick = next % 128;
        // Throws whenever counter2 + 99 is odd, which means any even counter2. Callers must not
        // reach here with an even counter2.
        if (next % 2 != 0) {
            saltC.clone();
            throw null;
        }
        byte[] saltCCopy = saltC.clone();
        int current = counter2;
        // This is counter2 + 0x53, which has the same parity as the first check, so it passes
        // whenever the first one did.
        next = ((current | 0x53) << 1) - (current ^ 0x53);
        tick = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return saltCCopy;
    }
}
