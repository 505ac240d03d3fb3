// Stand-in for Realm Java's io.realm.RealmModel (Realm's native core cannot load on a JVM).
package io.realm;

/**
 * Marks a class whose objects can be kept in a Realm.
 */
public interface RealmModel {
}
