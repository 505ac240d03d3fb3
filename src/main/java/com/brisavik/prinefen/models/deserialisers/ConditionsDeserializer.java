/*
 * Gson deserializer that turns a JSON object into Conditions, or returns null. It reads the
 * version first and builds Conditions only when the version is above zero; a missing version
 * counts as 0. Text fields come from helpers that turn missing or JSON-null keys into null. The
 * link is looked up first in the nested links.file.href objects and then under a flattened key.
 */
package com.brisavik.prinefen.models.deserialisers;

import com.brisavik.prinefen.models.Conditions;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ConditionsDeserializer implements JsonDeserializer<Conditions> {
    /**
     * A missing key and a JSON null both give null; any other element goes through getAsString.
     */
    private String getStringEntry(JsonObject jsonObject, String key) {
        JsonElement jsonElement = jsonObject.get(key);
        return jsonElement == null || jsonElement.isJsonNull() ? null : jsonElement.getAsString();
    }

    /**
     * A missing key or a JSON null counts as false.
     */
    private boolean getBooleanEntry(JsonObject jsonObject, String key) {
        JsonElement jsonElement = jsonObject.get(key);
        return jsonElement != null && !jsonElement.isJsonNull() && jsonElement.getAsBoolean();
    }

    /**
     * Goes down one key per level and uses the remaining keys on the next level. For
     * ["links","file","href"] on {"links":{"file":{"href":"x"}}} it returns "x". It returns null
     * if any level is missing or is not an object, such as "file" holding a string. The path must
     * not be empty, because get(0) is always called.
     */
    private String getStringAtPath(JsonElement jsonElement, List<String> path) {
        String toReturn = null;
        if (jsonElement instanceof JsonObject) {
            String key = path.get(0);
            JsonObject jsonObject = (JsonObject) jsonElement;
            if (path.size() > 1) {
                JsonElement jsonElement2 = jsonObject.get(key);
                toReturn = getStringAtPath(jsonElement2,
                        path.subList(1, path.size()));
            } else if (jsonObject.has(key)) {
                toReturn = getStringEntry(jsonObject, key);
            }
        }
        return toReturn;
    }

    @Override
    public Conditions deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Conditions conditions = null;
        if (json instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) json;
            int version = 0;
            if (jsonObject.has("version")) {
                JsonElement versionElem = jsonObject.get("version");
                // getAsInt fails on a version value that is not a number.
                version = versionElem.getAsInt();
            }
            // A version of zero or below, including a missing one, makes the method return null.
            if (version > 0) {
                String offer = getStringEntry(jsonObject, "offer");
                String title = getStringEntry(jsonObject, "title");
                String description = getStringEntry(jsonObject, "description");
                String link = getStringAtPath(jsonObject,
                        Arrays.asList("links", "file", "href"));
                boolean hasToValidateCgu = getBooleanEntry(jsonObject, "hasToValidateCgu");

                if (link == null) {
                    // Fall back to the flattened key form of the link
                    link = getStringEntry(jsonObject, "links[file][href]");
                }

                conditions = new Conditions(offer, version, title, description, link,
                        hasToValidateCgu);
            }

        }

        // Input that is not a JSON object also gives null.
        return conditions;
    }
}
