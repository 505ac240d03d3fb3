/*
 * Runtime-retained annotation naming the TypeAdapter class to use for an annotated type or type
 * use.
 */
package app.adapter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.TYPE_USE})
@Documented
public @interface UseAdapter {
    // The default is the TypeAdapter interface itself, which is not an implementation and cannot
    // be instantiated.
    @SuppressWarnings("rawtypes")
    Class<? extends TypeAdapter> with () default TypeAdapter.class;
}
