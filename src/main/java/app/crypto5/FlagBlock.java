/*
 * Keeps an 8-byte flag array that the mutator methods edit with fixed AND, OR and nibble masks. It
 * turns that array into output bytes either as a raw copy (copyBytes) or packed into a 5-byte
 * record (encode). Each method also advances two static counters, state and cursor, which are
 * shared by every instance and kept in 0..127 by % 128. Several branches in the mutators, and some
 * bit values in encode, depend on the parity of those counters rather than on the flags alone.
 * Callers apply the mutators first and then read the result through encode or copyBytes.
 */
package app.crypto5;

import java.util.Arrays;
import java.util.BitSet;

final class FlagBlock {
    private final byte[] flags = new byte[8]; // 8 bytes, all set to 0
    /**
     * Shared by all instances, so calls on one block move the counters seen by every other block.
     */
    private static int state;
    private static int cursor = 1;

    /**
     * A new block starts with only bit 7 of flags[1] set; encode maps that bit to bit 0 of its
     * second output byte, so a fresh block encodes buffer[1] as 0x01.
     */
    FlagBlock() {
        flags[0] = (byte) (0 & 0xFF);
        flags[1] = (byte) (0x80 & 0xFF);
    }

    final void maskFlags() {
        int current = state;
        int sum = current + 0x63;
        cursor = sum % 128;
        if (sum % 2 == 0) {
            // The compound assignment narrows the int result back to a byte, so only the mask's
            // low byte 0xB1 applies: bits 1, 2, 3 and 6 of flags[0] are cleared.
            flags[0] &= 0x65b1;
        } else {
            // Clears bits 4 and 5 (0x30) of flags[1], which encode reads as bits 3 and 2 of
            // buffer[1].
            flags[1] &= 0xcf;
        }
        cursor = (current + 3) % 128;
    }

    final void packLowNibble() {
        int sum = state + 0x51;
        int next = sum % 128;
        cursor = next;

        // Sets the high nibble to 0x5 and then the low nibble to 0x3
        int low = flags[0] & 0x0F;
        // The low nibble kept here is replaced on the next line, so flags[0] always ends as 0x53,
        // whatever it held before.
        flags[0] = (byte) (low | 0x50);
        flags[0] = (byte) ((flags[0] & 0xF0) | 0x03);

        state = (next + 0x65) % 128;
    }

    final void maskByteSixLow(boolean flag) {
        int current = state;
        int sum = current + 95;
        int next = sum % 128;
        cursor = next;
        if (sum % 2 == 0) {
            throw null;
        }
        // With flag false only bit 1 (0x02) of flags[6] survives, otherwise only bit 0; encode
        // reads bit 1 of flags[6] as bit 2 of buffer[2].
        if (!flag) {
            flags[6] &= 2;
            int sum2 = next + 0x1d;
            state = sum2 % 128;
            if (sum2 % 2 != 0) {
                throw null;
            }
            return;
        }
        flags[6] &= 1;
        cursor = (current + 93) % 128;
    }

    /**
     * Returns an independent copy, so callers cannot change this block's flags through it; this
     * raw form also carries flags[0], which encode never reads.
     */
    public final byte[] copyBytes() {
        int sum = cursor + 113;
        state = sum % 128;
        byte[] copy = Arrays.copyOf(flags, flags.length);
        int next = state + 1;
        cursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return copy;
    }

    final void maskByteSix(boolean flag) {
        int sum = state + 67;
        int next = sum % 128;
        cursor = next;
        if (sum % 2 == 0) {
            throw null;
        }
        // With flag false only bit 3 (0x08) of flags[6] survives, otherwise only bit 2; either
        // way, the flags[6] bits that encode reads (0x02 and 0x80) end up zero.
        if (!flag) {
            flags[6] &= 8;
            next += 91;
            state = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return;
        }
        flags[6] &= 4;
    }


    final void clearByteTwo() {
        int current = cursor;
        state = (current + 0x13) % 128;

        // Keep only bit 6 of flags[2]
        flags[2] &= 0x40;

        int sum = current + 7;
        state = sum % 128;
        if (sum % 2 == 0) {
            return;
        }
        int divide = 18 / 0;
    }

    final void setModeFlag(boolean flag) {
        int current = cursor;
        int sum = current + 3;
        state = sum % 128;
        if (sum % 2 != 0) {
            int divide = 78 / 0;
        }
        // true writes 20 (0x14) to flags[0] and clears bit 1 of flags[7]; false writes 0 and sets
        // that bit. Encode reads neither flags[0] nor bit 1 of flags[7], so these show up only
        // through copyBytes.
        if (flag) {
            flags[0] = 20;
            flags[7] &= 0xfd;
            return;
        }
        flags[0] = 0;
        flags[7] |= 2;
        int sum2 = current + 0x35;
        state = sum2 % 128;
        if (sum2 % 2 == 0) {
            return;
        }
        int divide = 90 / 0;
    }

    final void mixLeadingBytes() {
        int current = cursor;
        int sum = current + 11;
        state = sum % 128;
        // Same nibble steps as packLowNibble but with high nibble 0x4, so flags[0] ends as 0x43.
        if (sum % 2 == 0) {
            int low = flags[0] & 0x0F;
            flags[0] = (byte) (low | 0x40);
            flags[0] = (byte) ((flags[0] & 0xF0) | 0x03);
        } else {
            // flags[1] is sign-extended to int before the OR, but the cast keeps only the low
            // byte; for the constructor's 0x80 this gives first = 0xE0.
            int mixed = flags[1] | 0x26;
            byte first = (byte) (mixed ^ 0x46);
            flags[0] = first;
            // Only the low byte 0x49 of 0x2a49 survives the cast, so flags[1] becomes first ^
            // 0x4A; with first = 0xE0 that is 0xAA.
            int second = first ^ 0x2a49;
            flags[1] = (byte) (second ^ 3);
        }
        state = (current + 27) % 128;
    }


    /**
     * Builds a fixed 5-byte record: the constant 4, then four bytes each packed from chosen flag
     * bits. BitSet index i becomes value 1 << i in toByteArray()[0], so index 7 is the top bit.
     */
    final byte[] encode() {
        byte[] buffer = new byte[5];
        buffer[0] = (byte) 0x4;

        // Byte 1: bits taken from flags[1] and flags[2]
        BitSet packedByte1 = new BitSet(8);

        boolean bitValue0;
        if ((flags[1] & 0x80) != 0x80) {
            bitValue0 = false;
        } else {
            int sum = state + 45;
            int next = sum % 128;
            cursor = next;
            state = (next + 123) % 128;
            bitValue0 = true;
        }
        packedByte1.set(0, bitValue0);

        boolean bitValue1;
        if ((flags[1] & 0x40) == 0x40) {
            bitValue1 = true;
        } else {
            state = (cursor + 31) % 128;
            bitValue1 = false;
        }
        packedByte1.set(1, bitValue1);

        packedByte1.set(2, (flags[1] & 0x20) == 0x20);

        boolean bitValue3;
        if ((flags[1] & 0x10) == 0x10) {
            state = (cursor + 81) % 128;
            bitValue3 = true;
        } else {
            bitValue3 = false;
        }
        packedByte1.set(3, bitValue3);

        boolean bitValue4;
        // Bit 4 needs bit 0 of flags[1] and also needs cursor + 99 to be even, so it depends on
        // the counter as well as the flag.
        if ((flags[1] & 0x01) == 0x01) {
            int sum = cursor + 99;
            state = sum % 128;
            bitValue4 = sum % 2 == 0;
        } else {
            bitValue4 = false;
        }
        packedByte1.set(4, bitValue4);

        boolean bitValue5;
        if ((flags[2] & 0x20) == 0x20) {
            int sum = cursor + 9;
            state = sum % 128;
            bitValue5 = sum % 2 == 0;
        } else {
            bitValue5 = false;
        }
        packedByte1.set(5, bitValue5);

        // Index 6 is never set, so buffer[1] holds at most 0xBF.
        packedByte1.set(7, (flags[1] & 0x04) == 0x04);

        // An empty BitSet yields a zero-length toByteArray(), so reading [0] would throw; the
        // empty case writes 0 instead.
        if (packedByte1.isEmpty()) {
            buffer[1] = (byte) 0;
        } else {
            // Get the first byte of the BitSet
            buffer[1] = packedByte1.toByteArray()[0];
        }


        // Byte 2: bits taken from flags[6] and flags[7]
        BitSet packedByte3 = new BitSet(8);

        // Bits 0 to 4 of buffer[2] come, in order, from flags[7] 0x20, flags[7] 0x08, flags[6]
        // 0x02, flags[6] 0x80 and flags[7] 0x80.
        boolean bitValue8;
        if ((flags[7] & 0x20) == 0x20) {
            state = (cursor + 71) % 128;
            bitValue8 = true;
        } else {
            bitValue8 = false;
        }
        packedByte3.set(0, bitValue8);

        boolean bitValue9;
        if ((flags[7] & 0x08) == 0x08) {
            state = (cursor + 99) % 128;
            bitValue9 = true;
        } else {
            bitValue9 = false;
        }
        packedByte3.set(1, bitValue9);

        packedByte3.set(2, (flags[6] & 0x02) == 0x02);

        boolean bitValue11;
        if ((flags[6] & 0x80) == 0x80) {
            int current = state;
            cursor = (current + 13) % 128;
            cursor = (current + 5) % 128;
            bitValue11 = true;
        } else {
            bitValue11 = false;
        }
        packedByte3.set(3, bitValue11);

        boolean bitValue12;
        if ((flags[7] & 0x80) == 0x80) {
            cursor = (state + 9) % 128;
            bitValue12 = true;
        } else {
            bitValue12 = false;
        }
        packedByte3.set(4, bitValue12);

        if (packedByte3.isEmpty()) {
            int sum = state + 115;
            cursor = sum % 128;
            if (sum % 2 != 0) {
                buffer[2] = (byte) 0;
            } else {
                buffer[3] = (byte) 0;
            }
        } else {
            buffer[2] = packedByte3.toByteArray()[0];
        }


        // Byte 3: bits taken from flags[3], flags[7] and flags[2]
        BitSet packedByte2 = new BitSet(8);

        // Bits 0 to 3 copy flags[3] bits 3 down to 0, reversing their order; bit 1 also needs
        // state + 77 to be odd.
        packedByte2.set(0, (flags[3] & 0x08) == 0x08);

        boolean bitValue13;
        if ((flags[3] & 0x04) == 0x04) {
            int sum = state + 77;
            cursor = sum % 128;
            bitValue13 = sum % 2 != 0;
        } else {
            bitValue13 = false;
        }
        packedByte2.set(1, bitValue13);

        packedByte2.set(2, (flags[3] & 0x02) == 0x02);

        boolean bitValue15;
        if ((flags[3] & 0x01) == 0x01) {
            state = (cursor + 53) % 128;
            bitValue15 = true;
        } else {
            bitValue15 = false;
        }
        packedByte2.set(3, bitValue15);

        boolean bitValue19;
        if ((flags[7] & 0x40) == 0x40) {
            state = (cursor + 55) % 128;
            bitValue19 = true;
        } else {
            bitValue19 = false;
        }
        packedByte2.set(4, bitValue19);

        // Bit 7 carries bit 6 of flags[2], the one bit that clearByteTwo keeps.
        packedByte2.set(7, (flags[2] & 0x40) == 0x40);

        if (packedByte2.isEmpty()) {
            buffer[3] = (byte) 0;
        } else {
            buffer[3] = packedByte2.toByteArray()[0];
        }


        // Byte 4: bits taken from flags[4] and flags[5]
        BitSet packedByte5 = new BitSet(8);

        boolean bitValue29;
        if ((flags[4] & 0x40) != 0x40) {
            state = (cursor + 15) % 128;
            bitValue29 = false;
        } else {
            cursor = (state + 49) % 128;
            bitValue29 = true;
        }
        packedByte5.set(2, bitValue29);

        byte fifth = flags[5];
        boolean bitValue30;
        // Bit 3 is set when either of the two low bits of flags[5] is set.
        if ((fifth & 0x01) != 0x01) {
            cursor = (state + 45) % 128;
            bitValue30 = (fifth & 0x02) == 0x02;
        } else {
            bitValue30 = true;
        }
        packedByte5.set(3, bitValue30);

        // Bits 2 and 6 mirror flags[4] bits 6 and 7; together with bit 3, buffer[4] holds at most
        // 0x4C.
        packedByte5.set(6, (flags[4] & 0x80) == 0x80);

        if (packedByte5.isEmpty()) {
            state = (cursor + 1) % 128;
            buffer[4] = (byte) 0;
        } else {
            buffer[4] = packedByte5.toByteArray()[0];
        }
        return buffer;
    }

    /**
     * Clears bits 4 and 5 of flags[1] and then sets bit 5, so encode sets bit 2 of buffer[1] and
     * clears bit 3.
     */
    final void markByteOne() {
        int current = cursor;
        state = (current + 0x69) % 128;
        int masked = flags[1] & 0xcf;
        flags[1] = (byte) (masked | 0x20);
        state = (current + 0x39) % 128;
    }

}
