/*
 * Shows a form's items as tag buttons in a wrapping row and reports a tap as a single choice. The
 * tag shown as selected is the item whose position equals the current ChoiceValue id. Each tap
 * sends a ValueChangeAction that pairs the form id with a ChoiceValue holding the tapped item's
 * position.
 */
package form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.ChoiceValue
import app.ui.UiSupportForm
import app.ui.ValueChangeAction
import app.ui.components.FlowRow
import com.guerdons.prinefen.R
import designsystem.buttons.TagButton

@Composable
fun SupportFormTagGroup(
    value: ChoiceValue?,
    form: UiSupportForm,
    onAction: (ValueChangeAction) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.margin_large),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FlowRow(
            horizontalAlignment = if (form.items.size > 2) Alignment.Start else Alignment.CenterHorizontally
        ) {
            form.items.forEach {
                TagButton(
                    title = it.title,
                    selected = value?.id == it.position
                ) {
                    onAction(
                        ValueChangeAction(
                            form.id,
                            ChoiceValue(it.position)
                        )
                    )
                }
            }
        }
    }
}
