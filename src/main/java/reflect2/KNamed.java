package reflect2;

/**
 * Represents an entity that has a name.
 */
public interface KNamed<T> extends KDeclaration, KAnnotatedElement {

    /**
     * Returns the name of this entity.
     *
     * @return the name of this entity
     */
    String getName();

    /**
     * Checks the given object against this entity.
     *
     * @param o the object to be evaluated
     * @return boolean
     */
    boolean isEqual(Object o);

    /**
     * Redeclaring hashCode adds no contract; Object's version applies unless overridden.
     */
    @Override
    int hashCode();
}
