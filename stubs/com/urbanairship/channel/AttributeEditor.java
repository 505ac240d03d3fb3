// Stand-in for Urban Airship (not served): AttributeEditor; changes are kept until apply().
package com.urbanairship.channel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AttributeEditor {
    private final Map<String, Object> target;
    private final Map<String, Object> changes = new HashMap<>();

    public AttributeEditor(Map<String, Object> target) {
        this.target = target;
    }

    public AttributeEditor setAttribute(String key, String value) {
        changes.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, Date value) {
        changes.put(key, value);
        return this;
    }

    public AttributeEditor setAttribute(String key, int value) {
        changes.put(key, value);
        return this;
    }

    public void apply() {
        synchronized (target) {
            target.putAll(changes);
        }
    }
}
