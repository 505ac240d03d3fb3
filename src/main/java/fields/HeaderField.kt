package fields

import fieldbase.BaseField
import survey.fields.TextBlockField
import pages.PagePresenter

class HeaderField(
    fieldModel: TextBlockField,
    headerPresenter: PagePresenter
) : BaseField<TextBlockField, String>(fieldModel, headerPresenter) {

    /**
     * Input is discarded and the presenter is never notified.
     */
    override fun setValue(newValue: String) {
        // Headers are read-only, so there is nothing to store
    }

    /**
     * The header text comes from fieldValue; there is no separate title.
     */
    fun getTitle(): String = fieldModel.fieldValue

}
