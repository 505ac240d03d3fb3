package reflect2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Represents a property whose value can be set.
 */
public interface KSetterHolder<V> extends KProperty0<V>, Request<V> {

    /**
     * Returns the setter, which takes the new value and returns Unit.
     */
    Setter<V> getSetter();


    /**
     * Represents the setter of the property, a function that takes the new value.
     */
    public interface Setter<V> extends KUnitFunction<V>, Function1<V, Unit> {
    }
}
