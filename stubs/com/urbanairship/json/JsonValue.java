// Stand-in for Urban Airship (not served): JsonValue, a wrapped JSON value (null, map or other).
package com.urbanairship.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonValue implements JsonSerializable {
    public static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    /** Wraps null, strings, numbers, booleans, maps with string keys, lists and JSON values. */
    public static JsonValue wrap(Object object) throws JsonException {
        if (object == null || object == JSONObject.NULL) return NULL;
        if (object instanceof JsonSerializable) return ((JsonSerializable) object).toJsonValue();
        // NaN and infinite doubles pass here; Airship's wrap throws for them.
        if (object instanceof String || object instanceof Boolean || object instanceof Number
                || object instanceof Character) {
            return new JsonValue(object);
        }
        if (object instanceof Map) {
            Map<String, JsonValue> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                if (!(entry.getKey() instanceof String)) throw new JsonException("Map keys must be strings");
                map.put((String) entry.getKey(), wrap(entry.getValue()));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object instanceof JSONObject) {
            JSONObject json = (JSONObject) object;
            Map<String, Object> map = new HashMap<>();
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.opt(key));
            }
            return wrap(map);
        }
        if (object instanceof JSONArray) {
            JSONArray json = (JSONArray) object;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) list.add(json.opt(i));
            return wrap(list);
        }
        if (object instanceof Iterable) {
            List<JsonValue> list = new ArrayList<>();
            for (Object item : (Iterable<?>) object) list.add(wrap(item));
            return new JsonValue(list);
        }
        // Java arrays land here; Airship's wrap accepts them.
        throw new JsonException("Illegal object: " + object);
    }

    /** Like wrap, with JsonValue.NULL for what can't be wrapped. */
    public static JsonValue wrapOpt(Object object) {
        try {
            return wrap(object);
        } catch (JsonException e) {
            return NULL;
        }
    }

    public static JsonValue parseString(String json) throws JsonException {
        if (json == null || json.isEmpty()) return NULL;
        try {
            return wrap(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new JsonException("Invalid JSON: " + e.getMessage());
        }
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
