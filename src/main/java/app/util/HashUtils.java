/*
 * Produces lowercase hex digests: md5 hashes a string encoded with the platform default charset,
 * and hmacSha512 signs UTF-8 text with a UTF-8 key. md5 logs and returns null when the algorithm
 * is unavailable, while hmacSha512 logs and rethrows the failure wrapped in HashException.
 */
package app.util;

import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HashUtils {
    public static class HashException extends Exception {
        HashException(final Throwable cause) {
            super(cause);
        }
    }

    private static String toHex(final byte[] data) {
        final StringBuilder sb = new StringBuilder();
        final int len = data.length;
        for (int i = 0; i < len; i++) {
            final byte b = data[i];
            // Emits the high nibble first, then the low one; the & 0xF mask discards the sign
            // bits, so byte -1 becomes "ff".
            for (int l = 1; l >= 0; l--) {
                final int d = (b >>> (l * 4)) & 0xF;
                sb.append((char)(d <= 9 ? '0' + d : ('a' + (d - 10))));
            }
        }

        return sb.toString();
    }

    public static String md5(final String str) {
        String result = null;

        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            // BigInteger drops leading zero digits, so a digest whose first byte is 0x0a prints as
            // 31 characters; padding to width 32 and turning the spaces into zeros restores all
            // 32.
            result = new BigInteger(1, md.digest()).toString(16);
            result = String.format("%32s", result).replace(' ', '0');
        } catch (final NoSuchAlgorithmException e) {
            Timber.d(e, "Cannot hash the provided input text");
        }

        return result;
    }

    public static String hmacSha512(final String value, final String key)
            throws HashException {
        String result = null;

        try {
            final byte[] data = value.getBytes("UTF-8");
            final byte[] os = key.getBytes("UTF-8");

            final Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(os, "HmacSHA512"));

            final byte[] macHmac = mac.doFinal(data);
            // The 64 MAC bytes become 128 hex characters.
            result = toHex(macHmac);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException e) {
            Timber.d(e, "Cannot generate provided string hash");
            throw new HashException(e);
        }

        return result;
    }
}
