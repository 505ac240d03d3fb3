/*
 * Renders only the date and time fields of a support form, in item order, inside a column that
 * wraps its content height. Each picker reads its value from a string map keyed by item position.
 * When touched, it reports a click action with the form id, position and a copy of the current
 * values, and never edits the map itself.
 */
package form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import app.textedit.TextEditPicker
import app.ui.DatePickerClickAction
import app.ui.FieldType
import app.ui.FormValues
import app.ui.TimePickerClickAction
import app.ui.UiSupportForm
import app.util.format.formatDate
import app.util.format.formatTime

import com.guerdons.prinefen.R

/**
 * The parameter order differs from DefaultForm, with formValues first, so positional calls must
 * not swap the arguments.
 */
@Composable
fun SupportFormDateTime(
  formValues: FormValues?, form: UiSupportForm, onAction: (FormAction) -> Unit
) {

  // A null FormValues shows both picker kinds as empty.
  val formMap = formValues?.values ?: emptyMap()
    Column(
      modifier = Modifier.wrapContentHeight().padding(vertical = dimensionResource(R.dimen.margin_xxlarge)),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Items of any other topic, including TEXT and COMMENT_TEXT_FIELD, are skipped by the empty
    // else.
    form.items.forEach {

      when (it.topic) {
        FieldType.DATE_PICKER -> {
          TextEditPicker(
              required = it.isEnabled,
              modifier = Modifier.fillMaxWidth(),
              // Picker values are kept as numeric strings in the form map
              value = formMap.getOrDefault(it.position, "").toLongOrNull()?.let { value ->
                value.formatDate()
              } ?: "",
              leadingIcon = R.drawable.plx_calendar_ic,
              placeholder = it.hint,
              title = it.title,
              onValueChange = {
                onAction(DatePickerClickAction(form.id, it.position, FormValues(formMap)))
              })
        }

        // Parsed like the date field, where a non-numeric or missing entry shows as empty, but
        // formatted with formatTime. It emits a TimePickerClickAction, so the receiver can tell
        // time fields from date fields by action type.
        FieldType.TIME_PICKER -> {
          TextEditPicker(
            required = it.isEnabled,
            modifier = Modifier.fillMaxWidth()
              .padding(top = dimensionResource(R.dimen.margin_large)),
            value = formMap.getOrDefault(it.position, "").toLongOrNull()?.let { value ->
              value.formatTime()
            } ?: "",
            leadingIcon = R.drawable.plx_time_ic,
            placeholder = it.hint,
            title = it.title,
            onValueChange = {
              onAction(TimePickerClickAction(form.id, it.position, FormValues(formMap)))
            })
        }

        else -> {}
      }
    }
  }
}
