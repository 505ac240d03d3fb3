/*
 * Holds two byte arrays and derives either their byte-wise XOR or their concatenation, with static
 * helpers that zero arrays in place. getCombined copies the first array and hands the copy and the
 * second array to xorChecked, which delegates to xorInPlace; the result is the XORed copy or an
 * empty array. clearAll walks an array of arrays and calls wipe on each element. Most methods also
 * read and rewrite the shared static counter and counterNext, so calls from any thread touch the
 * same two fields.
 */
package app.auth4;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ByteArrayPair {

    // Counters that drive the parity checks below.
    private static int counter;
    private static int counterNext = 1;
    /**
     * The first array. Its length fixes the size of getCombined's result and of the leading part
     * of concat's output.
     */
    private final byte[] others;

    private final byte[] second;
    /**
     * Taken from others.length in the constructor. Arrays can't be resized, so this stays equal to
     * others.length.
     */
    private final int length;
    /**
     * The constructor always sets this to true, so getCombined always attempts the XOR.
     */
    private final boolean valid;

    /**
     * Stores both references without copying them, so later changes by the caller show through in
     * getCombined and concat. A null others fails here with NullPointerException when its length
     * is read; second is not checked.
     */
    public ByteArrayPair(byte[] others, byte[] second) {
        this.others = others;
        this.second = second;
        this.length = others.length;
        this.valid = true;
    }

    /**
     * Zeroes each inner array of chunks in place through wipe. A null chunks returns without any
     * wiping, and null elements are passed on to wipe, which skips them.
     */
    public static void clearAll(byte[][] chunks) {
        int current = ByteArrayPair.counter;
        int step = current + 110 - 1;
        ByteArrayPair.counterNext = step % 128;
        if ((step % 2 == 0 ? 80 : 45) != 45) {
            throw null;
        }
        int zero = 0;
        if (chunks == null) {
            // (current ^ 0x2b) + ((current & 0x2b) << 1) equals current + 43: the XOR adds without
            // carries and the shifted AND adds the carries. For example, current 5 gives 46 + 2 =
            // 48.
            int nullStep = (current ^ 0x2b) + ((current & 0x2b) << 1);
            ByteArrayPair.counterNext = nullStep % 128;
            if ((nullStep % 2 != 0 ? 1 : zero) != 1) {
                throw null;
            }
            return;
        }
        int length = chunks.length;
        int i = 0;
        // Loops while i is below chunks.length. The else branch moves i forward by one (plus two,
        // then minus one).
        while ((i < length ? 0 : 1) == 0) {
            int next = ByteArrayPair.counterNext;
            // By the same identity this is next + 111.
            int loopStep = (next ^ 0x6f) + ((next & 0x6f) << 1);
            ByteArrayPair.counter = loopStep % 128;
            if ((loopStep % 2 != 0 ? 27 : 45) != 45) {
                wipe(chunks[i]);
                int advanced = ((i | 0x3b) << 1) - (i ^ 0x3b);
                i = (advanced & ~0x37) + (advanced | 0xffffffc8);
            } else {
                wipe(chunks[i]);
                i += 2;
                i--;
            }
            int next2 = ByteArrayPair.counterNext;
            // (next2 & 0x3f) + (next2 | 0x3f) equals next2 + 63, because the AND and the OR
            // together count every set bit of both operands once. For example, next2 1 gives 64.
            int endStep = (next2 & 0x3f) + (next2 | 0x3f);
            ByteArrayPair.counter = endStep % 128;
            int parity = endStep % 2;
        }
    }

    /**
     * Runs xorInPlace on data with mask and returns its result: true when data was XORed, false
     * when it was left untouched.
     */
    private static boolean xorChecked(byte[] data, byte[] mask) {
        int next = ByteArrayPair.counterNext;
        int step = (next ^ 0x21) + ((next & 0x21) << 1);
        ByteArrayPair.counter = step % 128;
        int odd = step % 2 != 0 ? 1 : 0;
        boolean xorInPlace = xorInPlace(data, mask);
        if (odd == 1) {
            int i = 51 / 0;
        }
        return xorInPlace;
    }

    /**
     * Overwrites every byte of data with zero using Arrays.fill. Null input returns right after
     * the counter update, and an empty array stays as it is.
     */
    public static void wipe(byte[] data) {
        int next = ByteArrayPair.counterNext;
        // ((next | 0x3b) << 1) - (next ^ 0x3b) equals next + 59, because twice the OR minus the
        // XOR leaves the sum. For example, next 1 gives 118 - 58 = 60.
        int step = ((next | 0x3b) << 1) - (next ^ 0x3b);
        ByteArrayPair.counter = step % 128;
        int parity = step % 2;
        if (data == null) {
            return;
        }
        Arrays.fill(data, (byte) 0);
        int current = ByteArrayPair.counter;
        int step2 = (current ^ 0x37) + ((current & 0x37) << 1);
        ByteArrayPair.counterNext = step2 % 128;
        if ((step2 % 2 == 0 ? 33 : 67) == 33) {
            throw null;
        }
    }

    // XORs mask into data in place; false when either is null or the lengths differ.
    private static boolean xorInPlace(byte[] data, byte[] mask) {
        // Both arrays must be non-null and equal in length before any byte changes. Otherwise data
        // is untouched and the method returns false.
        if ((data != null ? 43 : 62) == 43 && (mask == null ? 0 : 1) != 0) {
            if ((data.length != mask.length ? 0 : 1) != 0) {
                int current = ByteArrayPair.counter;
                int step = (current & 0x57) + (current | 0x57);
                counterNext = step % 128;
                int parity = step % 2;
                int i = 0;
                while ((i < data.length ? 95 : 91) != 91) {
                    int loopStep = counterNext + 89;
                    ByteArrayPair.counter = loopStep % 128;
                    if ((loopStep % 2 != 0 ? 1 : 0) != 1) {
                        byte b = data[i];
                        byte b2 = mask[i];
                        // (~b & b2) | (~b2 & b) keeps the bits set in exactly one of b and b2,
                        // which is b ^ b2. For example, 0x0F and 0x3C give 0x33.
                        data[i] = (byte) (~b & b2 | ~b2 & b);
                        i -= 17;
                        int back = i - 1;
                        // (back ^ 0x13) + ((back & 0x13) << 1) is back + 19, so i - 17 - 1 + 19
                        // moves i forward by exactly one.
                        i = (back ^ 0x13) + ((back & 0x13) << 1);
                        continue;
                    }
                    byte b = data[i];
                    byte b2 = mask[i];
                    // The same XOR, written as the OR with the common bits removed.
                    data[i] = (byte) ((b | b2) & ~(b & b2));
                    i += 120;
                }
                int endStep = ByteArrayPair.counter + 10 - 1;
                counterNext = endStep % 128;
                int endParity = endStep % 2;
                return true;
            }
            int current = ByteArrayPair.counter;
            int step = current + 120 - 1;
            counterNext = step % 128;
            int parity = step % 2;
            int step2 = (current & 0x6f) + (current | 0x6f);
            counterNext = step2 % 128;
            int parity2 = step2 % 2;
        }
        return false;
    }

    // Returns a copy of the first array XORed with the second, or an empty array when they do not match in length.
    public final byte[] getCombined() {
        int current = ByteArrayPair.counter;
        int step = (current ^ 0x65) + ((current & 0x65) << 1);
        ByteArrayPair.counterNext = step % 128;
        int parity = step % 2;
        // The buffer is sized to others exactly, so put cannot overflow. array() returns the
        // buffer's own backing array, which is a fresh copy apart from others.
        ByteBuffer allocate = ByteBuffer.allocate(this.length);
        allocate.put(this.others);
        byte[] c = allocate.array();
        if ((this.valid ? 64 : 94) != 94) {
            int next = ByteArrayPair.counterNext;
            int step2 = ((next | 0x79) << 1) - (next ^ 0x79);
            ByteArrayPair.counter = step2 % 128;
            int parity2 = step2 % 2;
            // A false result means second was null or a different length. The copy c is then
            // replaced with an empty array.
            if ((!xorChecked(c, this.second) ? 1 : 0) != 0) {
                int step3 = ByteArrayPair.counter + 12 - 1;
                ByteArrayPair.counterNext = step3 % 128;
                if (step3 % 2 == 0) {}
                c = new byte[0];
            }
        }
        return c;
    }

    public final byte[] concat() {
        int step = counterNext + 36 - 1;
        counter = step % 128;
        ByteBuffer allocate;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            // On this branch the result is others followed by second. For example, lengths 3 and 2
            // give a 5-byte array.
            allocate = ByteBuffer.allocate(this.length + this.second.length);
            allocate.put(this.others).put(this.second);
        } else {
            allocate = ByteBuffer.allocate(this.length / 0);
            allocate.put(this.others).put(this.second);
        }
        return allocate.array();
    }
}
