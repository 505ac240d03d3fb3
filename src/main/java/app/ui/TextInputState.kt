package app.ui

import form.SupportFormItem

/**
 * Not a data class, so equality is by identity; the callback would defeat structural equality
 * anyway. Flags default to false: disabled, unfocused, read-only.
 */
class TextInputState(val id: Int,
                     val text: String? = null,
                     val maxLength: Int? = null,
                     val enabled: Boolean = false,
                     val focused: Boolean = false,
                     val editable: Boolean = false,
                     val onValueChange: (newText: String) -> Unit) : SupportFormItem
