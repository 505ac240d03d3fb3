/*
 * Bundles a form id with its items and title; type and value may be null.
 */
package app.support

data class SupportForm(
    val formId: Int,
    val items: List<SupportFormItem>,
    val titleRes: String,
    val type: FormType?,
    val value: FormValue?
)
