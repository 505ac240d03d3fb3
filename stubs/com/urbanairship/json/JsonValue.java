// Stand-in for Urban Airship (not served): JsonValue, a wrapped JSON value (null, map or other).
package com.urbanairship.json;

import java.util.Objects;

public class JsonValue implements JsonSerializable {
    public static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    public boolean isJsonMap() {
        return value instanceof JsonMap;
    }

    /** The map, or an empty map when this value is not one. */
    public JsonMap optMap() {
        return isJsonMap() ? (JsonMap) value : JsonMap.EMPTY_MAP;
    }

    public boolean isNull() {
        return value == null;
    }

    @Override
    public JsonValue toJsonValue() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonValue && Objects.equals(value, ((JsonValue) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    static JsonValue ofMap(JsonMap map) {
        return new JsonValue(map);
    }
}
