package app.mapper

import app.support.SupportForm
import app.support.SupportFormItem
import app.ui.FieldType
import app.ui.RequestKind
import app.ui.SupportTopicItem
import app.ui.FormType
import app.ui.UiSupportForm
import com.guerdons.prinefen.R

/**
 * Converts a [SupportForm] into a UI [UiSupportForm] ready to render.
 *
 * Strategy:
 *  - Type / value → resolved via name matching on existing UI enums.
 *  - ItemType     → resolved via [FieldType.getValue].
 *  - position     → copied as-is; if any item has a position, the button reads "next"
 *                   instead of "submit".
 */
fun SupportForm.toSupportForm(): app.ui.UiSupportForm {
    // Matching is by enum constant name, so renaming a constant on either side silently gives null
    // instead of failing.
    val uiType  = FormType.entries.firstOrNull  { it.name == this.type?.name }
    // A null source value, or a name with no UI counterpart, leaves value as null.
    val uiValue = RequestKind.entries.firstOrNull { it.name == this.value?.name }

    // The button label depends only on whether some item has a non-null position; an empty item
    // list reads "submit".
    return app.ui.UiSupportForm(
        id = this.formId,
        title  = this.titleRes,
        type   = uiType,
        formValue  = uiValue,
        items  = this.items.map { it.toFormField() },
        submitButtonRes = if (this.items.any { it.position != null }) R.string.support_form_next else R.string.support_form_submit,
    )
}

/**
 * Converts one [SupportFormItem] into a [SupportTopicItem] (UI).
 *
 * ItemType resolution:
 *  Compares `FieldType.getValue()` against the raw `type` String of the item; the item's position
 *  (the next form's id) becomes the badge count that NextAction loads.
 */
fun SupportFormItem.toFormField(): app.ui.SupportTopicItem =
    app.ui.SupportTopicItem(
        position   = this.itemId,
        topic      = FieldType.entries.firstOrNull { it.value == this.type },
        title      = this.titleRes,
        isEnabled  = this.selected,
        hint       = this.extraInfo,
        subtitle   = this.description,
        badgeCount = this.position,
    )
