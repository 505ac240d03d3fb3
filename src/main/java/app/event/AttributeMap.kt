/*
 * Stores attributes by key in a hash map, and setting an existing key replaces its value.
 */
package app.event

class AttributeMap {

    private val entries = HashMap<String, Any>()

    fun setAttribute(key: String, value: Any) {
        entries[key] = value
    }
}
