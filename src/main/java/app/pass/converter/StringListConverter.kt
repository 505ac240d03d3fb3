package app.pass.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings (the pass's pin request modes) as one JSON text column; null stays null.
 */
class StringListConverter {
    private val gson = Gson()

    /**
     * An empty list is stored as "[]", so it stays distinct from null.
     */
    fun toDatabaseValue(values: List<String>?): String? = values?.let { gson.toJson(it) }

    /**
     * The TypeToken keeps the List<String> element type that erasure drops. A stored "null" reads
     * back as null.
     */
    fun fromDatabaseValue(value: String?): List<String>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
