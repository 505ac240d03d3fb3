// Stand-in for Urban Airship (not served): JsonException.
package com.urbanairship.json;

public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
