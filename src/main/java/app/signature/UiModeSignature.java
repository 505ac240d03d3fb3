/*
 * Combines a package's version SignatureKey with the night-mode bits of the current uiMode. This
 * makes a cached result built in one night-mode setting distinct from one built in the other.
 */
package app.signature;

import key.SignatureKey;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import util.HashUtil;

public final class UiModeSignature implements SignatureKey {

    private final int uiMode;

    private final SignatureKey key;

    private UiModeSignature(int uiMode, SignatureKey key) {
        super();
        this.uiMode = uiMode;
        this.key = key;
    }

    public static SignatureKey create(Context context) {
        SignatureKey key = AppVersionSignatures.getSignature(context);
        // keep only the night-mode bits of the ui mode
        int uiMode = context.getResources().getConfiguration().uiMode & 48;
        return new UiModeSignature(uiMode, key);
    }

    @Override
    public void updateDigest(MessageDigest digest) {
        // The version key is hashed first and then the four big-endian bytes of uiMode, so 32 adds
        // 00 00 00 20. Swapping the order changes every digest.
        this.key.updateDigest(digest);
        ByteBuffer buffer = ByteBuffer.allocate(4).putInt(this.uiMode);
        digest.update(buffer.array());
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof UiModeSignature) {
            UiModeSignature signature = (UiModeSignature) other;
            // Both the masked mode and the version key must match for two signatures to be equal.
            return this.uiMode == signature.uiMode && this.key.equals(signature.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(this.key, this.uiMode);
    }
}
