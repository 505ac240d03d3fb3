/*
 * Pairs the form type with the feedback result of a form that is closing.
 */
package app.scope

import feedback.FeedbackResult
import form.FormType

data class ClosingFormData(
    val formType: FormType,
    val feedbackResult: FeedbackResult
)
