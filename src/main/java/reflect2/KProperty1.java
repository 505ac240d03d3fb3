package reflect2;

import kotlin.jvm.functions.Function1;

/**
 * Represents a property that takes one receiver.
 */
public interface KProperty1<T, V> extends Request<V>, Function1<T, V> {

    /** Get the value of a property for a given receiver. */
    V get(T receiver);

    /** The getter of this property, which is the accessor function of a property. */
    PropertyGetter1<T, V> getGetter();

    /**
     * Represents the getter of the property.
     */
    public interface PropertyGetter1<T, V> extends Request.Accessor<V>, Function1<T, V> {
    }
}
