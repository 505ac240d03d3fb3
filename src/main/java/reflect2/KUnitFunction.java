package reflect2;

import kotlin.Unit;

/**
 * Represents a function that returns {@link Unit}.
 */
public interface KUnitFunction<V> extends KMemberFunction<Unit> {
}
