/*
 * SignatureKey wrapping an object. Its equality and hash come from that object, and its digest
 * from the object's toString text.
 */
package app.signature;

import key.SignatureKey;

import java.security.MessageDigest;

import util.Preconditions;

public final class ObjectKey implements SignatureKey {

    private final Object object;

    public ObjectKey(Object object) {
        super();
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDigest(MessageDigest digest) {
        String text = this.object.toString();
        // The bytes hashed come from toString in SignatureKey.CHARSET. Two wrapped objects that
        // print alike give the same digest, even if equals says they differ.
        digest.update(text.getBytes(SignatureKey.CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey key = (ObjectKey) other;
            return this.object.equals(key.object);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
