/*
 * Renders a support form as a vertical column, picking a widget for each item by its topic, in
 * item order. Field contents come from a string map keyed by item position, and a null FormValues
 * shows every field empty. No widget changes that map itself: each one reports through onAction
 * with the form id and a FormValues built from the current map, so the caller owns the state and
 * must pass new values back.
 */
package form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import app.textedit.TextEdit
import app.textedit.TextEditPicker
import typography.bodyLarge
import app.ui.DatePickerClickAction
import app.ui.FieldType
import app.ui.FormValues
import app.ui.UiSupportForm
import app.ui.ValueChangeAction
import app.util.format.formatDate
import app.util.format.formatMonthYear

import com.guerdons.prinefen.R

@Composable
fun DefaultForm(
  form: UiSupportForm, formValues: FormValues?, onAction: (FormAction) -> Unit
) {
  // Falling back to an empty map lets every lookup below use getOrDefault without null checks.
  val formMap =  formValues?.values ?: emptyMap()
  Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    form.items.forEach {

      // Topics with no branch here, such as TIME_PICKER, fall to the empty else and render
      // nothing.
      when (it.topic) {
        // The stored string is parsed as a Long before formatting. A missing entry or text such as
        // "abc" gives null from toLongOrNull, so the field shows an empty string instead of
        // failing.
        FieldType.DATE_PICKER -> {
          // The picker's own new value is ignored: the callback only emits a DatePickerClickAction
          // with this item's position and an unchanged copy of the current values.
          TextEditPicker(
              required = it.isEnabled,
              modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_large)),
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

        // Works like the date picker but uses formatMonthYear. It emits the same
        // DatePickerClickAction type, so the action type alone does not separate month fields from
        // date fields.
        FieldType.MONTH_PICKER -> {
          TextEditPicker(
              required = it.isEnabled,
              modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_large)),
              value = formMap.getOrDefault(it.position, "").toLongOrNull()?.let {value ->
                value.formatMonthYear()
              } ?: "",
              leadingIcon = R.drawable.plx_calendar_ic,
              placeholder = it.hint,
              title = it.title,
              onValueChange = {
                onAction(DatePickerClickAction(form.id, it.position, FormValues(formMap)))
              })
        }

        // A static label taken from the item title; it takes no input and emits no action.
        FieldType.TEXT -> {
          Text(
              text = it.title,
              modifier = Modifier.padding(bottom = dimensionResource(R.dimen.margin_large))
                .padding(horizontal = dimensionResource(R.dimen.margin_large)),
              style = bodyLarge
          )
        }

        // Each edit emits a ValueChangeAction whose map is the current one plus this position's
        // new text. Because plus replaces an existing key, typing "ab" over an entry "a" at this
        // position sends a map where that entry is "ab" and every other entry is unchanged.
        FieldType.COMMENT_TEXT_FIELD -> {
          TextEdit(
            maxLength = 32000,
            required = it.isEnabled,
            placeholder = it.hint,
            title = it.title,
            value = "",
            modifier = Modifier.fillMaxWidth()
                .padding(
                  vertical = dimensionResource(R.dimen.margin_large),
                  horizontal = dimensionResource(R.dimen.margin_medium)
                ),
            minLines = 5,
            onValueChange = { value ->
              onAction(
                ValueChangeAction(
                  formId = form.id,
                  value = FormValues(
                    values =
                      formMap.plus(
                        mapOf(it.position to value)
                      )
                  )
                )
              )
            })
        }

        else -> {}
      }
    }
  }
}
