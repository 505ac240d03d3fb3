/*
 * Decrypts a byte stream block by block, with blocks of 4 to 8 bytes. The constructor turns the
 * seeds into two four-slot long arrays. Every read path goes through fillBlock. fillBlock reads a
 * whole block, XORs it with bytes from the generator, and reads one byte past the block, so it can
 * tell when the block is the last one. In the last block, the final byte gives the number of
 * padding bytes to drop.
 */
package app.crypto7;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A decrypting InputStream that XORs each block with bytes taken from a
 * generator state kept in two 4-element long arrays.
 *
 * Blocks are 4 to 8 bytes long; the last byte of the final block gives
 * the number of padding bytes to strip.
 */
public final class PrngInputStream extends FilterInputStream {

    private byte[] block;
    private long[] seedA;
    private long[] seedB;
    private final int blockSize;
    private int pos;
    private int limit;
    /**
     * Integer.MAX_VALUE marks "nothing peeked yet", because in.read() only returns -1 to 255.
     */
    private int peeked = Integer.MAX_VALUE;
    private short index;

    public PrngInputStream(
            InputStream source,
            int seed1, int seed2,
            short stride,
            int seed3, int mask) {
        super(new BufferedInputStream(source, 4096));

        // The stride is clamped into 4..8, so a stride of 2 gives 4-byte blocks and 12 gives
        // 8-byte blocks.
        int size = Math.max(stride, 4);
        size = Math.min(size, 8);
        this.blockSize = size;
        this.block = new byte[blockSize];
        this.seedA = new long[4];
        this.seedB = new long[4];

        // Setting pos to blockSize makes the first fillBlock call load a block.
        this.pos = blockSize;
        this.limit = blockSize;

        long[] xorSeedA = KeySchedule.expandKey(seed1 ^ mask, blockSize ^ mask);
        long[] xorSeedB = KeySchedule.expandKey(seed2 ^ mask, seed3 ^ mask);
        this.seedA = xorSeedA;
        this.seedB = xorSeedB;
    }

    @Override
    public final int read() throws IOException {
        fillBlock();
        if (pos >= limit) {
            return -1;
        }
        return block[pos++] & 0xFF;
    }

    @Override
    public final int read(byte[] output, int offset, int length) throws IOException {
        int end = offset + length;
        int i = offset;
        while (i < end) {
            fillBlock();
            if (pos >= limit) {
                // Returns -1 only when no byte was copied; otherwise it returns i - offset, the
                // number of bytes copied so far.
                return (i == offset) ? -1 : length - (end - i);
            }
            output[i++] = block[pos++];
        }
        return length;
    }

    private int fillBlock() throws IOException {
        if (peeked == Integer.MAX_VALUE) {
            peeked = in.read();
        }
        if (pos == blockSize) {
            block[0] = (byte) peeked;
            if (peeked < 0) {
                // An empty source, or a source that ends exactly on a block boundary after a
                // zero-pad final block, ends up here instead of returning -1.
                throw new IllegalStateException("unexpected block size");
            }
            int offset = 1;
            do {
                int r = in.read(block, offset, blockSize - offset);
                if (r <= 0) break;
                offset += r;
            } while (offset < blockSize);
            if (offset < blockSize) {
                throw new IllegalStateException("unexpected block size");
            }
            advanceSeeds();
            peeked = in.read();
            pos = 0;
            // Example: for 8-byte blocks where the last block ends in byte 3, limit is 5. After
            // that pos stops below blockSize, so no further reads happen and read returns -1.
            limit = (peeked < 0)
                    ? blockSize - (block[blockSize - 1] & 0xFF)
                    : blockSize;
        }
        return limit;
    }

    private void advanceSeeds() {
        long[] sA = this.seedA;
        long[] sB = this.seedB;
        int n = this.index;

        long a = sA[n % 4];
        long b = sB[(n + 2) % 4];

        // sB's slot is computed before sA's slot is overwritten, because that line reads the old
        // sA[(n+3)%4].
        long newA = (a * 2147483085L + b) % 2147483647L;
        sB[(n + 3) % 4] = (sA[(n + 3) % 4] * 2147483085L + b) / 2147483647L;
        sA[(n + 3) % 4] = newA;

        for (int i = 0; i < blockSize; i++) {
            // Byte i of the mask is bits 8i..8i+7 of sA[index], taken lowest byte first. index
            // still holds n here, so the slot updated just above is not the one used.
            long maskSlice = sA[this.index] >> (i << 3) & 0xFFL;
            block[i] ^= (byte) maskSlice;
        }
        // index cycles through 0, 1, 2, 3, so each block uses the next slot.
        this.index = (short) ((n + 1) % 4);
    }

    @Override
    public final int available() throws IOException {
        fillBlock();
        return limit - pos;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final long skip(long n) throws IOException {
        long i = 0L;
        while (i < n && read() != -1) {
            i++;
        }
        return i;
    }
}
