// Stand-in for Urban Airship (not served): TagEditor; changes are kept until apply().
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

public class TagEditor {
    private final Set<String> target;
    private final Set<String> added = new HashSet<>();
    private final Set<String> removed = new HashSet<>();

    TagEditor(Set<String> target) {
        this.target = target;
    }

    public TagEditor addTag(String tag) {
        removed.remove(tag);
        added.add(tag);
        return this;
    }

    public TagEditor removeTag(String tag) {
        added.remove(tag);
        removed.add(tag);
        return this;
    }

    public void apply() {
        synchronized (target) {
            target.removeAll(removed);
            target.addAll(added);
        }
    }
}
