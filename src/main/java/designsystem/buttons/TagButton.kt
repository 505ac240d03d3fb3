/*
 * Draws a selectable tag as a card whose background and text color change with the selected flag,
 * and makes the label area clickable. The caller owns the selection state: it passes the flag in
 * and updates it from onClick.
 */
package designsystem.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.cards.DefaultCard

import theme.Colors
import theme.Dimens
import typography.Typography

@Composable
fun TagButton(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // selected is also passed as DefaultCard's enabled argument, so an unselected tag gets enabled
    // = false. The unnamed false fills DefaultCard's third parameter.
    DefaultCard(
        modifier = Modifier.padding(Dimens.tagHeight),
        enabled = selected,
        false,
        colors =
            CardDefaults.cardColors(
                containerColor = if (selected) Colors.selected else Colors.unselected,
            ),
    ) {
        // The click handler sits on the inner Box, so the tappable area is the padded label and
        // not the card's outer padding.
        Box(
            modifier =
                Modifier
                    .clickable { onClick() },
            contentAlignment = Alignment.Center,
        ) {
            // A selected tag shows white text on Colors.selected, and an unselected one shows
            // Colors.unselectedText on Colors.unselected.
            Text(
                text = title,
                modifier = Modifier.padding(Dimens.verticalPadding),
                style =
                    Typography.tag.copy(
                        color = if (selected) Color.White else Colors.unselectedText,
                    ),
            )
        }
    }
}
