/*
 * Wraps an email field model as an editable text field.
 */
package fields

import fieldbase.BaseField
import survey.fields.EmailField
import pages.PagePresenter

class TextField(
    fieldModel: EmailField,
    pagePresenter: PagePresenter
) : BaseField<EmailField, String>(fieldModel, pagePresenter) {

    override fun setValue(newValue: String) {
        fieldModel.value = newValue
        // Sends the value as a one-element list, keyed by the model id, after it is stored on the
        // model.
        presenter.updateValue(fieldModel.id, listOf(newValue))
    }

    fun getText() = fieldModel.fieldValue
    val title get() = fieldModel.title
}
