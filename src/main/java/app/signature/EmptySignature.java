/*
 * Singleton SignatureKey that adds nothing to a digest. It uses identity equality, and since it
 * has a single instance, every reference to it is equal.
 */
package app.signature;

import key.SignatureKey;

import java.security.MessageDigest;

public final class EmptySignature implements SignatureKey {

    private static final EmptySignature EMPTY = new EmptySignature();

    private EmptySignature() {
        super();
    }

    public static EmptySignature getInstance() {
        return EMPTY;
    }

    @Override
    public void updateDigest(MessageDigest digest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
