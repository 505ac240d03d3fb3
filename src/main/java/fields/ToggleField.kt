/*
 * Wraps a toggle field model, exposing its checked state, text and title.
 */
package fields

import fieldbase.BaseField
import fieldmodels.ToggleFieldModel
import pages.PagePresenter

class ToggleField(
    fieldModel: ToggleFieldModel,
    pagePresenter: PagePresenter
) : BaseField<ToggleFieldModel, String>(fieldModel, pagePresenter) {

    override fun setValue(newValue: String) {
        // Stores the new value as the model text, then sends it to the presenter as a one-element
        // list.
        fieldModel.text = newValue
        presenter.updateValue(fieldModel.id, listOf(newValue))
    }

    fun isChecked() = fieldModel.isChecked
    fun getText() = fieldModel.fieldValue
    val title get() = fieldModel.title
}
