// Stand-in for Realm Java's io.realm.Realm (its native core cannot load on a JVM): an in-memory
// database kept per configuration name for the life of the process. Writes need a write
// transaction, which one thread holds at a time; objects move in and out as deep copies.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm implements Closeable {
    static Context applicationContext;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.named(configuration.getRealmFileName());
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    /**
     * Unlike Realm, which throws IllegalStateException when Realm.init has not been called first,
     * this stub opens an instance without it.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    /**
     * Drops every object stored under the configuration's name.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration.getRealmFileName());
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public void beginTransaction() {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        checkOpen();
        store.checkInTransaction();
        store.writeLock.unlock();
    }

    /**
     * Closing inside a write transaction ends it; what was written stays written.
     */
    @Override
    public void close() {
        if (!closed && store.writeLock.isHeldByCurrentThread()) {
            store.writeLock.unlock();
        }
        closed = true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWritable();
        store.clear(clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWritable();
        checkNotNull(object);
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkWritable();
        IdentityHashMap<Object, Object> copies = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkNotNull(object);
            store.copyIn(object, false, copies);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkWritable();
        checkNotNull(object);
        store.copyIn(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWritable();
        IdentityHashMap<Object, Object> copies = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkNotNull(object);
            store.copyIn(object, true, copies);
        }
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        return RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        IdentityHashMap<Object, Object> copies = new IdentityHashMap<>();
        List<E> unmanaged = new ArrayList<>();
        for (E object : realmObjects) {
            unmanaged.add(RealmStore.copyOut(object, copies));
        }
        return unmanaged;
    }

    /**
     * Realm also throws when an instance is used from another thread than the one that opened it;
     * this stub checks only that it is open.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWritable() {
        checkOpen();
        store.checkInTransaction();
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }
}
