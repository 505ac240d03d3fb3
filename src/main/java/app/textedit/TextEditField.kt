/*
 * Shows a Material3 text field that keeps its own copy of the text, syncs it with the caller's
 * value and reports accepted edits back through onValueChange. Each keystroke first goes through a
 * length limit. For Decimal keyboards it then goes through a decimal check that either accepts the
 * text or turns on error styling. The text and isError states are shared by the field, the effect
 * and the counter below the field.
 */
package app.textedit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import app.resources.R
import app.ui.components.isDecimal
import app.util.format.parseDecimal

import typography.Typography
import theme.Colors
import theme.Dimens

/**
 * A null modifier falls back to fillMaxWidth, but the default non-null Modifier does not. Leaving
 * maxLines null makes the field single-line. For example, maxLines=3 with minLines=null gives 3
 * and 3 lines and multi-line mode, while both null give 1 and 1.
 */
@Composable
fun TextEditField(
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    keyboardType: KeyboardType? = null,
    readOnly: Boolean = false,
    leadingIconRes: Int? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    placeholder: String? = null,
    leadingIconDescription: String? = null,
    value: String,
    minLines: Int? = null,
    maxLines: Int? = null,
    maxLength: Int? = null,
    onValueChange: (String) -> Unit,
) {
    // Only the Decimal branch sets this, so other keyboard types never show an error. The effect
    // that syncs the external value does not reset it.
    var isError by remember { mutableStateOf(false) }
    // Starts from the passed-in value and is kept in step with it by the effect below.
    val text = remember { mutableStateOf(value) }

    // Every field mirrors the external value; a Decimal field keeps its own text while the value
    // holds the same number, so "12." is not rewritten to the caller's "12.0" while typing
    LaunchedEffect(value) {
        // Runs on first composition and whenever value changes, so external changes are shown.
        if (keyboardType != KeyboardType.Decimal || value.parseDecimal() != text.value.parseDecimal()) text.value = value
    }

    // The length check runs before any validation. For example, with maxLength=5, a six-character
    // edit is dropped silently: the text stays the same, no error is shown and the caller is not
    // told.
    TextField(
        value = text.value,
        onValueChange = { updatedText ->
            val isMaxLengthExceeded = maxLength != null && updatedText.length > maxLength
            if(isMaxLengthExceeded) return@TextField

            if(keyboardType == KeyboardType.Decimal && updatedText.isDecimal()) {
                // A valid decimal edit clears any error left from an earlier rejected one.
                isError = false
                text.value = updatedText
                // The caller gets exactly the string the field now shows.
                onValueChange(text.value)
            } else if(keyboardType == KeyboardType.Decimal && !updatedText.isDecimal()){
                // Text that isDecimal rejects leaves the previous text in place and the caller is
                // not notified; only the error styling changes.
                isError = true
                text.value = text.value
            } else {
                // Any non-Decimal keyboard, including the null default that becomes Text, accepts
                // every edit within the length limit.
                text.value = updatedText
                onValueChange(text.value)
            }
        },
        modifier = modifier ?: Modifier.fillMaxWidth(),
        enabled = enabled,
        readOnly = readOnly,
        prefix = {
            leadingIconRes?.let {
                // The content description is leadingIconDescription with " icon" appended.
                Icon(
                    painter = painterResource(id = leadingIconRes),
                    contentDescription = "$leadingIconDescription icon",
                    tint = Colors.hintColor,
                    modifier = Modifier.padding(end = Dimens.iconEndPadding),
                )
            }
        },
        trailingIcon = trailingIcon,
        placeholder = {
            placeholder?.let {
                // The placeholder is drawn only when a placeholder string was passed.
                Text(
                    text = it,
                    style = Typography.inputStyle.copy(color = Colors.hintColor),
                )
            }
        },
        textStyle = Typography.inputStyle.copy(color = Colors.textColor),
        maxLines = maxLines ?: 1,
        minLines = minLines ?: maxLines ?: 1,
        singleLine = maxLines == null,
        shape = RoundedCornerShape(0.dp),
        colors = TextFieldDefaults.colors(
            errorTextColor = Colors.errorColor,
            focusedIndicatorColor = Colors.focusedIndicatorColor,
            unfocusedIndicatorColor = Colors.unfocusedIndicatorColor,
            errorIndicatorColor = Colors.errorColor,
        ),
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType ?: KeyboardType.Text)
    )

    // The counter appears only when maxLength is set. It counts the field's own text, not value.
    // For example, "abc" with maxLength=10 passes 3 and 10 into the format string.
    maxLength?.let {
        Text(
            modifier = Modifier.padding(top = Dimens.counterTopPadding),
            text = stringResource(R.string.textedit_supporting_text, text.value.length, maxLength),
            style = Typography.counterStyle,
        )
    }
}
