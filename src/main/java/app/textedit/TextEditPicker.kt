/*
 * Shows an optional title, with a coloured required mark when asked, above a read-only text field
 * used as a picker trigger. The field ignores edits; an invisible box sized to it sits on top and
 * calls onValueChange on tap, so the caller opens its own chooser and passes the result back
 * through value.
 */
package app.textedit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.resources.R
import theme.Colors
import theme.Dimens
import typography.Typography

@Composable
fun TextEditPicker(
  modifier: Modifier? = Modifier,
  leadingIcon: Int? = null,
  placeholder: String? = null,
  title: String? = null,
  value: String,
  required: Boolean = false,
  onValueChange: () -> Unit,
) {
  Column(modifier = modifier ?: Modifier) {
    // A null or empty title drops the label and its bottom padding.
    if (!title.isNullOrEmpty()) {
      Text(
        text = buildAnnotatedString {
          append(title)
          if (required) {
            withStyle(SpanStyle(color = Colors.textEditFieldRequired)) {
              // Only the mark takes the required colour; the title keeps the label colour.
              append(stringResource(id = R.string.required_mark))
            }
          }
        },
        modifier = Modifier.padding(bottom = Dimens.padding),
        style = Typography.title.copy(color = Colors.textEditFieldLabel),
      )
    }

    // The overlay comes after the field so it is drawn above it, and matchParentSize makes it
    // cover the area the field sets.
    Box(modifier = Modifier.fillMaxWidth()) {
      TextEditField(
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        leadingIconRes = leadingIcon,
        placeholder = placeholder,
        leadingIconDescription = title,
        value = value,
        onValueChange = {},
      )
      // Invisible overlay that takes the clicks meant for the read-only field
      Box(
        modifier = Modifier
          .alpha(0f)
          .matchParentSize()
          .clickable(onClick = onValueChange)
      )
    }
  }
}
