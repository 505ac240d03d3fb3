/*
 * Decrypts a stream in 8-byte blocks. The constructor derives four key words and a round count.
 * fillBlock reads a full block, decrypts it, then reads one byte ahead to detect the end of the
 * stream. The final block's last byte gives the number of padding bytes to drop. In mode 3, each
 * decrypted block is also XORed with the previous ciphertext block, starting from the nonce.
 */
package app.crypto7;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypting InputStream using an XTEA-style block cipher.
 *
 * Each 8-byte block is decrypted via 5–16 rounds; in mode 3 each block is
 * also chained with the previous ciphertext block. The last byte of the
 * final block encodes how many padding bytes to strip.
 */
public final class XteaInputStream extends FilterInputStream {

    /**
     * (sqrt(5) - 1) * 2^15 is about 40503.47. The int cast truncates it to 40503, and the short
     * cast wraps that to -25033.
     */
    private static final short goldenRatio =
            (short) (int) ((Math.sqrt(5.0) - 1.0) * Math.pow(2.0, 15.0));

    private byte[] block;
    private byte[] iv;
    private byte[] saved;
    private int rounds;
    private int pos;
    private int limit;
    private int mode;
    private int peeked;
    private int keyA;
    private int keyB;
    private int keyC;
    private int keyD;

    public XteaInputStream(
            InputStream source,
            int[] sessionKey,
            int extraParam,
            byte[] nonce,
            int roundCount,
            int mode) {
        super(new BufferedInputStream(source, 4096));
        this.peeked = Integer.MAX_VALUE;
        this.block = new byte[8];
        this.iv = new byte[8];
        this.saved = new byte[8];
        this.pos = 8;
        this.limit = 8;

        // The round count is clamped into 5..16, so 3 becomes 5 and 20 becomes 16.
        int r = Math.max(roundCount, 5);
        r = Math.min(r, 16);
        this.rounds = r;
        this.mode = mode;

        if (mode == 3) {
            // The nonce must hold at least 8 bytes in mode 3. It becomes the value XORed into the
            // first block.
            System.arraycopy(nonce, 0, this.iv, 0, 8);
        }

        long combined = (((long) sessionKey[0] & 0xFFFFFFFFL) << 32)
                      | ((long) sessionKey[1] & 0xFFFFFFFFL);

        this.keyA = (int) combined;
        // With extraParam 0, keyB and keyD come from the combined 64-bit key shifted right by 3.
        // Otherwise keyB and keyC are derived from keyA and extraParam.
        if (extraParam == 0) {
            long shifted = combined >> 3;
            this.keyB = (int) (shifted * goldenRatio >> 32);
            this.keyC = (int) (combined >> 32);
            this.keyD = (int) (shifted + goldenRatio);
        } else {
            this.keyB = this.keyA * extraParam;
            this.keyC = this.keyA ^ extraParam;
            this.keyD = (int) (combined >> 32);
        }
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
                return (i == offset) ? -1 : length - (end - i);
            }
            output[i++] = block[pos++];
        }
        return length;
    }

    private void decryptBlock() {
        if (mode == 3) {
            // The ciphertext is saved before decryption overwrites block, so it can become the
            // chaining value for the next block.
            System.arraycopy(block, 0, saved, 0, block.length);
        }

        // Each shifted byte is sign-extended, so the masks keep only its own 8 bits. Masking the
        // top byte with ~0xFFFFFF keeps bits 24..31.
        int v0 = (block[0] << 24 & ~0xFFFFFF)
              + (block[1] << 16 & 0xFF0000)
              + (block[2] << 8  & 0xFF00)
              + (block[3]       & 0xFF);
        int v1 = (block[4] << 24 & ~0xFFFFFF)
              + (block[5] << 16 & 0xFF0000)
              + (block[6] << 8  & 0xFF00)
              + (block[7]       & 0xFF);

        int i = 0;
        while (i < rounds) {
            int term1 = (v0 << 4) + keyC ^ (v0 >>> 5) + keyD;
            // The round multiplier goldenRatio * (rounds - i) counts down from rounds to 1 as i
            // increases.
            int term2 = goldenRatio * (rounds - i) + v0 ^ term1;
            v1 -= term2;

            int term3 = (v1 << 4) + keyA ^ goldenRatio * (rounds - i) + v1;
            int term4 = term3 ^ (v1 >>> 5) + keyB;
            v0 -= term4;
            i++;
        }

        block[0] = (byte) (v0 >> 24);
        block[1] = (byte) (v0 >> 16);
        block[2] = (byte) (v0 >> 8);
        block[3] = (byte) v0;
        block[4] = (byte) (v1 >> 24);
        block[5] = (byte) (v1 >> 16);
        block[6] = (byte) (v1 >> 8);
        block[7] = (byte) v1;

        if (mode == 3) {
            for (int j = 0; j < 8; j++) {
                block[j] ^= iv[j];
            }
            // After the swap, iv holds this block's ciphertext and saved holds a buffer that can
            // be reused.
            byte[] tmp = saved;
            saved = iv;
            iv = tmp;
        }
    }

    private int fillBlock() throws IOException {
        if (peeked == Integer.MAX_VALUE) {
            peeked = in.read();
        }
        if (pos == 8) {
            block[0] = (byte) peeked;
            if (peeked < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int offset = 1;
            do {
                int r = in.read(block, offset, 8 - offset);
                if (r <= 0) break;
                offset += r;
            } while (offset < 8);
            if (offset < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock();
            peeked = in.read();
            pos = 0;
            // Example: if the last block's final byte is 2, limit is 6 and only bytes 0..5 are
            // returned.
            limit = (peeked < 0) ? (8 - (block[7] & 0xFF)) : 8;
        }
        return limit;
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
