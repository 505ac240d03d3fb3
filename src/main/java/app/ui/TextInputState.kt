package app.ui

import form.SupportFormItem

/**
 * Not a data class, so equality is by identity; the callback would defeat structural equality
 * anyway. Flags default to false: optional, not last, any text.
 */
class TextInputState(val id: Int,
                     val text: String? = null,
                     val hint: Int? = null,
                     val mandatory: Boolean = false,
                     val mandatoryIsLast: Boolean = false,
                     val isDigit: Boolean = false,
                     val actionOnValueChange: (newText: String) -> Unit) : SupportFormItem
