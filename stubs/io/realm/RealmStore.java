// Part of the in-memory stand-in for Realm Java (io.realm): the rows of one named Realm, kept per
// model class for the life of the process, and the deep copies that move objects in and out of it.
package io.realm;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /** Held by the thread that runs the write transaction. */
    final ReentrantLock writeLock = new ReentrantLock();

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    static synchronized RealmStore named(String name) {
        return STORES.computeIfAbsent(name, key -> new RealmStore());
    }

    static synchronized boolean delete(String name) {
        RealmStore store = STORES.remove(name);
        if (store != null) {
            store.clearAll();
        }
        // Always true; Realm's deleteRealm instead throws while that Realm is open.
        return true;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** A snapshot of the rows of one class, in insertion order. */
    synchronized List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized boolean remove(RealmModel row) {
        List<RealmObject> table = tables.get(row.getClass());
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == row) {
                    table.remove(i).store = null;
                    return true;
                }
            }
        }
        return false;
    }

    synchronized void clear(Class<?> clazz) {
        List<RealmObject> table = tables.remove(clazz);
        if (table != null) {
            for (RealmObject row : table) {
                row.store = null;
            }
        }
    }

    private synchronized void clearAll() {
        for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
            clear(clazz);
        }
    }

    /**
     * Stores a copy of the object and of every object it links to, and returns the stored copy.
     * With update, a row with the same primary key is replaced; without, it is an error.
     */
    synchronized <E extends RealmModel> E copyIn(E object, boolean update, IdentityHashMap<Object, Object> copies) {
        return copy(object, this, update, copies);
    }

    /** An unmanaged copy of a stored object and of every object it links to. */
    static <E extends RealmModel> E copyOut(E object, IdentityHashMap<Object, Object> copies) {
        if (!(object instanceof RealmObject) || !((RealmObject) object).isManaged()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return copy(object, null, false, copies);
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> E copy(E source, RealmStore target, boolean update, IdentityHashMap<Object, Object> copies) {
        if (source == null) {
            return null;
        }
        if (target != null && ((RealmObject) source).store == target) {
            return source;
        }
        Object done = copies.get(source);
        if (done != null) {
            return (E) done;
        }
        RealmObject copy = newInstance((Class<? extends RealmObject>) source.getClass());
        copies.put(source, copy);
        try {
            for (Field field : persistedFields(source.getClass())) {
                field.set(copy, copyValue(field.get(source), target, update, copies));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (target != null) {
            target.insertRow(copy, update);
        }
        return (E) copy;
    }

    private static Object copyValue(Object value, RealmStore target, boolean update, IdentityHashMap<Object, Object> copies) {
        if (value instanceof RealmModel) {
            return copy((RealmModel) value, target, update, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(copyValue(item, target, update, copies));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private void insertRow(RealmObject row, boolean update) {
        List<RealmObject> table = tables.computeIfAbsent(row.getClass(), key -> new ArrayList<>());
        Field primaryKey = primaryKey(row.getClass());
        if (primaryKey != null) {
            Object key = read(primaryKey, row);
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(read(primaryKey, table.get(i)), key)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + key);
                    }
                    table.set(i, row).store = null;
                    row.store = this;
                    return;
                }
            }
        }
        table.add(row);
        row.store = this;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            for (Annotation annotation : field.getAnnotations()) {
                if (annotation.annotationType().getName().equals("io.realm.annotations.PrimaryKey")) {
                    return field;
                }
            }
        }
        return null;
    }

    /** The instance fields a model declares, from its own class up to RealmObject. */
    static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static RealmObject newInstance(Class<? extends RealmObject> clazz) {
        try {
            Constructor<? extends RealmObject> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Class " + clazz.getName() + " needs a constructor without arguments", e);
        }
    }
}
