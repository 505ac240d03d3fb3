// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of the proxies that
// Realm's build plugin generates. The in-memory stand-in makes no proxies, so nothing implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    /**
     * Realm's interface also declares realmGet$proxyState.
     */
    void realm$injectObjectContext();
}
