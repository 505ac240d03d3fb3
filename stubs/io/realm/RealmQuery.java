// Stand-in for Realm Java's io.realm.RealmQuery over the in-memory Realm stand-in. A field name
// is a model's realmGet$ accessor name or field name; "a.b" follows a link, and a predicate over
// a list matches when any element matches, as Realm's link queries do.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> predicates = new ArrayList<>();
    private final List<Comparator<Object>> order = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        // A non-numeric field just fails to match; Realm rejects such a query.
        return any(fieldName, value -> value instanceof Number
                && ((Number) value).longValue() >= from && ((Number) value).longValue() <= to);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        // Lowercases any Unicode text; Realm's INSENSITIVE covers Latin-1 characters only.
        return any(fieldName, field -> field instanceof String && (casing == Case.INSENSITIVE
                ? ((String) field).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : ((String) field).contains(value)));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, field -> Objects.equals(field, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, field -> field instanceof Number && value != null
                ? ((Number) field).longValue() == value.longValue()
                : Objects.equals(field, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return any(fieldName, field -> Objects.equals(field, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<String> accepted = Arrays.asList(values);
        return any(fieldName, accepted::contains);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * Nulls come first in ascending order, as in Realm.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> comparator = (left, right) -> {
            Object l = first(left, fieldName);
            Object r = first(right, fieldName);
            if (l == null || r == null) {
                return l == r ? 0 : (l == null ? -1 : 1);
            }
            return ((Comparable) l).compareTo(r);
        };
        order.add(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : store.rows(clazz)) {
            if (matches(row)) {
                rows.add((E) row);
            }
        }
        if (!order.isEmpty()) {
            Comparator<Object> comparator = order.get(0);
            for (int i = 1; i < order.size(); i++) {
                comparator = comparator.thenComparing(order.get(i));
            }
            rows.sort(comparator);
        }
        // A fixed snapshot, unlike Realm's results, which follow later writes.
        return new RealmResults<>(store, rows);
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private boolean matches(Object row) {
        for (Predicate<Object> predicate : predicates) {
            if (!predicate.test(row)) {
                return false;
            }
        }
        return true;
    }

    private RealmQuery<E> any(String fieldName, Predicate<Object> test) {
        predicates.add(row -> {
            for (Object value : values(row, fieldName)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private static Object first(Object row, String path) {
        List<Object> values = values(row, path);
        return values.isEmpty() ? null : values.get(0);
    }

    private static List<Object> values(Object row, String path) {
        List<Object> current = Collections.singletonList(row);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object object : current) {
                if (object == null) {
                    continue;
                }
                Object value = read(object, name);
                if (value instanceof RealmList) {
                    next.addAll((RealmList<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    private static Object read(Object object, String name) {
        try {
            Method accessor = object.getClass().getMethod("realmGet$" + name);
            return accessor.invoke(object);
        } catch (NoSuchMethodException ignored) {
            // not an accessor: the field itself
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Field field : RealmStore.persistedFields(object.getClass())) {
            if (field.getName().equals(name)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + object.getClass().getSimpleName() + "'.");
    }
}
