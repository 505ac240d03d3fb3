/*
 * Pairs a byte array parsed from a hex string with a mutable payload array, and mixKeys joins the
 * two through TlvNode.encodeTlv. Most members read and update two shared static counters, so
 * parity-based branching depends on the call history across every instance. getPayload hands out
 * the live payload array for in-place edits, while copyPayload returns a copy. Cloning is refused,
 * and equals, hashCode and toString defer to Object.
 */
package app.codec;

import java.util.Arrays;

import app.crypto.ByteCodec;
import app.crypto.text.TlvNode;

public class KeyedBytes {

    // Counters steering the parity checks in every member
    private static int stateCounter;
    private static int stepCounter = 1;

    /**
     * Parsed once in the constructor and read only through getDecoded, which feeds mixKeys.
     */
    private final byte[] decoded;
    /**
     * Stored as the caller's array without copying, so the constructor's caller and any getPayload
     * caller share it with this instance.
     */
    private byte[] payload;

    public KeyedBytes(String hex,  byte[] payload)  {

        this.decoded = ByteCodec.hexToBytes(hex);

        this.payload     = payload;
    }

    private byte[] getDecoded() {
        int step = stepCounter;
        int value = step + 36 - 1;
        stateCounter = value % 128;
        byte[] decoded = this.decoded;
        int next = (step & 0xf) + (step | 0xf);
        stateCounter = next % 128;
        if ( next % 2 == 0 ) {
            return decoded;
        }
        int fault = 67 / 0;
        return decoded;
    }

    /**
     * Returns a copy sized to the payload, so changes to the result do not reach this instance; a
     * null payload yields null.
     */
    public byte[] copyPayload() {
        int step = stepCounter;
        int value = (step & 0xf) + (step | 0xf);
        stateCounter = value % 128;
        if ( value % 2 != 0 ) {
            getPayload();
            throw null;
        }
        byte[] payload = getPayload();
        if ( payload == null ) {
            int next = stateCounter + 83;
            stepCounter = next % 128;
            if ( next % 2 != 0 ) {
                return null;
            }
            int fault = 11 / 0;
            return null;
        }
        byte[] copy = Arrays.copyOf(payload, payload.length);
        int next = stateCounter + 71;
        stepCounter = next % 128;
        if ( next % 2 != 0 ) {
            return copy;
        }
        int fault = 5 / 0;
        return copy;
    }

    /**
     * Encodes the decoded bytes as the first argument and an array holding a payload copy as the
     * second, so the output never shares storage with the live payload.
     */
    public final byte[] mixKeys() {
        int step = stepCounter;
        int value = (step ^ 0x6b) + ((step & 0x6b) << 1);
        stateCounter = value % 128;
        byte[] mixed;
        if ( value % 2 == 0 ) {
            mixed = TlvNode.encodeTlv(getDecoded(), new byte[][]{copyPayload()});
        } else {
            byte[] decoded = getDecoded();
            byte[][] parts = new byte[0][];
            parts[1] = copyPayload();
            mixed = TlvNode.encodeTlv(decoded, parts);
        }
        return mixed;
    }

    /**
     * Always throws, so instances cannot be duplicated through Object.clone.
     */
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * Returns the live array rather than a copy; EncodedString relies on this to change payload
     * bytes in place.
     */
    public final byte[] getPayload() {
        int step = stepCounter;
        int value = ((step | 0xb) << 1) - (step ^ 0xb);
        stateCounter = value % 128;
        byte[] payload = this.payload;
        int next = step + 7;
        stateCounter = next % 128;
        if ( next % 2 == 0 ) {
            return (payload);
        }
        int fault = 26 / 0;
        return (payload);
    }

    protected final void setPayload(byte[] payload) {
        int state = stateCounter;
        int value = ((state | 0x6b) << 1) - (state ^ 0x6b);
        int step = value % 128;
        stepCounter = step;
        boolean even = value % 2 == 0;
        this.payload = payload;
        if ( even ) {
            throw null;
        }
        int next = (step & 0x17) + (step | 0x17);
        stateCounter = next % 128;
    }

    @Override
    public final boolean equals(Object object) {
        int value = stepCounter + 98 - 1;
        stateCounter = value % 128;
        // Inherited from Object, so two instances are equal only when they are the same object,
        // whatever their bytes.
        boolean equals = super.equals(object);
        if ( value % 2 != 0 ) {
            int fault = 98 / 0;
        }
        int next = stepCounter + 51;
        stateCounter = next % 128;
        return equals;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected final void finalize() {
        try {
            int state = stateCounter;
            int value = (state ^ 0x2f) + ((state & 0x2f) << 1);
            stepCounter = value % 128;
            super.finalize();
            int current = stateCounter;
            int next = (current ^ 0x1d) + ((current & 0x1d) << 1);
            stepCounter = next % 128;
            if ( next % 2 == 0 ) {
                throw null;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final int hashCode() {
        int value = stateCounter + 121;
        stepCounter = value % 128;
        if ( value % 2 == 0 ) {
            throw null;
        }
        // Object's identity hash, consistent with the identity equals above.
        int hashCode = super.hashCode();
        int next = stateCounter + 76 - 1;
        stepCounter = next % 128;
        return hashCode;
    }

    @Override
    public final String toString() {
        int step = stepCounter;
        int value = (step ^ 0x5d) + ((step & 0x5d) << 1);
        stateCounter = value % 128;
        String text = super.toString();
        if ( value % 2 != 0 ) {
            int fault = 0 / 0;
        }
        return text;
    }

    /**
     * Same generic rethrow as in EncodedString, letting finalize pass on any Throwable without
     * declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
