package reflect2;

/**
 * Represents a type.
 */
public interface KType extends KAnnotatedElement {
}
