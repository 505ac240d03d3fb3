package reflect2;

/**
 * Represents a property.
 */
public interface Request<V> extends KCallable<V> {

    /** Whether this property has `const` modifier. */
    boolean isConst();

    /** Whether this property has `lateinit` modifier. */
    boolean isLateinit();

    /**
     * Represents the accessor function of a property - the function which returns the value (type V) of the property.
     */
    public interface Accessor<V> extends KMemberFunction<V> {
    }
}
