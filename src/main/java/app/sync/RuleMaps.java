/*
 * Helpers for maps of string sets: union, containment, per-key intersection and building from a
 * JSON object whose fields hold arrays. Each returned map holds fresh HashSets, while mergeInto
 * changes its target in place.
 */
package app.sync;

import json.JsonNode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// Helpers for maps from keys to sets of string values.
public class RuleMaps {

    /**
     * Unions value sets key by key, and a missing key gets a new set. Sets already in target are
     * modified in place, so anything sharing them sees the change.
     */
    public static void mergeInto(Map<String, Set<String>> target, Map<String, Set<String>> source) {
        for (Map.Entry<String, Set<String>> entry : source.entrySet()) {
            Set<String> validValues = target.get(entry.getKey());
            if (validValues == null) {
                validValues = new HashSet<>();
                target.put(entry.getKey(), validValues);
            }
            validValues.addAll(entry.getValue());
        }
    }

    /**
     * Example: {a:[x]} and {a:[y], b:[z]} give {a:[x,y], b:[z]}, and both inputs are left
     * unchanged.
     */
    public static Map<String, Set<String>> merge(Map<String, Set<String>> firstSource,
                                                 Map<String, Set<String>> secondSource) {
        Map<String, Set<String>> result = new HashMap<>();
        mergeInto(result, firstSource);
        mergeInto(result, secondSource);
        return result;
    }

    /**
     * Returns true when every key of sub is in main with a superset of its values. An empty sub
     * gives true, but a key that main lacks fails even with an empty set.
     */
    public static boolean containsAll(Map<String, Set<String>> main, Map<String, Set<String>> sub) {
        for (Map.Entry<String, Set<String>> entry : sub.entrySet()) {
            Set<String> validValues = main.get(entry.getKey());
            if (validValues == null || validValues.containsAll(entry.getValue()) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps only keys present in both maps, even when their common values are empty. Example:
     * {a:[x,y], b:[z]} and {a:[y,w]} give {a:[y]}.
     */
    public static Map<String, Set<String>> intersect(Map<String, Set<String>> first,
                                                     Map<String, Set<String>> second) {
        Map<String, Set<String>> result = new HashMap<>();
        for (Map.Entry<String, Set<String>> entry : first.entrySet()) {
            String key = entry.getKey();
            Set<String> values = second.get(key);
            if (values == null) {
                continue;
            }
            Set<String> newValues = new HashSet<>(values);
            newValues.retainAll(entry.getValue());
            result.put(key, newValues);
        }
        return result;
    }

    // Collects the textual elements of each field's list into a set per field name.
    public static Map<String, Set<String>> toMap(JsonNode dict) {
        Map<String, Set<String>> result = new HashMap<>();
        if (dict == null) {
            return result;
        }
        for (Map.Entry<String, JsonNode> entry : dict.fields()) {
            // The set is looked up first, so a repeated field name adds to one set. A field with
            // no textual elements still yields an empty set.
            Set<String> validValues = result.get(entry.getKey());
            if (validValues == null) {
                validValues = new HashSet<>();
                result.put(entry.getKey(), validValues);
            }
            for (JsonNode valueJson : entry.getValue().elements()) {
                if (valueJson.isTextual()) {
                    validValues.add(valueJson.textValue());
                }
            }
        }
        return result;
    }
}
