// Stand-in for Urban Airship (not served): JsonSerializable.
package com.urbanairship.json;

public interface JsonSerializable {
    JsonValue toJsonValue();
}
