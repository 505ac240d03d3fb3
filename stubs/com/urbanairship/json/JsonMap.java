// Stand-in for Urban Airship (not served): JsonMap, an immutable map of JsonValues, and its builder.
package com.urbanairship.json;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JsonMap implements JsonSerializable {
    public static final JsonMap EMPTY_MAP = new JsonMap(Collections.emptyMap());

    private final Map<String, JsonValue> map;

    public JsonMap(Map<String, JsonValue> map) {
        this.map = map == null ? Collections.emptyMap() : new HashMap<>(map);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The value under key, or JsonValue.NULL when absent. */
    public JsonValue opt(String key) {
        JsonValue value = map.get(key);
        return value != null ? value : JsonValue.NULL;
    }

    @Override
    public JsonValue toJsonValue() {
        return JsonValue.ofMap(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonMap && map.equals(((JsonMap) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }

    public static class Builder {
        private final Map<String, JsonValue> map = new HashMap<>();

        private Builder() {
        }

        public Builder put(String key, JsonSerializable value) {
            if (value == null || value.toJsonValue().isNull()) {
                map.remove(key);
            } else {
                map.put(key, value.toJsonValue());
            }
            return this;
        }

        public JsonMap build() {
            return new JsonMap(map);
        }
    }
}
