/*
 * Shows a search box above a tag group and narrows the tags to those whose title contains the
 * typed text, ignoring case. The narrowed list lives in local state seeded from form.items. The
 * tag group receives a copy of the form holding only the TAG_BUTTON items from that list, sorted
 * for display, while `state` and `onAction` pass through unchanged.
 */
package form

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import form.FormAction
import app.textedit.TextEdit
import app.ui.ChoiceValue
import app.ui.FieldType
import app.ui.SupportTopicItem
import app.ui.UiSupportForm
import com.guerdons.prinefen.R

@Composable
fun OnlineMerchantRetrievalForm(
    state: ChoiceValue?,
    form: UiSupportForm,
    onAction: (FormAction) -> Unit
) {
    // Seeded once when first composed. After that, only typing recomputes it from form.items.
    val itemsState = remember { mutableStateOf(form.items.toList()) }

    TextEdit(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.margin_xxlarge)),
        title = stringResource(R.string.support_form_autocomplete_online_merchant),
        placeholderRes = R.string.support_form_autocomplete_online_merchant_ph,
        value = "",
        onValueChange = { value ->
            itemsState.value = form.items.filter {
                // An empty query matches every title, so clearing the box restores the full list.
                it.title.contains(
                    other = value,
                    ignoreCase = true
                )
            }
        }
    )

    // Sorting on `first().isDigit()` puts false before true, so titles starting with a digit go
    // last, and each group is ordered case-insensitively. For example, "zeta", "10 Shop" and
    // "Alpha" become Alpha, zeta, 10 Shop.
    SupportFormTagGroup(
        value = state,
        form = form.copy(
            items = itemsState.value
                .filter { it.topic == FieldType.TAG_BUTTON }
                .sortedWith(
                    compareBy<SupportTopicItem> { it.title.first().isDigit() }
                        .thenBy { it.title.lowercase() }
                )
        ),
        onAction = onAction
    )
}
