/*
 * Pairs an enabled flag with a group map; a null map becomes an empty unmodifiable map, so groups
 * is never null.
 */
package app.sync;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class RuleSet {
    public final boolean enabled;
    public final Map<String, Set<String>> groups;

    public RuleSet(boolean enabled, Map<String, Set<String>> groups) {
        this.enabled = enabled;
        this.groups = groups != null ? groups : Collections.<String, Set<String>>emptyMap();
    }
}
