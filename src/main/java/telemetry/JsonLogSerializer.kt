/*
 * Turns a list of JSON log strings into one JSON object: unparseable strings are skipped, every
 * entry loses its "i" field, and the first entry's "i" becomes the top-level "i" beside a "logs"
 * array.
 */
package telemetry

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonLogSerializer: LogSerializer {
    override fun serialize(logs: List<String>): String {
        var id: JSONObject? = null
        val jsonArray = JSONArray("[]")
        logs.forEachIndexed { i, currentString ->
            val entry = try {
                JSONObject(currentString)
            } catch (e: JSONException) {
                return@forEachIndexed
            }
            // Only index 0 supplies the id, so if that string fails to parse or lacks "i", the
            // result is an empty string.
            if (i == 0) {
                id = entry.remove("i") as JSONObject?
            } else {
                entry.remove("i")
            }
            jsonArray.put(entry)
        }

        if (id == null) return ""
        val result = JSONObject()
                .put("i", id)
                .put("logs", jsonArray)
                .toString()
        return result

    }
}
