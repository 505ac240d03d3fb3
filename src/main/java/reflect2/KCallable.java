package reflect2;

import java.util.List;
import java.util.Map;

/**
 * Represents a callable entity.
 */
public interface KCallable<R> extends KAnnotatedElement {

    /** The parameters required to make a call to this callable. */
    List<Object> getParameters();

    /** The return type of the callable. */
    KType getReturnType();

    /** The type parameters of the callable. */
    List<Object> getTypeParameters();

    /** The visibility of the callable. */
    KVisibility getVisibility();

    /** Whether this callable is abstract, that is, not implemented and needs to be overridden. */
    boolean isAbstract();

    /** Whether this callable is final, that is, cannot be overridden. */
    boolean isFinal();

    /** Whether this callable is open, that is, can be overridden. */
    boolean isOpen();

    /** Whether this callable is a suspend function. */
    boolean isSuspend();

    /**
     * Calls this callable with the specified arguments.
     */
    R call(Object... args);

    /**
     * Calls this callable with the specified arguments, given as a map.
     */
    R callBy(Map<Object, ? extends Object> args);
}
