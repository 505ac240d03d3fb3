/*
 * Renders a text field with an optional title above it and a suggestion dropdown below it. Typed
 * text goes out through onTextChange, while picking a suggestion or tapping the clear icon goes
 * out through onValueChange. The caller therefore owns the shown value and supplies suggestions
 * through itemList. Each new itemList is copied into local state and opens the dropdown, and
 * choosing an item closes it.
 */
package app.textedit

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.cards.DefaultCard
import app.ui.components.AutocompleteItem
import theme.Colors
import theme.Dimens
import typography.Typography
import kotlin.collections.emptyList

@Composable
fun <T> AutocompleteTextEdit(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int? = null,
    title: String? = null,
    itemList: List<AutocompleteItem<T>>,
    value: String,
    @StringRes hintRes: Int? = null,
    onValueChange: (String) -> Unit,
    onTextChange: (String) -> Unit
){
    // Kept across recompositions. Only the effect below sets it to true, and only an item click
    // sets it back to false.
    val expanded = remember { mutableStateOf(false) }
    val items = remember { mutableStateOf(emptyList<AutocompleteItem<T>>()) }

    // Open the suggestion list whenever a non-empty item list arrives
    LaunchedEffect(itemList) {
        // The effect reruns only when itemList is unequal to the previous key, so an equal list
        // arriving after a selection does not reopen the dropdown. An empty list replaces the
        // items but leaves expanded as it was.
        items.value = itemList
        if (items.value.isNotEmpty()) expanded.value = true
    }

    Column(modifier = modifier) {
        // The title is drawn only when non-null, and the same string serves as the leading icon's
        // description.
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(bottom = Dimens.titleBottomPadding),
                style = Typography.titleText.copy(color = Colors.textPrimary),
            )
        }
        // Keystrokes reach only onTextChange, so the field shows new text only once the caller
        // passes back an updated value.
        TextEditField(
            modifier = Modifier.padding(bottom = Dimens.fieldBottomPadding).fillMaxWidth(),
            leadingIconRes = labelRes,
            leadingIconDescription = title,
            placeholder = hintRes?.let { stringResource(id = it) },
            value = value,
            onValueChange = {
                onTextChange(it)
            },
            trailingIcon = {
                if (value.isNotEmpty()) {
                    // Shown only while value is non-empty. A click sends an empty string through
                    // onValueChange and leaves the dropdown's open state untouched.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_clear),
                        contentDescription = "$title end icon",
                        modifier = Modifier
                            .padding(end = Dimens.iconEndPadding)
                            .clickable { onValueChange("") },
                        tint = Colors.textPrimary,
                    )
                }
            }
        )
        if (expanded.value) {
            DefaultCard(
                Modifier.border(Dimens.borderWidth, Colors.border),
                true,
                true,
                content = {
                    items.value.forEach {
                        // Each row displays the item's text but commits its value, so the label a
                        // user picks and the string reported can differ.
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = it.text,
                                    style = Typography.itemText.copy(color = Colors.textPrimary),
                                )
                            },
                            onClick = {
                                expanded.value = false
                                onValueChange(it.value)
                            }
                        )
                    }
                }
            )
        }
    }
}
