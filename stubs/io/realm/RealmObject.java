// Stand-in for Realm Java's io.realm.RealmObject, the base class of the app's Realm models; an
// object is managed while it is a stored row of the in-memory Realm stand-in.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object as a row, null while unmanaged. */
    transient RealmStore store;

    public final boolean isManaged() {
        return store != null;
    }

    /**
     * Removes this row from its Realm; the object is unmanaged afterwards.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        // Unlike Realm, works outside a write transaction.
        store.remove(this);
    }
}
