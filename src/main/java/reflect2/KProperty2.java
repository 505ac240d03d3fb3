package reflect2;

import kotlin.jvm.functions.Function2;

/**
 * Represents a property that takes two receivers.
 */
public interface KProperty2<D, E, V> extends Request<V>, Function2<D, E, V> {

    /** The getter of this property, which is the accessor function of a property. */
    KProperty2.PropertyGetter2<D, E, V> getGetter();

    /** Get the value of a property for the given receivers. */
    V invoke3(D receiver, E b);


    /**
     * Represents the getter of the property.
     */
    public interface PropertyGetter2<D, E, V> extends Request.Accessor<V>, Function2<D, E, V> {
    }
}
