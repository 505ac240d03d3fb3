/*
 * Maps support-form DTOs into domain forms, converting every item with toSupportItem.
 */
package app.support.mapping

import app.support.FormType
import app.support.FormValue
import app.support.SupportForm
import app.support.SupportFormItem
import com.brisavik.prinefen.support.data.dto.SupportFormDto
import com.brisavik.prinefen.support.data.dto.SupportItemDto

/**
 * type and value are matched by enum constant name. A null or unmatched name yields null instead
 * of throwing.
 */
fun SupportFormDto.toSupportForm(): SupportForm =
  SupportForm(
    formId = formId,
    items = items.map { item ->
      item.toSupportItem()
    },
    titleRes = titleRes,
    type = FormType.entries.firstOrNull { it.name == type?.name },
    value = FormValue.entries.firstOrNull { it.name == value?.name },
  )

/**
 * A missing isRequired counts as selected, because it defaults to true.
 */
fun SupportItemDto.toSupportItem(): SupportFormItem =
  SupportFormItem(
    itemId = id,
    position = nextFormId,
    titleRes = titleRes,
    description = placeholder,
    selected = isRequired ?: true,
    type = type,
    extraInfo = fieldValue,
  )
