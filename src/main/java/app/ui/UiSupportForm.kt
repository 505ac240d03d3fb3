/*
 * Describes a support form: its id, title, nullable type and request kind, its items and the
 * string resource for the submit button.
 */
package app.ui

import androidx.annotation.StringRes

data class UiSupportForm(
    val id: Int,
    val title: String,
    val type: FormType?,
    val formValue: RequestKind?,
    val items: List<SupportTopicItem>,
    @StringRes val submitButtonRes: Int
)
