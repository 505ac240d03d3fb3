/*
 * Abstract BaseSource whose subclasses build a key of type T and list the string values it holds.
 */
package app.model4;

import java.util.List;

public abstract class AbstractKeyedSource<T> extends BaseSource<T> {
    public AbstractKeyedSource(boolean flag) {
        super(flag);
    }

    public abstract T buildKey();

    public abstract List<String> listValues(T value);
}
