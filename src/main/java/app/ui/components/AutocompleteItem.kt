/*
 * Holds a display text, a value string and a payload of type T.
 */
package app.ui.components

data class AutocompleteItem<T>(
    val text: String,
    val value: String,
    val data: T
)
