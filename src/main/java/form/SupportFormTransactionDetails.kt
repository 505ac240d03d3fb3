package form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType

import app.textedit.TextEdit
import app.textedit.TextEditPicker
import app.ui.DatePickerClickAction
import app.ui.DateValue
import app.ui.FieldType
import app.ui.UiSupportForm
import app.ui.UiTransaction
import app.ui.ValueChangeAction
import app.util.format.formatDate
import app.util.format.parseDecimal

import com.guerdons.prinefen.R

/**
 * The transaction step: its date picker and its amount field fill one DateValue.
 */
@Composable
fun composeTransactionDetailsForm(
  dateValue: DateValue?, form: UiSupportForm, onAction: (FormAction) -> Unit
) {
  // With no value yet, a default UiTransaction backs both fields.
  val current = dateValue ?: DateValue(UiTransaction())
  Column(
      modifier = Modifier.wrapContentHeight().padding(vertical = dimensionResource(R.dimen.margin_xxlarge)),
      verticalArrangement = Arrangement.Top,
  ) {
    form.items.forEach {
      // Items of any other type are skipped, so only the date and text fields are shown.
      when (it.topic) {
        FieldType.DATE_PICKER -> {
          TextEditPicker(
              required = it.isEnabled,
              modifier = Modifier.fillMaxWidth(),
              value = current.transaction.date?.formatDate() ?: "",
              leadingIcon = R.drawable.plx_calendar_ic,
              placeholder = it.hint,
              title = it.title,
              onValueChange = {
                onAction(DatePickerClickAction(form.id, it.position, current))
              })
        }

        FieldType.TEXT_FIELD -> {
          TextEdit(
              required = it.isEnabled,
              modifier = Modifier.fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.margin_large)),
              keyboardType = KeyboardType.Decimal,
              placeholder = it.hint,
              title = it.title,
              value = current.transaction.amount?.toString() ?: "",
              onValueChange = { value ->
                onAction(ValueChangeAction(form.id, DateValue(current.transaction.copy(amount = value.parseDecimal()))))
              })
        }

        else -> {}
      }
    }
  }
}
