package reflect2;

import kotlin.jvm.functions.Function0;

/**
 * Represents a property without a receiver.
 */
public interface KProperty0<V> extends Request<V>, Function0<V> {

    /** Get the value of a property. */
    V get();

    /** The getter of this property, which is the accessor function of a property. */
    PropertyGetter0<V> getGetter();

    /**
     * Returns the object to which the property is delegated.
     */
    Object getDelegate();

    /**
     * Represents the getter of the property.
     */
    public interface PropertyGetter0<V> extends Request.Accessor<V>, Function0<V> {
    }
}
