package app.textedit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import app.resources.R
import theme.Colors
import theme.Dimens
import typography.Typography

/**
 * TextEdit
 *
 * Usage example:
 * ```
 * TextEdit(
 *   title = stringResource(id = R.string.description),
 *   value = note,
 *   onValueChange = { note = it }
 * )
 * ```
 *
 * @param modifier modifier
 * @param enabled enabled
 * @param readOnly read only
 * @param required show required mark
 * @param keyboardType keyboard type
 * @param leadingIcon leading icon
 * @param trailingIcon trailing icon
 * @param placeholderRes placeholder string resource, preferred over [placeholder]
 * @param placeholder placeholder
 * @param title label title
 * @param value value
 * @param minLines min lines
 * @param maxLines max lines
 * @param maxLength max length
 * @param onValueChange on change event
 */
@Composable
fun TextEdit(
  modifier: Modifier? = Modifier,
  enabled: Boolean = true,
  readOnly: Boolean = false,
  required: Boolean = false,
  keyboardType: KeyboardType? = null,
  leadingIcon: Int? = null,
  trailingIcon: (@Composable () -> Unit)? = null,
  placeholderRes: Int? = null,
  placeholder: String? = null,
  title: String,
  value: String,
  minLines: Int? = null,
  maxLines: Int? = null,
  maxLength: Int? = null,
  onValueChange: (String) -> Unit,
) {
  // A null modifier falls back to the empty Modifier, so callers can pass null without losing the
  // column.
  Column(modifier = modifier ?: Modifier) {
    // An empty title drops the whole label row, including the required mark, so required has no
    // visible effect without a title.
    if (title.isNotEmpty()) {
      Text(
        text = buildAnnotatedString {
          append(title)
          if (required) {
            withStyle(SpanStyle(color = Colors.textEditFieldRequired)) {
              // The mark is appended after the title in its own span, so only the mark takes the
              // required colour.
              append(stringResource(id = R.string.required_mark))
            }
          }
        },
        modifier = Modifier.padding(bottom = Dimens.padding),
        style = Typography.title.copy(color = Colors.textEditFieldLabel),
      )
    }
    // The field always fills the column width; the caller's modifier only shapes the outer column.
    TextEditField(
      modifier = Modifier.fillMaxWidth(),
      enabled = enabled,
      keyboardType = keyboardType,
      readOnly = readOnly,
      leadingIconRes = leadingIcon,
      trailingIcon = trailingIcon,
      placeholder = placeholderRes?.let { stringResource(id = it) } ?: placeholder,
      leadingIconDescription = title,
      value = value,
      minLines = minLines,
      maxLines = maxLines,
      maxLength = maxLength,
      onValueChange = onValueChange,
    )
  }
}
