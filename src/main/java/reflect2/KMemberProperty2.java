package reflect2;

/**
 * Represents a property that takes one receiver.
 */
public interface KMemberProperty2<T, V> extends KProperty1<T, V> {
}
