package reflect2;

import kotlin.Function;

/**
 * Represents a function.
 */
public interface KMemberFunction<R> extends KCallable<R>, Function<R> {

    /** Whether this function is external. */
    boolean isExternal();

    /** Whether this function is infix. */
    boolean isInfix();

    /** Whether this function is inline. */
    boolean isInline();

    /** Whether this function is an operator. */
    boolean isOperator();

    /** Whether this function is a suspend function. */
    @Override
    boolean isSuspend();
}
