/*
 * Immutable key made of a namespace, a key and an EventType target, with equals and hashCode both
 * covering all three fields so that instances can serve as keys in hash-based collections.
 */
package app.session8;

import java.util.Objects;

public final class CacheKey {

    private final String namespace;
    private final String key;
    private final EventType target;

    public CacheKey(String namespace, String key, EventType target) {
        this.namespace = namespace;
        this.key = key;
        this.target = target;
    }

    public String getNamespace() { return namespace; }
    public String getKey() { return key; }
    public EventType getTarget() { return target; }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CacheKey.class != o.getClass()) {
            return false;
        }
        CacheKey that = (CacheKey) o;
        // namespace is dereferenced directly, so this instance needs a non-null namespace. key may
        // be null on either side because Objects.equals is used.
        if (!namespace.equals(that.namespace)) {
            return false;
        }
        if (!Objects.equals(key, that.key)) {
            return false;
        }
        // target counts as equal only when both keys refer to the same object.
        return target == that.target;
    }

    @Override public int hashCode() {
        return Objects.hash(namespace, key, target);
    }
}
